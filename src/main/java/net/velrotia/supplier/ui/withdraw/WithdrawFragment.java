/*
 * Shows one status tab of withdrawal requests as a paged list built with XcrListViewHandler.
 * Pull-to-refresh calls loadData(1) and the bottom listener calls loadData(pageNum + 1). Each
 * response reaches setData2Views, which records the page, turns every item into a map the adapter
 * reads and shows either the rows or an empty text. The handler's load-more follows the server's
 * hasNext flag. Tapping a row opens WithdrawDetailActivity with the row's id and amount.
 */
package net.velrotia.supplier.ui.withdraw;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.WithdrawCashResultListVO;
import net.velrotia.supplier.ui.BaseFragment;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.util.RequestUtil;

/**
 * One tab of the withdrawal records: the requests of one status ("in" under way, "complete"
 * finished), paged; a row opens its detail.
 */
public class WithdrawFragment extends BaseFragment {

    public String title;
    public String status;
    /**
     * This is the last page that arrived, not the next one to request.
     */
    private int pageNum = 1;
    private XcrListViewHandler mListHandler;
    /**
     * The adapter reads this same list, so changes appear after notifyDataSetChanged.
     */
    private List<Map<String, Object>> dataLists = new ArrayList<>();
    private WithdrawAdapter mAdapter;

    /**
     * The fields are set directly on the new fragment, and status goes into every list request.
     */
    public static WithdrawFragment newInstance(String title, String status) {
        WithdrawFragment fragment = new WithdrawFragment();
        fragment.title = title;
        fragment.status = status;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new handler and list view are built on every onCreateView, and loading starts again
        // from page 1 below.
        mListHandler = new XcrListViewHandler(getActivity());
        mListHandler.setRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData(1);
            }
        });
        mListHandler.setLoadMoreListener(new XcrListViewHandler.BottomListener() {
            @Override
            public void onLoadMore() {
                // pageNum moves only when a response arrives, so a second load-more before that
                // asks for the same page.
                loadData(pageNum + 1);
            }
        });
        mAdapter = new WithdrawAdapter(getActivity(), dataLists);
        mListHandler.getListView().setAdapter(mAdapter);
        mListHandler.getListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row is the map built in setData2Views, so applyMoney holds the item's
                // getApplyMoney value.
                Map<String, Object> row = (Map<String, Object>) parent.getItemAtPosition(position);
                UI.startActivity(WithdrawDetailActivity.class, "applyId", String.valueOf(id),
                        "money", String.valueOf(row.get("applyMoney")));
            }
        });
        loadData(1);
        return mListHandler.getRootView();
    }

    private void loadData(final int page) {
        // The status and page number go into the query string, and the request carries no body.
        String url = RequestUtil.buildUrl("https://www.supplier-portal.example/api/suppliers/finances/draw/list.jhtml",
                "status", status, "pageNumber", page);
        request(url, null, 1, WithdrawCashResultListVO.class, new SupplierRestCallback<WithdrawCashResultListVO>() {
            @Override
            public void onSuccess(WithdrawCashResultListVO o) {
                if (o.isSuccess()) {
                    setData2Views(page, o.getData());
                } else {
                    showToast(o.getMsg());
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // Both indicators are stopped on every outcome, success or failure, because either
                // a pull or a load-more may be running.
                super.onFinish(tags);
                mListHandler.onBottomCompleted();
                mListHandler.onSwipeRefreshCompleted();
            }
        });
    }

    private void setData2Views(int page, WithdrawCashResultListVO.DataBean data) {
        // The page is recorded only here, once data for it has arrived.
        pageNum = page;
        // Page 1 replaces the list, and any later page is appended to it.
        if (page == 1) {
            dataLists.clear();
        }
        for (WithdrawCashResultListVO.DataBean.ListBean item : data.getList()) {
            // The map keys are the names the adapter and the click handler read.
            Map<String, Object> map = new HashMap<>();
            map.put("applyId", item.getId());
            map.put("state", item.getState());
            map.put("applyDate", item.getCreateDate());
            map.put("auditDate", item.getAuditDate());
            map.put("payDate", item.getPayDate());
            map.put("applyMoney", item.getApplyMoney());
            dataLists.add(map);
        }
        mAdapter.notifyDataSetChanged();
        // The empty text appears only when the whole list is empty, so an empty later page leaves
        // the rows in view.
        if (dataLists.isEmpty()) {
            mListHandler.showEmptyText("暂无提现记录");
        } else {
            mListHandler.showContent();
        }
        // The server's hasNext flag decides whether the bottom listener keeps offering more pages.
        mListHandler.setHasMoreData(data.isHasNext());
    }

    /**
     * Goes back to the given page and row, as a detail screen's result asks.
     */
    public void setInit(int pageNum, int position) {
        // Only the page counter is changed and nothing is reloaded, so the next load-more asks for
        // pageNum + 1.
        this.pageNum = pageNum;
        // The list scrolls only to a row that exists. With 10 rows, position 12 is ignored.
        if (dataLists.size() > position) {
            mListHandler.getListView().setSelection(position);
        }
    }
}
