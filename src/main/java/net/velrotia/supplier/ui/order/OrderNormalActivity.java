/*
 * Builds the supplier order screen. A ViewPager of OrderNormalListFragment pages is created, one
 * per status, and linked to a fixed TabLayout whose tab labels come from the adapter. The title
 * bar's image view is turned into a search button. Two text views open the return list and the
 * reject list. Each button only starts another screen through UI.startActivity, and no state is
 * shared between them.
 */
package net.velrotia.supplier.ui.order;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.TabAdapter;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.ui.BaseActivity;

/**
 * Supplier orders: one OrderNormalListFragment tab per order status, the search icon in the title
 * bar, and the entries to the return and reject lists.
 */
public class OrderNormalActivity extends BaseActivity {

    /**
     * titles and statuss run in parallel: index i pairs a tab label with the status its page
     * loads, for example "全部" with "all".
     */
    private String[] titles = {"待发货", "已发货", "已完成", "全部"};
    private String[] statuss = {"confirmed", "deliveried", "completed", "all"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_normal);

        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tablayout = (TabLayout) findViewById(R.id.tablayout);
        // The limit equals the tab count, so every page stays alive and switching tabs does not
        // rebuild or reload a list.
        viewpager.setOffscreenPageLimit(titles.length);
        TabAdapter adapter = new TabAdapter(getSupportFragmentManager());
        for (int i = 0; i < titles.length; i++) {
            // Tabs follow the array order, and each page gets its status and an empty second
            // argument.
            adapter.addFragment(OrderNormalListFragment.newInstance(statuss[i], ""), titles[i]);
        }
        viewpager.setAdapter(adapter);
        // The tab labels are taken from the titles given to addFragment.
        tablayout.setupWithViewPager(viewpager);
        // Fixed mode shares the bar's width among the four tabs and does not scroll.
        tablayout.setTabMode(TabLayout.MODE_FIXED);

        // The title bar's image view is made visible and reused as the search button.
        ImageView ivTitleSub = (ImageView) findViewById(R.id.iv_title_sub);
        ivTitleSub.setVisibility(View.VISIBLE);
        ivTitleSub.setImageResource(R.drawable.search_icon);
        ivTitleSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivity(OrderNormalSearchActivity.class);
            }
        });
        findViewById(R.id.tv_order_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivity(OrderReturnActivity.class);
            }
        });
        findViewById(R.id.tv_order_reject).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivity(OrderRejectListActivity.class);
            }
        });
        setTitle("订单");
    }
}
