/*
 * Passes each scroll change's new vertical offset to a single listener set by the owner; only the
 * latest listener set is kept.
 */
package net.velrotia.supplier.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * A scroll view that reports its scroll position.
 */
public class CommonScrollView extends ScrollView {

    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    /**
     * Null until set; setting null stops the callbacks.
     */
    private OnScrollListener onScrollListener;

    public CommonScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The superclass runs first so the scroll view's own handling is done before the listener
        // gets t, the new top offset in pixels.
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            onScrollListener.onScroll(t);
        }
    }
}
