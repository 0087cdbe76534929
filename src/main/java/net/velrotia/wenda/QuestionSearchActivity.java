/*
 * Question search page. Each non-empty change in the search box posts the text as keywords, and
 * the returned questions fill a suggestion list; emptying the box clears that list. Tapping a
 * suggestion opens QuestionDetailActivity for that question's id. The search button or the
 * keyboard's search action opens QuestionSearchResultActivity with the trimmed text. cleanBtn
 * empties the box and is visible only while the box has text.
 */
package net.velrotia.wenda;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.wenda.adapter.QuestionSearchComAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.QuestionListVO;

public class QuestionSearchActivity extends BaseActivity {

    private final static String TAG = QuestionSearchActivity.class.getSimpleName();

    private EditText searchEdit;       //搜索框EditText
    private TextView searchText;       //"搜索"按钮
    private ImageButton cleanBtn;      //清空搜索框的按钮
    /**
     * Sent as "userId" with each suggestion request; it is read from preferences in initUI.
     */
    private int wendaId;
    private ListView questionTitleList;//搜索的数据列表
    private List<QuestionListVO.Question> questions;
    private QuestionSearchComAdapter questionSearchComAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_search);
        // An exception during setup is printed and swallowed, so the page stays open with whatever
        // views were set up before it.
        try {
            initUI();
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /*初始化所有*/
    private void initUI(){
        // Still 0 on a new instance, so the "wendaId" preference is read with default 0.
        if(wendaId == 0){
            wendaId = PrefsUtil.getPrefInt(this,"wendaId",0);
        }

        cleanBtn = (ImageButton)findViewById(R.id.cleanBtn);
        // The listener reads searchEdit only when tapped, after initUI has assigned it further
        // down.
        cleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchEdit.setText("");
            }
        });
        questions = new ArrayList<QuestionListVO.Question>();
        questionTitleList = (ListView) findViewById(R.id.questionTitleList);
        questionSearchComAdapter = new QuestionSearchComAdapter(this,questions);
        questionTitleList.setAdapter(questionSearchComAdapter);
        questionTitleList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    Intent intent = new Intent(QuestionSearchActivity.this, QuestionDetailActivity.class);
                    // The tapped row's question id is passed as "questionId" to the detail page.
                    intent.putExtra("questionId",questionSearchComAdapter.getItem(position).getId());
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change to non-empty text sends its own suggestion request with the
                // untrimmed text.
                if(!TextUtils.isEmpty(s.toString())){
                    QuestionSearchActivity.this.getData(s.toString());
                }else {
                    // An empty box replaces the suggestions with an empty list.
                    questionSearchComAdapter.editData(new ArrayList<QuestionListVO.Question>());
                    questionSearchComAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Keeps cleanBtn visible only while the box holds at least one character.
                if (s.toString().length()>0){
                    cleanBtn.setVisibility(View.VISIBLE);
                }else {
                    cleanBtn.setVisibility(View.GONE);
                }
            }
        });
        searchEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard search action is handled. Returning false leaves the event
                // unconsumed, so the default editor handling still runs.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        search();
                        break;
                }
                return false;
            }
        });
        searchText = (TextView)findViewById(R.id.searchText);
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               search();
            }
        });
    }

    /*努力判断准备搜索*/
    private void search(){
        // Trimming makes whitespace-only input count as empty, which shows a toast instead of
        // opening the results page.
        String val = searchEdit.getText().toString().trim();
        if( val ==null || val.length() <=0){
            Toast.makeText(QuestionSearchActivity.this,"请输入搜索内容",Toast.LENGTH_SHORT).show();
        }else {

            Intent intent = new Intent(this,QuestionSearchResultActivity.class);
            // The results page receives the trimmed text as "key".
            intent.putExtra("key",val);
            startActivity(intent);
        }
    }



    /*加载搜索的问题*/
    private void getData(String keyword){
        Map<String,Object> param = new HashMap<String, Object>();
        param.put("userId",wendaId);
        param.put("keywords",keyword);

        // Suggestions come from the combobox search endpoint, with the user id and the keywords as
        // parameters.
        RestRequest restRequest = new RestRequest.Builder<QuestionListVO>()
                .url(ApiConstants.WENDA_QUESTION_combobox_SEARCH)
                .method(2)
                .params(param)
                .clazz(QuestionListVO.class)
                .flag(TAG).setContext(this).build();
        Logger.i(param.toString());

        restRequest.request(new SupplierRestCallback<QuestionListVO>() {
            @Override
            public void onStart() {}

            @Override
            public void onSuccess(QuestionListVO result) {
                if(result.isSuccess()){
                    updataData(result.getData());
                }else {
                    Toast.makeText(QuestionSearchActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {

            }
        });
    }

    /*更新数据*/
    private void updataData(QuestionListVO.QuestionListData data){
        // The questions in the reply are handed to the adapter through editData, then the list is
        // redrawn.
        questionSearchComAdapter.editData(data.getQuestions());
        questionSearchComAdapter.notifyDataSetChanged();
    }

}
