/*
 * Shows two pages of PicaiListFragment, current and history, in a ViewPager driven by a sliding
 * tab layout, and forwards filter choices to the visible page. The right button starts
 * PicaiFilterActivity with request code 1, and the extras it returns go to setFilter on whichever
 * fragment matches the pager's current item. The adapter creates each fragment lazily and caches
 * it in currentPicai or historyPicai, tagged with a picaiStatus argument. onCreate uses that
 * argument to find the same fragments again after the activity is recreated.
 */
package net.velrotia.supplier.ui.picai;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.ui.BaseActivity;

public class PicaiListActivity extends BaseActivity {

    PicaiFragmentPageAdapter mPageAdapter;

    /**
     * Cached page fragments. getItem reuses them and setFilter is called on them, so both must
     * refer to the fragments the pager actually shows.
     */
    PicaiListFragment currentPicai;
    PicaiListFragment historyPicai;


    @Bind(R.id.tablayout)
    SlidingTabLayout tabLayout;

    @Bind(R.id.picai_pager)
    ViewPager mViewPager;

    @Bind(R.id.right_btn)
    TextView rightBtn;




    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picai_list);
        setTitle("批采列表");
        ButterKnife.bind(this);
        // After recreation the fragment manager restores the pages itself and FragmentPagerAdapter
        // does not call getItem for them, so without this loop the cached fields would stay null.
        // The picaiStatus argument set in getItem tells the two pages apart.
        if (savedInstanceState != null && getSupportFragmentManager().getFragments() != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof PicaiListFragment && f.getArguments() != null) {
                    String status = f.getArguments().getString("picaiStatus");
                    if ("current".equals(status)) {
                        currentPicai = (PicaiListFragment) f;
                    } else if ("history".equals(status)) {
                        historyPicai = (PicaiListFragment) f;
                    }
                }
            }
        }
        initView();
    }



    void initView() {
        rightBtn.setText("筛选");
        rightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 1 is the value checked in onActivityResult; the filter screen
                // returns its choices as extras.
                UI.startActivityForResult(PicaiFilterActivity.class, 1);
            }
        });
        mPageAdapter = new PicaiFragmentPageAdapter();
        mViewPager.setAdapter(mPageAdapter);
        // The tab layout reads the page count and titles from the pager's adapter, so the adapter
        // must be set before this call.
        tabLayout.setViewPager(mViewPager);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1&&resultCode == RESULT_OK){
            String productName = data.getStringExtra("productSearch");
            String quoteStatus = data.getStringExtra("quoteStatus");
            String categoryType = data.getStringExtra("categoryType");
            String categoryName = data.getStringExtra("categoryName");
            // Page 0 is the current list and page 1 the history list, matching the positions in
            // getItem.
            if (mViewPager.getCurrentItem() == 0){//当前批采列表
                // currentPicai and historyPicai are set in getItem, or taken back from the fragment
                // manager in onCreate after a restore.
                currentPicai.setFilter(productName,quoteStatus,categoryType,categoryName);
            }else {//历史批采列表
                historyPicai.setFilter(productName,quoteStatus,categoryType,categoryName);
            }
        }
    }

    class PicaiFragmentPageAdapter extends FragmentPagerAdapter {

        public PicaiFragmentPageAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public int getCount() {
            // Two pages. getItem and getPageTitle handle only positions 0 and 1, and return null
            // or an empty title for any other position.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment f = null;
            switch (position) {
                case 0: // 进行中
                    // Creating only when null keeps an instance restored in onCreate instead of
                    // replacing it with a new fragment.
                    if (currentPicai == null) {
                        currentPicai = new PicaiListFragment();
                        Bundle args = new Bundle();
                        args.putString("picaiStatus", "current");
                        currentPicai.setArguments(args);
                    }
                    f = currentPicai;
                    break;
                case 1: // 已结束
                    if (historyPicai == null) {
                        historyPicai = new PicaiListFragment();
                        Bundle args = new Bundle();
                        args.putString("picaiStatus", "history");
                        historyPicai.setArguments(args);
                    }
                    f = historyPicai;
                    break;


            }
            return f;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String name = "";
            switch (position) {
                case 0:
                    name = "进行中";
                    break;
                case 1:
                    name = "已结束";
                    break;
            }
            return name;
        }
    }
}
