/*
 * Shows one status tab of order items as a paged list, with pull-to-refresh and load-more through
 * XRecyclerView's listener. Every load goes through initData, which sends the current status, date
 * filter and pageNum. setData2Views then either replaces or appends the rows and advances pageNum.
 * A refresh, a changed filter from checkParam, or a setInit call after the detail screen returns
 * all restart at page 1. After setInit, setData2Views keeps requesting pages until the earlier
 * depth is reached and then scrolls back to the saved row. Opening a row hands the pages loaded so
 * far to the detail screen so it can later come back here.
 */
package net.velrotia.supplier.ui.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.Url;
import net.velrotia.supplier.model.VO.OrderListVO;
import net.velrotia.supplier.ui.BaseFragment;
import net.velrotia.supplier.util.DateUtil;

/**
 * One tab of OrderActivity: the order items of one status within the selected date filter, paged,
 * pull to refresh; a row opens OrderDetailActivity, which hands the list state back.
 */
public class OrderListFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    /**
     * The creator fills in these public fields. status and selectedDate go into every request
     * unchanged.
     */
    public String title;
    public String status;
    public String selectedDate;
    /**
     * A value of 0 means no bound is set, and such a bound is sent as an empty string.
     */
    private long startDate;
    private long endDate;

    private XRecyclerView recyclerview;
    private TextView tvEmpty;
    private View view;
    /**
     * This is the next page to request. It moves only after a non-empty page arrives, so pageNum -
     * 1 is the number of pages shown.
     */
    private int pageNum = 1;
    /** Pages to reload and the row to scroll to after coming back from the detail (setInit). */
    private int restorePages;
    /**
     * -1 means no scroll is pending.
     */
    private int restorePosition = -1;
    private List<OrderListVO.DataBean.ListBean> data = new ArrayList<>();
    private RecyclerView.Adapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and cached. Later onCreateView calls, such as when the pager
        // rebuilds this page, return it with its rows instead of loading again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_order_list, container, false);
            tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
            recyclerview = (XRecyclerView) view.findViewById(R.id.recyclerview);
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            adapter = new OrderListAdapter();
            recyclerview.setAdapter(adapter);
            recyclerview.setLoadingListener(this);
            // This shows the refresh header and fires onRefresh, which is how the first page gets
            // loaded.
            recyclerview.refresh();
        }
        return view;
    }

    @Override
    public void onRefresh() {
        // A plain refresh clears any pending restore, so only page 1 is fetched and nothing
        // scrolls.
        setInit(0, -1, selectedDate);
    }

    @Override
    public void onLoadMore() {
        initData();
    }

    /** Applies the date filter; reloads when it differs from the one shown. */
    public void checkParam(String date, long start, long end) {
        // TextUtils.equals treats two nulls as equal. When nothing changed, nothing reloads. When
        // the view does not exist yet, the values are just stored and the first refresh in
        // onCreateView uses them.
        if (!TextUtils.equals(date, selectedDate) || start != startDate || end != endDate) {
            selectedDate = date;
            startDate = start;
            endDate = end;
            if (recyclerview != null) {
                recyclerview.refresh();
            }
        }
    }

    /** Reloads the first pageNum pages with the given date filter and scrolls back to position. */
    public void setInit(int pageNum, int position, String currentDate) {
        // The parameter pageNum hides the field. It becomes restorePages, while the field itself
        // goes back to 1 so the reload starts at the first page.
        selectedDate = currentDate;
        restorePages = pageNum;
        restorePosition = position;
        this.pageNum = 1;
        initData();
    }

    private void initData() {
        Map<String, Object> map = new HashMap<>();
        map.put("status", status);
        map.put("date", selectedDate);
        // Unset bounds go out as "" rather than 0.
        map.put("startDate", startDate == 0 ? "" : startDate);
        map.put("endDate", endDate == 0 ? "" : endDate);
        map.put("pageNumber", pageNum);
        request(Url.Supplier.ORDER_LIST, map, 3, OrderListVO.class, new SupplierRestCallback<OrderListVO>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(OrderListVO o) {
                if (o.isSuccess()) {
                    setData2Views(o.getData().getList());
                } else {
                    showToast(o.getMsg());
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // Both completions are called because the request may have come from either a pull
                // or a load-more.
                if (recyclerview != null) {
                    recyclerview.loadMoreComplete();
                    recyclerview.refreshComplete();
                }
            }
        });
    }

    private void setData2Views(List<OrderListVO.DataBean.ListBean> list) {
        // Page 1 replaces the rows, but only once its response arrives, so the old rows stay on
        // screen while it loads.
        if (pageNum == 1) {
            data.clear();
        }
        data.addAll(list);
        adapter.notifyDataSetChanged();
        // An empty page leaves pageNum as it is, so the next load-more asks for the same page
        // again.
        if (list.size() != 0) {
            pageNum++;
        }
        tvEmpty.setVisibility(data.isEmpty() ? View.VISIBLE : View.GONE);
        // This reloads page by page up to restorePages. With setInit(3, 25, d), page 1 makes
        // pageNum 2 and page 2 is requested, then pageNum 3 and page 3. Then pageNum is 4, which
        // is over 3, so the list scrolls. An empty page ends the chain early.
        if (list.size() != 0 && pageNum <= restorePages) {
            initData();
        } else if (restorePosition >= 0) {
            // If fewer rows came back than before, the position is capped at the row count. The
            // pending restore is then cleared.
            recyclerview.scrollToPosition(Math.min(restorePosition, data.size()));
            restorePages = 0;
            restorePosition = -1;
        }
    }

    private void openDetail(int position) {
        HashMap<String, Object> orderInfo = new HashMap<>();
        // Only the order's id and sn go to the detail screen.
        orderInfo.put("id", data.get(position).getId());
        orderInfo.put("sn", data.get(position).getSn());
        Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
        intent.putExtra("orderInfo", orderInfo);
        intent.putExtra("position", position);
        // pageNum - 1 is the number of pages loaded. This value comes back in setInit's pageNum,
        // together with position and currentDate, to rebuild the same list.
        intent.putExtra("pageNum", pageNum - 1);
        intent.putExtra("currentDate", selectedDate);
        intent.putExtra("status", status);
        // The activity starts the detail screen, so the result arrives at the activity under this
        // request code and not at the fragment.
        getActivity().startActivityForResult(intent, OrderActivity.REQUEST_CODE_ORDER_DETAIL);
    }

    /** Rows: order number, status, item name, date, price and amount. */
    private class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Prices always show two decimals: 12.5 becomes "12.50" and 3 becomes "3.00".
         */
        private DecimalFormat twoformat = new DecimalFormat("0.00");

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_list, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            // Rows come straight from data, so the list shows whatever setData2Views last put
            // there.
            OrderListVO.DataBean.ListBean bean = data.get(position);
            View row = holder.itemView;
            ((TextView) row.findViewById(R.id.tv_order_sn)).setText(bean.getSn());
            ((TextView) row.findViewById(R.id.tv_order_status)).setText(bean.getOrderItemStatusName());
            ((TextView) row.findViewById(R.id.tv_product_name)).setText(bean.getOrderItemName());
            ((TextView) row.findViewById(R.id.tv_garage_name)).setText(bean.getMemberName());
            ((TextView) row.findViewById(R.id.tv_order_date)).setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(bean.getOrderItemDate())));
            ((TextView) row.findViewById(R.id.tv_product_num)).setText("¥" + twoformat.format(bean.getPrice()) + " x" + bean.getQuantity());
            ((TextView) row.findViewById(R.id.tv_pay_price)).setText("¥" + twoformat.format(bean.getTotalAmount()));
            // The listener keeps the position from bind time and opens that row of data.
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openDetail(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }
}
