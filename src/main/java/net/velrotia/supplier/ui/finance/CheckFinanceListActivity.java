/*
 * Hosts two CheckFinanceListFragment pages, one per title, in a ViewPager with a TabLayout, and
 * shows the totals those pages report. onCreate reads the sn extra, registers with the Otto bus
 * and builds the pages. Each page gets its title, its type and the same sn before the adapter is
 * attached. Totals arrive as CheckFinanceEvent posts and are written into the header text views,
 * and the bus registration is removed in onDestroy.
 */
package net.velrotia.supplier.ui.finance;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.Space;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.velrotia.supplier.R;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.CheckFinanceEvent;
import net.velrotia.supplier.ui.BaseActivity;

public class CheckFinanceListActivity extends BaseActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.ac_checkaccount_indicator)
    TabLayout indicator;
    @Bind(R.id.ac_checkaccount_pager)
    ViewPager viewPager;
    @Bind(R.id.status_bar_space)
    Space statusBarSpace;
    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.top_bar)
    RelativeLayout topBar;
    @Bind(R.id.check_finance_cin)
    TextView checkFinanceCin;
    @Bind(R.id.check_finance_cout)
    TextView checkFinanceCout;
    @Bind(R.id.check_finance_amount)
    TextView checkFinanceAmount;

    private CheckFinanceListFragmentAdapter orderListFragmentAdapter;
    /**
     * title and type are parallel lists: index 0 pairs the first tab with type "in", and index 1
     * pairs the second tab with "out". Both lists must keep the same length and order.
     */
    private List<String> title = Arrays.asList("收入", "支出");
    private List<String> type = Arrays.asList("in", "out");
    private List<CheckFinanceListFragment> fragments = new ArrayList<>();

    private String sn;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_finance_list);
        ButterKnife.bind(this);
        sn = getIntent().getStringExtra("sn");
        BusProvider.getInstance().register(this);
        initView();
    }

    private void initView() {
        // i advances in step with the loop over title, so each fragment takes the type at its own
        // index.
        int i = 0;
        for (String it : title) {
            CheckFinanceListFragment checkFinanceListFragment = new CheckFinanceListFragment();

            checkFinanceListFragment.title = it;
            checkFinanceListFragment.type = type.get(i);
            i++;
            checkFinanceListFragment.sn=sn;
            fragments.add(checkFinanceListFragment);
        }
        orderListFragmentAdapter = new CheckFinanceListFragmentAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(orderListFragmentAdapter);
        indicator.setupWithViewPager(viewPager);
        // With only two pages, a limit of 2 keeps the other page alive while one is shown. Neither
        // page's view is rebuilt and reloaded on a swipe.
        viewPager.setOffscreenPageLimit(2);
        orderListFragmentAdapter.notifyDataSetChanged();
    }

    @Subscribe
    public void onCheckFinanceEvent(CheckFinanceEvent checkFinanceEvent) {
        checkFinanceCin.setText("总收入：" + checkFinanceEvent.getCinSum());
        checkFinanceCout.setText("总支出：" + checkFinanceEvent.getCoutSum());
        checkFinanceAmount.setText("到账金额：" + checkFinanceEvent.getDrawMoneyAmount());
        // A positive drawn amount is shown in dark green, and zero or a negative amount is shown
        // in dark red. For example, 0 shows in red.
        if (checkFinanceEvent.getDrawMoneyAmount() > 0) {
            checkFinanceAmount.setTextColor(getResources().getColor(android.R.color.holo_green_dark));
        } else {
            checkFinanceAmount.setTextColor(getResources().getColor(android.R.color.holo_red_dark));
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }
}
