/*
 * Shows orders in a RecyclerView, one row per order, with customer names, order number, formatted
 * date, payment method, item count, paid total and a status image. The list and the callback come
 * from the constructor and are held by reference, so getItemCount and onBindViewHolder read the
 * caller's own list. Row taps are not handled here; they are passed to OrderCallback with the
 * row's position.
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
import net.velrotia.supplier.model.VO.OrderNormalListVO;
import net.velrotia.supplier.util.DateUtil;

public class OrderNormalListAdapter extends RecyclerView.Adapter<OrderNormalListAdapter.MyViewHolder> {
    List<OrderNormalListVO.DataBean.OrderListBean> data;
    private OrderCallback orderCallback;
    private Context context;
    private String priceStr;

    public OrderNormalListAdapter(Context context, List<OrderNormalListVO.DataBean.OrderListBean> data, OrderCallback orderCallback) {
        this.data = data;
        this.context = context;
        this.orderCallback = orderCallback;
        // The price resource is read once here and used as a format pattern, filled with the
        // two-decimal total in onBindViewHolder.
        priceStr = context.getResources().getString(R.string.price);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates each row from item_order_normal_list. The holder's constructor then binds its
        // views, so onBindViewHolder can read the fields directly.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_normal_list, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final OrderNormalListVO.DataBean.OrderListBean contentBean = data.get(position);
        holder.tvGarageName.setText(contentBean.getMemberName());
        holder.tvGarageUserName.setText(contentBean.getOrderUserName());
        holder.tvOrderSn.setText(contentBean.getSn());
        // The order date is passed to new Date as epoch milliseconds and formatted with
        // DateUtil.ALL_SIMPLE_DATE_FORMAT.
        holder.tvOrderDate.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(contentBean.getOrderDate())));
        holder.tvPaytype.setText(contentBean.getPaymentMethodName());
        // The item count is wrapped in fixed text before and after it.
        holder.tvOrderNum.setText("共"+contentBean.getOrderItemNum()+"种");
        // The shown price is the actual payment plus the balance discount, e.g. 90.0 plus 10.0
        // shows "100.00".
        holder.tvPayPrice.setText(String.format(priceStr,String.format("%.2f", contentBean.getActualPayAmount()+contentBean.getBalanceDiscount())));
        // Each of five status codes, compared case-sensitively, picks its own image, and any other
        // code gets the fallback image. Because every branch sets an image, a recycled holder
        // never keeps the previous order's image.
        if(contentBean.getSpOrderStatus().equals("completed")){
            holder.ivStatus.setImageResource(R.drawable.icon_dingdan_pic_yiwancheng);
        }else if(contentBean.getSpOrderStatus().equals("confirmed")){
            holder.ivStatus.setImageResource(R.drawable.icon_dingdan_pic_daifahuo);
        }else if(contentBean.getSpOrderStatus().equals("deliveried")){
            holder.ivStatus.setImageResource(R.drawable.dingdan_pic_yifahuo);
        }else if(contentBean.getSpOrderStatus().equals("cancelled")){
            holder.ivStatus.setImageResource(R.drawable.dingdan_pic_yiquxiao);
        }else if(contentBean.getSpOrderStatus().equals("rejected")){
            holder.ivStatus.setImageResource(R.drawable.dingdan_pic_yijushou);
        }else{
            holder.ivStatus.setImageResource(R.drawable.dingdan_pic_qixiuzhan_yiqueren);
        }

        // The listener is set again on each bind and reports the position this row had when it was
        // last bound.
        holder.rlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                orderCallback.onitemclick(position);

            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list directly, so the caller must notify the adapter
        // after changing that list.
        return data.size();
    }

    /**
     * Holds one order row's views. Binding happens once per holder, in the constructor, not on
     * each rebind.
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
