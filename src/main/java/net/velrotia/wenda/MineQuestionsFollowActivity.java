/*
 * Shows a paged list of questions followed by the user given in the "userId" extra; tapping one
 * opens QuestionDetailActivity with its id. The first page is requested from initUI, and later
 * pages are requested when DropDownListView reports its bottom. updataData merges each successful
 * page into questionList and moves pageNo forward, so paging depends on responses arriving in
 * order.
 */
package net.velrotia.wenda;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.wenda.adapter.QuestionNewAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.QuestionListVO;
import net.velrotia.wenda.widget.DropDownListView;

public class MineQuestionsFollowActivity extends BaseActivity {
    private static final String TAG = MineQuestionsActivity.class.getSimpleName();
    private List<QuestionListVO.Question> questionList;
    private DropDownListView mineQuestionFollowList;
    private QuestionNewAdapter questionNewAdapter;
    private LinearLayout nodataLayout;
    /**
     * Taken from preferences under "wendaId" when still 0, which it always is at startup.
     */
    private int wendaId;
    private String userId;
    /**
     * Page counter shared by the bottom listener and updataData.
     */
    private int pageNo = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_questions_follow);
        initTitleBar("关注的问题");
        initUI();
    }

    private void initUI(){
        if (wendaId==0){
            wendaId = PrefsUtil.getPrefInt(this, "wendaId", 0);
        }
        // Used only as the second URL placeholder; it is not checked here.
        userId = getIntent().getStringExtra("userId");
        questionList = new ArrayList<>();
        mineQuestionFollowList = (DropDownListView) findViewById(R.id.mineQuestionFollowList);
        questionNewAdapter = new QuestionNewAdapter(this,questionList);
        mineQuestionFollowList.setAdapter(questionNewAdapter);
        mineQuestionFollowList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the current field value; it only changes on a successful response, so a
                // failed load is retried on the next bottom event.
                getData(pageNo);
            }
        });
        mineQuestionFollowList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MineQuestionsFollowActivity.this,QuestionDetailActivity.class);
                // position indexes questionList directly, which the adapter displays in the same
                // order.
                intent.putExtra("questionId",questionList.get(position).getId());
                startActivity(intent);
            }
        });
        nodataLayout = (LinearLayout) findViewById(R.id.nodataLayout);
        getData(pageNo);
    }

    private void getData(int pageNo){
        Map<String,Object> map = new HashMap<>();
        map.put("userId", wendaId);
        map.put("pageNo",pageNo);
        // The endpoint takes the signed-in wendaId and the viewed userId, in that order.
        String url = String.format(ApiConstants.WENDA_MINE_QUESTION_FOLLOW_OTHER, wendaId,userId);
        RestRequest restRequest = new RestRequest.Builder<QuestionListVO>().url(url).method(2).params(map).clazz(QuestionListVO.class).flag(TAG).setContext(this).build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<QuestionListVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(QuestionListVO result) {
                if (result.isSuccess()){
                    updataData(result.getData());
                }else {
                    Toast.makeText(MineQuestionsFollowActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // Releases the list's bottom loading state whether the request succeeded or not.
                mineQuestionFollowList.onBottomComplete();
            }
        });
    }

    private void updataData(QuestionListVO.QuestionListData data){
        // On the first page, existing rows are cleared. If no questions come back, the no-data
        // layout replaces the list.
        if (pageNo==1){
            questionList.clear();
            if (data.getQuestions()==null || data.getQuestions().size()==0){
                //空白展示
                nodataLayout.setVisibility(View.VISIBLE);
                mineQuestionFollowList.setVisibility(View.GONE);
            }
        }
        // A null question list on later pages adds nothing but still advances pageNo.
        if (data.getQuestions()!=null){
            questionList.addAll(data.getQuestions());
        }
        questionNewAdapter.notifyDataSetChanged();
        // hasNext from the response decides whether further bottom events are expected.
        mineQuestionFollowList.setHasMore(data.isHasNext());
        mineQuestionFollowList.onBottomComplete();
        pageNo++;
    }
}
