/*
 * Adapts a list of promotions to rows that show a title, a creation date and a name. It keeps the
 * list it is given rather than a copy, so the owner changes that list and then calls
 * notifyDataSetChanged. Rows are reused through a ViewHolder kept in each view's tag. When search
 * mode is on and a key is set, the first occurrence of the key in the title and in the name is
 * coloured.
 */
package net.velrotia.supplier.ui.promotion;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.model.VO.PromotionListVO;

public class PromotionListAdapter extends BaseAdapter {
    Context context;
    List<PromotionListVO.DataBean> items;
    private String searchKey;
    private boolean searchMode;

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public boolean isSearchMode() {
        return searchMode;
    }

    public void setSearchMode(boolean searchMode) {
        this.searchMode = searchMode;
    }

    /**
     * The list is used as given, so it must not be null; getCount and getItem read it directly.
     */
    public PromotionListAdapter(List<PromotionListVO.DataBean> items, Context context){
        this.items = items;
        this.context = context;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so items have no stable ids.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and bound only when there is no row to reuse; a reused row gets
        // its holder back from the tag.
        if(convertView == null){
            convertView= LayoutInflater.from(context).inflate(R.layout.item_promotion,parent,false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder)convertView.getTag();
        }
        PromotionListVO.DataBean item = items.get(position);
        if(isSearchMode() && !TextUtils.isEmpty(searchKey)){
            // highlight the search key in title and name
            int i = item.getTitle().indexOf(searchKey);
            // Colours only the first occurrence. For example, title "Big Sale" with key "Sale"
            // gives i=4 and end=8, so characters 4 to 7 are coloured. The exclusive flags keep
            // text inserted at either edge out of the span.
            if(i > -1){
                int end = i+searchKey.length();
                SpannableStringBuilder ssb = new SpannableStringBuilder(item.getTitle());
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#55bb58"));
                ssb.setSpan(greenSpan,i,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.promotionItemTitle.setText(ssb);
            }else{
                holder.promotionItemTitle.setText(item.getTitle());
            }

            // The name goes into the summary view, so it is highlighted there.
            i = item.getName().indexOf(searchKey);
            if(i > -1){
                int end = i+searchKey.length();
                SpannableStringBuilder ssb = new SpannableStringBuilder(item.getName());
                ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#55bb58"));
                ssb.setSpan(greenSpan,i,end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.promotionItemSummary.setText(ssb);
            }else{
                holder.promotionItemSummary.setText(item.getName());
            }
        }else{
            holder.promotionItemTitle.setText(item.getTitle());
            holder.promotionItemSummary.setText(item.getName());
        }
        // %tF prints the date as year-month-day, for example 2-digit month and day after a 4-digit
        // year; getCreateDate must return a type that %t accepts.
        holder.promotionItemDate.setText(String.format("%tF", item.getCreateDate()));
        return convertView;
    }

    /**
     * Holds one row's views, looked up once when the row is inflated.
     */
    static class ViewHolder{
        @Bind(R.id.promotion_item_title)
        TextView promotionItemTitle;
        @Bind(R.id.promotion_item_date)
        TextView promotionItemDate;
        @Bind(R.id.promotion_item_summary)
        TextView promotionItemSummary;

        ViewHolder(View view){
            ButterKnife.bind(this,view);
        }
    }
}
