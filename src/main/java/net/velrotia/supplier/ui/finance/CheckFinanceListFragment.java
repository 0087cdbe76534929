/*
 * Loads finance flow entries of one type for the given sn, a page at a time, and shows them in a
 * list with pull-to-refresh and load-more. onViewCreated builds the adapter over dataLists and
 * requests page 1. A pull resets pageNum to 1 and reaching the bottom increments it, and both then
 * call loadOrders. A successful response replaces dataLists on page 1 or appends to it on later
 * pages, and the "in" page also posts the totals on the Otto bus for the activity.
 */
package net.velrotia.supplier.ui.finance;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.CheckFinanceEvent;
import net.velrotia.supplier.model.VO.CheckFinanceListVO;
import net.velrotia.supplier.model.VO.CheckFinanceListVO.DataBean.FlowListBean;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.util.PreferenceUtil;

public class CheckFinanceListFragment extends Fragment {
    private static final String TAG = CheckFinanceListFragment.class.getSimpleName();
    View rootView;

    private long supplierUserId;

    ListView listView;
    XcrListViewHandler mListHandler;
    private CheckFinanceListAdapter mAdapter;
    /**
     * pageNum is shared by both listeners and the response handlers. It is advanced before the
     * request and stepped back when the request fails, so a failed load-more returns it to the
     * last page that loaded.
     */
    public int pageNum = 1;
    public String type;//区别收入支出
    public String title;
    public String sn;
    private List<FlowListBean> dataLists = new ArrayList<>();
    private List<FlowListBean> newLists = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores type, title and sn, which the activity assigns directly to the fields. A
        // fragment recreated by the framework through its no-argument constructor would otherwise
        // lack them.
        if (savedInstanceState != null) {
            type = savedInstanceState.getString("type");
            title = savedInstanceState.getString("title");
            sn = savedInstanceState.getString("sn");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("type", type);
        outState.putString("title", title);
        outState.putString("sn", sn);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mListHandler = new XcrListViewHandler(getActivity());
        mListHandler.setRefreshListener(mTopRefreshListener);
        mListHandler.setLoadMoreListener(mBottomListener);
        rootView = mListHandler.getRootView();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();

        loadOrders();
    }

    private void initView() {
        // The user id is read once here and reused in every request URL, including refreshes.
        supplierUserId = PreferenceUtil.getInstance().getUserId();
        listView = mListHandler.getListView();
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mAdapter = new CheckFinanceListAdapter(getActivity(), dataLists);
        listView.setAdapter(mAdapter);
    }



    SwipeRefreshLayout.OnRefreshListener mTopRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            pageNum = 1;
            loadOrders();
        }
    };

    XcrListViewHandler.BottomListener mBottomListener = new XcrListViewHandler.BottomListener() {
        @Override
        public void onLoadMore() {
            pageNum++;
            loadOrders();
        }
    };


    private void loadOrders() {
        // The query carries type, sn, the user id and the current pageNum, so each caller updates
        // pageNum before calling loadOrders.
        String url = "https://www.supplier.example/api/suppliers/finances/checkFinancePage.jhtml" +"?type=" + type+"&sn="+sn+"&supplierUserId=" + supplierUserId + "&pageNumber=" + pageNum;
        RestRequest rest = new RestRequest.Builder()
                .method(1)
                .url(url)
                .flag(TAG)
                .setContext(getActivity())
                .clazz(CheckFinanceListVO.class)
                .build();

        rest.request(new SupplierRestCallback<CheckFinanceListVO>() {
            private boolean responded;

            @Override
            public void onStart() {
                // The blocking wait box appears only when loading into an empty list. Refreshes
                // and load-more on a filled list rely on the list's own indicators.
                if (dataLists.isEmpty()) {
                    UI.showWaitBox("加载中...");
                }
            }

            @Override
            public void onSuccess(CheckFinanceListVO result) {
                responded = true;
                // On a reported failure the page counter steps back here. responded is already
                // true at this point, so onFinish does not step it back a second time.
                if (result.isSuccess()) {
                    setData2Views(result);
                } else {
                    UI.showToast(result.getMsg());
                    pageNum--;
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // Runs whether or not the request succeeded, so both refresh indicators always
                // stop. A request that got no response steps the page back as a failed one does.
                if (!responded) {
                    pageNum--;
                }
                UI.removeWaitBox();
                mListHandler.onBottomCompleted();
                mListHandler.onSwipeRefreshCompleted();
            }
        });
    }

    private void setData2Views(CheckFinanceListVO result) {
        boolean isHasNext = result.getData().isHasNext();
        newLists = result.getData().getFlowList();
        CheckFinanceEvent checkFinanceEvent = new CheckFinanceEvent();
        checkFinanceEvent.setCinSum(result.getData().getCinSum());
        checkFinanceEvent.setCoutSum(result.getData().getCoutSum());
        checkFinanceEvent.setDrawMoneyAmount(result.getData().getDrawMoneyAmount());
        // Only the "in" page posts its totals, so the header shows that page's figures even though
        // both pages receive them.
        if(type.equals("in")){
            BusProvider.getInstance().post(checkFinanceEvent);
        }
        updateView(newLists, isHasNext);
    }

    public void updateView(List<FlowListBean> newLists, boolean isHasNext) {
        // Page 1 replaces the list, while later pages append. For example, after a refresh pageNum
        // is 1 and the old rows are cleared first, while page 3 adds its rows after those of pages
        // 1 and 2.
        if (pageNum == 1) {
            dataLists.clear();
        }
        dataLists.addAll(newLists);

        // The empty text appears only when no rows remain after merging. An empty later page
        // therefore keeps the earlier rows visible.
        if (dataLists != null && dataLists.size() > 0) {
            mListHandler.showContent();
        } else if (dataLists.isEmpty()) {
            mListHandler.showEmptyText("无数据");
        }

        mAdapter.notifyDataSetChanged();
        // The response's hasNext flag decides whether reaching the bottom can request another
        // page.
        mListHandler.setHasMoreData(isHasNext);
    }
}
