package net.velrotia.supplier.ui.baojiadan;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.model.VO.QuotedOrderListVO;

/**
 * Quotation sheet rows: number, status, garage, vehicle, date, item count and total.
 */
public class BaojiadanListAdapter extends BaseAdapter {

    private Context context;
    private List<QuotedOrderListVO.DataBean.QuotationsBean> data;

    public BaojiadanListAdapter(Context context, List<QuotedOrderListVO.DataBean.QuotationsBean> data) {
        this.context = context;
        this.data = data;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_baojiadan_list, parent, false);
        }
        QuotedOrderListVO.DataBean.QuotationsBean item = data.get(position);
        setText(convertView, R.id.tv_order_number, item.getSn());
        setText(convertView, R.id.tv_order_status, item.getStatusText());
        setText(convertView, R.id.tv_garage_name, item.getGarageName());
        setText(convertView, R.id.tv_vehicle_name, TextUtils.isEmpty(item.getVehicleName()) ? "暂未填写" : item.getVehicleName());
        setText(convertView, R.id.tv_date, String.format("%1$tF %1$tR", item.getCreateDate()));
        setText(convertView, R.id.tv_total_items_count, String.format("%d项配件", item.getItemCount()));
        setText(convertView, R.id.tv_total_amount, String.format("¥%s", item.getTotalPrice()));
        return convertView;
    }

    private static void setText(View row, int id, String text) {
        ((TextView) row.findViewById(id)).setText(text);
    }
}
