/*
 * Shows shop orders split by status across seven swipeable tabs, each page a SaleOrderListFragment
 * for one status. initView gives the pager its adapter and then links the tab strip to it, so the
 * tab labels come from the adapter's getPageTitle.
 */
package net.velrotia.supplier.ui.saleorder;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.supplier.R;
import net.velrotia.supplier.ui.BaseActivity;

public class SaleOrderListActivity extends BaseActivity {
	@Bind(R.id.tablayout)
	TabLayout tablayout;
	@Bind(R.id.viewpager)
	ViewPager viewpager;

	/**
	 * titles and statusList are read at the same position, so they must keep the same length and
	 * order; the first tab passes null instead of a status.
	 */
	final String[] titles = new String[]{"全部", "待付款", "未发货", "已发货", "已完成", "已取消", "已拒收"};
	final String[] statusList = new String[]{null, "unpaid", "confirmed", "shipped", "completed", "cancelled", "rejected"};
	/**
	 * Keyed by tab title, so each position gets back the fragment first created for it.
	 */
	Map<String, Fragment> fragmentMap = new HashMap<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sale_order_list);
		ButterKnife.bind(this);
		setTitle("商铺订单");

		initView();
	}

	private void initView() {
		// With seven pages, a limit of 6 keeps every page alive once it is created, so switching
		// tabs does not tear down a list.
		viewpager.setOffscreenPageLimit(6);
		tablayout.setTabMode(TabLayout.MODE_SCROLLABLE);
		viewpager.setAdapter(new SaleOrderPagerAdapter(getSupportFragmentManager()));
		tablayout.setupWithViewPager(viewpager);
	}

	class SaleOrderPagerAdapter extends FragmentPagerAdapter {
		public SaleOrderPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			String title = titles[position];
			Fragment fragment;

			if (fragmentMap.containsKey(title)) {
				fragment = fragmentMap.get(title);
			} else {
				fragment = SaleOrderListFragment.newInstance(statusList[position]);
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
}
