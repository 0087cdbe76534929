/*
 * Hosts a four-tab pager of quotation list fragments, one tab per status filter, plus buttons for
 * chat, history search and creating a new quotation. onCreate binds the views, builds the pager
 * and tabs, jumps to the requested tab, then registers on the Otto bus, and onDestroy unregisters
 * it. The pager adapter caches each tab's fragment in fragmentMap under its title. Bus events then
 * use that map to tell the affected tabs to reload.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.event.otto.BaojiaStatusEvent;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.MainActivity;

public class BaojiaListActivity extends BaseActivity {
	@Bind(R.id.tablayout)
	TabLayout tablayout;
	@Bind(R.id.viewpager)
	ViewPager viewpager;
	@Bind(R.id.fab_create)
	FloatingActionButton fabCreate;
	@Bind(R.id.btn_search)
	TextView       btnSearch;
	@Bind(R.id.btn_chat)
	TextView       btnChat;

	/**
	 * Parallel to status by index: tab i shows titles[i] and its fragment is created with
	 * status[i]. fragmentMap is keyed by these titles, so renaming one here also breaks the string
	 * lookups in onBaojiaRefreshEvent.
	 */
	final String[] titles = new String[]{"全部", "已创建", "已报价", "已作废"};
	final String[] status = new String[]{"", "created", "quoted", "canceled"};
	Map<String, BaojiaDanListFragment> fragmentMap = new HashMap<>();
	private float mScreenWidth;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_baojia_list);
		ButterKnife.bind(this);

		initView();
		// Runs after initView because setCurrentItem needs the adapter in place; with no pageIndex
		// extra, the first tab is selected.
		int pageIndex = getIntent().getIntExtra("pageIndex", 0);
		viewpager.setCurrentItem(pageIndex);

		BusProvider.getInstance().register(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistering stops the bus from delivering status events to a destroyed activity.
		BusProvider.getInstance().unregister(this);

	}

	/**
	 * 初始化布局
	 */
	void initView() {
		// A limit of four pages on either side keeps all four tabs alive, so none is destroyed
		// while swiping.
		viewpager.setOffscreenPageLimit(4);
		viewpager.setAdapter(new BaojiaPagerFragmentAdapter(getSupportFragmentManager()));

		mScreenWidth = UI.getScreenWidth();

		tablayout.setTabMode(TabLayout.MODE_FIXED);
		tablayout.setupWithViewPager(viewpager);

		btnChat.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UI.startActivity(MainActivity.class, "toMessageFragment", 1);
			}
		});

		btnSearch.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UI.startActivity(BaojiadanHistoryActivity.class);
			}
		});

		fabCreate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//新建报价单
				UI.startActivity(CreateBaojiadanActivity.class);
			}
		});
	}

	class BaojiaPagerFragmentAdapter extends FragmentPagerAdapter {

		public BaojiaPagerFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			String title = titles[position];
			BaojiaDanListFragment fragment;
			if (fragmentMap.containsKey(title)) {
				fragment = fragmentMap.get(title);
			} else {
				fragment = BaojiaDanListFragment.newInstance(status[position]);
				fragmentMap.put(title, fragment);
			}

			return fragment;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			Object item = super.instantiateItem(container, position);
			fragmentMap.put(titles[position], (BaojiaDanListFragment) item);
			return item;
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


	@Subscribe
	public void onBaojiaRefreshEvent(BaojiaStatusEvent event) {
		switch (event.status) {
			case BaojiaStatusEvent.CREATE:
				fragmentMap.get("已创建").setBaojiaListRefresh();
				fragmentMap.get("全部").setBaojiaListRefresh();
				break;
			case BaojiaStatusEvent.UPDATE:
				fragmentMap.get("全部").setBaojiaListRefresh();
				fragmentMap.get("已创建").setBaojiaListRefresh();
				fragmentMap.get("已报价").setBaojiaListRefresh();
				break;
			case BaojiaStatusEvent.DELETE:
				fragmentMap.get("全部").setBaojiaListRefresh();
				fragmentMap.get("已创建").setBaojiaListRefresh();
				fragmentMap.get("已报价").setBaojiaListRefresh();
				fragmentMap.get("已作废").setBaojiaListRefresh();
				break;
			default:
				break;
		}
	}
}
