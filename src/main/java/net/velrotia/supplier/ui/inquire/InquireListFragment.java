/*
 * Shows one status tab of enquiries in a pull-to-refresh, load-more list and lets the user claim
 * an enquiry. The status string from the arguments decides the server filter in loadData. Pages
 * are requested by pageNum: page 1 replaces the shared data list, later pages append to it, and
 * the adapter built over that same list is then told to redraw. Claim clicks arrive from the
 * adapter as InquiryClaimEvent on the Otto bus, which is registered from onViewCreated until
 * onDestroyView, and a successful claim updates that item in place. Pull-to-refresh, reaching the
 * bottom, a ClaimDetailSuccessEvent or setReflashFlag followed by onResume each lead to loadData.
 */
package net.velrotia.supplier.ui.inquire;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.logger.Logger;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.ClaimDetailSuccessEvent;
import net.velrotia.supplier.event.otto.InquiryClaimEvent;
import net.velrotia.supplier.event.otto.InquiryNumEvent;
import net.velrotia.supplier.model.VO.InquireListVO;
import net.velrotia.supplier.model.VO.InquiryClaimVO;
import net.velrotia.supplier.ui.BaseFragment;
import net.velrotia.supplier.ui.common.XcrListViewHandler;

/**
 * @ 进货询价单列表Fragment
 *
 */
