/*
 * Builds the ViewPager pages for the withdrawal tabs, adding each WithdrawFragment in list order
 * under its title.
 */
package net.velrotia.supplier.ui.withdraw;

import android.content.Context;
import android.support.v4.app.FragmentManager;

import java.util.List;

import net.velrotia.supplier.adapter.TabAdapter;

/**
 * The tabs of WithdrawActivity, one WithdrawFragment per status, titled by its title.
 */
public class WithdrawFragmentAdapter extends TabAdapter {

    public WithdrawFragmentAdapter(FragmentManager fm, List<WithdrawFragment> fragments, Context context) {
        super(fm);
        for (WithdrawFragment fragment : fragments) {
            // The title is read here, so it must be set on each fragment (newInstance does this)
            // before this constructor runs.
            addFragment(fragment, fragment.title);
        }
    }
}
