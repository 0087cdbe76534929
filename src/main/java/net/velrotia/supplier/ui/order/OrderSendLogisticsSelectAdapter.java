package net.velrotia.supplier.ui.order;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.model.VO.SettlementLogisticsSelect;

/**
 * Rows of the logistics firm picker: the firm's name, pooled ("统配") firms marked in red.
 */
public class OrderSendLogisticsSelectAdapter extends BaseAdapter {

    private Context context;
    private List<SettlementLogisticsSelect.DataBean.LogisticsListBean> data;

    public OrderSendLogisticsSelectAdapter(Context context, List<SettlementLogisticsSelect.DataBean.LogisticsListBean> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public SettlementLogisticsSelect.DataBean.LogisticsListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_order_send_logistics_select, parent, false);
        }
        SettlementLogisticsSelect.DataBean.LogisticsListBean bean = data.get(position);
        TextView name = (TextView) convertView.findViewById(R.id.tv_logistics_name);
        name.setText(bean.isXiuxiuLogistics() ? Html.fromHtml(bean.getTEXT() + "<font color='#e60012'>(统配)</font>") : bean.getTEXT());
        return convertView;
    }
}
