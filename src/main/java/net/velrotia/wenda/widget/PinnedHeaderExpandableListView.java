/*
 * Draws one extra header view over the list. The listener supplies the view once, onMeasure and
 * onLayout size and place it, dispatchDraw paints it after the rows, and each scroll calls
 * refreshHeader to refill it and slide it. headerOffset is shared between refreshHeader and
 * onLayout, so a relayout keeps the pushed position.
 */
package net.velrotia.wenda.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView that keeps the header of the first visible group pinned at its top; the
 * next group's row pushes it up as it arrives. The header view and its text come from an
 * OnHeaderUpdateListener.
 */
public class PinnedHeaderExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    public interface OnHeaderUpdateListener {
        /** The view drawn as the pinned header; the same one on every call. */
        View getPinnedHeader();

        /** Fills the pinned header for the group at that position. */
        void updatePinnedHeader(int firstVisibleGroupPos);
    }

    private OnHeaderUpdateListener headerUpdateListener;
    private View headerView;
    /**
     * Zero or negative: how far the header is pushed up above the list's top.
     */
    private int headerOffset;

    public PinnedHeaderExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnScrollListener(this);
    }

    public void setOnHeaderUpdateListener(OnHeaderUpdateListener listener) {
        headerUpdateListener = listener;
        // The view is fetched once and kept, which is why getPinnedHeader must return the same
        // view every time.
        headerView = listener == null ? null : listener.getPinnedHeader();
        requestLayout();
        // Refreshes right away, so the header is correct before the first scroll.
        refreshHeader();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            // The header is not a child of the list, so it has to be measured here to get a size
            // for layout and drawing.
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, headerOffset, headerView.getMeasuredWidth(), headerOffset + headerView.getMeasuredHeight());
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // The header is drawn after the rows so it covers them, and it is skipped when no rows are
        // shown.
        if (headerView != null && getChildCount() > 0) {
            drawChild(canvas, headerView, getDrawingTime());
        }
    }

    /** Moves the pinned header to the first visible group and lets the next group push it up. */
    private void refreshHeader() {
        // With no groups, or no header, there is nothing to pin.
        if (headerView == null || getExpandableListAdapter() == null || getExpandableListAdapter().getGroupCount() == 0) {
            return;
        }
        int first = getFirstVisiblePosition();
        // Converts the first visible flat position to its group. Rows outside the groups, such as
        // list headers, give -1 and leave the header as it was.
        int group = getPackedPositionGroup(getExpandableListPosition(first));
        if (group < 0) {
            return;
        }
        headerUpdateListener.updatePinnedHeader(group);
        int offset = 0;
        int nextGroupPos = getFlatListPosition(getPackedPositionForGroup(group + 1));
        // Only a row that is already laid out can push the header. Its index among the children is
        // its flat position minus the first visible position.
        View next = nextGroupPos - first >= 0 ? getChildAt(nextGroupPos - first) : null;
        if (next != null && next.getTop() < headerView.getMeasuredHeight()) {
            // Once the next group's row reaches into the header, the header slides up by the
            // overlap. For a 60 px header and a next row whose top is at 40, the offset is -20.
            offset = next.getTop() - headerView.getMeasuredHeight();
        }
        headerOffset = offset;
        // Laid out here as well as in onLayout, so the new offset shows without waiting for a
        // layout pass.
        headerView.layout(0, offset, headerView.getMeasuredWidth(), offset + headerView.getMeasuredHeight());
        invalidate();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Scrolling an empty list has no header to move.
        if (totalItemCount > 0) {
            refreshHeader();
        }
    }
}
