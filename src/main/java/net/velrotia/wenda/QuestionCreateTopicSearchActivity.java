/*
 * Searches topics as the user types and hands the picked topic back to the calling activity. Each
 * text change stores the trimmed text in keyStr and requests matches, or clears the list when the
 * text is blank. updateData puts the typed text first as a new topic when no result title matches
 * it exactly. Picking a row finishes with result code 0 and the id and title extras; leaving
 * through back does the same with both extras empty.
 */
package net.velrotia.wenda;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.wenda.adapter.QuestionCreateTopicSearchAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.TopicListVO;

/**
 * 话题搜索
 */
public class QuestionCreateTopicSearchActivity extends BaseActivity {
    private static final String TAG = QuestionCreateTopicSearchActivity.class.getSimpleName();
    private EditText topicSearchEdit;
    private ListView topicList;
    private List<TopicListVO.Topic> topics;
    private QuestionCreateTopicSearchAdapter questionCreateHotTopicAdapter;
    private int wendaId;
    /**
     * Trimmed text of the latest edit; updateData compares results with it.
     */
    private String keyStr;

    /**
     * 话题添加点击事件的回调对象
     */
    private QuestionCreateTopicSearchAdapter.QuestionTopicAddOnclick questionTopicAddOnclick = new QuestionCreateTopicSearchAdapter.QuestionTopicAddOnclick() {
        @Override
        public void addTopicClick(View v, int id) {
            Intent intent = new Intent();
            // A null id, as on the typed-text entry, is returned as an empty string.
            intent.putExtra("id", String.valueOf(topics.get(id).getId() == null ? "" : topics.get(id).getId()));
            intent.putExtra("title", topics.get(id).getTopicTitle());
            // Result code 0 is used both for a pick and for a back press; only the extras differ,
            // with an empty title on back.
            setResult(0, intent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_create_topic_search);
        initTitleBar("搜索话题");
        initUI();
    }

    private void initUI() {
        if (wendaId == 0) {
            // Zero means not yet set, so the stored preference is read, defaulting to zero.
            wendaId = PrefsUtil.getPrefInt(this, "wendaId", 0);
        }
        topicSearchEdit = (EditText) findViewById(R.id.topicSearchEdit);
        topicSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // keyStr is trimmed but the untrimmed text is what loadTopics sends. Example: "oil
                // " searches for "oil " and compares results with "oil".
                keyStr = s.toString().trim();
                if (!TextUtils.isEmpty(s.toString().trim())) {
                    loadTopics(s.toString());
                } else {
                    topics.clear();
                    questionCreateHotTopicAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        topicList = (ListView) findViewById(R.id.topicList);
        topics = new ArrayList<>();
        questionCreateHotTopicAdapter = new QuestionCreateTopicSearchAdapter(this, topics, questionTopicAddOnclick);
        topicList.setAdapter(questionCreateHotTopicAdapter);
    }

    /**
     * 根据输入的话题关键字获取话题
     */
    private void loadTopics(String key) {
        String url = ApiConstants.WENDA_TOPIC_SEARCH;
        Map<String, Object> map = new HashMap<>();
        map.put("userId", wendaId);
        map.put("topicTitle", key);
        RestRequest request = new RestRequest.Builder<TopicListVO>()
                .url(url)
                .method(2)
                .clazz(TopicListVO.class)
                .params(map)
                .flag(TAG)
                .setContext(this)
                .build();
        request.request(new SupplierRestCallback<TopicListVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(TopicListVO result) {
                if (result.isSuccess()) {
                    // Every successful response replaces the list through updateData, even one for
                    // an older keystroke.
                    updateData(result.getData());
                } else {
                    Toast.makeText(QuestionCreateTopicSearchActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {

            }
        });
    }

    private void updateData(TopicListVO.TopicListData data) {
        // A null server list is treated as empty so the typed text can still be offered.
        List<TopicListVO.Topic> topicList = data.getTopics();
        if (topicList == null) {
            topicList = new ArrayList<>();
        }
        // Puts keyStr first with a null id when no title equals it exactly. Example: keyStr "oil"
        // and results ["oil filter"] give ["oil", "oil filter"].
        boolean hasKey = false;
        if (topicList != null && topicList.size() != 0) {
            for (int i = 0; i < topicList.size(); i++) {
                TopicListVO.Topic topic = topicList.get(i);
                if (keyStr.equals(topic.getTopicTitle())) {
                    hasKey = true;
                    break;
                }
            }
        }
        if (!hasKey) {
            TopicListVO.Topic topic = new TopicListVO.Topic();
            topic.setId(null);
            topic.setTopicTitle(keyStr);
            topicList.add(0, topic);
        }
        // The list is replaced only while keyStr is non-empty, so a response arriving after the
        // field was cleared is dropped.
        if (!TextUtils.isEmpty(keyStr)) {
            topics.clear();
            topics.addAll(topicList);
            questionCreateHotTopicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the screen with empty id and title under result code 0. False is
        // returned for every key, and the superclass is not called.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("id", "");
            intent.putExtra("title","");
            setResult(0, intent);
            finish();
        }
        return false;
    }

    @Override
    public void onBack(View view) {

        // Same empty result as the back key, sent when BaseActivity's onBack is triggered.
        Intent intent = new Intent();
        intent.putExtra("id", "");
        intent.putExtra("title","");
        setResult(0, intent);
        finish();
    }
}
