/*
 * Feeds a list with one row per order item, showing the item's name, its status colored by status
 * code, a stock label, quantity, price, part number, brand and quality, warranty, vehicle and,
 * when the item has a package order number, a logistics block. getView reuses rows through a
 * ViewHolder kept in the view's tag and fills it from the list passed to the constructor. That
 * list is held by reference and changed in place. Ticking a row's checkbox flips the item's select
 * flag in that shared list and redraws, so callers read the selection back from their own list.
 */
package net.velrotia.supplier.ui.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.List;

import net.velrotia.http.logger.Logger;
import net.velrotia.supplier.R;
import net.velrotia.supplier.model.VO.OrderNormalDetailVO;

public class OrderNormalDetailAdapter extends BaseAdapter {

    private Context                                     context        = null;
    private LayoutInflater                              mInflater;
    /**
     * Formats prices with two fixed decimals, e.g. 12.5 formats as "12.50".
     */
    private DecimalFormat                               twoformat      = new DecimalFormat("0.00");
    private List<OrderNormalDetailVO.DataBean.OrderItemListBean> data;
    private String priceStr;
    public OrderNormalDetailAdapter(Context context, List<OrderNormalDetailVO.DataBean.OrderItemListBean> data) {
        this.context = context;
        this.data = data;
        mInflater = LayoutInflater.from(context);
        // The price resource is read once here and used as a format pattern whose argument is the
        // two-decimal amount.
        priceStr = context.getResources().getString(R.string.price);
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public OrderNormalDetailVO.DataBean.OrderItemListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id does not stay with its item if the list is
        // reordered.
        return position;
    }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A fresh row is inflated only when there is no view to recycle. The holder is stored in
        // the view's tag, so a recycled row skips the id lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_order_normal_detal, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OrderNormalDetailVO.DataBean.OrderItemListBean orderItemListBean = data.get(position);
            holder.tvProductName.setText(orderItemListBean.getName());
            // TextUtils.equals accepts null, so a missing status code falls through to the neutral
            // color instead of throwing. Only "unconfirmed" and "deliveried" get their own colors.
            if(TextUtils.equals("unconfirmed",orderItemListBean.getOrderItemStatus())){
                holder.tvProductStatus.setTextColor(context.getResources().getColor(R.color.colorRed));
            }else if(TextUtils.equals("deliveried",orderItemListBean.getOrderItemStatus())){
                holder.tvProductStatus.setTextColor(context.getResources().getColor(R.color.corbluehassend));
            }else {
                holder.tvProductStatus.setTextColor(context.getResources().getColor(R.color.color666));
            }
            holder.tvProductStatus.setText(orderItemListBean.getStatusName());
            // The stock label is one of two fixed strings, chosen by isIsReserve.
            holder.tvProductIsYuding.setText(orderItemListBean.isIsReserve()?"预定":"现货");
            holder.tvProductNum.setText("x"+orderItemListBean.getQuantity());
            holder.tvProductPrice.setText(String.format(priceStr,twoformat.format(orderItemListBean.getPrice())));
            holder.tvProductOem.setText(orderItemListBean.getExtend().getPartNo());
            holder.tvProductQuality.setText(orderItemListBean.getExtend().getBrandName()+"/"+orderItemListBean.getExtend().getQuality());
            holder.tvProductWarranty.setText(orderItemListBean.getWarrantyName());

