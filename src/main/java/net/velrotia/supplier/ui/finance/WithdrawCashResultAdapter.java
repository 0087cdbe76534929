/*
 * Renders withdrawal entries as rows of the result list and reports row taps back through an
 * OrderCallback. The list is the caller's own instance, so the caller changes it and then calls
 * notifyDataSetChanged. Each bind reads one entry and fills the holder's text views.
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

import java.util.Date;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.callback.OrderCallback;
import net.velrotia.supplier.model.VO.WithdrawCashResultListVO;
import net.velrotia.supplier.util.DateUtil;

/**
 * 提现结果列表
 */
public class WithdrawCashResultAdapter extends RecyclerView.Adapter<WithdrawCashResultAdapter.MyViewHolder> {
    /**
     * Held by reference, not copied, so getItemCount and onBindViewHolder always see the caller's
     * current contents.
     */
    List<WithdrawCashResultListVO.DataBean.ListBean> data;

    private Context context;
    private OrderCallback orderCallback;
    private String priceStr;

    public WithdrawCashResultAdapter(Context context, List<WithdrawCashResultListVO.DataBean.ListBean> data,OrderCallback orderCallback) {
        this.data = data;
        this.context = context;
        this.orderCallback = orderCallback;
        this.priceStr = context.getResources().getString(R.string.price);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_with_draw_cash_result_list, null);
        MyViewHolder myViewHolder = new MyViewHolder(view);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // The create date is read as epoch milliseconds and formatted into weidaozhangName. The
        // applied amount goes into weidaozhangDate as plain text.
        WithdrawCashResultListVO.DataBean.ListBean contentBean = data.get(position);
        //申请日期
        holder.weidaozhangName.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(contentBean.getCreateDate())));
        holder.weidaozhangDate.setText(String.valueOf(contentBean.getApplyMoney()));

        //提现状态
        if (contentBean.getState() == 0) {
            // Maps states 0 to 3 to pending review, approved, rejected and paid. Any other value
            // sets no text, so a reused holder keeps its earlier label.
            holder.weidaozhangDateDesc.setText("待审核");
        } else if (contentBean.getState() == 1) {
            holder.weidaozhangDateDesc.setText("审核通过");
        } else if (contentBean.getState() == 2) {
            holder.weidaozhangDateDesc.setText("审核驳回");
        } else if (contentBean.getState() == 3) {
            holder.weidaozhangDateDesc.setText("已打款");
        }

        // The tap reports the position captured when this row was bound, and the activity uses it
        // to index its list.
        holder.ll_root_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderCallback.onitemclick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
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
            // Binding in the constructor fills the @Bind fields once per created holder, so
            // onBindViewHolder can use them directly.
            ButterKnife.bind(this, itemView);
        }
    }

}
