/*
 * Shows a paged list of supplier quotations filtered by one status and opens the detail screen for
 * a tapped row. A list handler supplies the views and calls back into onRefresh and onLoadMore,
 * and both set pageNum and then call loadData. The request callback merges each successful page
 * into the shared data list, which the adapter reads. It rolls pageNum back when a load-more
 * request fails. Another component can call setBaojiaListRefresh so that the list reloads from
 * page one on the next onResume.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.QuotedOrderListVO;
import net.velrotia.supplier.ui.BaseFragment;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

public class BaojiaDanListFragment extends BaseFragment implements XcrListViewHandler.BottomListener, SwipeRefreshLayout.OnRefreshListener {
    private BaojiadanListAdapter mAdapter;
    /**
     * Sent unchanged as the quotationStatus query value. It is read from the arguments, so create
     * instances through newInstance.
     */
    private String mQuoteStatus; // 当前Status 所有 未报价 已下单

    private XcrListViewHandler listHandler;
    /**
     * The page is 1-based. Load-more raises it before the request, refresh resets it to 1, and a
     * failed load-more lowers it again.
     */
    private int pageNum = 1;
    private ListView listView;
    /**
     * The adapter holds this same list instance, so it is only cleared or appended in place and
     * never reassigned.
     */
    private List<QuotedOrderListVO.DataBean.QuotationsBean> data = new ArrayList<>();

    public final static String STATUS_ALL = "";
    public final static String STATUS_CREATED = "created";//未报价
    public final static String STATUS_QUOTED = "quoted";//已报价
    public final static String STATUS_ORDERED = "ordered";//已下单
    public final static String STATUS_UNCONFIRMED = "unconfirmed";
    public final static String STATUS_CANCELED = "canceled";//已取消

    /**
     * A one-shot request that onResume consumes.
     */
    private boolean baojiaListRefreshFlag;

    public void setBaojiaListRefresh() {
        this.baojiaListRefreshFlag = true;
    }

    public static BaojiaDanListFragment newInstance(String status) {
        BaojiaDanListFragment f = new BaojiaDanListFragment();
        Bundle b = new Bundle();
        b.putString("status", status);
        f.setArguments(b);
        return f;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mQuoteStatus = getArguments().getString("status");

        // The handler owns the root and list views and reports pull-to-refresh and reaching the
        // bottom back to this fragment.
        listHandler = new XcrListViewHandler(getContext());
        listHandler.setLoadMoreListener(this);
        listHandler.setRefreshListener(this);
        listView = listHandler.getListView();
        return listHandler.getRootView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        // initView must run first because setData2View calls notifyDataSetChanged on mAdapter.
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void initView() {
        listView.setDivider(new ColorDrawable(Color.parseColor("#f0f0f0")));
        listView.setDividerHeight(UI.dip2px(10));

        mAdapter = new BaojiadanListAdapter(getActivity(), data);

        listView.setAdapter(mAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position indexes data directly, and the row's id is passed as "quotationId".
                UI.startActivity(BaojiadanDetailActivity.class, "quotationId", data.get(position).getId());
            }
        });
    }

    @Override
    public void onRefresh() {
        // Page 1 makes setData2View clear the old rows before adding the new ones.
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        loadData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so a single request triggers only one reload.
        if (baojiaListRefreshFlag == true) {
            baojiaListRefreshFlag = false;
            onRefresh();
        }
    }

    private void loadData() {
        String url = RequestUtil.buildUrl("https://www.supplier-portal.example/api/supplier/quotation/page.jhtml", "supplierUserId", PreferenceUtil.getInstance().getUserId(), "quotationStatus", mQuoteStatus, "pageNo", pageNum);
        // Captured so that onFinish can tell whether pageNum has moved since this request was
        // sent, for example through a refresh.
        final int requestedPage = pageNum;
        request(url, null, 1, QuotedOrderListVO.class, new SupplierRestCallback<QuotedOrderListVO>() {
            private boolean loaded;
            @Override
            public void onStart() {
                // The base start handling runs only for first-page requests.
                if (pageNum == 1) {
                    super.onStart();
                }
            }

            @Override
            public void onSuccess(QuotedOrderListVO response) {
                if (response.isSuccess()) {
                    loaded = true;
                    setData2View(response.getData());
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFinish(Object... params) {
                super.onFinish(params);
                // If page 3 fails and pageNum is still 3, it drops to 2 and the next load-more
                // asks for page 3 again. If a refresh has set pageNum to 1 in the meantime, it is
                // left alone.
                if (!loaded && requestedPage > 1 && pageNum == requestedPage) {
                    pageNum--;
                }
                // Both completion signals go out whichever gesture started the request, and
                // whether it succeeded or not.
                listHandler.onBottomCompleted();
                listHandler.onSwipeRefreshCompleted();
            }
        });
    }

    private void setData2View(QuotedOrderListVO.DataBean dataBean) {
        if (pageNum == 1) {
            this.data.clear();
        }
        // Any non-empty page keeps load-more enabled, so only an empty page reply stops further
        // requests.
        if (dataBean.getQuotations() != null && dataBean.getQuotations().size() > 0) {
            listHandler.setHasMoreData(true);
            this.data.addAll(dataBean.getQuotations());
        } else {
            listHandler.setHasMoreData(false);
        }
        // The empty text appears only when the whole accumulated list is empty.
        if (this.data.isEmpty()) {
            listHandler.showEmptyText("暂无相关报价单");
        } else {
            listHandler.showContent();
        }
        mAdapter.notifyDataSetChanged();
    }

}
