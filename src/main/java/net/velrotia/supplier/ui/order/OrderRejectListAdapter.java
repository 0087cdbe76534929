/*
 * Renders reject orders in a RecyclerView. Each row shows the garage, order number, creation time,
 * payment method, rejected quantity and amount, plus a status badge chosen from the resolve
 * status. The list is held by reference, so the owner fills it and then calls
 * notifyDataSetChanged. Row taps are forwarded by position to the OrderCallback given at
 * construction.
 */
package net.velrotia.supplier.ui.order;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.Date;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.callback.OrderCallback;
import net.velrotia.supplier.model.VO.OrderRejectListVO;
import net.velrotia.supplier.util.DateUtil;

public class OrderRejectListAdapter extends RecyclerView.Adapter<OrderRejectListAdapter.MyViewHolder> {

    /**
     * Same list object the caller passes in; the fragment appends pages to it, and getItemCount
     * reads its current size.
     */
    List<OrderRejectListVO.DataBean.ListBean> data;
    private Context context;//当前上下文
    private String priceStr;
    private OrderCallback orderCallback;
    public OrderRejectListAdapter(Context context, List<OrderRejectListVO.DataBean.ListBean> data, OrderCallback orderCallback) {
        this.data = data;
        this.context = context;
        this.orderCallback=orderCallback;
        // Read once here as a format string for the amount and used with String.format on each
        // bind.
        priceStr = context.getResources().getString(R.string.price);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_return_list, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final OrderRejectListVO.DataBean.ListBean contentBean = data.get(position);
        holder.tvGarageName.setText(contentBean.getExtend().getMemberName());
        holder.tvGarageUserName.setText(contentBean.getOrder().getMemberUserName());
        holder.tvOrderSn.setText(contentBean.getOrderSn());
        // getCreateDate is passed to new Date as epoch milliseconds, then printed with the shared
        // DateUtil format.
        holder.tvOrderDate.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(contentBean.getCreateDate())));
        holder.tvPaytype.setText(contentBean.getOrder().getPaymentMethodName());
        holder.tvOrderNum.setText("共" + contentBean.getRejectQuantity() + "件");
        // The amount is turned into text with String.valueOf before formatting, so the format
        // string's placeholder receives a string.
        holder.tvPayPrice.setText(String.format(priceStr, String.valueOf(contentBean.getRejectAmount())));

        // Only the first of the seven matching status values sets the badge. Any other status sets
        // nothing, so a recycled holder keeps the badge from the row it showed before.
        if (contentBean.getResolveStatus().equals("appealed")){
            holder.ivStatus.setImageResource(R.drawable.dingdan_pic_yishensu);
        }
        else if(contentBean.getResolveStatus().equals("waitAudit")){
            holder.ivStatus.setImageResource(R.drawable.tuihuodan_pic_daishenhe);
        }
        else if(contentBean.getResolveStatus().equals("audited")){
            holder.ivStatus.setImageResource(R.drawable.dingdan_pic_yishenhe);
        }
        else if(contentBean.getResolveStatus().equals("cancelled")){
            holder.ivStatus.setImageResource(R.drawable.dingdan_pic_yichexiao);
        }
        else if(contentBean.getResolveStatus().equals("completed")){
            holder.ivStatus.setImageResource(R.drawable.icon_dingdan_pic_yiwancheng);
        }
        else if(contentBean.getResolveStatus().equals("garageConfirmed")){
            holder.ivStatus.setImageResource(R.drawable.dingdan_pic_qixiuzhan_yiqueren);
        }
        else if(contentBean.getResolveStatus().equals("confirmed")){
            holder.ivStatus.setImageResource(R.drawable.tuihuodan_pic_daishouhuo);
        }


        // The listener captures position at bind time and hands that index to the callback, which
        // reads the same shared list.
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderCallback.onitemclick(position);

            }
        });

        // The vehicle row is hidden on every bind, so tvVehicleName is never filled.
        holder.llVehicleInfo.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {

        // Size of the shared list, so it follows whatever the owner has added or cleared before
        // notifying.
        return data.size();
    }

    /**
     * ButterKnife fills these fields in the constructor from the item layout's ids.
     */
    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.tv_garage_name)
        TextView tvGarageName;
        @Bind(R.id.tv_garage_user_name)
        TextView tvGarageUserName;
        @Bind(R.id.ll_garage_info)
        LinearLayout llGarageInfo;
        @Bind(R.id.tv_order_sn)
        TextView tvOrderSn;
        @Bind(R.id.tv_order_date)
        TextView tvOrderDate;
        @Bind(R.id.ll_order_info)
        LinearLayout llOrderInfo;
        @Bind(R.id.tv_vehicle_name)
        TextView tvVehicleName;
        @Bind(R.id.ll_vehicle_info)
        LinearLayout llVehicleInfo;
        @Bind(R.id.view_line)
        View viewLine;
        @Bind(R.id.tv_paytype)
        TextView tvPaytype;
        @Bind(R.id.tv_order_num)
        TextView tvOrderNum;
        @Bind(R.id.tv_pay_price)
        TextView tvPayPrice;
        @Bind(R.id.ll_pay_info)
        RelativeLayout llPayInfo;
        @Bind(R.id.rl_root_view)
        RelativeLayout rlRootView;
        @Bind(R.id.iv_status)
        ImageView ivStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
