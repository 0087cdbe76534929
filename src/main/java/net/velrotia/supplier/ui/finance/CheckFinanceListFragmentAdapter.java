/*
 * Builds a tab pager adapter from a list of CheckFinanceListFragment, adding each in list order
 * with its title field as the tab title.
 */
package net.velrotia.supplier.ui.finance;

import android.support.v4.app.FragmentManager;

import java.util.List;

import net.velrotia.supplier.adapter.TabAdapter;

/**
 * The in and out tabs of CheckFinanceListActivity, titled by each fragment's title.
 */
public class CheckFinanceListFragmentAdapter extends TabAdapter {

    public CheckFinanceListFragmentAdapter(FragmentManager fm, List<CheckFinanceListFragment> fragments) {
        super(fm);
        for (CheckFinanceListFragment fragment : fragments) {
            addFragment(fragment, fragment.title);
        }
    }
}
