/*
 * Fills a list of withdrawal applications, where each row is a map of server fields keyed by name.
 * getView inflates a row or reuses a recycled one, keeping its four text views in a ViewHolder tag
 * so lookups run once per row view. It then shows the label and the single date that fit the row's
 * state code, clears the remark, and shows the amount. Item ids come from each map's applyId.
 */
package net.velrotia.supplier.ui.withdraw;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import net.velrotia.supplier.R;
import net.velrotia.supplier.util.DateUtil;

/**
 * 提现记录
 */
public class WithdrawAdapter extends BaseAdapter {
    private Context context = null;

    private List<Map<String, Object>> data = null;

    private LayoutInflater mInflater;
    public WithdrawAdapter(Context context, List<Map<String, Object>> data) {
        this.context = context;
        this.data = data ;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The list passed in must be non-null; an empty list shows no rows.
        return data.size();
    }

    @Override
    public Map<String, Object> getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // applyId is turned into text and then parsed, so a numeric value or numeric string works;
        // a missing key gives "null" and throws NumberFormatException.
        return Long.valueOf(String.valueOf(getItem(position).get("applyId")));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A null convertView means no row is available to reuse, so a new one is inflated and its
        // holder is stored as the view tag for later reuse.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.item_withdraw_list, null);
            viewHolder.resultText =  (TextView)convertView.findViewById(R.id.resultText);
            viewHolder.applyMoneyText =  (TextView)convertView.findViewById(R.id.applyMoneyText);
            viewHolder.dateText= (TextView)convertView.findViewById(R.id.dateText);
            viewHolder.remarkText =    (TextView)convertView.findViewById(R.id.remarkText);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        /***数据明细*/
        Map<String, Object> map = getItem(position);

        // The state value must be a boxed Integer; a null or other type fails here with an
        // exception.
        int state = (int) map.get("state");
        // Each state shows one date: 0 shows applyDate, 1 and 2 show auditDate, 3 shows payDate.
        switch (state) {
            case 0:
                //申请中
                viewHolder.resultText.setText("待审核");
                viewHolder.dateText.setText("申请日期:"+ DateUtil.toDateStr(map.get("applyDate")));
                break;
            case 1:
                //审核通过
                viewHolder.resultText.setText("审核通过");
                viewHolder.dateText.setText("审核日期:"+ DateUtil.toDateStr(map.get("auditDate")));
                break;
            case 2:
                //审核驳回
                viewHolder.resultText.setText("审核驳回");
                viewHolder.dateText.setText("审核日期:"+ DateUtil.toDateStr(map.get("auditDate")));
                break;
            case 3:
                viewHolder.resultText.setText("已打款");
                viewHolder.dateText.setText("打款日期:"+ DateUtil.toDateStr(map.get("payDate")));
                break;
        }


        // Cleared on every call so a reused row never keeps an older remark.
        viewHolder.remarkText.setText("");
        // The amount is joined as text, so 12.5 shows as ￥12.5 and a missing value shows as ￥null.
        viewHolder.applyMoneyText.setText("￥"+map.get("applyMoney"));

        return convertView;
    }

    private static class ViewHolder {
        TextView resultText;  // 申请状态
        TextView applyMoneyText;//申请金额
        TextView dateText;             //申请/审核/日期
        TextView remarkText;          //审核备注
    }
}
