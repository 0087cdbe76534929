/*
 * Hosts a four-tab pager of inquiry lists, where each tab's title at index i pairs with the filter
 * parameter at that index, which its list fragment is created with. onCreateView binds the tab
 * strip and pager, onViewCreated registers on the event bus and then builds the pager, tabs and
 * badge views, and onDestroyView undoes the binding and the registration. List fragments are
 * cached by title in fragmentMap, which outlives the view. Count events from the bus update badges
 * on the first three tabs, and the fourth tab has none.
 */
package net.velrotia.supplier.ui.inquire;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.supplier.R;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.InquiryNumEvent;
import net.velrotia.supplier.ui.BaseFragment;

public class InquiringPageFragment extends BaseFragment {

    /**
     * titles and params are parallel arrays that must keep the same length and order, since
     * getItem indexes both by one position and getCount uses titles.length.
     */
    final String[] titles = new String[]{"\u672a\u8ba4\u9886", "\u672a\u62a5\u4ef7", "\u5df2\u62a5\u4ef7", "\u5168\u90e8"};
    final String[] params = new String[]{"closed", "quoteNone", "quoted", "all"};

    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Badge views for tabs 0, 1 and 2; setUpTabBadge fills them in and onInquiryNumEvent writes
     * them, and they stay null until the tabs are set up.
     */
    private TextView notSeeCount;
    private TextView notQuoteCount;
    private TextView quotedCount;

    /**
     * Keyed by tab title; it survives onDestroyView, so a re-created view reuses the same list
     * fragments.
     */
    Map<String, InquireListFragment> fragmentMap = new HashMap<>();

    /**
     * Fragments need a public no-argument constructor so the framework can re-create them.
     */
    public InquiringPageFragment() {
    }

    class InquiryPageFragmentAdapter extends FragmentPagerAdapter {
        public InquiryPageFragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            String title = titles[position];
            InquireListFragment fragment;
            // FragmentPagerAdapter calls getItem only when its fragment manager has no fragment
            // for the position, and the map then returns the earlier instance rather than creating
            // a second one for that title.
            if (fragmentMap.containsKey(title)) {
                fragment = fragmentMap.get(title);
            } else {
                fragment = InquireListFragment.newInstance(params[position]);
                fragmentMap.put(title, fragment);
            }
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            return titles.length;
        }
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquiring_page, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Registered here and unregistered in onDestroyView, so bus events reach onInquiryNumEvent
        // only while the view exists.
        BusProvider.getInstance().register(this);
        initView();

    }

    public void setRefreshFlag() {

    }

    private void initView() {

        // Page fragments only exist once the adapter has created them
        for (String title : titles) {
            InquireListFragment fragment = fragmentMap.get(title);
            if (fragment != null) {
                fragment.setReflashFlag();
            }
        }

        // A limit of 3 with 4 pages keeps every page alive once it is created, so switching tabs
        // does not rebuild list fragments.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setAdapter(new InquiryPageFragmentAdapter(getChildFragmentManager()));
        tablayout.setupWithViewPager(viewpager);
        // Tab 0 must be selected before setUpTabBadge, which marks the selected tab's custom view
        // as selected.
        TabLayout.Tab tab = tablayout.getTabAt(0);
        tab.select();
        setUpTabBadge();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        BusProvider.getInstance().unregister(this);
    }

    /**
     * Gives every tab its custom view with a badge.
     */
    private void setUpTabBadge() {
        TabLayout.Tab tab;
        for (int i = 0; i < titles.length; i++) {
            tab = tablayout.getTabAt(i);
            // Detaches any earlier custom view from its parent before a freshly inflated one
            // replaces it.
            View customView = tab.getCustomView();
            if (customView != null) {
                ViewParent customParent = customView.getParent();
                if (customParent != null) {
                    ((ViewGroup) customParent).removeView(customView);
                }
            }
            customView = LayoutInflater.from(getActivity()).inflate(R.layout.tab_layout_item, null);
            TextView tv = (TextView) customView.findViewById(R.id.textview);
            tv.setText(titles[i]);
            // 自定义 Badge 的所附着的View
            if (i == 0) {
                notSeeCount = (TextView) customView.findViewById(R.id.badgeview_target);
            }
            if (i == 1) {
                notQuoteCount = (TextView) customView.findViewById(R.id.badgeview_target);
            }
            if (i == 2) {
                quotedCount = (TextView) customView.findViewById(R.id.badgeview_target);
            }

            tab.setCustomView(customView);
        }
        // Applies the selected state to the custom view of the currently selected tab, which is
        // tab 0 when this runs from initView.
        tablayout.getTabAt(tablayout.getSelectedTabPosition()).getCustomView().setSelected(true);
    }

    @Subscribe
    public void onInquiryNumEvent(InquiryNumEvent event) {
        // Each count follows one rule: above zero the badge shows, as the number for 1 to 99 and
        // as "..." for 100 or more, and at zero or below it is hidden; for example, 5 shows "5"
        // and 120 shows "...".
        if (event.notSeeCount > 0) {
            notSeeCount.setVisibility(View.VISIBLE);
            if (event.notSeeCount < 100) {
                notSeeCount.setText(String.valueOf(event.notSeeCount));
            } else {
                notSeeCount.setText("...");
            }
        } else {
            notSeeCount.setVisibility(View.GONE);
        }

        if (event.notQuoteCount > 0) {
            notQuoteCount.setVisibility(View.VISIBLE);
            if (event.notQuoteCount < 100) {
                notQuoteCount.setText(String.valueOf(event.notQuoteCount));
            } else {
                notQuoteCount.setText("...");
            }
        } else {
            notQuoteCount.setVisibility(View.GONE);
        }


        if (event.quotedCount > 0) {
            quotedCount.setVisibility(View.VISIBLE);
            if (event.quotedCount < 100) {
                quotedCount.setText(String.valueOf(event.quotedCount));
            } else {
                quotedCount.setText("...");
            }
        } else {
            quotedCount.setVisibility(View.GONE);
        }

    }

}
