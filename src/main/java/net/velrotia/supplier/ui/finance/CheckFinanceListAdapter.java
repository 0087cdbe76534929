/*
 * Fills a ListView with cash-flow entries, one row per FlowListBean, showing the subject name, a
 * formatted date, the business number and a signed amount. getView reuses a recycled row through
 * the ViewHolder stored as its tag, and inflates a new row only when none is passed in. The
 * constructor's list is used directly, so the caller changes it and then notifies this adapter.
 */
package net.velrotia.supplier.ui.finance;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.model.VO.CheckFinanceListVO.DataBean.FlowListBean;

public class CheckFinanceListAdapter extends BaseAdapter {
    private Context context = null;//运行上下文

    private List<FlowListBean> data = null;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");


    public CheckFinanceListAdapter(Context context, List<FlowListBean> data) {
        this.context = context;//上下文
        this.data = data;//流水列表
        mInflater = LayoutInflater.from(context);
    }

    private LayoutInflater mInflater;

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public FlowListBean getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // convertView is null when there is no row to recycle. In that case the four TextViews are
        // looked up once and cached in the tag; otherwise they are read back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_check_finance_list, null);
            holder.check_finance_desc = (TextView) convertView.findViewById(R.id.check_finance_desc);
            holder.check_finance_date = (TextView) convertView.findViewById(R.id.check_finance_date);
            holder.check_finance_sn = (TextView) convertView.findViewById(R.id.check_finance_sn);
            holder.check_finance_money = (TextView) convertView.findViewById(R.id.check_finance_money);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }

        holder.check_finance_desc.setText(data.get(position).getSubjectName());
        // getCanoutDate is taken as epoch milliseconds by new Date(long), then formatted in the
        // device's default time zone with the date-and-time pattern held in the field.
        holder.check_finance_date.setText(simpleDateFormat.format(new Date(data.get(position).getCanoutDate())));
        holder.check_finance_sn.setText(data.get(position).getBusinessSn());
        // An inOutType of exactly 1 is shown as income: "+" and the cin value in green. Any other
        // value shows "-" and the cout value in red.
        if (data.get(position).getInOutType() == 1) {
            holder.check_finance_money.setText("+" + data.get(position).getCin());
            holder.check_finance_money.setTextColor(context.getResources().getColor(android.R.color.holo_green_dark));
        } else {
            holder.check_finance_money.setText("-" + data.get(position).getCout());
            holder.check_finance_money.setTextColor(context.getResources().getColor(android.R.color.holo_red_dark));
        }
        return convertView;
    }

    private static class ViewHolder {
        TextView check_finance_desc;
        TextView check_finance_date;
        TextView check_finance_sn;
        TextView check_finance_money;

    }
}
