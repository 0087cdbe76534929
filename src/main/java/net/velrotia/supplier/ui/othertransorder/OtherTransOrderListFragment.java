/*
 * Shows the supplier's transport orders in a paged, pull-to-refresh list and reloads it when a
 * create or detail screen reports success. Call order matters: onCreate casts the host activity,
 * onCreateView builds the XcrListViewHandler and registers this fragment for refresh and
 * load-more, and onViewCreated runs initUi before the first loadOrders because the request needs
 * userId and mDataList. loadOrders fetches the page in pageNum, and setData2Views either replaces
 * the list for page 1 or appends later pages. A failed or unsuccessful request rolls pageNum back
 * so the same page is requested again.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.app.Activity;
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

import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.OtherTransOrderListVO;
import net.velrotia.supplier.ui.common.XcrListViewHandler;
import net.velrotia.supplier.util.PreferenceUtil;

public class OtherTransOrderListFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener,XcrListViewHandler.BottomListener{
    private static final String TAG = OtherTransOrderListFragment.class.getSimpleName();
    /**
     * These request codes mark the two screens whose successful result makes the list reload from
     * page 1.
     */
    private static final int CREATED_STATE_GOTO_DETAILS = 101;
    private static final int GOTO_NEW_TRANSPORT = 102;

    /**
     * One-based page of the latest load; refresh resets it to 1 and load-more advances it before
     * the request goes out.
     */
    private int pageNum = 1;
    private ListView mListView;
    private OtherTransOrderListAdapter mAdapter;
    private List<OtherTransOrderListVO.DataBean.OrderListBean> mDataList;
    private String userId;

    private OtherTransOrderListActivity mListActivity;
    private XcrListViewHandler mListHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment works only inside OtherTransOrderListActivity; any other host makes this
        // cast throw ClassCastException.
        mListActivity = (OtherTransOrderListActivity) getActivity();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The host's right button opens the create screen for a result, so a successful creation
        // reloads the list in onActivityResult.
        mListActivity.getRightBtn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mListActivity, CreateOtherTransOrderActivity.class),GOTO_NEW_TRANSPORT);
            }
        });
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadOrders();
    }


    @Override
    public void onLoadMore() {
        // Incremented before the request and decremented by the callbacks on failure, e.g. page 2
        // moves to 3, the request fails, it returns to 2, and the next load-more asks for 3 again.
        pageNum ++;
        loadOrders();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mListHandler = new XcrListViewHandler(getActivity());
        mListHandler.setRefreshListener(this);
        mListHandler.setLoadMoreListener(this);
        return mListHandler.getRootView();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi();
        loadOrders();
    }

    private void initUi(){
        final Context context = getActivity();
        // userId is read once here and reused by every later request.
        userId = String.valueOf(PreferenceUtil.getInstance().getUserId());
        mDataList = new ArrayList<OtherTransOrderListVO.DataBean.OrderListBean>();
        mListView = mListHandler.getListView();
        // The adapter shares mDataList by reference, so setData2Views changes this list and then
        // notifies the adapter.
        mAdapter = new OtherTransOrderListAdapter(getActivity(), mDataList);
        mListView.setAdapter(mAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The details screen gets the id as a string plus the raw status; only orders in
                // "created" state are opened for a result, so only changes to those trigger a
                // reload.
                OtherTransOrderListVO.DataBean.OrderListBean entity = (OtherTransOrderListVO.DataBean.OrderListBean) parent.getItemAtPosition(position);
                Intent intent = new Intent(context, OtherTransOrderDetailsActivity.class);
                intent.putExtra("transportOrderId", String.valueOf(entity.getId()));
                intent.putExtra("status", mDataList.get(position).getStatus());
                    if (mDataList.get(position).getStatus().equals("created")) {
                        startActivityForResult(intent, CREATED_STATE_GOTO_DETAILS);
                    } else {
                        startActivity(intent);
                    }
            }
        });
    }

    private void loadOrders() {
        // The user id and current page number are appended as query parameters.
        String url = "https://www.shop.example/api/supplier/transportOrder/list.jhtml?userId=" + userId + "&pageNumber=" + pageNum;
        RestRequest<OtherTransOrderListVO> rest = new RestRequest.Builder<OtherTransOrderListVO>()
                .clazz(OtherTransOrderListVO.class).method(1).url(url)
                .flag(TAG).setContext(getActivity()).build();
        rest.request(new SupplierRestCallback<OtherTransOrderListVO>() {
            @Override
            public void onStart() {
                // The blocking wait box appears only while nothing is listed yet, so paging or
                // refreshing an existing list does not cover it.
                if (mDataList.isEmpty()) {
                    UI.showWaitBox("加载中...");
                }
            }

            @Override
            public void onSuccess(OtherTransOrderListVO result) {
                if(result.isSuccess()){
                    setData2Views(result);
                } else {
                    // An unsuccessful response undoes the page increment just as a network failure
                    // does, and the server's message is shown in a toast.
                    pageNum--;
                    mListActivity.showToast("加载失败：" + result.getMsg());
                }
            }

            @Override
            public void onFailure(String err) {
                mListActivity.showToast("网络请求失败");
                pageNum--;
            }

            @Override
            public void onFinish(Object... tags) {
                // Clears the wait box and ends both the bottom load-more indicator and the
                // swipe-refresh spinner, whichever of them started this load.
                UI.removeWaitBox();
                mListHandler.onBottomCompleted();
                mListHandler.onSwipeRefreshCompleted();
            }
        });
    }

    private void setData2Views(OtherTransOrderListVO result) {
        // hasNext tells the handler whether further load-more calls should be offered.
        mListHandler.setHasMoreData(result.getData().isHasNext());
        // Page 1 replaces the list, covering both the first load and pull-to-refresh; later pages
        // append.
        if(pageNum == 1){
            mDataList.clear();
        }
        // The empty text appears only when this page is empty and nothing is kept from earlier
        // pages; an empty later page adds nothing and leaves the shown rows as they are.
        if(result.getData().getOrderList().size() == 0 && mDataList.isEmpty()) {
            mListHandler.showEmptyText("没有数据");
        } else {
            mDataList.addAll(result.getData().getOrderList());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Either request code with RESULT_OK reloads from page 1; a cancelled result leaves the
        // list untouched.
        if (requestCode == CREATED_STATE_GOTO_DETAILS && resultCode == Activity.RESULT_OK) {
            pageNum = 1;
            loadOrders();
        }
        if (requestCode == GOTO_NEW_TRANSPORT && resultCode == Activity.RESULT_OK) {
            pageNum = 1;
            loadOrders();
        }
    }
}
