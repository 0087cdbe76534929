/*
 * Lets the user choose up to five topics for a "good at" list and submit them. Text typed after
 * the committed tags in the tag field goes to onTextChanged, which strips it and sends it to
 * loadTopics as a search query. updateTopicData fills the shared topics list behind the adapter
 * and puts the typed keyword first when no result matches it exactly. Tapping a row calls
 * addTopicClick, which copies that topic into questionAddTopicList. onTagsChanged keeps that list
 * the same length as the tag field. submitQuestion posts the list as JSON and returns a boolean
 * "answerIsSuccess" extra to the caller.
 */
package net.velrotia.wenda;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.wenda.adapter.QuestionGoodAtTopicSearchAdapter;
import net.velrotia.wenda.bean.QuestionAddTopicVO;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.BaseVO;
import net.velrotia.wenda.vo.TopicGoodAtListVO;
import net.velrotia.wenda.widget.TagsEditText;

public class MineGoodAtAddTopicActivity extends BaseActivity implements TagsEditText.TagsEditListener {
    private static final String TAG = MineGoodAtAddTopicActivity.class.getSimpleName();
    /**
     * Trailing characters that end a typed search term; onTextChanged strips one of them before
     * searching.
     */
    public static final String NEW_LINE = "\n";
    private static final String SEPARATOR = " ";
    private TagsEditText mTagsEditText;
    private ListView topicList;
    private Button submitBtn;
    private QuestionGoodAtTopicSearchAdapter questionGoodAtTopicSearchAdapter;
    /**
     * Backing list shared with the adapter; its positions are the ids that addTopicClick receives.
     */
    private List<TopicGoodAtListVO.Topic> topics;
    /**
     * Last search keyword; updateTopicData reads it when the response arrives, so it reflects the
     * latest text typed, not the text that started that request.
     */
    private String keyStr;
    private int wendaId;
    private ProgressDialog dialog;
    private Gson gson;
    /**
     * Topics chosen so far, in tag order; onTagsChanged relies on the last entry matching the last
     * tag.
     */
    private List<QuestionAddTopicVO.QuestionAddTopic> questionAddTopicList;
    private QuestionGoodAtTopicSearchAdapter.QuestionTopicAddOnclick questionTopicAddOnclick = new QuestionGoodAtTopicSearchAdapter.QuestionTopicAddOnclick() {
        @Override
        public void addTopicClick(View v,int id) {
            // Rows with an empty title are ignored; id is the row position in topics.
            if (!TextUtils.isEmpty(topics.get(id).getTopicTitle())){
                // The cap is checked before adding, so with 4 chosen one more is accepted and at 5
                // the toast is shown.
                if (questionAddTopicList.size()<5){
                    boolean flag = false;
                    // Duplicates are matched by exact title, so tapping an already chosen topic
                    // does nothing.
                    for (int i=0;i<questionAddTopicList.size();i++){
                        if (questionAddTopicList.get(i).getTopicTitle().equals(topics.get(id).getTopicTitle())){
                            flag = true;
                            break;
                        }
                    }
                    if (!flag){
                        QuestionAddTopicVO.QuestionAddTopic questionAddTopic = new QuestionAddTopicVO.QuestionAddTopic();
                        // A null id marks the keyword row that updateTopicData inserts for text
                        // with no exact match; it is sent as an empty id.
                        if (topics.get(id).getId()==null){
                            questionAddTopic.setId("");
                        }else {
                            questionAddTopic.setId(String.valueOf(topics.get(id).getId()));
                        }
                        questionAddTopic.setTopicTitle(topics.get(id).getTopicTitle());
                        questionAddTopicList.add(questionAddTopic);
                        mTagsEditText.setText(questionAddTopic.getTopicTitle());
                    }
                }else {
                    Toast.makeText(MineGoodAtAddTopicActivity.this,"最多添加5个话题",Toast.LENGTH_SHORT).show();
                }

            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_good_at_add_topic);
        initTitleBar("添加擅长话题");
        initUI();
    }

    private void initUI(){
        // wendaId starts at 0, so it is always read from preferences here, with 0 as the fallback.
        if (wendaId==0){
            wendaId = PrefsUtil.getPrefInt(this, "wendaId", 0);
        }
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后..");
        gson = new Gson();

        // These lists must exist before the tag listener and the adapter callback can fire,
        // because both read them.
        questionAddTopicList = new ArrayList<>();
        mTagsEditText = (TagsEditText) findViewById(R.id.tagsEditText);
        mTagsEditText.setHint("请选择/输入话题");
        mTagsEditText.setTagsListener(this);
        mTagsEditText.setTagsWithSpacesEnabled(true);
        topicList = (ListView) findViewById(R.id.topicList);
        topics = new ArrayList<>();
        questionGoodAtTopicSearchAdapter = new QuestionGoodAtTopicSearchAdapter(this,topics,questionTopicAddOnclick);
        topicList.setAdapter(questionGoodAtTopicSearchAdapter);
        submitBtn = (Button) findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Submitting needs at least one chosen topic.
                    if (questionAddTopicList==null || questionAddTopicList.size()==0){
                        Toast.makeText(MineGoodAtAddTopicActivity.this,"请选择一个话题",Toast.LENGTH_SHORT).show();
                    }else {
                        submitQuestion();
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void  submitQuestion(){
        // wendaId fills both placeholders of the endpoint format.
        final String url = String.format(ApiConstants.WENDA_MINE_ADD_GOOD_AT, wendaId, wendaId);
        Map<String,Object> map =new HashMap<>();
        QuestionAddTopicVO questionAddTopicVO = new QuestionAddTopicVO();
        questionAddTopicVO.setTopics(questionAddTopicList);
        // The whole selection goes as one "topics" parameter holding the JSON of a
        // QuestionAddTopicVO.
        map.put("topics",gson.toJson(questionAddTopicVO));
        RestRequest restRequest = new RestRequest.Builder<BaseVO>().url(url).method(2).clazz(BaseVO.class).params(map).flag(TAG).setContext(this).build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onStart() {
                // The button stays disabled from start to finish of the request, so it cannot send
                // a second submission while one is pending.
                submitBtn.setEnabled(false);
                dialog.show();
            }

            @Override
            public void onSuccess(BaseVO result) {
                if (result.isSuccess()){
                    Toast.makeText(MineGoodAtAddTopicActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent();
                    intent.putExtra("answerIsSuccess",true);
                    // Both this exit and the back paths use result code 0, so callers tell them
                    // apart only by the boolean extra.
                    setResult(0,intent);
                    finish();
                }else {
                    Toast.makeText(MineGoodAtAddTopicActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                submitBtn.setEnabled(true);
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onTagsChanged(List<String> tags) {
        // Keeps the tag count and the selection count equal. If a tag is deleted, the last chosen
        // topic is dropped. If a tag was added without a tapped topic, the extra last tag is
        // removed from the list passed in.
        if (tags.size()<questionAddTopicList.size()){
            questionAddTopicList.remove(questionAddTopicList.get(questionAddTopicList.size()-1));
        }else if (tags.size()>questionAddTopicList.size()){
            tags.remove(tags.get(tags.size()-1));
        }
    }

    @Override
    public void onEditingFinished() {

    }

    @Override
    public void onTextChanged(String newString) {
        String tag = getNewTag(newString);
        // Example: "and " becomes "and". A lone "\n" is left as is so the next check treats it as
        // empty.
        if (!TextUtils.isEmpty(tag) && !tag.equals(NEW_LINE) && (tag.endsWith(NEW_LINE) || tag.endsWith(SEPARATOR))) {
            tag = tag.substring(0, tag.length() - 1).trim();
        }
        // An empty term clears and hides the suggestion list instead of searching.
        if (TextUtils.isEmpty(tag) || tag.equals(NEW_LINE)){
            topics.clear();
            questionGoodAtTopicSearchAdapter.notifyDataSetChanged();
            topicList.setVisibility(View.GONE);
        }else {
            keyStr = tag;
            loadTopics(keyStr);
            topicList.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Example: span tags "java" and "kotlin" build "java kotlin " (12 chars). For the text "java
     * kotlin and" (15 chars) the result is "and". Any text of 12 chars or fewer gives "".
     */
    private String getNewTag(String newString) {
        StringBuilder sb = new StringBuilder();
        for (TagsEditText.Tag tag : mTagsEditText.getTags()) {
            if (tag.isSpan()) {
                sb.append(tag.getSource()).append(SEPARATOR);
            }
        }
        return newString.length()<=sb.toString().length()?"":newString.replace(sb.toString(), "");
    }

    private void loadTopics(String topicTitle){
        final String url = String.format(ApiConstants.WENDA_MINE_SEARCH_GOOD_AT, wendaId, wendaId);
        Map<String,Object> map = new HashMap<>();
        map.put("topicTitle",topicTitle);
        RestRequest restRequest = new RestRequest.Builder<TopicGoodAtListVO>().url(url).method(2).clazz(TopicGoodAtListVO.class).params(map).flag(TAG).setContext(this).build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<TopicGoodAtListVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(TopicGoodAtListVO result) {
                if (result.isSuccess()){
                    try {
                        updateTopicData(result.getData());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    Toast.makeText(MineGoodAtAddTopicActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {

            }
        });
    }

    private void updateTopicData(TopicGoodAtListVO.TopicListData data){
        List<TopicGoodAtListVO.Topic> topicList = data.getTopics();
        if (topicList == null) {
            topicList = new ArrayList<>();
        }
        boolean isKey = false;
        if (topicList.size()!=0){
            for (int i=0;i<topicList.size();i++){
                TopicGoodAtListVO.Topic topic = topicList.get(i);
                // The match is case-sensitive and exact, so "java" does not match "Java".
                if (keyStr.equals(topic.getTopicTitle())){
                    isKey = true;
                    break;
                }
            }
        }
        // The keyword is inserted at index 0 with a null id and isGoodAt 0, so the user can always
        // pick exactly what they typed.
        if (!isKey){
            TopicGoodAtListVO.Topic topic = new TopicGoodAtListVO.Topic();
            topic.setId(null);
            topic.setTopicTitle(keyStr);
            topic.setIsGoodAt(0);
            topicList.add(0,topic);
        }
        // The list is only replaced while a keyword is set; otherwise the rows built here are
        // discarded.
        if (!TextUtils.isEmpty(keyStr)){
            topics.clear();
            topics.addAll(topicList);
            questionGoodAtTopicSearchAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBack(View v) {
        Intent intent = new Intent();
        intent.putExtra("answerIsSuccess",false);
        setResult(0,intent);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back key ends the screen with "answerIsSuccess" false, the same as onBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("answerIsSuccess",false);
            setResult(0,intent);
            finish();
        }
        return false;
    }
}
