/*
 * Shows the questions for one product as a paged list: getData sends a request built from the
 * product id, the stored wendaId and a page number, and updataData merges each successful page
 * into questionList, which the adapter renders. Reaching the bottom loads the next page, pulling
 * to refresh starts again from page 1, tapping an item opens its detail, and the floating button
 * opens question creation for the same product. A broadcast receiver registered in onStart closes
 * this screen when its action arrives.
 */
package net.velrotia.wenda;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.logger.Logger;
import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.wenda.adapter.AskAndAnswerAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.QuestionListVO;
import net.velrotia.wenda.widget.DropDownListView;

/**
 * 问答列表
 */
public class AskAndAnswerActivity extends BaseActivity {

    private final static String TAG = AskAndAnswerActivity.class.getSimpleName();

    /**
     * Both come from the Intent extras goodsID and productName and are passed on unchanged to the
     * question-creation screen.
     */
    private String productId;
    private String productName;
    /**
     * Next page to request; starts at 1, is reset to 1 by pull-to-refresh and is advanced by one
     * after each page is merged.
     */
    private int pageNo = 1;

    private ImageButton backBtn;
    private DropDownListView questionHotList;
    private LinearLayout loadingLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private FloatingActionButton questionFloating;

    private QuestionCreateOnFinishReciever questionCreateOnFinishReciever;

    private List<QuestionListVO.Question> questionList;
    private AskAndAnswerAdapter askAndAnswerAdapter;

    /**
     * True until the first successful page is merged; while true, a request hides the list behind
     * the loading layout instead of relying on the refresh spinner.
     */
    private boolean isFirst = true;
    /**
     * Read from preferences on the first request; if the preference is missing it stays 0 and is
     * read again on the next request.
     */
    private int wendaId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ask_and_answer);
        initTitleBar("问题与回答");
        // Extras must be read before the first getData call, which formats productId into the
        // request URL.
        getParams_2();
        initUI();
        if (isFirst) {
            getData(pageNo);
        }
    }

    public void getParams_2() {
        productId = getIntent().getStringExtra("goodsID");
        productName = getIntent().getStringExtra("productName");
    }

    private void initUI() {
        backBtn = (ImageButton) findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        questionList = new ArrayList<>();
        questionHotList = (DropDownListView) findViewById(R.id.questionHotList);
        loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
        questionHotList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AskAndAnswerActivity.this, QuestionDetailActivity.class);
                // The position is used as an index into questionList, the same list the adapter
                // was given.
                intent.putExtra("questionId", questionList.get(position).getId());
                startActivity(intent);
            }
        });
        questionHotList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the field pageNo, which updataData has already advanced past the last
                // loaded page, so this requests the following page.
                getData(pageNo);
            }
        });
        askAndAnswerAdapter = new AskAndAnswerAdapter(this, questionList);
        questionHotList.setAdapter(askAndAnswerAdapter);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNo = 1;
                getData(pageNo);
            }
        });

        questionFloating = (FloatingActionButton) findViewById(R.id.questionFloating);
        questionFloating.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AskAndAnswerActivity.this, QuestionCreateActivity.class);
                intent.putExtra("goodsID", productId);
                intent.putExtra("productName", productName);
                startActivity(intent);
            }
        });
    }

    /**
     * 问题列表数据
     */
    private void getData(int pageNo) {
        if (wendaId == 0) {
            wendaId = PrefsUtil.getPrefInt(AskAndAnswerActivity.this, "wendaId", 0);
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userId", wendaId);
        map.put("pageNo", pageNo);

        // The product id fills the placeholder in the endpoint template; userId and pageNo go as
        // request parameters.
        String url = String.format(ApiConstants.WENDDA_ASK_AND_ANSWER, productId);
        RestRequest restRequest = new RestRequest.Builder<QuestionListVO>()
                .url(url)
                .method(2)
                .setContext(this)
                .clazz(QuestionListVO.class)
                .flag(TAG)
                .params(map)
                .build();
        Logger.i(map.toString());
        restRequest.request(new RestCallback<QuestionListVO>() {

            @Override
            public void onStart() {
                // Only the first load swaps in the loading layout; later loads are shown by the
                // refresh spinner or the list's bottom state.
                if (isFirst) {
                    questionHotList.setVisibility(View.GONE);
                    loadingLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onSuccess(QuestionListVO result) {
                if (result.isSuccess()) {
                    updataData(result.getData());
                } else {
                    Toast.makeText(AskAndAnswerActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String e) {
                Toast.makeText(AskAndAnswerActivity.this, e, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(Object... tags) {
                // Restores the list after the first load whether it succeeded or failed, stops any
                // refresh spinner and releases the list's bottom-loading state so another page can
                // be asked for.
                if (loadingLayout.getVisibility() == View.VISIBLE) {
                    questionHotList.setVisibility(View.VISIBLE);
                    loadingLayout.setVisibility(View.GONE);
                }
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
                questionHotList.onBottomComplete();
            }
        });
    }

    private void updataData(QuestionListVO.QuestionListData data) {
        // Reads the field pageNo, not the page number passed to getData: after a refresh the field
        // is 1, so old rows are dropped; otherwise the page is appended. Example: the first load
        // merges page 1 and sets pageNo to 2; the bottom listener then requests 2, appends it and
        // sets 3.
        if (pageNo == 1) {
            questionList.clear();
        }
        questionList.addAll(data.getQuestions());
        askAndAnswerAdapter.notifyDataSetChanged();
        // The server's hasNext flag decides whether the list keeps offering its bottom loader.
        questionHotList.setHasMore(data.isHasNext());
        questionHotList.onBottomComplete();
        if (isFirst) {
            isFirst = false;
        }
        pageNo++;
    }

    @Override
    public void onStart() {
        // 只注册一次，onDestroy 时注销
        if (questionCreateOnFinishReciever == null) {
            questionCreateOnFinishReciever = new QuestionCreateOnFinishReciever();
            IntentFilter filterCreate = new IntentFilter();
            filterCreate.addAction("velrotia.xmall.wenda.create.from.product");
            registerReceiver(questionCreateOnFinishReciever, filterCreate);
        }
        super.onStart();
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(questionCreateOnFinishReciever);
        super.onDestroy();
    }


    /**
     * Finishes the list screen whenever a broadcast with the action registered in onStart arrives;
     * the Intent's contents are not read.
     */
    public class QuestionCreateOnFinishReciever extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            AskAndAnswerActivity.this.finish();
        }
    }
}
