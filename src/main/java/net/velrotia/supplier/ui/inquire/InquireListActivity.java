/*
 * Hosts the enquiry list screen: a tab bar over a four-page pager, where each page is an
 * InquireListFragment for one status filter, plus a search button and a chat button. onCreate
 * binds the views, builds the pager and the custom tab views, and only then registers on the Otto
 * bus, because the bus handlers write into badge views that setUpTabBadge creates. A status event
 * sets a refresh flag on the matching fragment. A count event shows or hides the number badges on
 * the first three tabs. onDestroy unregisters from the bus.
 */
package net.velrotia.supplier.ui.inquire;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.TabAdapter;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.InquireStatusEvent;
import net.velrotia.supplier.event.otto.InquiryNumEvent;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.MainActivity;

public class InquireListActivity extends BaseActivity {

    @Bind(R.id.btn_inquiring)
    RadioButton btnInquiring;
    @Bind(R.id.btn_inquire_end)
    RadioButton btnInquireEnd;
    @Bind(R.id.fragmentContainer)
    FrameLayout fragmentContainer;
    @Bind(R.id.btn_search)
    TextView btnSearch;
    @Bind(R.id.btn_chat)
    TextView btnChat;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * updateStatus checks both fragments for null before use. inquireListFragment is created on
     * demand in onClick the first time the closed button is used.
     */
    InquiringPageFragment inquiringPageFragment;
    InquireListFragment inquireListFragment;
    private TabAdapter adapter;
    /**
     * Titles match by index the pages added in initView and the tabs built in setUpTabBadge: index
     * 0 uses status "closed", 1 "quoteNone", 2 "quoted" and 3 "all".
     */
    final String[] titles = {"未认领", "未报价", "已报价", "全部"
    };

