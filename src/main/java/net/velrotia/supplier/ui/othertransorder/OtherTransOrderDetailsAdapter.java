/*
 * Supplies one row per goods line of a transport order to a list view. It reads the list it was
 * given at construction directly, so changes the owner makes to that list appear after
 * notifyDataSetChanged. Each row shows the name, the quantity with an "x" in front, the status
 * name coloured by status, and the remark. Rows are reused through a ViewHolder kept in each
 * view's tag.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.model.VO.OtherTransOrderDetailsVO;

/**
 * 运输单详情界面适配器
 */

public class OtherTransOrderDetailsAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * This is the same list object that the owning activity fills and clears.
     */
    private List<OtherTransOrderDetailsVO.DataBean.ItemListBean> mItemListBean;
    private LayoutInflater inflater;

    public OtherTransOrderDetailsAdapter(List<OtherTransOrderDetailsVO.DataBean.ItemListBean> mItemListBean,
                                         Context mContext) {
        this.mItemListBean = mItemListBean;
        this.mContext = mContext;
        inflater = LayoutInflater.from(this.mContext);
    }

    @Override
    public int getCount() {
        return mItemListBean.size();
    }

    @Override
    public Object getItem(int position) {
        return mItemListBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids are not tied to particular items when the list
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // 1、判断 convertView是否为空 ，若为空 则创建一个新的
        if (convertView == null) {
            //初始化convertView
            convertView = inflater.inflate(R.layout.item_other_trans_details_list, null);
            // The four child views are looked up once per inflated row and kept in the holder for
            // reuse.
            holder = new ViewHolder();
            holder.goodsNameText = (TextView) convertView.findViewById(R.id.goodsNameText);
            holder.goodsAmount = (TextView) convertView.findViewById(R.id.goodsAmount);
            holder.orderStatusText = (TextView) convertView.findViewById(R.id.orderStatusText);
            holder.goodsRemark = (TextView) convertView.findViewById(R.id.goodsRemark);


            convertView.setTag(holder);
        } else {
            //若不为空，则重复使用此convertView
            //同时把之前身上的ViewHolder实例传过来
            //这样我们就可以直接调用这个实例的变量，而不需要重复去实例化
            //这样实现了优化
            holder = (ViewHolder) convertView.getTag();
        }
        holder.goodsNameText.setText(mItemListBean.get(position).getName());
        // A quantity of 3 shows as "x3".
        holder.goodsAmount.setText("x"+mItemListBean.get(position).getQuantity());
        holder.orderStatusText.setText(mItemListBean.get(position).getStatusName());
        // A null or empty remark shows the placeholder instead.
        if(TextUtils.isEmpty(mItemListBean.get(position).getRemark())){
            holder.goodsRemark.setText("无");
        }else {
            holder.goodsRemark.setText(mItemListBean.get(position).getRemark());
        }
        // Both branches set a colour because a reused row still carries the colour of the row it
        // showed before.
        if(mItemListBean.get(position).getStatusName().equals("交易完成")){
            holder.orderStatusText.setTextColor(mContext.getResources().getColor(R.color.cor2));
        }else {
            holder.orderStatusText.setTextColor(mContext.getResources().getColor(R.color.cor1));
        }
        return convertView;
    }


    static class ViewHolder {
        TextView goodsNameText ;
        TextView goodsAmount;
        TextView orderStatusText;
        TextView goodsRemark;
    }
}
