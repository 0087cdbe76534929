/*
 * Shows a supplier's finance records in three tabs (all, income, expense) that share one date
 * filter chosen from a dropdown. onCreate reads the starting date and tab type from the launching
 * Intent and builds the dropdown rows. initView then creates one FinanceListFragment per tab,
 * seeds each with its type and date, and connects them to a ViewPager and TabLayout. currentDate
 * is the shared filter, and each fragment compares it with the date it last loaded. A date change
 * therefore reloads the visible tab at once and each other tab when it is selected. A
 * detail-screen result restores a tab's page and scroll row.
 */
package net.velrotia.supplier.ui.finance;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.ListPopupWindow;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import net.velrotia.supplier.R;
import net.velrotia.supplier.service.TopBarInterface;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.DisplayUtil;
import net.velrotia.supplier.util.FinanceListUtil;

public class FinanceListActivity extends BaseActivity implements TopBarInterface {

    @Bind(R.id.ac_finance_pager)
    ViewPager viewPager;
    @Bind(R.id.ac_finance_indicator)
    TabLayout indicator;
    @Bind(R.id.ac_finance_tv_date)
    TextView mDateTitle;
    @Bind(R.id.ac_finance_all_more)
    View popView;

    private ListPopupWindow listPopupWindow;
    /**
     * Dropdown rows, filled in onCreate. Each map holds the shown "title" and the "date" key that
     * the fragments send to the server.
     */
    List<Map<String, ?>> menuList = new LinkedList<>();

    private FinanceListFragmentAdapter orderListFragmentAdapter;
    /**
     * Tab index taken from the Intent's "type" extra: "in" gives 1, "out" gives 2 and anything
     * else gives 0. It is also saved and restored with the instance state.
     */
    private int fragInx = 0;