        // With a vehicle name, the VIN follows after three spaces, or nothing follows if the VIN
        // is empty; e.g. name "A" with no VIN shows "A   ". Without a name, a fixed placeholder
        // string is shown.
        if (!TextUtils.isEmpty(orderItemListBean.getVehicleName())) {
            holder.tvProductVehicle.setText(orderItemListBean.getVehicleName() + "   " + (TextUtils.isEmpty(orderItemListBean.getVin()) ? "" : orderItemListBean.getVin()));
        } else {
            holder.tvProductVehicle.setText("暂无车型");
        }
         // The listener is cleared before setChecked so that restoring this item's state on a
         // recycled row cannot fire a listener left over from the row's previous item.
         holder.selectCheckBox.setOnCheckedChangeListener(null);
        holder.selectCheckBox.setChecked(orderItemListBean.isSelect());
        // Only deliverable items can be toggled. Other items keep the box's space but hide it, and
        // the click listener is removed so a recycled row cannot toggle this item.
        if(orderItemListBean.isCanDelivery()) {
            holder.selectCheckBox.setVisibility(View.VISIBLE);
            holder.selectCheckBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Toggles the model rather than the widget and then redraws, so the next
                    // getView sets the box from isSelect.
                    data.get(position).setSelect(!data.get(position).isSelect());
                    OrderNormalDetailAdapter.this.notifyDataSetChanged();
                    Logger.i("notifyDataSetChanged");

                }
            });
        }else {
            holder.selectCheckBox.setVisibility(View.INVISIBLE);
            holder.selectCheckBox.setOnClickListener(null);
        }
        // The logistics block shows only when the item has a package order number. Otherwise it is
        // hidden with GONE so it takes no space.
        if(!TextUtils.isEmpty(orderItemListBean.getPackageOrderSn())){
            holder.llWuliu.setVisibility(View.VISIBLE);
            holder.tvProductWuliuSn.setText(orderItemListBean.getPackageOrderSn());
            // For gift items only the first logistics label is filled, and tvProductWuliuName is
            // cleared.
            if(orderItemListBean.isIsGift()){
                // fromHtml renders the appended suffix in red (#e60012) after the logistics name.
                holder.tvProductWuliuNameXiuxiu.setText(Html.fromHtml(orderItemListBean.getShipLogisticsInfo().getSoleLogisticsName()+"<font color='#e60012'>(统配)</font>"));
                holder.tvProductWuliuName.setText("");
            }else {
                holder.tvProductWuliuNameXiuxiu.setText(orderItemListBean.getShipLogisticsInfo().getLogisticsNo());
                holder.tvProductWuliuName.setText(orderItemListBean.getShipLogisticsInfo().getSoleLogisticsName());

            }
            // Underlines the package number, which is clickable through the listener set below.
            holder.tvProductWuliuSn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG );
            holder.tvProductWuliuSn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the send-detail screen for this package, passing the package order
                    // number and the supplier order id converted to a string.
                    Intent intent = new Intent(context, OrderNormalSendDetailActivity.class);
                    intent.putExtra("shipOrderSn",orderItemListBean.getPackageOrderSn());
                    intent.putExtra("supplierOrderId", String.valueOf(orderItemListBean.getSupplierOrderId()));
                    context.startActivity(intent);
                }
            });
        }else {
            holder.llWuliu.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Holds one row's views so getView can fill them without repeated lookups. ButterKnife fills
     * the fields in the constructor.
     */
    static class ViewHolder {
        @Bind(R.id.selectCheckBox) CheckBox selectCheckBox;
        @Bind(R.id.tv_product_vehicle) TextView tvProductVehicle;
        @Bind(R.id.tv_product_name) TextView tvProductName;
        @Bind(R.id.tv_product_status) TextView tvProductStatus;
        @Bind(R.id.tv_product_num) TextView tvProductNum;
        @Bind(R.id.tv_product_price) TextView tvProductPrice;

        @Bind(R.id.tv_product_is_yuding) TextView tvProductIsYuding;
        @Bind(R.id.tv_product_wuliu_name_xiuxiu)
        TextView tvProductWuliuNameXiuxiu;
        @Bind(R.id.tv_product_wuliu_name)
        TextView tvProductWuliuName;
        @Bind(R.id.tv_product_wuliu_sn)
        TextView tvProductWuliuSn;
        @Bind(R.id.ll_wuliu)
        LinearLayout llWuliu;
        @Bind(R.id.tv_product_oem)
        TextView tvProductOem;
        @Bind(R.id.tv_product_quality)
        TextView tvProductQuality;
        @Bind(R.id.tv_product_warranty)
        TextView tvProductWarranty;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);

         }

    }

}
