/*
 * Builds a tab pager adapter from FinanceListFragment instances, each tab titled by its fragment's
 * title field. getItem narrows the return type so callers need no cast.
 */
package net.velrotia.supplier.ui.finance;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import java.util.List;

import net.velrotia.supplier.adapter.TabAdapter;

/**
 * The tabs of FinanceListActivity, one FinanceListFragment per type, titled by its title.
 */
public class FinanceListFragmentAdapter extends TabAdapter {

    public FinanceListFragmentAdapter(FragmentManager fm, List<FinanceListFragment> fragments, Context context) {
        super(fm);
        for (FinanceListFragment fragment : fragments) {
            addFragment(fragment, fragment.title);
        }
    }

    @Override
    public FinanceListFragment getItem(int position) {
        // The cast holds because the constructor adds only FinanceListFragment instances.
        return (FinanceListFragment) super.getItem(position);
    }
}
