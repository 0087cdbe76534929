/*
 * Shows return orders in five tabs, each holding a list fragment filtered by a status key, under a
 * title bar with a search button. onCreate inflates the layout, binds the view fields and then
 * builds the pager and tabs. The fields are non-null only after the bind call, so initUI must run
 * after it. Tapping the search icon opens the return-order search screen.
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

public class OrderReturnActivity extends BaseActivity {

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Tab labels are read by index in initUI; each label's position must match the fragment added
     * at the same index.
     */
    private String[] titles = {"待审核", "已审核", "汽修站已确认", "已完成", "全部"};
    private TabAdapter adapter;
    @Bind(R.id.iv_title_sub)
    ImageView ivTitleSub;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return);

        ButterKnife.bind(this);
        initUI();

        setTitle("退货单");
    }

    /**
     * 初始化view
     */
    private void initUI() {
        // A limit of 5 keeps up to five pages alive on each side; with five pages the farthest is
        // four away, so every list stays loaded across tab switches.
        viewpager.setOffscreenPageLimit(5);
        adapter = new TabAdapter(getSupportFragmentManager());
        // Adding order sets tab order; the first argument is the status key for the list, and the
        // second is left empty here.
        adapter.addFragment(OrderReturnListFragment.newInstance("waitAudit", ""), titles[0]);
        adapter.addFragment(OrderReturnListFragment.newInstance("audited", ""), titles[1]);
        adapter.addFragment(OrderReturnListFragment.newInstance("garageConfirmed", ""), titles[2]);
        adapter.addFragment(OrderReturnListFragment.newInstance("completed", ""), titles[3]);
        adapter.addFragment(OrderReturnListFragment.newInstance("all", ""), titles[4]);
        viewpager.setAdapter(adapter);
        // Builds one tab per adapter page, so setAdapter must come first.
        tablayout.setupWithViewPager(viewpager);
        // Fixed mode divides the bar's width among all five tabs instead of scrolling.
        tablayout.setTabMode(TabLayout.MODE_FIXED);
        // The right-hand title icon is shown only on this screen, turned into a search button.
        ivTitleSub.setVisibility(View.VISIBLE);
        ivTitleSub.setImageDrawable(getResources().getDrawable(R.drawable.search_icon));
        ivTitleSub.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivity(OrderReturnSearchActivity.class);
            }
        });

    }

}
