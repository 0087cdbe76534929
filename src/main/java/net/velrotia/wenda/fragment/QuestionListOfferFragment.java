/*
 * Shows a paged question list from the offer endpoint, with pull-to-refresh and load-more at the
 * bottom, and no header or banner. initUI shows page 1 cached under the key "offer" or fetches it.
 * Every successful response passes through updataData, which replaces the list on page 1 and
 * appends on later pages. It also advances the shared pageNo counter that both the bottom listener
 * and refresh rely on.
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
import net.velrotia.wenda.adapter.QuestionNewAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.QuestionListVO;
import net.velrotia.wenda.widget.DropDownListView;

public class QuestionListOfferFragment extends BaseFragment {
    private static final String TAG = QuestionListOfferFragment.class.getSimpleName();
    /**
     * Next page to request. Refresh resets it to 1, and updataData increments it after each
     * applied page.
     */
    private int pageNo = 1;
    private View questionListOfferView;
    private DropDownListView questionOfferList;
    private LinearLayout loadingLayout;
    private List<QuestionListVO.Question> questionList;
    private QuestionNewAdapter questionNewAdapter;
    private int wendaId;
    private boolean isFirst = true;
    private SwipeRefreshLayout swipeRefreshLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        questionListOfferView = inflater.inflate(R.layout.fragment_question_list_offer, container, false);
        initUI();
        return questionListOfferView;
    }
    private void initUI() {
        questionList = new ArrayList<>();
        questionOfferList = (DropDownListView) questionListOfferView.findViewById(R.id.questionOfferList);
        loadingLayout = (LinearLayout)questionListOfferView.findViewById(R.id.loadingLayout);
        questionOfferList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The list has no header, so the tap position indexes questionList directly.
                Intent intent = new Intent(getActivity(), QuestionDetailActivity.class);
                intent.putExtra("questionId", questionList.get(position).getId());
                startActivity(intent);
            }
        });
        questionOfferList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(pageNo);
            }
        });
        questionNewAdapter = new QuestionNewAdapter(getActivity(),questionList);
        questionOfferList.setAdapter(questionNewAdapter);
        swipeRefreshLayout = (SwipeRefreshLayout) questionListOfferView.findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据
                pageNo = 1;
                getData(pageNo);
            }
        });
        // The user id is read once per view creation and sent with every list request.
        wendaId = PrefsUtil.getPrefInt(getActivity(),"wendaId",0);
        // A cached page 1 is shown without any request and leaves pageNo at 2; otherwise page 1 is
        // fetched.
        QuestionListVO.QuestionListData cache = PrefsUtil.readObjects(getActivity(), QuestionListVO.QuestionListData.class,"offer");
        if(cache != null){
            updataData(cache);
            questionOfferList.setVisibility(View.VISIBLE);
            loadingLayout.setVisibility(View.GONE);
        }else{
            getData(pageNo);
        }
    }

    /**
     * The parameter shadows the field, so onSuccess caches the data only when page 1 was the page
     * requested.
     */
    private void getData(int pageNo) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId",wendaId);
        map.put("pageNo", pageNo);
        RestRequest restRequest = new RestRequest.Builder().url(ApiConstants.WENDA_QUESTION_OFFER).method(2).params(map).clazz(QuestionListVO.class).flag(TAG).setContext(getActivity()).build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<QuestionListVO>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(QuestionListVO result) {
                if(result.isSuccess()){
                    // Only page 1 is cached, as the first page shown on the next start.
                    if(pageNo == 1){
                        PrefsUtil.saveObjects(getActivity(), result.getData(), "offer");
                    }
                    updataData(result.getData());
                }else{
                    Toast.makeText(getActivity(),result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                if(loadingLayout.getVisibility() == View.VISIBLE){
                    questionOfferList.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
                if(swipeRefreshLayout.isRefreshing()){
                    swipeRefreshLayout.setRefreshing(false);
                }
                // Ending the bottom load here, and not only in updataData, also covers responses
                // where onSuccess shows an error message instead of applying data.
                questionOfferList.onBottomComplete();
            }
        });
    }
    /**
     * Example: with pageNo 3 and 20 items on screen, a reply of 10 more leaves 30 items and sets
     * pageNo to 4. After a refresh, pageNo is 1, so the list is cleared first.
     */
    private void updataData(QuestionListVO.QuestionListData data) {
        if(pageNo == 1){
            questionList.clear();
        }
        questionList.addAll(data.getQuestions());
        questionNewAdapter.notifyDataSetChanged();
        questionOfferList.setHasMore(data.isHasNext());
        questionOfferList.onBottomComplete();
        if(isFirst){
            isFirst = false;
        }
        pageNo++;
    }
}
