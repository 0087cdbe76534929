/*
 * Hosts the question area: a tabbed pager of three question lists, a banner area that starts
 * hidden, and a floating button that opens question creation. initUI connects the tabs to the
 * pager through Adapter, which keeps fragments and titles in two parallel lists. It also logs an
 * analytics event when the second or third tab is selected. The banner code builds one dot per
 * item and keeps the checked dot in step with the auto-scrolling pager through
 * AutoScrollImgListener.
 */
package net.velrotia.wenda.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.wenda.BaseFragment;
import net.velrotia.wenda.QuestionCreateActivity;
import net.velrotia.wenda.R;
import net.velrotia.wenda.SupplierRestCallback;
import net.velrotia.wenda.Umeng;
import net.velrotia.wenda.adapter.AutoScrollImgPagerAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.vo.QuestionBannerVO;
import net.velrotia.wenda.widget.AutoScrollViewPager;

/**
 * 问答页面的Fragment
 */
public class MainQuestionFragment extends BaseFragment {

    private final static String TAG = MainQuestionFragment.class.getSimpleName();

    private View mainQuestionView;//根布局

    private RelativeLayout autoScrollImgLayout; // 轮播图布局
    private AutoScrollViewPager autoScrollViewPager; // 轮播图ViewPager
    private AutoScrollImgPagerAdapter autoScrollImgPagerAdapter;

    private RadioGroup dotsGroup;

    private FloatingActionButton questionFloating;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainQuestionView = inflater.inflate(R.layout.fragment_main_question, container, false);

        initUI();
        return mainQuestionView;

    }

    private void initUI(){
        // Final because the page-change listener below is attached to it from an inner class.
        final ViewPager viewpager = (ViewPager) mainQuestionView.findViewById(R.id.viewpager);
        // With a limit of 3 and only three tabs, every tab fragment stays alive while swiping
        // instead of being torn down and rebuilt.
        viewpager.setOffscreenPageLimit(3);
        // The child fragment manager ties the tab fragments to this fragment's lifecycle rather
        // than the activity's.
        Adapter adapter = new Adapter(getChildFragmentManager());
        // The adding order fixes the tab positions: 0 new, 1 offer, 2 hot. The position checks in
        // onPageSelected rely on this order.
        adapter.addFragment(new QuestionListNewFragment(), getResources().getString(R.string.wenda_question_new));
        adapter.addFragment(new QuestionListOfferFragment(), getResources().getString(R.string.wenda_question_offer));
        adapter.addFragment(new QuestionListHotFragment(), getResources().getString(R.string.wenda_question_hot));
        viewpager.setAdapter(adapter);
        TabLayout questionTab = (TabLayout) mainQuestionView.findViewById(R.id.questionTab);
        // Creates one tab per adapter page, each titled by getPageTitle.
        questionTab.setupWithViewPager(viewpager);

        autoScrollImgLayout = (RelativeLayout) mainQuestionView.findViewById(R.id.autoScrollImgLayout);
        autoScrollViewPager = (AutoScrollViewPager)mainQuestionView.findViewById(R.id.autoScrollViewPager);
        dotsGroup = (RadioGroup) mainQuestionView.findViewById(R.id.dotsGroup);

        // The banner stays hidden here; setBannerData fills the dots and pager inside it.
        autoScrollImgLayout.setVisibility(View.GONE);

        //添加问题的触发器
        questionFloating = (FloatingActionButton) mainQuestionView.findViewById(R.id.questionFloating);
        // Each tap opens QuestionCreateActivity and records the "wenda_question_create" event.
        questionFloating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), QuestionCreateActivity.class);
                startActivity(intent);
                Umeng.onEvent(getActivity(),"wenda_question_create");
            }
        });

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 sends no event; positions 1 and 2 send the reward and hot events,
                // matching the adding order above.
                if(position == 1){
                    Umeng.onEvent(getActivity(),"wenda_question_reward");
                }else if(position == 2){
                    Umeng.onEvent(getActivity(),"wenda_question_hot");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void loadBannerData(){
        RestRequest restRequest = new RestRequest.Builder<QuestionBannerVO>().
                url(ApiConstants.WENDA_BANNER).method(1).
                clazz(QuestionBannerVO.class).flag(TAG).
                setContext(this.getActivity()).
                build();
        restRequest.request(new SupplierRestCallback<QuestionBannerVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(QuestionBannerVO questionBannerVO) {
                try {
                    if(questionBannerVO.isSuccess()){
                        if(null != questionBannerVO.getData().getHotInfoList() && 0 != questionBannerVO.getData().getHotInfoList().size()){
                            autoScrollImgLayout.setVisibility(View.VISIBLE);
                            setBannerData(questionBannerVO.getData().getHotInfoList());
                        }else{
                            autoScrollImgLayout.setVisibility(View.GONE);
                        }
                    }else {
                        Toast.makeText(getActivity(),questionBannerVO.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(Object... objects) {

            }
        });
    }

    /**
     * Rebuilds the dots and the banner adapter from scratch for the given list, so a second call
     * replaces the dots rather than appending to them.
     */
    private void setBannerData(List<QuestionBannerVO.HotInfo> hotInfoList){
        // 添加轮播页签
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        RadioButton dotRadioBtn;
        // One value serves as both width and height, so each dot is square. The 7 margins set
        // below are raw pixels.
        int w = dip2px(12);
        dotsGroup.removeAllViews();

        int size = hotInfoList.size();
        for(int i = 0; i < size; i++){
            dotRadioBtn = (RadioButton) layoutInflater.inflate(
                    R.layout.layout_question_dot, null);
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(w, w);
            params.leftMargin = 7;
            params.rightMargin = 7;

            // Each dot's id equals its list index; for example, the third item's dot has id 2.
            // This lets check(pos) select a dot by item index, and check(0) marks the first dot.
            dotRadioBtn.setId(i);
            dotRadioBtn.setLayoutParams(params);
            dotsGroup.addView(dotRadioBtn);
        }
        dotsGroup.check(0);

        // Keeps every banner page alive instead of recreating pages while scrolling.
        autoScrollViewPager.setOffscreenPageLimit(hotInfoList.size());
        autoScrollImgPagerAdapter = new AutoScrollImgPagerAdapter(getActivity(),hotInfoList);
        // Looping and auto-scroll, with 4000 passed as the interval, start only with two or more
        // items. A single item stays still with looping off.
        if(hotInfoList.size() > 1){
            autoScrollImgPagerAdapter.setInfiniteLoop(true);
            autoScrollViewPager.setInterval(4000);
            autoScrollViewPager.startAutoScroll();
        }else{
            autoScrollImgPagerAdapter.setInfiniteLoop(false);
        }
        autoScrollViewPager.setAdapter(autoScrollImgPagerAdapter);
        autoScrollViewPager.setOnPageChangeListener(new AutoScrollImgListener());
    }
    /**
     * addFragment keeps the fragment and title lists in step, so index i of one matches index i of
     * the other. getCount follows the fragment list.
     */
    static class Adapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragments = new ArrayList<>();
        private final List<String> mFragmentTitles = new ArrayList<>();

        public Adapter(FragmentManager fm) {
            super(fm);
        }

        public void addFragment(Fragment fragment, String title) {
            mFragments.add(fragment);
            mFragmentTitles.add(title);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitles.get(position);
        }
    }

    private class AutoScrollImgListener implements ViewPager.OnPageChangeListener{

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // The adapter's getPosition turns the pager index into an item index, which is also
            // the dot id, so the checked dot follows the shown banner.
            int pos = autoScrollImgPagerAdapter.getPosition(i);
            dotsGroup.check(pos);
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }
}
