/*
 * Wraps a ListView with two pull-to-refresh layouts, one for content and one for an empty-state
 * message, plus a bottom loading footer. The scroll listener enables pull-to-refresh only when the
 * list is at its very top. When the last row is reached, it either asks the caller to load more
 * or, once, says there is no more data. Callers report results back through
 * onSwipeRefreshCompleted, onBottomCompleted and setHasMoreData, which clear the loading flag and
 * the indicators. The loading and isHasMore flags gate whether another load-more request can
 * start.
 */
package net.velrotia.supplier.ui.common;

import android.content.Context;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;

/**
 * 支持下拉刷新的ListView，支持底部加载更多功能
 * 依赖@onSwipeRefreshCompleted，@onBottomCompleted回调处理显示结果
 * */
public class XcrListViewHandler {

    private ListView listView;
    private TextView tipText;
    private View loadingView, rootView;
    private SwipeRefreshLayout swipeRefreshLayout, swipeRefreshLayoutEmpty;

    /**
     * Stays false, so both refresh layouts remain disabled, until setRefreshListener receives a
     * non-null listener.
     */
    private boolean enableSwipeRefresh;
    private boolean isEmptyStatus;
    /**
     * Set when a load-more request starts and cleared by onBottomCompleted; while true, reaching
     * the bottom triggers nothing.
     */
    private boolean loading;
    private boolean isHasMore;
    private boolean isTipedNoMore;

    /**
     * Records that at least one load-more has run, so the "no more data" toast is never shown for
     * a list that was never paged.
     */
    private boolean isHasLoadMore;
    private long startLoadingTime;

    /**
     * Created with no arguments, it posts to the looper of the thread that built this handler,
     * where the footer is hidden after the minimum delay.
     */
    private Handler mHandler = new Handler();
    private Context context;

    private SwipeRefreshLayout.OnRefreshListener mRefreshListener;
    private BottomListener mBottomRefreshCallback;

    /**
     * Minimum time in milliseconds the bottom footer stays visible, so a fast response does not
     * make it flash.
     */
    private final static int LOADING_MIN_DURING = 350;

    public interface BottomListener {
        void onLoadMore();
    }

    /**
     * Inflates its own layout from the context with no parent; the caller adds getRootView to its
     * hierarchy.
     */
    public XcrListViewHandler(Context context) {
        this.context = context;
        initView();
    }

    /**
     * Uses an already inflated view, which must contain the xcr_* ids looked up in initView.
     */
    public XcrListViewHandler(View rootView) {
        this.rootView = rootView;
        initView();
    }

