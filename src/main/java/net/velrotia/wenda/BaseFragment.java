/*
 * Gives fragments a dp-to-pixel helper that scales by their resources' density and rounds to
 * nearest.
 */
package net.velrotia.wenda;

import android.support.v4.app.Fragment;

/**
 * Base of the Q&A module's fragments.
 */
public class BaseFragment extends Fragment {

    public int dip2px(int dipValue) {
        // getResources needs the fragment to be attached to an activity.
        float scale = getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }
}
