/*
 * Adapts a list of recharge account records to RecyclerView rows, filling each row's four text
 * views from the record at its position. The list passed to the constructor is held by reference.
 * The caller changes that list and then calls notifyDataSetChanged, and both the item count and
 * each bind read the list directly.
 */
package net.velrotia.supplier.ui.finance;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.callback.OrderCallback;
import net.velrotia.supplier.model.VO.CanoutListVO;

public class RechageListAdapter extends RecyclerView.Adapter<RechageListAdapter.MyViewHolder> {

    List<CanoutListVO.DataBean.ListBean> data;
    private Context context;
    private String priceStr;
    private OrderCallback orderCallback;

    public RechageListAdapter(Context context, List<CanoutListVO.DataBean.ListBean> data, OrderCallback orderCallback) {
        this.data = data;
        this.context = context;
        this.orderCallback = orderCallback;
        // Resolved once from resources at construction, so the context must not be null.
        this.priceStr = context.getResources().getString(R.string.price);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with a null parent, so the layout parameters declared on the row's
        // root are not applied against the RecyclerView.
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
        // The amount column shows incoming money as is, outgoing money with a minus sign, and 0
        // otherwise. For example, cin 0 and cout 25.5 give "-25.5". When both amounts are
        // positive, only the incoming amount is shown.
        if (contentBean.getCinAmount() > 0) {
            holder.weidaozhangMoneny.setText(String.valueOf(contentBean.getCinAmount()));
        } else if (contentBean.getCoutAmount() > 0) {
            holder.weidaozhangMoneny.setText("-" + String.valueOf(contentBean.getCoutAmount()));
        } else {
            holder.weidaozhangMoneny.setText("0");
        }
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

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
