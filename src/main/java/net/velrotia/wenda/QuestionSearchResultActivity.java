/*
 * Shows paged search results for the keyword passed in the launching intent. initUI reads the
 * keyword and user id, binds the adapter to questionList and asks for page 1; hitting the list
 * bottom asks for whatever page pageNo holds. updataData appends each successful page and advances
 * pageNo, so an unsuccessful response leaves pageNo unchanged and the next bottom event retries
 * that page.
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

/**
 * 搜索结果
 */
public class QuestionSearchResultActivity extends BaseActivity {
    private final static String TAG = QuestionSearchResultActivity.class.getSimpleName();

    private String keywords;
    private int wendaId;
    private int pageNo = 1;
    private DropDownListView searchQuestionsList;
    private List<QuestionListVO.Question> questionList;
    private QuestionNewAdapter questionNewAdapter;
    private LinearLayout nodataLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_search_result);
        initTitleBar("搜索结果");
        initUI();
    }

    private void initUI() {
        // wendaId is still 0 on creation, so the stored preference is used, with 0 when none is
        // saved.
        if (wendaId == 0) {
            wendaId = PrefsUtil.getPrefInt(this, "wendaId", 0);
        }

        keywords = getIntent().getStringExtra("key");

        questionList = new ArrayList<>();
        searchQuestionsList = (DropDownListView) findViewById(R.id.searchQuestionsList);
        questionNewAdapter = new QuestionNewAdapter(this, questionList);
        searchQuestionsList.setAdapter(questionNewAdapter);

        searchQuestionsList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getData(pageNo);
            }
        });

        searchQuestionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(QuestionSearchResultActivity.this, QuestionDetailActivity.class);
                intent.putExtra("questionId", questionList.get(position).getId());
                startActivity(intent);
            }
        });

        nodataLayout = (LinearLayout) findViewById(R.id.nodataLayout);

        getData(pageNo);
    }

    /**
     * The pageNo parameter shadows the field and only goes into the request; updataData reads and
     * increments the field itself.
     */
    private void getData(int pageNo) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId", wendaId);
        map.put("pageNo", pageNo);
        map.put("keywords", keywords);

        RestRequest restRequest = new RestRequest.Builder().url(ApiConstants.WENDA_QUESTION_SEARCH).method(2).params(map).clazz(QuestionListVO.class).flag(TAG).setContext(this).build();

        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<QuestionListVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(QuestionListVO result) {
                // A body without the success flag is toasted and skips updataData, so pageNo stays
                // put.
                if (result.isSuccess()) {
                    updataData(result.getData());
                } else {
                    Toast.makeText(QuestionSearchResultActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // Resets the bottom-loading state here as well, so it is released even when
                // updataData is skipped.
                searchQuestionsList.onBottomComplete();
            }
        });
    }

    private void updataData(QuestionListVO.QuestionListData data) {
        // On page 1 the old results are dropped, and an empty or null page hides the list behind
        // the no-data view; later pages only append. Example: a first page of 10 rows with hasNext
        // true shows 10 rows and sets pageNo to 2.
        if (pageNo == 1) {
            questionList.clear();
            if (data.getQuestions() == null || data.getQuestions().size() == 0) {
                nodataLayout.setVisibility(View.VISIBLE);
                searchQuestionsList.setVisibility(View.GONE);
            }
        }
        // A null list on a later page adds nothing, while hasNext still governs further loading.
        if (data.getQuestions() != null) {
            questionList.addAll(data.getQuestions());
        }
        questionNewAdapter.notifyDataSetChanged();
        searchQuestionsList.setHasMore(data.isHasNext());
        searchQuestionsList.onBottomComplete();
        pageNo++;
    }
}