public class InquireListFragment extends BaseFragment implements XcrListViewHandler.BottomListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * These are the status keys passed to newInstance. Only ALL, QUOTED_NONE, QUOTED and CLOSED
     * change the request in loadData; any other key sends just the page number.
     */
    public static final String STATUS_ALL ="all";
    public static final String STATUS_QUOTED_NONE ="quoteNone";
    public static final String STATUS_QUOTED ="quoted";
    public static final String STATUS_NOT_SEE ="notSee";
    public static final String STATUS_SAW ="saw";
    public static final String STATUS_CLOSED ="closed";
    public static final String STATUS_BIDDING ="bidding";

    private boolean reflashFlag;//在onResume()事件中判断是否需要重新加载数据，true为重新加载；false为不需要重新加载

    XcrListViewHandler mListHander;
    /**
     * This list is shared with the adapter. It is only cleared and appended to, never replaced, so
     * the adapter always sees the current items.
     */
    List<InquireListVO.DataBean.EnquiriesBean> data = new ArrayList<>();

    ListView listView;
    InquireListAdapter mAdapter;

    private View view;

    /**
     * The page of the latest request, starting at 1. onRefresh resets it and onLoadMore advances
     * it before loading.
     */
    int pageNum = 1;
    private String status;

    /**
     * 在下次onResume()时重新刷新该界面数据
     */
    public void setReflashFlag() {
        this.reflashFlag = true;
    }

    public static InquireListFragment newInstance(String status) {
        InquireListFragment fragment = new InquireListFragment();

        Bundle args = new Bundle();
        args.putString("status", status);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is built once and reused, so a recreated view brings back the same list
        // and handler, and status is read from the arguments only the first time.
        if (view == null) {
            status = getArguments().getString("status");
            mListHander = new XcrListViewHandler(getActivity());
            listView = mListHander.getListView();
            mListHander.setRefreshListener(this);
            mListHander.setLoadMoreListener(this);
            mListHander.getRootView().setBackgroundColor(Color.parseColor("#f5f0eb"));
            view = mListHander.getRootView();

        }
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registration pairs with the unregister in onDestroyView, so claim events are received
        // only while the view exists. initView must run before loadData because setData2View
        // notifies mAdapter.
        BusProvider.getInstance().register(this);
        initView();
        loadData();
    }

    @Override
    public void onDestroyView() {
        BusProvider.getInstance().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onClaimInquiry(InquiryClaimEvent event) {
        // Every tab's fragment receives each claim event, so the type the adapter attached is
        // compared with this tab's status and only the owning tab acts on the index.
        if (TextUtils.equals(status, event.type)) {
            claimInquiry(event.index);
        }
    }
    @Subscribe
    public void onClaimDetail(ClaimDetailSuccessEvent event) {
        onRefresh();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so one call to setReflashFlag causes one reload.
        if(reflashFlag){
            reflashFlag=false;
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        loadData();
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request is sent; onFinish steps it back if this page
        // fails to load.
        ++pageNum;
        loadData();
    }

    ///////////////////////////////////////////////////////////////////////////
    // Private Methods
    /////////////////////////////////////////////////////////////////////////

    private void initView() {
        listView.setDivider(new ColorDrawable(Color.parseColor("#00000000")));
        listView.setDividerHeight(UI.dip2px(10));

        mAdapter = new InquireListAdapter(getContext(), data, status);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Opens the detail screen and passes the clicked item's id under the key
                // enquiryId.
                UI.startActivity(InquireOrderDetailActivity.class, "enquiryId", data.get(position).getId());
            }
        });
    }

    private void loadData() {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNum);
        // page records pageNum at the moment of the request, so onFinish can tell whether a newer
        // request has changed it since.
        final int page = pageNum;

        // QUOTED_NONE sends isExpired false with status unQuote, QUOTED sends status quoted, and
        // CLOSED sends status unClaim, each added next to pageNo.
        if (!TextUtils.equals(status, STATUS_ALL)) {
            if (TextUtils.equals(status, STATUS_QUOTED_NONE)) {
                params.put("isExpired", false);
                params.put("status", "unQuote");
            } else if (TextUtils.equals(status, STATUS_QUOTED)) {
                params.put("isExpired", false);
                params.put("status", "quoted");
            } else if (TextUtils.equals(status, STATUS_CLOSED)) {
                params.put("isExpired", false);
                params.put("status", "unClaim");
            }
        }
        Logger.i(params.toString());
        request("https://www.supplier-api.example/api/supplier/enquiry/pageFront.jhtml", params,
                3, InquireListVO.class, new SupplierRestCallback<InquireListVO>() {
                    // Set per request and only on a successful response, so onFinish knows whether
                    // this page actually arrived.
                    private boolean loaded;

                    @Override
                    public void onStart() {
                        // The base class's start handling runs only while pageNum is 1, so
                        // load-more requests skip it.
                        if (pageNum== 1) {
                            super.onStart();
                        }
                    }

                    @Override
                    public void onSuccess(InquireListVO response) {
                        if (response.isSuccess()) {
                            loaded = true;
                            setData2View(response);
                        } else
                            showToast(response.getMsg());
                    }

                    @Override
                    public void onFinish(Object... tags) {
                        super.onFinish(tags);
                        // Both list indicators are reset whether the request succeeded or failed.
                        mListHander.onBottomCompleted();
                        mListHander.onSwipeRefreshCompleted();
                        // When a later page fails, pageNum is rolled back, but only if no other
                        // request has moved it since. For example, a failed page 3 sets pageNum
                        // back to 2, so the next bottom scroll asks for page 3 again.
                        if (!loaded && page > 1 && pageNum == page) {
                            pageNum = page - 1;
                        }
                    }
                });
    }

    private void setData2View(InquireListVO response) {
        if (TextUtils.equals(status, STATUS_CLOSED) && pageNum == 1) { //只有未认领页面的第一页才发送询价单数量
            BusProvider.getInstance().post(new InquiryNumEvent(response.getData().getEnquiryCount().getNotSeeCount(), response.getData().getEnquiryCount().getNotQuoteCount(), response.getData().getEnquiryCount().getQuotedCount()));
        }

        boolean hasMoreData;

        // A page with at least one enquiry is taken to mean more may follow, so loading stops only
        // after an empty or missing page.
        if (response.getData() != null && !response.getData().getEnquiryList().isEmpty()) {
            hasMoreData = true;
        } else {
            hasMoreData = false;
        }

        mListHander.setHasMoreData(hasMoreData);
        // The no-more message appears only when more than ten items are already listed and the new
        // page came back empty.
        if (!this.data.isEmpty() && this.data.size() > 10 && !hasMoreData)
            showToast("没有更多数据");

        // The list is cleared only once the first-page response has arrived, so the old rows stay
        // visible while a refresh is in progress.
        if (pageNum == 1)
            data.clear();

        if(response.getData() != null) {
            data.addAll(response.getData().getEnquiryList());
        }

        // The empty text depends on the whole list, not on this page, so an empty later page keeps
        // the rows already shown.
        if (data.isEmpty())
            mListHander.showEmptyText("暂无相关询货单");
        else
            mListHander.showContent();

        mAdapter.notifyDataSetChanged();
    }

    /**
     * 认领询价单
     */
    private void claimInquiry(final int index) {
        // The item is found by the index carried in the event, so that index must still point to
        // the item whose button was tapped. Its id is placed into the claim path.
        String url = String.format("https://www.supplier-api.example/api/supplier/enquiry/%1$s/claim.jhtml", String.valueOf(data.get(index).getId()));
        request(url, null, 1, InquiryClaimVO.class, new SupplierRestCallback<InquiryClaimVO>() {

            @Override
            public void onSuccess(InquiryClaimVO response) {
                if (response.isSuccess()) {
                    if(response!= null) {
                        // The claimer's name and id are written onto the item in place. With a
                        // non-zero id, the adapter then shows the claimer name instead of the
                        // claim button.
                        data.get(index).setQuotedPerson(response.getData().getSupplierUserName());
                        data.get(index).setQuoteAdminId(response.getData().getSupplierUserId());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }
}
