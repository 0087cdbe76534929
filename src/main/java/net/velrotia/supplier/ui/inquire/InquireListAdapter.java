/*
 * Turns a list of enquiry beans into ListView rows for one status tab, recycling each row's views
 * through a ViewHolder kept in the row's tag. getView fills a row from the bean at that position
 * with the order number, a type prefix plus vehicle name, the part count and the garage and
 * contact names, which are masked to their first character when the bean is shielded. It also sets
 * the notify date, the quote state with its colour, an hour and minute countdown while expiry
 * seconds remain, and either a claimer name or a claim button. The adapter keeps the caller's list
 * object, so changes made to that list appear after notifyDataSetChanged.
 */
package net.velrotia.supplier.ui.inquire;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.InquiryClaimEvent;
import net.velrotia.supplier.model.VO.InquireListVO;
import net.velrotia.supplier.util.TimeSpan;

public class InquireListAdapter extends BaseAdapter {

    private Context context;
    private List<InquireListVO.DataBean.EnquiriesBean> data;
    /**
     * The status key of the tab this adapter serves. Here it is only passed on inside claim
     * events, so the receiving fragment can tell which tab raised the event.
     */
    private String type;

    InquireListAdapter(Context context, List<InquireListVO.DataBean.EnquiriesBean> data, String type) {
        this.context = context;
        this.data = data;
        this.type = type;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever the list is cleared or reordered.
        return position;
    }

    static class ViewHolder {
        @Bind(R.id.tv_order_number)
        TextView tvOrderNumber;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_goods_name)
        TextView tvGoodsName;
        @Bind(R.id.tv_peijian_num)
        TextView tvPeijianNum;
        @Bind(R.id.label_end_time)
        TextView labelEndTime;
        @Bind(R.id.item_hour)
        TextView itemHour;
        @Bind(R.id.item_minute)
        TextView itemMinute;
        @Bind(R.id.layout_end_time)
        LinearLayout layoutEndTime;
        @Bind(R.id.tv_order_status)
        TextView tvOrderStatus;
        @Bind(R.id.tv_garage_name)
        TextView tvGarageName;
        @Bind(R.id.tv_baojia_state)
        TextView tvBaojiaState;
        @Bind(R.id.tv_inquiry_customer_name)
        TextView tvInquiryCustomerName;
        @Bind(R.id.tv_baojia_name)
        TextView tvBaojiaName;
        @Bind(R.id.btn_claim)
        Button btnClaim;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A new row is inflated only when no recycled view is offered. The holder is stored as the
        // view's tag, so a recycled row skips the id lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_inquire_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();


        InquireListVO.DataBean.EnquiriesBean item = data.get(position);

        holder.tvOrderNumber.setText(item.getSn());

        // A type of part, an unknown type or a null type all leave the prefix empty. The two other
        // known types add a bracketed label before the vehicle name.
        String typeStr="";

        if(TextUtils.equals(item.getType(),"part")){
            typeStr="";
        }else if(TextUtils.equals(item.getType(),"quickEnquiry")){
            typeStr="[快速询货]";
        }else if(TextUtils.equals(item.getType(),"quotationEnquiry")){
            typeStr="[主动报价]";
        }

        holder.tvGoodsName.setText(typeStr+item.getVehicleName());
        // The item count fills the number in front of the fixed parts label, so a count of 3 shows
        // as 3 followed by that label.
        holder.tvPeijianNum.setText(String.format("%d项配件", item.getItemCount()));
        // When the shielded flag is set, only the first character of the garage name and of the
        // contact name is kept, followed by three asterisks; a name ABC shows as A***.
        if (item.isShiledFlag()) {
            holder.tvGarageName.setText(item.getGarageName().substring(0, 1) + "***");
            holder.tvInquiryCustomerName.setText("询货人:" + item.getContactUser().substring(0, 1) + "***");
        } else {
            holder.tvGarageName.setText(item.getGarageName());
            holder.tvInquiryCustomerName.setText("询货人:" + item.getContactUser());
        }

        // The one date argument is used twice: %1$tF gives year-month-day and %1$tR gives 24-hour
        // hour:minute, so the text reads like yyyy-MM-dd HH:mm.
        holder.tvDate.setText(String.format("%1$tF %1$tR", item.getNotifyDate()));

        // An expired item shows the expired label in grey whatever its status name is. Otherwise
        // the status name is shown in cor1 while not quoted and in the primary colour once quoted.
        if (item.getIsExpired() == 1) {
            holder.tvBaojiaState.setText("已过期");
            holder.tvBaojiaState.setTextColor(context.getResources().getColor(R.color.color999));
        } else {
            holder.tvBaojiaState.setText(item.getStatusName());
            if (!item.isQuoted())
                holder.tvBaojiaState.setTextColor(context.getResources().getColor(R.color.cor1));
            else
                holder.tvBaojiaState.setTextColor(context.getResources().getColor(R.color.colorPrimary));
        }
        // Expiry seconds are turned into milliseconds for TimeSpan, and its hour and minute parts
        // are zero-padded to two digits. For example, 5400 seconds gives a closeTime of 5,400,000
        // ms.
        if (item.getExpireSeconds() > 0) { //未过期，显示剩余时间
            long closeTime = item.getExpireSeconds() * 1000;
            TimeSpan ts = new TimeSpan(closeTime);
            holder.labelEndTime.setVisibility(View.VISIBLE);
            holder.layoutEndTime.setVisibility(View.VISIBLE);
            holder.itemHour.setText(String.format("%02d", ts.getHourPart()));
            holder.itemMinute.setText(String.format("%02d", ts.getMinutePart()));

            holder.tvOrderStatus.setVisibility(View.GONE);

        } else {
            holder.labelEndTime.setVisibility(View.GONE);
            holder.layoutEndTime.setVisibility(View.GONE);

            holder.tvOrderStatus.setVisibility(View.GONE);
            holder.tvOrderStatus.setText("已过期");
        }


        // Three cases are checked in order. No time left and a null claimer id hides both the
        // button and the claimer name. A non-null, non-zero claimer id shows the claimer's name.
        // Anything else shows the claim button. Each branch sets or clears the listener because
        // the row may have been recycled from another item.
        if (item.getExpireSeconds() <= 0 && item.getQuoteAdminId() == null) {
            holder.btnClaim.setVisibility(View.GONE);
            holder.tvBaojiaName.setVisibility(View.GONE);
            holder.btnClaim.setOnClickListener(null);
        } else if (item.getQuoteAdminId() != null && item.getQuoteAdminId() != 0) {
            holder.tvBaojiaName.setVisibility(View.VISIBLE);
            holder.btnClaim.setVisibility(View.GONE);
            holder.tvBaojiaName.setText("认领人："+ item.getQuotedPerson());
            holder.btnClaim.setOnClickListener(null);
        } else {
            holder.btnClaim.setVisibility(View.VISIBLE);
            holder.tvBaojiaName.setVisibility(View.GONE);
            // The listener captures this row's position and the adapter's type, so the receiver
            // must look the item up in the same list it gave to this adapter.
            holder.btnClaim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    BusProvider.getInstance().post(new InquiryClaimEvent(position, type));
                }
            });
        }

        return convertView;
    }
}