    /**
     * title and type are parallel lists: tab i shows title.get(i) and requests type.get(i), so
     * both must keep the same length and order.
     */
    private List<String> title = Arrays.asList("全部", "收入", "支出");
    private List<String> type = Arrays.asList("all", "in", "out");
    private List<FinanceListFragment> fragments = new ArrayList<>();
    /**
     * Key into FinanceListUtil.FINANCE_LIST_PARAM_DATA. It stays "all" unless the Intent, the
     * saved state or the dropdown supplies another.
     */
    private String currentDate = "all";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_list);
        ButterKnife.bind(this);

        if (getIntent().getStringExtra("date") != null) {
            currentDate = getIntent().getStringExtra("date");
        }
        if (getIntent().getStringExtra("type") != null) {
            String type = getIntent().getStringExtra("type");
            if ("in".equals(type)) {
                fragInx = 1;
            } else if ("out".equals(type)) {
                fragInx = 2;
            } else {
                fragInx = 0;
            }
        }

        // Adds one dropdown row per key of FINANCE_LIST_PARAM_DATA, in that map's key iteration
        // order. The key becomes the row's date and its value the shown title.
        for (String title : FinanceListUtil.FINANCE_LIST_PARAM_DATA.keySet()) {
            Map<String, String> map = new HashMap<>();
            map.put("title", FinanceListUtil.FINANCE_LIST_PARAM_DATA.get(title));
            map.put("date", title);
            menuList.add(map);
        }

        initView();

    }

    private void initView() {

        popView.setOnClickListener(new FinanceListOnClickListener());


        // i pairs each fragment with the type at the same position as its title. Both dates start
        // equal, so the first load uses currentDate, and checkParam with that same date does
        // nothing.
        int i = 0;
        for (String val : title) {
            FinanceListFragment fragment = new FinanceListFragment();
            fragment.title = val;
            fragment.type = type.get(i);
            fragment.currentDate = currentDate;
            fragment.selectedDate = currentDate;

            fragments.add(fragment);
            i++;
        }

        orderListFragmentAdapter = new FinanceListFragmentAdapter(getSupportFragmentManager(), fragments, this);
        viewPager.setAdapter(orderListFragmentAdapter);
        indicator.setupWithViewPager(viewPager);
        // With three pages, a limit of 2 keeps every tab's fragment alive, so switching tabs keeps
        // the loaded rows instead of rebuilding the view.
        viewPager.setOffscreenPageLimit(2);
        orderListFragmentAdapter.notifyDataSetChanged();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Hands the shared date to the newly selected tab. It reloads only if it last
                // loaded a different date, e.g. after the dropdown changed the date while another
                // tab was visible.
                if (fragments.get(position) != null) {
                    fragments.get(position).checkParam(currentDate);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Shows the title mapped to currentDate, so the header matches the filter after creation,
        // restore or a detail result.
        mDateTitle.setText(FinanceListUtil.FINANCE_LIST_PARAM_DATA.get(currentDate));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        outState.putInt("pageNum", 1);
        outState.putInt("fragInx", fragInx);
        outState.putString("date", currentDate);
        outState.putString("financeType", currentDate);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Only keys that are present are copied, and a stored null date falls back to "all".
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("fragInx")) {
                fragInx = savedInstanceState.getInt("fragInx", 0);
            }
            if (savedInstanceState.containsKey("date")) {
                currentDate = savedInstanceState.getString("date");
                currentDate = currentDate == null ? "all" : currentDate;
            }
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    public void back(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results carrying a "type" extra are handled. pageNum and position default to 1 when
        // missing. A linear scan finds the fragment with the matching type, and i ends at its tab
        // index.
        if (data != null && data.getStringExtra("type") != null) {
            //刷新当前tab数据,定位页码
            int pageNum = data.getIntExtra("pageNum", 1);
            int position = data.getIntExtra("position", 1);
            String type = data.getStringExtra("type");
            String date = data.getStringExtra("currentDate");
            FinanceListFragment fragment = null;
            int i = 0;
            for (FinanceListFragment financeListFragment : fragments) {
                if (financeListFragment.type.equals(type)) {
                    fragment = financeListFragment;
                    break;
                }
                i++;
            }
            // If no tab matches the type, nothing changes. Otherwise the returned date becomes the
            // shared filter, and the fragment restores its page, date and scroll row.
            if (fragment != null) {
                currentDate = date;
                fragInx = i;
                fragment.setInit(pageNum, position, date);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        fragInx = 0;
    }


    /**
     * Opens or closes the date dropdown anchored on popView.
     */
    class FinanceListOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The popup is built on the first click and reused afterwards. Its rows come from
            // menuList, which onCreate filled.
            if (FinanceListActivity.this.listPopupWindow == null) {
                FinanceListActivity.this.listPopupWindow = new ListPopupWindow(FinanceListActivity.this);
                FinanceListActivity.this.listPopupWindow.setAdapter(new SimpleAdapter(FinanceListActivity.this, menuList,
                        R.layout.item_down_down, new String[]{"title"}, new int[]{R.id.item_dd_title}));
                FinanceListActivity.this.listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        final Map<String, ?> m = menuList.get(position);
                        currentDate = (String) m.get("date");
                        mDateTitle.setText((String) m.get("title"));
                        listPopupWindow.dismiss();
                        // Every tab gets the new date as selectedDate, but only the visible tab
                        // reloads now, through checkParam. The others reload when selected,
                        // because their loaded date still differs.
                        for (FinanceListFragment fragment : fragments) {
                            fragment.selectedDate = currentDate;
                        }
                        FinanceListFragment fragment = orderListFragmentAdapter.getItem(viewPager.getCurrentItem());
                        fragment.checkParam(currentDate);
                    }
                });
                FinanceListActivity.this.listPopupWindow.setModal(true);
                // The width is the value DisplayUtil.dip2px returns for 100.
                FinanceListActivity.this.listPopupWindow.setWidth(DisplayUtil.dip2px(FinanceListActivity.this, 100));
            }
            if (FinanceListActivity.this.listPopupWindow.getAnchorView() == null) {
                FinanceListActivity.this.listPopupWindow.setAnchorView(popView);
            }
            // Each click toggles the popup: a showing popup is dismissed and a hidden one is
            // shown.
            if (FinanceListActivity.this.listPopupWindow.isShowing()) {
                FinanceListActivity.this.listPopupWindow.dismiss();
            } else {
                FinanceListActivity.this.listPopupWindow.show();
            }
        }
    }
}
