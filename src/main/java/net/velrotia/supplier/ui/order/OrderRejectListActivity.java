/*
 * Hosts the reject-order list as four tabs. Each tab is an OrderRejectListFragment given a status
 * key and paged by a ViewPager that drives the TabLayout. onCreate sets the layout, binds the
 * views and then builds the tabs, so initUI depends on the bound fields. The title bar's secondary
 * icon is made visible and turned into a button that opens the search screen.
 */
package net.velrotia.supplier.ui.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.TabAdapter;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.ui.BaseActivity;

public class OrderRejectListActivity extends BaseActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.iv_title_sub)
    ImageView ivTitleSub;
    private TabAdapter adapter;
    /**
     * Tab labels, matched by index to the four fragments added in initUI.
     */
    private String[] titles = {"待审核", "待收货", "已完成", "全部"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_reject_list);
        // Must follow setContentView, because binding looks the fields up in that layout, and
        // initUI would reach null fields otherwise.
        ButterKnife.bind(this);
        initUI();
        initData();
        setTitle("拒收单");
    }


    private void initUI() {
        // A limit of 5 exceeds the four pages, so every tab's fragment stays alive and keeps its
        // loaded list when the user switches tabs.
        viewpager.setOffscreenPageLimit(5);
        adapter = new TabAdapter(getSupportFragmentManager());
        // The first argument becomes the fragment's status filter for its requests; the second
        // argument is left empty for every tab.
        adapter.addFragment(OrderRejectListFragment.newInstance("waitAudit", ""), titles[0]);
        adapter.addFragment(OrderRejectListFragment.newInstance("confirmed", ""), titles[1]);
        adapter.addFragment(OrderRejectListFragment.newInstance("completed", ""), titles[2]);
        adapter.addFragment(OrderRejectListFragment.newInstance("all", ""), titles[3]);
        viewpager.setAdapter(adapter);
        tablayout.setupWithViewPager(viewpager);
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        ivTitleSub.setVisibility(View.VISIBLE);
        ivTitleSub.setImageDrawable(getResources().getDrawable(R.drawable.search_icon));
        ivTitleSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivity(OrderRejectSearchActivity.class);
            }
        });
    }

    private void initData() {

    }
}
