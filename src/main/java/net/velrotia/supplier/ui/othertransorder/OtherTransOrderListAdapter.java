/*
 * Binds each transport order record from a list into a reusable ListView row, showing status, item
 * count, freight, creation time, garage name, collected amount, payment type and serial number.
 * getView inflates a row only when none is recycled, caches its TextViews in a ViewHolder tag, and
 * rebinds every field from the record at that position on each call. Tapping the underlined serial
 * number opens BarcodeActivity with that serial as the "sn" extra. The list is held by reference,
 * so its owner changes it and then calls notifyDataSetChanged to refresh the rows.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.model.VO.OtherTransOrderListVO;

public class OtherTransOrderListAdapter extends BaseAdapter {
    private Context context;
    private List<OtherTransOrderListVO.DataBean.OrderListBean> mList;
    private LayoutInflater inflater;
    private String priceStr;//金额符号
    /**
     * Formats amounts with exactly two decimals, so 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat twoformat;
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//换算日期

    public OtherTransOrderListAdapter(Context context, List<OtherTransOrderListVO.DataBean.OrderListBean> mList) {
        this.context = context;
        this.mList = mList;
        inflater = LayoutInflater.from(this.context);
        priceStr = "\u00a5";
        twoformat = new DecimalFormat("0.00");
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so an id changes whenever the list order or contents change.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means there is no recycled row, so one is inflated and its views
        // cached, letting later binds skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_other_trans_order_list, null);
            holder = new ViewHolder();
            holder.orderStatusText = (TextView) convertView.findViewById(R.id.orderStatusText);
            holder.productNumText = (TextView) convertView.findViewById(R.id.productNumText);
            holder.freightText = (TextView) convertView.findViewById(R.id.freightText);
            holder.dateText = (TextView) convertView.findViewById(R.id.dateText);
            holder.garageNameText = (TextView) convertView.findViewById(R.id.garageNameText);
            holder.collectionText = (TextView) convertView.findViewById(R.id.collectionText);
            holder.snText = (TextView) convertView.findViewById(R.id.snText);
            holder.freightPayType = (TextView) convertView.findViewById(R.id.freightPayType);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final OtherTransOrderListVO.DataBean.OrderListBean entity = mList.get(position);
        // Only the exact status "completed" gets color cor2; every other status gets cor1. Both
        // branches set a color because a recycled row would otherwise keep the color of the record
        // it showed before.
        if (entity.getStatus().equals("completed")) {
            holder.orderStatusText.setTextColor(context.getResources().getColor(R.color.cor2));
        } else {
            holder.orderStatusText.setTextColor(context.getResources().getColor(R.color.cor1));
        }
        final String sn = entity.getSn();
        holder.orderStatusText.setText(entity.getStatusName());
        holder.productNumText.setText("商品数量：" + entity.getItemQuantity() + "件");
        holder.freightText.setText("运费：" + priceStr + twoformat.format(entity.getTotalFreight()));
        holder.snText.setText(sn);
        holder.snText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // A new listener is set on each bind and captures this row's sn, so a recycled view opens
        // the barcode of the record it now shows.
        holder.snText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BarcodeActivity.class);
                intent.putExtra("sn", sn);
                context.startActivity(intent);
            }
        });
        // createDate is taken as epoch milliseconds and formatted down to the second with the
        // pattern above.
        holder.dateText.setText(simpleDateFormat.format(new Date(entity.getCreateDate())));
        holder.garageNameText.setText(entity.getGarageName());
        holder.collectionText.setText("代收货款：" + priceStr + twoformat.format(entity.getTotalAmount()));
        holder.freightPayType.setText(entity.getFreightPayTypeInfo());
        return convertView;
    }

    static class ViewHolder {
        TextView orderStatusText;
        TextView productNumText;
        TextView freightText;
        TextView dateText;
        TextView garageNameText;
        TextView collectionText;
        TextView snText;
        TextView freightPayType;
    }
}
