/*
 * Binds each quotation of a quoted order list reply to a row of item_baojiadan_list. CommonAdapter
 * supplies the holder and calls convert once per row.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.content.Context;
import android.text.TextUtils;

import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.CommonAdapter;
import net.velrotia.supplier.adapter.ViewHolder;
import net.velrotia.supplier.model.VO.QuotedOrderListVO;

/**
 * Quotation sheet rows: number, status, garage, vehicle, date, item count and total.
 */
public class BaojiadanListAdapter extends CommonAdapter<QuotedOrderListVO.DataBean.QuotationsBean> {

    public BaojiadanListAdapter(Context context, List<QuotedOrderListVO.DataBean.QuotationsBean> data) {
        super(context, data, R.layout.item_baojiadan_list);
    }

    @Override
    public void convert(ViewHolder holder, QuotedOrderListVO.DataBean.QuotationsBean item) {
        // A null or empty vehicle name shows a fixed placeholder. The date uses one argument twice
        // through %1$, as an ISO date followed by hours:minutes. The item count gets a text suffix
        // and the total gets a currency sign.
        holder.setText(R.id.tv_order_number, item.getSn())
                .setText(R.id.tv_order_status, item.getStatusText())
                .setText(R.id.tv_garage_name, item.getGarageName())
                .setText(R.id.tv_vehicle_name, TextUtils.isEmpty(item.getVehicleName()) ? "暂未填写" : item.getVehicleName())
                .setText(R.id.tv_date, String.format("%1$tF %1$tR", item.getCreateDate()))
                .setText(R.id.tv_total_items_count, String.format("%d项配件", item.getItemCount()))
                .setText(R.id.tv_total_amount, String.format("¥%s", item.getTotalPrice()));
    }
}