    /**
     * Shares one listener between the content and empty layouts, so pulling either one triggers
     * the same refresh. A null callback is ignored.
     */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener callback) {
        if (callback != null) {
            mRefreshListener = callback;
            enableSwipeRefresh = true;
            swipeRefreshLayout.setEnabled(true);
            swipeRefreshLayout.setOnRefreshListener(mRefreshListener);
            swipeRefreshLayoutEmpty.setOnRefreshListener(mRefreshListener);
        }
    }

    /**
     * A null callback is ignored and keeps any earlier one; without a callback, reaching the
     * bottom does nothing.
     */
    public void setLoadMoreListener(BottomListener callback) {
        if (callback != null) {
            mBottomRefreshCallback = callback;
        }
    }

    public ListView getListView() {
        return listView;
    }

    public View getRootView() {
        return rootView;
    }

    private void initView() {
        if (rootView == null)
            rootView = LayoutInflater.from(context).inflate(R.layout.xcr_listview, null);

        swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.xcr_swipe_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setEnabled(enableSwipeRefresh);

        swipeRefreshLayoutEmpty = (SwipeRefreshLayout) rootView.findViewById(R.id.xcr_swipe_layout_empty);
        swipeRefreshLayoutEmpty.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayoutEmpty.setEnabled(enableSwipeRefresh);

        listView = (ListView) rootView.findViewById(R.id.xcr_listview);
        tipText = (TextView) rootView.findViewById(R.id.xcr_listview_tip_text);
        loadingView = rootView.findViewById(R.id.xcr_listview_loading);

        swipeRefreshLayoutEmpty.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int scrollState) {
                if (mRefreshListener != null) {
                    boolean firstItemVisible = listView.getFirstVisiblePosition() == 0;

                    // A first row that is only partly scrolled off still has position 0 but a
                    // negative top, so it needs this second check. For example, top -12 means not
                    // at the top and refresh stays off.
                    boolean topOfFirstItemVisible = listView.getChildAt(0) != null && listView.getChildAt(0).getTop() == 0;

                    boolean topRow = firstItemVisible && topOfFirstItemVisible;
                    swipeRefreshLayout.setEnabled(topRow);
                    swipeRefreshLayoutEmpty.setEnabled(topRow);
                }

                if (mBottomRefreshCallback != null && !loading) {
                    // Fires only when the final adapter row is visible and the scroll state
                    // changes, not on every scroll frame.
                    if (absListView.getLastVisiblePosition() == absListView.getCount() - 1) {
                        if (isHasMore) {
                            // The caller's onLoadMore runs first; then the footer shows and the
                            // loading flag blocks repeat requests until onBottomCompleted.
                            mBottomRefreshCallback.onLoadMore();
                            showBottomLoading();
                            loading = true;
                            isHasLoadMore = true;
                        } else {
                            if (!isTipedNoMore && isHasLoadMore) {
                                isTipedNoMore = true;
                                // The toast is shown only for lists with more than ten rows, but
                                // the once-only flag is set either way, so short lists never show
                                // it later.
                                if (listView.getAdapter().getCount() > 10) {
                                    UI.showToast("没有更多数据");
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Once the list scrolls past its first row, the content layout's refresh is turned
                // off; it comes back only through onScrollStateChanged at the top.
                if (firstVisibleItem > 0)
                if (mRefreshListener != null)
                    swipeRefreshLayout.setEnabled(false);
            }
        });

    }

    /**
     * Swaps in the empty layout and sets isEmptyStatus, so onBottomCompleted leaves the footer
     * alone until showContent is called.
     */
    public void showEmptyText(CharSequence emptyTip) {
        isEmptyStatus = true;
        swipeRefreshLayout.setVisibility(View.GONE);
        swipeRefreshLayoutEmpty.setVisibility(View.VISIBLE);
        swipeRefreshLayoutEmpty.setEnabled(enableSwipeRefresh);
        loadingView.setVisibility(View.GONE);
        tipText.setText(emptyTip);
    }

    public void showContent() {
        isEmptyStatus = false;
        swipeRefreshLayout.setEnabled(enableSwipeRefresh);
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        swipeRefreshLayoutEmpty.setVisibility(View.GONE);
    }

    /**
     * Stops both spinners, because the pull may have come from either the content or the empty
     * layout.
     */
    public void onSwipeRefreshCompleted() {
        if (mRefreshListener != null) {
            swipeRefreshLayout.setRefreshing(false);
            swipeRefreshLayoutEmpty.setRefreshing(false);
        }
    }

    /**
     * Always clears loading; the footer handling is skipped while the empty state is shown. If the
     * load took 100 ms, the footer hides 250 ms later.
     */
    public void onBottomCompleted() {
        loading = false;
        if (!isEmptyStatus) {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            long t = System.currentTimeMillis() - startLoadingTime;
            if (t < LOADING_MIN_DURING) {
                // Hides the footer only after the rest of LOADING_MIN_DURING has passed since
                // showBottomLoading recorded the start time.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        loadingView.setVisibility(View.GONE);
                    }
                }, LOADING_MIN_DURING - t);
            } else
                loadingView.setVisibility(View.GONE);
        }
    }

    /**
     * Passing false also clears the loading flag and hides the footer, so the next scroll to the
     * bottom shows the "no more data" path instead of waiting.
     */
    public void setHasMoreData(boolean isHasMore) {
        this.isHasMore = isHasMore;
        if (!isHasMore) {
            onBottomCompleted();
        }
    }

    /**
     * Records the start time that onBottomCompleted uses to enforce the minimum footer display
     * time.
     */
    private void showBottomLoading() {
        swipeRefreshLayout.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        startLoadingTime = System.currentTimeMillis();
    }
}
