/*
 * Tracks load-more state in two flags: hasMore, which the owner sets, and isLoading, which is set
 * when a load starts and cleared by onBottomComplete. The footer tap and the scroll-to-end check
 * both go through onBottom, which checks these flags.
 */
package net.velrotia.wenda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;

/**
 * A ListView that loads more at its bottom: a footer button shows while there is more, and a
 * scroll to the end or a tap on the footer calls the bottom listener once until onBottomComplete.
 */
public class DropDownListView extends ListView implements AbsListView.OnScrollListener {

    private OnClickListener onBottomListener;
    private Button footerButton;
    private boolean hasMore = true;
    private boolean isLoading;

    public DropDownListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerButton = new Button(context);
        // Color 0 is fully transparent, so only the button's text shows.
        footerButton.setBackgroundColor(0);
        footerButton.setText("加载更多");
        footerButton.setVisibility(GONE);
        footerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onBottom();
            }
        });
        // Passing false makes the footer unselectable. It is added in the constructor, so it
        // exists before any adapter is set.
        addFooterView(footerButton, null, false);
        // The list registers itself as its own scroll listener. The footer starts GONE and only
        // appears after onBottomComplete.
        super.setOnScrollListener(this);
    }

    public void setOnBottomListener(OnClickListener onBottomListener) {
        this.onBottomListener = onBottomListener;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /** Ends a bottom load: the footer offers more only while there is more. */
    public void onBottomComplete() {
        isLoading = false;
        footerButton.setText("加载更多");
        footerButton.setVisibility(hasMore ? VISIBLE : GONE);
    }

    private void onBottom() {
        // onScroll fires again and again while the list sits at the bottom. isLoading blocks those
        // repeats and stays set until onBottomComplete.
        if (hasMore && !isLoading && onBottomListener != null) {
            isLoading = true;
            footerButton.setText("加载中...");
            onBottomListener.onClick(this);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Requiring firstVisibleItem > 0 means a list short enough to fit on screen never loads by
        // itself. The total includes the footer, so with items 5 to 9 visible out of 10, 5 + 5 ==
        // 10 triggers a load.
        if (firstVisibleItem > 0 && totalItemCount > 0 && firstVisibleItem + visibleItemCount == totalItemCount) {
            onBottom();
        }
    }
}
