/*
 * Shows a paged list of hot questions for the current user. On view creation it shows a cached
 * first page from preferences if one exists, and otherwise it requests page 1. More pages load
 * when the list signals that it reached the bottom, and swipe-to-refresh resets pageNo to 1 and
 * reloads. pageNo always holds the next page to request: updataData clears the list when it is 1,
 * appends the page's questions and then increments it.
 */
package net.velrotia.wenda.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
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
import net.velrotia.wenda.adapter.QuestionHotAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.QuestionListVO;
import net.velrotia.wenda.widget.DropDownListView;

public class QuestionListHotFragment extends BaseFragment {
    private static final String TAG = QuestionListHotFragment.class.getSimpleName();
    private View questionListHotView;
    private DropDownListView questionHotList;
    private QuestionHotAdapter questionHotAdapter;
    private List<QuestionListVO.Question> questionList;
    /**
     * Next page to request; it starts at 1 and is advanced by updataData after each page,
     * including a page that came from the cache.
     */
    private int pageNo = 1;
    private boolean isFirst = true;
    private int wendaId;
    private LinearLayout loadingLayout;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        questionListHotView = inflater.inflate(R.layout.fragment_question_list_hot, container, false);
        initUI();
        return questionListHotView;
    }

    private void initUI() {
        questionList = new ArrayList<>();
        questionHotList = (DropDownListView) questionListHotView.findViewById(R.id.questionHotList);
        loadingLayout = (LinearLayout) questionListHotView.findViewById(R.id.loadingLayout);
        questionHotList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(),QuestionDetailActivity.class);
                intent.putExtra("questionId",questionList.get(position).getId());
                startActivity(intent);
            }
        });
        questionHotList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requests the page held in pageNo, which updataData has already moved past the
                // last page shown.
                getData(pageNo);
            }
        });

        questionHotAdapter = new QuestionHotAdapter(getActivity(), questionList);
        questionHotList.setAdapter(questionHotAdapter);

        swipeRefreshLayout = (SwipeRefreshLayout) questionListHotView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes updataData clear the list before it adds the fresh first
                // page.
                pageNo = 1;
                getData(pageNo);
            }
        });

        wendaId = PrefsUtil.getPrefInt(getActivity(), "wendaId",0);

        // Reads the first page saved under the key "hot" by an earlier successful request.
        QuestionListVO.QuestionListData cache = PrefsUtil.readObjects(getActivity(),QuestionListVO.QuestionListData.class,"hot");

        // With a cache, no request is made here; updataData moves pageNo to 2, so the first bottom
        // load asks for page 2.
        if(cache != null){
            updataData(cache);
            questionListHotView.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }else{
            getData(pageNo);
        }

    }

    /**
     * The parameter shadows the field, so the page-1 check in the response handler tests the page
     * that was requested, not the field's current value.
     */
    private void getData(int pageNo) {

        Map<String,Object> params = new HashMap<String, Object>();
        params.put("userId",wendaId);
        params.put("pageNo",pageNo);

        RestRequest restRequest = new RestRequest.Builder<QuestionListVO>()
                .url(ApiConstants.WENDA_QUESTION_HOT)
                .method(2)
                .params(params)
                .clazz(QuestionListVO.class)
                .flag(TAG)
                .setContext(getActivity())
                .build();
        Logger.i(params.toString());
        restRequest.request(new SupplierRestCallback<QuestionListVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(QuestionListVO questionListVO) {
                if(questionListVO.isSuccess()){
                    // Only page 1 is cached, as the first page shown on the next start.
                    if(pageNo == 1){
                        PrefsUtil.saveObjects(getActivity(),questionListVO.getData(),"hot");
                    }
                    updataData(questionListVO.getData());
                }else{
                    Toast.makeText(getActivity(), questionListVO.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // onFinish resets all three loading indicators: the first-load view, the refresh
                // spinner and the list's bottom-load state.
                if(loadingLayout.getVisibility() == View.VISIBLE){
                    questionHotList.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                questionHotList.onBottomComplete();
            }
        });
    }

    /**
     * For example, after a refresh with pageNo 1 the list is cleared, page 1 is added and pageNo
     * becomes 2; a bottom load of page 2 then appends its questions and moves pageNo to 3.
     */
    private void updataData(QuestionListVO.QuestionListData data){
        if(pageNo == 1){
            questionList.clear();
        }
        questionList.addAll(data.getQuestions());
        questionHotAdapter.notifyDataSetChanged();
        // Passes the server's hasNext flag so the list knows whether to offer further pages.
        questionHotList.setHasMore(data.isHasNext());
        questionHotList.onBottomComplete();
        if(isFirst){
            isFirst = false;
        }
        pageNo ++;
    }

}
