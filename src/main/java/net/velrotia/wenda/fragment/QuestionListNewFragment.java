/*
 * Shows a paged list of newly posted questions under a header that holds an auto-scrolling image
 * banner. initUI wires the views, then either renders page 1 saved under the key "new" or fetches
 * it, and fetches the banner separately. Each list response goes through updataData, which
 * replaces the list on page 1, appends on later pages and advances the shared pageNo counter.
 * Pull-to-refresh and the question-created broadcast reset that counter to 1, while reaching the
 * list bottom requests whatever page it points to. The receiver is registered in initUI and
 * unregistered in onDestroyView, so the two calls stay paired with view creation and teardown.
 */
package net.velrotia.wenda.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.wenda.BaseFragment;
import net.velrotia.wenda.QuestionDetailActivity;
import net.velrotia.wenda.R;
import net.velrotia.wenda.SupplierRestCallback;
import net.velrotia.wenda.adapter.AutoScrollImgPagerAdapter;
import net.velrotia.wenda.adapter.QuestionNewAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.QuestionBannerVO;
import net.velrotia.wenda.vo.QuestionListVO;
import net.velrotia.wenda.widget.AutoScrollViewPager;
import net.velrotia.wenda.widget.DropDownListView;

public class QuestionListNewFragment extends BaseFragment {
    private static final String TAG = QuestionListNewFragment.class.getSimpleName();
    /**
     * Number of the next page to request. updataData increments it after each applied page, and a
     * reset to 1 makes the next response replace the list instead of extending it.
     */
    private int pageNo = 1;
    private View questionListNewView;
    private DropDownListView questionNewList;
    private LinearLayout loadingLayout;
    private View headView;
    private List<QuestionListVO.Question> questionList;
    private QuestionNewAdapter questionNewAdapter;
    private int wendaId;
    /**
     * True until the first page is applied, whether from the cache or the network. While it is
     * true, a request swaps the list for the loading layout; later loads keep the list on screen.
     */
    private boolean isFirst = true;
    private RelativeLayout autoScrollImgLayout;
    private RadioGroup dotsGroup;
    private AutoScrollViewPager autoScrollViewPager;
    private AutoScrollImgPagerAdapter autoScrollImgPagerAdapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    // A question created by the user reloads page 1, so it heads the list.
    private BroadcastReceiver questionCreateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            pageNo = 1;
            getData(pageNo);
        }
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        questionListNewView = inflater.inflate(R.layout.fragment_question_list_new, container, false);
        initUI();
        return questionListNewView;
    }
    /**
     * Must run after questionListNewView is inflated, because every list view is looked up inside
     * it.
     */
    private void initUI() {
        questionList = new ArrayList<>();
        // The header is added with addHeaderView, so it takes adapter position 0 and shifts every
        // question down by one.
        headView = getActivity().getLayoutInflater().inflate(R.layout.layout_question_new_head, null);
        autoScrollImgLayout = (RelativeLayout) headView.findViewById(R.id.autoScrollImgLayout);
        dotsGroup = (RadioGroup) headView.findViewById(R.id.dotsGroup);
        autoScrollViewPager = (AutoScrollViewPager) headView.findViewById(R.id.autoScrollViewPager);
        questionNewList = (DropDownListView) questionListNewView.findViewById(R.id.questionNewList);
        questionNewList.addHeaderView(headView);
        loadingLayout = (LinearLayout)questionListNewView.findViewById(R.id.loadingLayout);
        questionNewList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the banner header, so taps on it are ignored. A tap at position 3
                // opens questionList.get(2).
                if (position < 1) {
                    return;
                }
                Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
                intent.putExtra("questionId", questionList.get(position-1).getId());
                startActivity(intent);
            }
        });
        questionNewList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(pageNo);
            }
        });
        questionNewAdapter = new QuestionNewAdapter(getActivity(),questionList);
        questionNewList.setAdapter(questionNewAdapter);
        swipeRefreshLayout = (SwipeRefreshLayout) questionListNewView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                pageNo = 1;
                getData(pageNo);
            }
        });
        // The user id sent with every list request is read once per view creation; if it is 0 at
        // that moment, requests carry 0.
        wendaId = PrefsUtil.getPrefInt(getActivity(),"wendaId",0);
        // A cached page 1 is shown at once and no list request is made. updataData then moves
        // pageNo from 1 to 2, so the first bottom scroll asks for page 2. Without a cache, page 1
        // is fetched, with the loading layout shown in the meantime.
        QuestionListVO.QuestionListData cache = PrefsUtil.readObjects(getActivity(), QuestionListVO.QuestionListData.class,"new");
        if(cache != null){
            updataData(cache);
            questionNewList.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }else{
            getData(pageNo);
        }
        loadBannerData();
        // Registered once per created view, which matches the single unregister call in
        // onDestroyView.
        getActivity().registerReceiver(questionCreateReceiver, new IntentFilter("velrotia.xmall.wenda.create"));
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(questionCreateReceiver);
        super.onDestroyView();
    }

    /**
     * The parameter shadows the field. The page-1 check in onSuccess therefore tests the page that
     * was actually requested, while updataData reads the field.
     */
    private void getData(int pageNo) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId",wendaId);
        map.put("pageNo", pageNo);
        RestRequest restRequest = new RestRequest.Builder().url(ApiConstants.WENDA_QUESTION_NEW).method(2).params(map).clazz(QuestionListVO.class).flag(TAG).setContext(getActivity()).build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<QuestionListVO>() {
            @Override
            public void onStart() {
                if(isFirst){
                    questionNewList.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(QuestionListVO result) {
                if(result.isSuccess()){
                    // Only page 1 is cached, as the first page shown on the next start.
                    if(pageNo == 1){
                        PrefsUtil.saveObjects(getActivity(), result.getData(), "new");
                    }
                    updataData(result.getData());
                }else{
                    Toast.makeText(getActivity(),result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // Restores the list only if the loading layout is showing. It also stops the
                // spinner if a pull-to-refresh started this request.
                if(loadingLayout.getVisibility() == View.VISIBLE){
                    questionNewList.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Expects pageNo to still hold the number of the page in data. Example: after a refresh sets
     * pageNo to 1, a response with 10 questions clears the old list, leaves 10 items and sets
     * pageNo to 2.
     */
    private void updataData(QuestionListVO.QuestionListData data) {
        if(pageNo == 1){
            questionList.clear();
        }
        questionList.addAll(data.getQuestions());
        questionNewAdapter.notifyDataSetChanged();
        // Hands the server's hasNext flag to the list, then ends the bottom load that may have
        // triggered this page.
        questionNewList.setHasMore(data.isHasNext());
        questionNewList.onBottomComplete();
        if(isFirst){
            isFirst = false;
        }
        pageNo++;
    }
    /**
     * Fetches banner items independently of the question list. A successful reply with a null or
     * empty item list hides the banner area, and a failed reply shows the server message. Any
     * exception while reading the reply is caught and printed rather than thrown.
     */
    private void loadBannerData(){
        RestRequest restRequest = new RestRequest.Builder().url(ApiConstants.WENDA_BANNER).method(1).clazz(QuestionBannerVO.class).flag(TAG).setContext(getActivity()).build();
        restRequest.request(new SupplierRestCallback<QuestionBannerVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(QuestionBannerVO result) {
                try {
                    if(result.isSuccess()){
                        if(result.getData().getHotInfoList() != null && result.getData().getHotInfoList().size() != 0){
                            setBannerData(result.getData().getHotInfoList());
                        }else{
                            autoScrollImgLayout.setVisibility(View.GONE);
                        }
                    }else {
                        Toast.makeText(getActivity(),result.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(Object... tags) {

            }
        });
    }
    /**
     * Builds one dot per banner item, then the pager adapter. Dot sizes are in pixels chosen by
     * screen density: 240 dpi gives 12, 320 dpi gives 15 and any other density gives 25, each with
     * 7-pixel side margins.
     */
    private void setBannerData(List<QuestionBannerVO.HotInfo> hotInfoList){
        autoScrollImgLayout.setVisibility(View.VISIBLE);
        LayoutInflater dotInflater = LayoutInflater.from(getActivity());
        int densityDpi = getResources().getDisplayMetrics().densityDpi;
        int cursorLength;
        if (densityDpi == 240) {
            cursorLength = 12;
        } else if (densityDpi
                == 320) {
            cursorLength = 15;
        } else {
            cursorLength = 25;
        }
        // Old dots are removed first, so a repeated banner load does not add a second set.
        dotsGroup.removeAllViews();
        int count = hotInfoList.size();
        for (int i = 0; i < count; i++) {
            RadioButton dotRadio = (RadioButton) dotInflater.inflate(R.layout.layout_question_dot, null);
            RadioGroup.LayoutParams requestParam = new RadioGroup.LayoutParams(cursorLength, cursorLength);
            requestParam.leftMargin = 7;
            requestParam.rightMargin = 7;
            // Each dot's id equals its item index. This lets dotsGroup.check(0) select the first
            // dot, and lets onPageSelected select a dot from an item index.
            dotRadio.setId(i);
            dotRadio.setLayoutParams(requestParam);
            dotsGroup.addView(dotRadio);
        }
        dotsGroup.check(0);
        // A limit equal to the item count keeps that many pages on each side of the current one
        // alive.
        autoScrollViewPager.setOffscreenPageLimit(hotInfoList.size());
        autoScrollImgPagerAdapter = new AutoScrollImgPagerAdapter(getActivity(),hotInfoList);
        // Looping and the 2000 ms auto-scroll are enabled only with two or more items; a single
        // image stays still.
        if(hotInfoList.size() > 1){
            autoScrollImgPagerAdapter.setInfiniteLoop(true);
            autoScrollViewPager.setInterval(2000);
            autoScrollViewPager.startAutoScroll();
        }else{
            autoScrollImgPagerAdapter.setInfiniteLoop(false);
        }
        autoScrollViewPager.setAdapter(autoScrollImgPagerAdapter);
        autoScrollViewPager.setOnPageChangeListener(new AutoScrollImgListener());
    }
    /**
     * Keeps the dot indicator in step with the banner page the pager lands on.
     */
    private class AutoScrollImgListener implements ViewPager.OnPageChangeListener{
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
        @Override
        public void onPageSelected(int position) {
            // The adapter converts the pager position into an item index, which equals the id of
            // the matching dot.
            int pos = autoScrollImgPagerAdapter.getPosition(position);
            dotsGroup.check(pos);
        }
        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }
}
