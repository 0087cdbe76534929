/*
 * Binds finance flow maps to rows of item_finance_list, each with a signed, colored amount and a
 * status line.
 */
package net.velrotia.supplier.ui.finance;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.CommonAdapter;
import net.velrotia.supplier.adapter.ViewHolder;

/**
 * Rows of the finance flow list, each a map of one flow (subjectName, amount, fcDate, canoutDate,
 * isCanout, cinStatus); a row's id is its financeId.
 */
public class FinanceListAdapter extends CommonAdapter<Map<String, Object>> {

    public FinanceListAdapter(Context context, List<Map<String, Object>> data) {
        super(context, data, R.layout.item_finance_list);
    }

    @Override
    public long getItemId(int position) {
        // financeId must be stored as a Long in the map; any other type fails the cast.
        return (Long) getItem(position).get("financeId");
    }

    @Override
    public void convert(ViewHolder holder, Map<String, Object> map) {
        double amount = (Double) map.get("amount");
        TextView money = (TextView) holder.getView(R.id.item_finance_money);
        // The sign is always shown and thousands are grouped: 1234.5 reads +1,234.50 and -20 reads
        // -20.00. Zero and above is green, below zero is red.
        money.setText(String.format("%+,.2f", amount));
        money.setTextColor(mContext.getResources().getColor(amount >= 0
                ? android.R.color.holo_green_dark : android.R.color.holo_red_dark));
        String state = (String) map.get("cinStatus");
        // A cinStatus text takes precedence. Without one, the row shows whether the amount can be
        // withdrawn now or from canoutDate, which requires isCanout to be present.
        if (TextUtils.isEmpty(state)) {
            state = (Boolean) map.get("isCanout") ? "可提现" : "可提现日期：" + map.get("canoutDate");
        }
        holder.setText(R.id.item_finance_subject, (String) map.get("subjectName"))
                .setText(R.id.item_finance_date, (String) map.get("fcDate"))
                .setText(R.id.item_finance_state, state);
    }
}
