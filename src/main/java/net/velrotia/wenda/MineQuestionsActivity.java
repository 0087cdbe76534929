/*
 * Shows a paged list of questions asked by the user whose id comes in the "userId" extra; tapping
 * one opens QuestionDetailActivity. initUI loads page 1, and each time the list reaches its bottom
 * getData requests the page held in pageNo. updataData appends the rows and advances pageNo only
 * after a successful response.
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

public class MineQuestionsActivity extends BaseActivity {
    private static final String TAG = MineQuestionsActivity.class.getSimpleName();
    private List<QuestionListVO.Question> questionList;
    private DropDownListView mineQuestionsList;
    private QuestionNewAdapter questionNewAdapter;
    /**
     * Read from preferences in initUI; 0 until then.
     */
    private int wendaId;
    private String userId;
    private LinearLayout nodataLayout;
    /**
     * Next page to request; incremented only in updataData.
     */
    private int pageNo = 1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_questions);
        initTitleBar("我的提问");
        initUI();
    }

    private void initUI(){
        if (wendaId==0){
            wendaId = PrefsUtil.getPrefInt(this, "wendaId", 0);
        }
        userId = getIntent().getStringExtra("userId");
        // The caller must supply the "userId" extra. It is compared with wendaId as text, so
        // wendaId 42 matches "42"; any other value retitles the screen for another person's
        // questions.
        if(!userId.equals(""+wendaId)){
            initTitleBar("TA的提问");
        }
        questionList = new ArrayList<>();
        mineQuestionsList = (DropDownListView) findViewById(R.id.mineQuestionsList);
        questionNewAdapter = new QuestionNewAdapter(this,questionList);
        mineQuestionsList.setAdapter(questionNewAdapter);
        mineQuestionsList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the field, so a failed request leaves pageNo unchanged and the next
                // bottom event asks for the same page again.
                getData(pageNo);
            }
        });
        mineQuestionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MineQuestionsActivity.this,QuestionDetailActivity.class);
                intent.putExtra("questionId",questionList.get(position).getId());
                startActivity(intent);
            }
        });
        nodataLayout = (LinearLayout) findViewById(R.id.nodataLayout);
        getData(pageNo);
    }

    /**
     * The parameter shadows the pageNo field and only feeds the request body.
     */
    private void getData(int pageNo){
        Map<String,Object> map = new HashMap<>();
        map.put("userId",wendaId);
        map.put("pageNo",pageNo);
        // The URL carries both the current user's wendaId and the viewed userId, while the body
        // sends wendaId as "userId".
        String url = String.format(ApiConstants.WENDA_MINE_QUESTION_OTHER, wendaId, userId);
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
                    Toast.makeText(MineQuestionsActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // Runs after success or failure, so the bottom loading state is always released.
                mineQuestionsList.onBottomComplete();
            }
        });
    }

    private void updataData(QuestionListVO.QuestionListData data){
        // Page 1 replaces any earlier rows. An empty first page swaps the list for the no-data
        // layout.
        if (pageNo==1){
            questionList.clear();
            if (data.getQuestions()==null || data.getQuestions().size()==0){
                //空白展示
                nodataLayout.setVisibility(View.VISIBLE);
                mineQuestionsList.setVisibility(View.GONE);
            }
        }
        if (data.getQuestions()!=null){
            questionList.addAll(data.getQuestions());
        }
        questionNewAdapter.notifyDataSetChanged();
        // setHasMore follows the server's hasNext flag.
        mineQuestionsList.setHasMore(data.isHasNext());
        mineQuestionsList.onBottomComplete();
        // Example: after page 1 loads, pageNo becomes 2 and the next bottom event requests page 2.
        pageNo++;
    }
}
