/*
 * Builds the ViewPager pages for the order tabs from a list of OrderListFragment. Each fragment is
 * added in list order and shown under its title field.
 */
package net.velrotia.supplier.ui.order;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import java.util.List;

import net.velrotia.supplier.adapter.TabAdapter;

/**
 * Pages of OrderActivity: one OrderListFragment per status tab, titled by the fragment's title.
 */
public class OrderListFragmentAdapter extends TabAdapter {

    public OrderListFragmentAdapter(FragmentManager fm, List<OrderListFragment> fragments, Context context) {
        super(fm);
        for (OrderListFragment fragment : fragments) {
            // The title is read here, so it must be set on each fragment before this constructor
            // runs.
            addFragment(fragment, fragment.title);
        }
    }

    @Override
    public OrderListFragment getItem(int position) {
        // The constructor adds only OrderListFragment pages, so the cast holds for them.
        return (OrderListFragment) super.getItem(position);
    }
}
