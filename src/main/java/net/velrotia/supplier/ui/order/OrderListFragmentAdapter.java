package net.velrotia.supplier.ui.order;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of OrderActivity: one OrderListFragment per status tab, titled by the fragment's title.
 */
public class OrderListFragmentAdapter extends FragmentPagerAdapter {

    private List<OrderListFragment> fragments;

    public OrderListFragmentAdapter(FragmentManager fm, List<OrderListFragment> fragments, Context context) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public OrderListFragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments.get(position).title;
    }
}
