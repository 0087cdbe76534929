/*
 * Shows one paged list of sale orders filtered by a status string. Pages are fetched from the
 * supplier orders endpoint and added to an in-memory list that the adapter reads. The status
 * travels in the fragment arguments from newInstance and is read when the view is created. At that
 * point the list handler supplies the ListView and routes pull-to-refresh and load-more back to
 * this fragment. Both triggers adjust pageNum and call loadData, whose callback replaces or
 * appends rows and then tells the handler that both loading indicators are done. Tapping a row
 * passes that order's id on to the detail screen.
 */
package net.velrotia.supplier.ui.saleorder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.ShopSaleOrderListVO;
import net.velrotia.supplier.ui.BaseFragment;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.util.RequestUtil;

public class SaleOrderListFragment extends BaseFragment implements XcrListViewHandler.BottomListener, SwipeRefreshLayout.OnRefreshListener {

    XcrListViewHandler mListHander;
    ListView listView;
    SaleOrderAdapter mAdapter;
    /**
     * Rows of every page loaded so far, in page order; the adapter and the row click both index
     * into this same list.
     */
    List<ShopSaleOrderListVO.DataBean.OrderListBean> data = new ArrayList<>();
    /**
     * 1-based number of the page to request; refresh resets it to 1.
     */
    int pageNum = 1;
    private String status;

    /**
     * Build instances through this factory: onCreateView reads the status from the arguments, and
     * getArguments() is null for an instance created without them.
     */
    public static SaleOrderListFragment newInstance(String status) {
        SaleOrderListFragment fragment = new SaleOrderListFragment();
        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        status = getArguments().getString("status");
        mListHander = new XcrListViewHandler(getActivity());
        listView = mListHander.getListView();
        mListHander.setRefreshListener(this);
        mListHander.setLoadMoreListener(this);
        return mListHander.getRootView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadData();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes setData2View clear the old rows before adding the new ones,
        // so a refresh replaces rather than appends.
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request and rolled back in loadData if that page fails, so the
        // next load-more asks for the same page again.
        pageNum++;
        loadData();
    }

    private void initView() {
        listView.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        listView.setDividerHeight(UI.dip2px(10.0F));
        mAdapter = new SaleOrderAdapter();
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes data directly, so data must match what the adapter currently
                // shows. The row's id goes to UI.startActivity under the key "orderId".
                UI.startActivity(SaleOrderDetailActivity.class, "orderId", data.get(position).getId());
            }
        });
    }

    private void loadData() {
        String url = "https://www.supplier-shop.example/api/suppliers/orders/shopOrderList.jhtml";
        url = RequestUtil.buildUrl(url,
                "pageNumber", pageNum,
                "status", status);
        // Captured so onFinish can tell whether pageNum still refers to this request; a refresh
        // started in the meantime moves pageNum back to 1.
        final int requestedPage = pageNum;
        request(url, null, 1, ShopSaleOrderListVO.class, new SupplierRestCallback<ShopSaleOrderListVO>() {
            boolean loaded;

            @Override
            public void onStart() {
                // The callback's default start handling runs only for a first load into an empty
                // list, so load-more and refreshes over existing rows skip it.
                if (pageNum == 1 && data.isEmpty()) {
                    super.onStart();
                }
            }

            @Override
            public void onSuccess(ShopSaleOrderListVO o) {
                // A reply that parses but reports failure leaves loaded false, so onFinish treats
                // it like a failed request.
                if (o.isSuccess()) {
                    loaded = true;
                    setData2View(o.getData());
                } else {
                    showToast(o.getMsg());
                }
            }

            @Override
            public void onFinish(Object... tags) {
                super.onFinish(tags);
                // Example: load-more raises pageNum from 2 to 3 and the request fails;
                // requestedPage and pageNum are both 3, so pageNum drops back to 2. Page 1 is
                // never rolled back, and nothing changes if pageNum moved during the request.
                if (!loaded && requestedPage > 1 && pageNum == requestedPage) {
                    pageNum--;
                }
                // Both completion calls run after every request, whichever trigger started it, so
                // neither indicator is left active.
                mListHander.onBottomCompleted();
                mListHander.onSwipeRefreshCompleted();
            }
        });
    }

    private void setData2View(ShopSaleOrderListVO.DataBean o) {
        // The server's hasNext flag goes to the handler before the rows change.
        mListHander.setHasMoreData(o.isHasNext());
        // pageNum is read when the reply arrives: page 1 replaces the list and later pages append.
        // A null or empty orderList adds nothing, and the empty text appears only when no rows
        // remain in total.
        if (pageNum == 1){
            data.clear();
        }
        if (o.getOrderList() != null && o.getOrderList().size() > 0) {
            data.addAll(o.getOrderList());
        }
        if (data.isEmpty()) {
            mListHander.showEmptyText("暂无相关订单");
        } else {
            mListHander.showContent();
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Caches the six text views of one row; ButterKnife.bind fills these fields through the
     * matching ViewBinder.
     */
    static class ViewHolder {
        @Bind(R.id.tv_order_number)
        TextView tvOrderNumber;
        @Bind(R.id.tv_date)
        TextView tvDate;
        @Bind(R.id.tv_garage_name)
        TextView tvGarageName;
        @Bind(R.id.tv_name_phone)
        TextView tvNamePhone;
        @Bind(R.id.tv_count_total)
        TextView tvCountTotal;
        @Bind(R.id.tv_order_state)
        TextView tvOrderState;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class SaleOrderAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public Object getItem(int position) {
            return data.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated and its holder stored in the view's tag. A recycled row reuses
            // the holder from its tag, so the view lookups happen once per row view.
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sale_order_list, parent, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            ShopSaleOrderListVO.DataBean.OrderListBean item = data.get(position);
            holder.tvOrderNumber.setText(item.getSn());
            // tF prints the date as year-month-day and tR as 24-hour hours:minutes, both taken
            // from the same argument, giving a yyyy-MM-dd HH:mm text.
            holder.tvDate.setText(String.format("%1$tF %1$tR", item.getCreateDate()));
            holder.tvGarageName.setText(item.getMemberName());
            holder.tvNamePhone.setText(String.format("%s %s", item.getConsignee(), item.getReceiverPhone()));
            // %d takes the product count, and %,.2f takes the total with grouping separators and
            // two decimals. For example, with 3 items and a total of 1234.5 in an English default
            // locale, the numbers read 3 and 1,234.50.
            holder.tvCountTotal.setText(String.format("共%d件 合计:¥%,.2f", item.getProductNum(), item.getTotalPrice()));
            holder.tvOrderState.setText(item.getOrderStatus());
            return convertView;
        }
    }
}
