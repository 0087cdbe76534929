/*
 * Hosts the goods-management screen: a pager with two tabs, each a ShopGoodsListFragment whose
 * arguments say whether it lists goods on sale or not. The adapter creates or recovers both
 * fragments and stores them in fields, which the activity uses to push refreshes and filters into
 * each tab. A filter screen started with request code 1000 returns its choices through
 * onActivityResult. Bus events about edited goods set a flag that becomes a refresh on the next
 * resume, and onDestroy resets the shared filter state and leaves the bus.
 */
package net.velrotia.supplier.ui.shop;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.otto.Subscribe;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.ReGoodEditEvent;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.goods.FilterActivity;
import net.velrotia.supplier.ui.goods.GoodsFilterStatus;

public class ShopGoodsListActivity extends BaseActivity {

    GoodsPageAdapter goodsPageAdapter;
    @Bind(R.id.tablayout)
    TabLayout tablayout;
    @Bind(R.id.viewPager)
    ViewPager viewPager;
    ShopGoodsListFragment onSaleGoodsFragment;
    ShopGoodsListFragment offSaleGoodsFragment;
    @Bind(R.id.tv_filter)
    TextView tvFilter;
    /**
     * Set by the bus event and cleared in onResume, so any number of edits made while another
     * screen is open lead to a single refresh.
     */
    private boolean flagRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods_list);
        // Binding has to follow setContentView, otherwise the required ids are not found.
        ButterKnife.bind(this);
        setTitle("商品管理");
        setRightBtnText("新增");
        findViewById(R.id.right_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.startActivity(AddShopGoodsActivity.class);
            }
        });
        goodsPageAdapter = new GoodsPageAdapter();
        viewPager.setAdapter(goodsPageAdapter);
        // The tab strip takes its labels from getPageTitle, so the adapter must be attached before
        // this call.
        tablayout.setupWithViewPager(viewPager);
        tvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request code is matched in onActivityResult; the boolean extra tells the
                // filter screen it was opened from this list.
                UI.startActivityForResult(FilterActivity.class, 1000, "isShopGoods", true);
            }
        });
        // Paired with the unregister in onDestroy, so events keep arriving while the activity is
        // paused behind other screens.
        BusProvider.getInstance().register(this);
    }

    @Subscribe()
    public void onGoodsEditRefresh(ReGoodEditEvent event) {
        // Only records that a reload is due; the reload itself happens when this screen is
        // resumed.
        flagRefresh = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (flagRefresh) {
            flagRefresh = false;
            // A fragment field stays null until the adapter has produced that page, so each tab is
            // checked on its own.
            if (onSaleGoodsFragment != null) {
                onSaleGoodsFragment.onRefresh();

            }
            if (offSaleGoodsFragment != null) {
                offSaleGoodsFragment.onRefresh();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; both tabs get the same filter intent so their lists stay
        // consistent.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
            if (onSaleGoodsFragment!=null){
                onSaleGoodsFragment.onFilter(data);
            }
            if (offSaleGoodsFragment!=null){
                offSaleGoodsFragment.onFilter(data);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the process-wide filter state so a later visit starts without the old selections.
        GoodsFilterStatus.getInstance().reset();
        BusProvider.getInstance().unregister(this);
    }

    class GoodsPageAdapter extends FragmentPagerAdapter {

        public GoodsPageAdapter() {
            super(ShopGoodsListActivity.this.getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // Builds each fragment once and keeps it in the activity's field; position 0 gets
            // isOnSale true, position 1 false, any other position yields null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    if (onSaleGoodsFragment == null) {
                        onSaleGoodsFragment = new ShopGoodsListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isOnSale", true);
                        onSaleGoodsFragment.setArguments(bundle);
                    }
                    fragment = onSaleGoodsFragment;
                    break;
                case 1:
                    if (offSaleGoodsFragment == null) {
                        offSaleGoodsFragment = new ShopGoodsListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isOnSale", false);
                        offSaleGoodsFragment.setArguments(bundle);
                    }
                    fragment = offSaleGoodsFragment;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The fragment manager can hand back a restored fragment without calling getItem, as
            // after recreation; storing what it returns keeps the fields pointing at the fragments
            // really shown.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                onSaleGoodsFragment = (ShopGoodsListFragment) item;
            } else if (position == 1) {
                offSaleGoodsFragment = (ShopGoodsListFragment) item;
            }
            return item;
        }

        @Override
        public int getCount() {
            // Must stay in step with the cases in getItem and getPageTitle.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            CharSequence title = null;
            switch (position) {
                case 0:
                    title = "售卖中";
                    break;
                case 1:
                    title = "未上架";
                    break;
                default:
                    title = super.getPageTitle(position);
            }
            return title;
        }
    }

}