    Map<String, Fragment> fragmentMap = new HashMap<>();
    /**
     * Badge views of tabs 0, 1 and 2, assigned in setUpTabBadge; the fourth tab has no badge
     * field.
     */
    private TextView notSeeCount;
    private TextView notQuoteCount;
    private TextView quotedCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquire_list);
        ButterKnife.bind(this);
        initView();
        BusProvider.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void updateStatus(InquireStatusEvent event) {
        // The status string picks the fragment to flag: "bidding" flags the inquiring page and
        // "closed" flags the closed list. Any other status does nothing. event.status must not be
        // null, since equals is called on it.
        if (event.status.equals("bidding")) {
            if (inquiringPageFragment != null)
                inquiringPageFragment.setRefreshFlag();
        }
        if (event.status.equals("closed")) {
            if (inquireListFragment != null)
                inquireListFragment.setReflashFlag();
        }
    }

    private void initView() {

        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivity(InquireSearchActivity.class);
            }
        });

        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with the "toMessageFragment" extra set to 1.
                UI.startActivity(MainActivity.class, "toMessageFragment", 1);
            }
        });

        // A limit of 4 with four pages keeps every page alive while switching tabs, since at most
        // three are ever offscreen.
        viewpager.setOffscreenPageLimit(4);
        adapter = new TabAdapter(getSupportFragmentManager());
        adapter.addFragment(InquireListFragment.newInstance("closed"), titles[0]);
        adapter.addFragment(InquireListFragment.newInstance("quoteNone"), titles[1]);
        adapter.addFragment(InquireListFragment.newInstance("quoted"), titles[2]);
        adapter.addFragment(InquireListFragment.newInstance("all"), titles[3]);
        viewpager.setAdapter(adapter);
        // setupWithViewPager creates one tab per adapter page with the adapter's titles.
        // setUpTabBadge replaces each tab's view afterwards, so it has to run after this call.
        tablayout.setupWithViewPager(viewpager);
        TabLayout.Tab tab = tablayout.getTabAt(0);
        tab.select();

        setUpTabBadge();
    }

    /**
     * 询货数量消息，更新各标签的角标；
     */
    @Subscribe
    public void onInquiryNumEvent(InquiryNumEvent inquiryNumEvent) {
        // Each count follows the same rule: zero or less hides the badge, 1 to 99 shows the
        // number, and 100 or more shows "...". For example, 7 displays "7" and 150 displays "...".
        if (inquiryNumEvent.notSeeCount > 0) {
            notSeeCount.setVisibility(View.VISIBLE);
            if (inquiryNumEvent.notSeeCount < 100)
                notSeeCount.setText(String.valueOf(inquiryNumEvent.notSeeCount));
            else
                notSeeCount.setText("...");
        } else {
            notSeeCount.setVisibility(View.GONE);
        }
        if (inquiryNumEvent.notQuoteCount > 0) {
            notQuoteCount.setVisibility(View.VISIBLE);
            if (inquiryNumEvent.notQuoteCount < 100)
                notQuoteCount.setText(String.valueOf(inquiryNumEvent.notQuoteCount));
            else
                notQuoteCount.setText("...");
        } else
            notQuoteCount.setVisibility(View.GONE);

        if (inquiryNumEvent.quotedCount > 0) {
            quotedCount.setVisibility(View.VISIBLE);

            if (inquiryNumEvent.quotedCount < 100)
                quotedCount.setText(String.valueOf(inquiryNumEvent.quotedCount));
            else
                quotedCount.setText("...");
        } else
            quotedCount.setVisibility(View.GONE);

    }

    private void setUpTabBadge() {


        // The adapter's page count equals the number of tabs that setupWithViewPager created, so
        // getTabAt(i) is valid for each i.
        for (int i = 0; i < adapter.getCount(); i++) {
            TabLayout.Tab tab = tablayout.getTabAt(i);
            View tabView = tab.getCustomView();
            // A custom view still attached to a parent is detached first, because a view that
            // already has a parent cannot be added to another one.
            if (tabView != null) {
                ViewParent viewParent = tabView.getParent();
                if (viewParent != null) {
                    ViewGroup viewGroup = (ViewGroup) viewParent;
                    viewGroup.removeView(tabView);
                }
            }

            // Inflated without a parent; setCustomView below attaches it to the tab.
            tabView = LayoutInflater.from(this).inflate(R.layout.tab_layout_item, null);
            TextView textView = (TextView) tabView.findViewById(R.id.textview);
            textView.setText(titles[i]);
            // Only the first three tabs keep a reference to their badge view, so the fourth tab's
            // badge is inflated but never updated by onInquiryNumEvent.
            if (i == 0) {
                notSeeCount = (TextView) tabView.findViewById(R.id.badgeview_target);
            }
            if (i == 1) {
                notQuoteCount = (TextView) tabView.findViewById(R.id.badgeview_target);
            }
            if (i == 2) {
                quotedCount = (TextView) tabView.findViewById(R.id.badgeview_target);
            }
            tab.setCustomView(tabView);
        }
        //手动setSelected 不然这个不会被选中。
        tablayout.getTabAt(tablayout.getSelectedTabPosition()).getCustomView().setSelected(true);


    }

    @OnClick({R.id.btn_inquiring, R.id.btn_inquire_end})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_inquiring:
                if (!inquiringPageFragment.isVisible()) {
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                    if (inquireListFragment != null && inquireListFragment.isVisible()) {
                        ft.hide(inquireListFragment);
                    }
                    ft.show(inquiringPageFragment).commit();
                }

                break;
            case R.id.btn_inquire_end:
                // The closed list is acted on only when it is missing or hidden. On first use it
                // is created with status "closed" and added to fragmentContainer; after that it is
                // just shown again.
                if (inquireListFragment == null || !inquireListFragment.isVisible()) {
                    if (inquireListFragment == null) {
                        inquireListFragment = InquireListFragment.newInstance("closed");
                        getSupportFragmentManager().beginTransaction().add(R.id.fragmentContainer, inquireListFragment).hide(inquiringPageFragment).commit();
                    } else
                        getSupportFragmentManager().beginTransaction().hide(inquiringPageFragment).show(inquireListFragment).commit();
                }
                break;
        }
    }
}
