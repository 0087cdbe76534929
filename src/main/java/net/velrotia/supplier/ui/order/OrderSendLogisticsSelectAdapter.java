/*
 * Supplies the rows of a logistics firm picker through ArrayAdapter. Each row is the adapter's
 * recycled TextView with the firm's text, and firms whose flag is set get a red "(统配)" suffix.
 */
package net.velrotia.supplier.ui.order;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.model.VO.SettlementLogisticsSelect;

/**
 * Rows of the logistics firm picker: the firm's name, pooled ("统配") firms marked in red.
 */
public class OrderSendLogisticsSelectAdapter extends ArrayAdapter<SettlementLogisticsSelect.DataBean.LogisticsListBean> {

    public OrderSendLogisticsSelectAdapter(Context context, List<SettlementLogisticsSelect.DataBean.LogisticsListBean> data) {
        // With only a layout given, ArrayAdapter expects the row layout's root to be a TextView,
        // which the cast in getView relies on.
        super(context, R.layout.item_order_send_logistics_select, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the row and sets its default text, which is replaced
        // below.
        TextView name = (TextView) super.getView(position, convertView, parent);
        SettlementLogisticsSelect.DataBean.LogisticsListBean bean = getItem(position);
        // Flagged firms get their name plus a red "(统配)" rendered from HTML, and all other firms
        // get the plain name.
        name.setText(bean.isXiuxiuLogistics() ? Html.fromHtml(bean.getTEXT() + "<font color='#e60012'>(统配)</font>") : bean.getTEXT());
        return name;
    }
}
