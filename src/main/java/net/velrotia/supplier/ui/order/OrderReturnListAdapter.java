/*
 * Shows return orders as RecyclerView rows built from item_order_return_list. Each row shows the
 * garage, the order number, the creation time, the vehicle, the payment method, the returned
 * quantity and amount, and a status image. The adapter holds the caller's list by reference, so
 * the owner changes that list and then calls notifyDataSetChanged to redraw it. A tap on a row
 * hands the row's position to the OrderCallback passed in at construction.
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
import net.velrotia.supplier.model.VO.OrderReturnListVO;
import net.velrotia.supplier.util.DateUtil;

public class OrderReturnListAdapter extends RecyclerView.Adapter<OrderReturnListAdapter.MyViewHolder> {

    /**
     * This is the caller's own list object, not a copy, so getItemCount and onBindViewHolder
     * always read its current contents.
     */
    List<OrderReturnListVO.DataBean.ListBean> data;
    private Context context;
    private OrderCallback orderCallback;
    /**
     * Read once in the constructor and used in onBindViewHolder as the String.format pattern, with
     * the return amount as its only argument.
     */
    private String priceStr;

    public OrderReturnListAdapter(Context context, List<OrderReturnListVO.DataBean.ListBean> data, OrderCallback orderCallback) {
        this.data = data;
        this.context = context;
        this.orderCallback = orderCallback;
        priceStr = context.getResources().getString(R.string.price);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout is inflated without a parent, so the layout_ attributes on its root element
        // are not turned into layout params at this point.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_return_list, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        OrderReturnListVO.DataBean.ListBean contentBean = data.get(position);
        holder.tvGarageName.setText(contentBean.getMemberName());
        holder.tvGarageUserName.setText(contentBean.getMemberUser());
        holder.tvOrderSn.setText(contentBean.getSn());
        // getCreate is treated as epoch milliseconds and formatted with the shared DateUtil
        // format.
        holder.tvOrderDate.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(contentBean.getCreate())));
        holder.tvPaytype.setText(contentBean.getPaymentMethod());
        // The quantity sits between a fixed prefix and suffix; for example, a quantity of 3 gives
        // "共3件".
        holder.tvOrderNum.setText("共" + contentBean.getReturnQuantity() + "件");
        // The amount becomes text through String.valueOf before formatting; for example, 12.5 is
        // inserted into priceStr as "12.5".
        holder.tvPayPrice.setText(String.format(priceStr, String.valueOf(contentBean.getReturnAmount())));
        // Each branch calls equals on getStatusX, so the status must not be null. A value that
        // matches none of the six branches sets no image.
        if (contentBean.getStatusX().equals("appealed")) {//已申诉
            holder.ivStatus.setImageResource(R.drawable.dingdan_pic_yishensu);
        } else if (contentBean.getStatusX().equals("waitAudit")) {//待审核
            holder.ivStatus.setImageResource(R.drawable.tuihuodan_pic_daishenhe);
        } else if (contentBean.getStatusX().equals("audited")) {//已审核
            holder.ivStatus.setImageResource(R.drawable.dingdan_pic_yishenhe);
        } else if (contentBean.getStatusX().equals("cancelled")) {//已撤销
            holder.ivStatus.setImageResource(R.drawable.dingdan_pic_yichexiao);
        } else if (contentBean.getStatusX().equals("completed")) {//已完成
            holder.ivStatus.setImageResource(R.drawable.icon_dingdan_pic_yiwancheng);
        } else if (contentBean.getStatusX().equals("garageConfirmed")) {//汽修站已确认
            holder.ivStatus.setImageResource(R.drawable.dingdan_pic_qixiuzhan_yiqueren);
        }
        holder.tvVehicleName.setText(contentBean.getVehicleName());

        // The listener captures the position as it was at bind time and passes exactly that index
        // to the callback.
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderCallback.onitemclick(position);
            }
        });
    }


    @Override
    public int getItemCount() {
        // The count follows the shared list's current size, so it changes as soon as the owner
        // clears or appends to the list.
        return data.size();
    }

    /**
     * The fields are package-private so that the binder class in the same package can assign them.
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
            // Binding happens once, when the holder is created; onBindViewHolder only updates the
            // contents of views already found.
            ButterKnife.bind(this, itemView);
        }
    }

}
