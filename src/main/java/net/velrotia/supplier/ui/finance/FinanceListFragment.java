/*
 * Lists one tab's finance records page by page, with pull-to-refresh and load-more supplied by
 * XcrListViewHandler. The activity sets type and both dates before the fragment is shown, and
 * onViewCreated builds the list and sends the first request. Each request asks for pageNum with
 * type and selectedDate. On success, updateView replaces the rows for page 1 or appends them for
 * later pages. The activity drives pageNum and both dates through checkParam and setInit, and a
 * row tap opens the detail screen for a result.
 */
package net.velrotia.supplier.ui.finance;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.FinanceListVO;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.util.DateUtil;
import net.velrotia.supplier.util.RequestUtil;

public class FinanceListFragment extends Fragment {

    private static final String TAG = FinanceListFragment.class.getSimpleName();

    /**
     * 1-based number of the last requested page. Load-more raises it, a refresh or date change
     * resets it to 1, and an unsuccessful request lowers it again.
     */
    public int pageNum = 1;
    public String title;
    public String type;
    /**
     * currentDate is the date last sent to the server and selectedDate is the one for the next
     * request. checkParam compares the incoming date with currentDate.
     */
    public String currentDate;
    public String selectedDate;

    XcrListViewHandler mListHandler;
    ListView listView;

    View rootView;

    private FinanceListAdapter mAdapter;

    /**
     * Row maps shown by mAdapter. updateView fills them and checkParam empties them on a date
     * change.
     */
    private List<Map<String, Object>> dataLists = new LinkedList<>();

    /**
     * Pull-to-refresh restarts from page 1, so updateView replaces the rows instead of appending.
     */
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
            // Raised before the request; a failed request lowers it so the next load-more asks for
            // the same page.
            pageNum++;
            loadOrders();
        }
    };


    /**
     * Reloads from the first page when the given date differs from the loaded one.
     */
    public void checkParam(String currentDate) {
        // A null date never reloads. Before the view exists, mAdapter is null, so only
        // selectedDate changes and the first load in onViewCreated uses it. Otherwise any
        // different non-null date clears the rows and requests page 1.
        boolean isReload = false;
        if (currentDate != null) {
            if (!currentDate.equals(this.currentDate)) {
                isReload = true;
            }
        }
        if (isReload) {
            selectedDate = currentDate;
        }
        if (isReload && mAdapter != null) {
            dataLists.clear();
            mAdapter.notifyDataSetChanged();
            mListHandler.showContent();
            pageNum = 1;
            loadOrders();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {


        // The handler supplies the root view, the list and the refresh and load-more hooks. These
        // must be set before initView and loadOrders use them.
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

        final Context context = getActivity();
        listView = mListHandler.getListView();
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ListView parentView = (ListView) parent;
                // Each row is a map built in updateView, and the whole map travels to the detail
                // screen.
                Map<String, Object> map = (Map<String, Object>) parentView.getItemAtPosition(position);

                Intent intent = new Intent(context, FinanceDetailActivity.class);
                intent.putExtra("id", id);

                // copy the entries into a HashMap, then put into Intent
                HashMap<String, Object> info = new HashMap<>();
                // A HashMap is Serializable, which lets Intent.putExtra carry the row data.
                for (String key : map.keySet()) {
                    info.put(key, map.get(key));
                }
                intent.putExtra("orderInfo", info);

                // Uses request code 1. The activity's onActivityResult reads the returned type,
                // page and position and calls setInit on the matching tab.
                startActivityForResult(intent, 1);
            }
        });

        mAdapter = new FinanceListAdapter(getActivity(), dataLists);
        listView.setAdapter(mAdapter);
    }


    private void loadOrders() {
        // Sends type, pageNumber from pageNum and date from selectedDate.
        String url = RequestUtil.buildUrl("https://www.supplier-app.example/api/suppliers/finances/list.jhtml",
                "type", type,
                "pageNumber", pageNum,
                "date", selectedDate);

        RestRequest rest = new RestRequest.Builder<FinanceListVO>()
                .method(1).url(url).flag(TAG).setContext(getActivity())
                .clazz(FinanceListVO.class)
                .build();
        rest.request(new SupplierRestCallback<FinanceListVO>() {
            @Override
            public void onStart() {
                // The blocking wait box appears only when no rows are shown, so a refresh or
                // load-more over existing rows does not cover the screen.
                if (dataLists.isEmpty()) {
                    UI.showWaitBox("加载中...");
                }
            }

            @Override
            public void onSuccess(FinanceListVO o) {
                if (o.isSuccess()) {
                    setData2Views(o);
                } else {
                    UI.showToast(o.getMsg());
                    // A reply marked unsuccessful is handled like a failed request: its message is
                    // shown and the page count steps back.
                    pageNum--;
                }
            }

            @Override
            public void onFailure(String errMsg) {
                super.onFailure(errMsg);
                pageNum--;
            }

            @Override
            public void onFinish(Object... flags) {
                // Clears the wait box and ends both the load-more and the pull-to-refresh
                // indicators.
                UI.removeWaitBox();
                mListHandler.onBottomCompleted();
                mListHandler.onSwipeRefreshCompleted();
            }
        });
        // This runs as soon as the request is sent, not on its reply. A later checkParam with this
        // date will not reload, whatever the outcome.
        currentDate = selectedDate;
    }

    private void setData2Views(FinanceListVO o) {
        boolean isHasNext = o.getData().isHasNext();
        List<FinanceListVO.DataEntity.FcListEntity> list = o.getData().getFcList();
        updateView(list, isHasNext);
    }

    public void updateView(List<FinanceListVO.DataEntity.FcListEntity> list, boolean isHasNext) {
        // Page 1 replaces the rows, and later pages append to them.
        if (pageNum == 1) {
            dataLists.clear();
        }

        if (list != null && list.size() > 0) {
            for (FinanceListVO.DataEntity.FcListEntity entity : list) {
                Map<String, Object> map = new HashMap<>();
                map.put("fcDate", DateUtil.toDateStr(entity.getFcDate()));
                map.put("canoutDate", entity.getCanoutDate());
                map.put("financeId", entity.getFinanceId());
                map.put("subjectName", entity.getSubjectName());
                map.put("amount", entity.getAmount());
                map.put("isCanout", entity.isIsCanout());
                map.put("cinStatus", entity.getCinStatus());
                dataLists.add(map);
            }
            mListHandler.showContent();
        } else {
            // An empty page shows the empty text only when no rows exist, so an empty later page
            // keeps the earlier rows.
            if (dataLists.isEmpty()) {
                mListHandler.showEmptyText("无财务数据");
            }
        }
        mAdapter.notifyDataSetChanged();
        // Tells the handler whether load-more may fire again.
        mListHandler.setHasMoreData(isHasNext);
    }


    public void setInit(int pageNum, int position, String currentDate) {
        this.pageNum = pageNum;
        selectedDate = currentDate;
        this.currentDate = currentDate;
        // Scrolls only to a row that is already loaded: with 20 rows, position 25 is ignored.
        if (dataLists.size() > position) {
            listView.setSelection(position);
        }
    }


}
