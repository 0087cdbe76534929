/*
 * Backs a pager with a list of items and builds each page through the subclass's page method. When
 * the infinite loop flag is set, the count becomes Integer.MAX_VALUE and every position maps back
 * onto the list by remainder.
 */
package net.velrotia.wenda.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of items; with an infinite loop the pages repeat the items without end. Subclasses make
 * an item's page.
 */
public abstract class LoopPagerAdapter<T> extends PagerAdapter {

    private final List<? extends T> items;
    private boolean infiniteLoop;

    public LoopPagerAdapter(List<? extends T> items) {
        this.items = items;
    }

    protected abstract View page(ViewGroup container, T item);

    public void setInfiniteLoop(boolean infiniteLoop) {
        this.infiniteLoop = infiniteLoop;
    }

    /** The item a page shows. */
    public int getPosition(int position) {
        // With the loop on, position 7 over 3 items gives 7 % 3 = 1, and an empty list makes the
        // remainder divide by zero. With the loop off, the position passes through unchanged.
        return infiniteLoop ? position % items.size() : position;
    }

    @Override
    public int getCount() {
        // With the loop on, the adapter reports Integer.MAX_VALUE pages so scrolling never reaches
        // an end, and getPosition folds each page back into the list.
        return infiniteLoop ? Integer.MAX_VALUE : items.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = page(container, items.get(getPosition(position)));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the view that instantiateItem returned, so it can be cast and removed
        // directly.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity holds because instantiateItem returns the page view itself as its key.
        return view == object;
    }
}
