/*
 * Shows a list of CanoutListVO entries in a RecyclerView, one row per entry, and passes row taps
 * to the OrderCallback given at construction. The adapter keeps a reference to the caller's list,
 * so changes to that list appear only after the caller notifies the adapter. onCreateViewHolder
 * inflates a row whose views MyViewHolder binds through ButterKnife, and onBindViewHolder fills
 * them from the entry at the given position.
 */
package net.velrotia.supplier.ui.finance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.callback.OrderCallback;
import net.velrotia.supplier.model.VO.CanoutListVO;

public class CanOutMoneyListAdapter extends RecyclerView.Adapter<CanOutMoneyListAdapter.MyViewHolder> {

    List<CanoutListVO.DataBean.ListBean> data;
    private Context context;
    private String priceStr;
    private  OrderCallback orderCallback;


    public CanOutMoneyListAdapter(Context context, List<CanoutListVO.DataBean.ListBean> data,OrderCallback orderCallback) {
        this.data = data;
        this.context = context;
        this.orderCallback=orderCallback;
        priceStr = context.getResources().getString(R.string.price);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_can_out_money_list, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        CanoutListVO.DataBean.ListBean contentBean = data.get(position);
        holder.weidaozhangName.setText(contentBean.getGarageName());
        holder.weidaozhangDate.setText(contentBean.getSubjectName());
        holder.weidaozhangDateDesc.setText(contentBean.getFinanceDay());
        // The amount cell shows the income amount when it is positive. Otherwise it shows the
        // expense amount with a "-" prefix in dark blue when that is positive, and otherwise the
        // text 0. Income wins when both are positive. For example, cinAmount 0 with a positive
        // coutAmount shows "-" followed by that amount.
        if (contentBean.getCinAmount() > 0) {
            holder.weidaozhangMoneny.setText(String.valueOf(contentBean.getCinAmount()));
            holder.weidaozhangMoneny.setTextColor(context.getResources().getColor(R.color.cor10));
        } else if (contentBean.getCoutAmount() > 0) {
            holder.weidaozhangMoneny.setText("-" + String.valueOf(contentBean.getCoutAmount()));
            holder.weidaozhangMoneny.setTextColor(context.getResources().getColor(R.color.colorblueDark));

        } else {
            holder.weidaozhangMoneny.setText(String.valueOf("0"));
            holder.weidaozhangMoneny.setTextColor(context.getResources().getColor(R.color.cor10));
        }

        // The listener reports the position this row was bound at, and the callback decides what
        // to do with it.
        holder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderCallback.onitemclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Counts the list passed to the constructor, so that list must not be null.
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.weidaozhang_name)
        TextView weidaozhangName;
        @Bind(R.id.weidaozhang_moneny)
        TextView weidaozhangMoneny;
        @Bind(R.id.weidaozhang_date_desc)
        TextView weidaozhangDateDesc;
        @Bind(R.id.weidaozhang_date)
        TextView weidaozhangDate;
        @Bind(R.id.ll_root_view)
        LinearLayout ll_root_view;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
