/*
 * Adapts a list of client rows to a ListView, showing the name, manager and phone, order count and
 * amount, and city on each row. It holds the caller's list itself, so the caller changes that list
 * and then calls notifyDataSetChanged to update the rows. With search mode on, getView also colors
 * the first match of the search key in the name and in the manager line. Rows are recycled through
 * a ViewHolder kept in each row view's tag.
 */
package net.velrotia.supplier.ui.boutique;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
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
import net.velrotia.supplier.model.VO.BoutiqueListVO;

public class BoutiqueListAdapter extends BaseAdapter {

    List<BoutiqueListVO.DataBean.ClientListBean> items;
    Context context;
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

    public BoutiqueListAdapter(List<BoutiqueListVO.DataBean.ClientListBean> items, Context context) {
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
        // Ids are just positions, so an id does not follow a client when rows are added or
        // cleared.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row view is inflated only when ListView has none to recycle. The holder is stored
        // in the tag so a recycled row skips the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_boutique_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BoutiqueListVO.DataBean.ClientListBean item = items.get(position);
        holder.itemBoutiqueName.setText(item.getGarageName());
        holder.itemOwnerNameAndPhone.setText(String.format("%s %s", item.getBusinessManager(), item.getBusinessManagerPhone()));
        // Plain text is set before highlighting, so a recycled row never keeps a span from the
        // client it showed before.
        if (isSearchMode()) setSearchModeText(holder.itemBoutiqueName, holder.itemOwnerNameAndPhone);

        String quantityAndAmount;
        quantityAndAmount = String.format("单数 %d | ¥ %.0f", item.getOrderNum(), item.getOrderAmount());
        // Amounts over 10000 are shown in units of ten thousand with one decimal; for example,
        // 25000 gives '¥ 2.5万'. Amounts up to 10000 are rounded to whole units, so 9999.6 gives '¥
        // 10000'.
        if (item.getOrderAmount() > 10000)
            quantityAndAmount = String.format("单数 %d | ¥ %.1f万", item.getOrderNum(), item.getOrderAmount() / 10000);
        holder.itemCountAndMoney.setText(quantityAndAmount);

        holder.itemAddress.setText(item.getCityName());

        return convertView;
    }

    /**
     * Only the first occurrence of the key in each view is colored, since indexOf finds one match;
     * a view with no match keeps its plain text.
     */
    private void setSearchModeText(TextView tvMemberName, TextView tvOwnerAndPhone) {

        String text = tvMemberName.getText().toString();
        int start = text.indexOf(searchKey);
        if (start > -1) {
            int end = start + searchKey.length();
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#55bb58"));
            ssb.setSpan(greenSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvMemberName.setText(ssb);
        }

        text = tvOwnerAndPhone.getText().toString();
        start = text.indexOf(searchKey);
        if (start > -1) {
            int end = start + searchKey.length();
            SpannableStringBuilder ssb = new SpannableStringBuilder(text);
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(Color.parseColor("#55bb58"));
            ssb.setSpan(greenSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvOwnerAndPhone.setText(ssb);
        }

    }

    static class ViewHolder {
        @Bind(R.id.item_boutique_name)
        TextView itemBoutiqueName;
        @Bind(R.id.item_count_and_money)
        TextView itemCountAndMoney;
        @Bind(R.id.item_owner_name_and_phone)
        TextView itemOwnerNameAndPhone;
        @Bind(R.id.item_address)
        TextView itemAddress;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
