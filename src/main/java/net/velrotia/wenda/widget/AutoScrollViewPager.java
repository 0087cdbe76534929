/*
 * Advances the pager on a timer. One Runnable posted on a Handler moves to the next page and then
 * reposts itself, so it keeps running until it is removed.
 */
package net.velrotia.wenda.widget;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A pager that moves to its next page every interval while auto scroll is on.
 */
public class AutoScrollViewPager extends ViewPager {

    private final Handler handler = new Handler();
    private long interval = 3000;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // Wraps from the last page back to the first. With 4 pages, item 3 gives (3 + 1) %
                // 4 = 0.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            // Reposts even when no move was made, so paging begins on its own once a second page
            // is added.
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void startAutoScroll() {
        // Removing the runnable first keeps a second start from queuing a second chain, which
        // would double the pace.
        stopAutoScroll();
        handler.postDelayed(next, interval);
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ends the chain when the view leaves the window. Otherwise the runnable would keep
        // reposting itself.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
