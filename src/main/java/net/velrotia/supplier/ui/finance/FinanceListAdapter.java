package net.velrotia.supplier.ui.finance;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import net.velrotia.supplier.R;

/**
 * Rows of the finance flow list, each a map of one flow (subjectName, amount, fcDate, canoutDate,
 * isCanout, cinStatus); a row's id is its financeId.
 */
public class FinanceListAdapter extends BaseAdapter {

    private final Context context;
    private final List<Map<String, Object>> data;

    public FinanceListAdapter(Context context, List<Map<String, Object>> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Map<String, Object> getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return (Long) getItem(position).get("financeId");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_finance_list, parent, false);
        }
        Map<String, Object> map = getItem(position);
        double amount = (Double) map.get("amount");
        TextView money = (TextView) convertView.findViewById(R.id.item_finance_money);
        money.setText(String.format("%+,.2f", amount));
        money.setTextColor(context.getResources().getColor(amount >= 0
                ? android.R.color.holo_green_dark : android.R.color.holo_red_dark));
        ((TextView) convertView.findViewById(R.id.item_finance_subject)).setText((String) map.get("subjectName"));
        ((TextView) convertView.findViewById(R.id.item_finance_date)).setText((String) map.get("fcDate"));
        String state = (String) map.get("cinStatus");
        if (TextUtils.isEmpty(state)) {
            state = (Boolean) map.get("isCanout") ? "可提现" : "可提现日期：" + map.get("canoutDate");
        }
        ((TextView) convertView.findViewById(R.id.item_finance_state)).setText(state);
        return convertView;
    }
}
