/*
 * Lets the user edit the set of topics attached to one question and send that set to the server.
 * The question's current topics arrive in the "topics" intent extra. They seed both the tag field
 * and questionAddTopicList, which is the list that is submitted. Text typed after the finished
 * tags starts a topic search whose results refill topics and the list below the field. Tapping a
 * result appends it to questionAddTopicList, up to five entries, and deleting a tag trims that
 * list. The submit button posts the list as JSON and reports "answerIsSuccess" back to the caller.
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
import net.velrotia.wenda.adapter.QuestionCreateTopicSearchAdapter;
import net.velrotia.wenda.bean.QuestionAddTopicVO;
import net.velrotia.wenda.bean.QuestionDetailTopicsVO;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.BaseVO;
import net.velrotia.wenda.vo.QuestionListVO;
import net.velrotia.wenda.vo.TopicListVO;
import net.velrotia.wenda.widget.TagsEditText;

/**
 * Registers itself in initUI as the tag field's listener, so onTagsChanged and onTextChanged
 * receive the field's edits.
 */
public class QuestionDetailEditTopicActivity extends BaseActivity implements TagsEditText.TagsEditListener{

    private static final String TAG = QuestionDetailEditTopicActivity.class.getSimpleName();
    /**
     * Joins tag sources when getNewTag rebuilds the finished-tag prefix, and is one of the two
     * trailing characters stripped from new text.
     */
    private static final String SEPARATOR = " ";
    public static final String NEW_LINE = "\n";

    private ListView topicList;      //搜索列表
    private Button submitBtn;
    /**
     * Backing list shared with questionCreateTopicAdapter; it is cleared and refilled in place so
     * the adapter sees the same object, and the add callback indexes it by row position.
     */
    private List<TopicListVO.Topic> topics;
    private TagsEditText mTagsEditText;
    private String keyStr;//当前搜索的关键字
    /**
     * Sent as "userId" with each request; it is read from preferences in initUI.
     */
    private int wendaId;
    private ProgressDialog dialog;
    private QuestionDetailTopicsVO questionDetailTopicsVO;
    /**
     * Topics that will be submitted, in tag order; onTagsChanged shrinks it from the end and the
     * add callback grows it at the end.
     */
    private List<QuestionAddTopicVO.QuestionAddTopic> questionAddTopicList;
    private Gson gson;
    private QuestionCreateTopicSearchAdapter questionCreateTopicAdapter;

    /**
     * Runs when a search row's add control is tapped: blank titles are ignored, a sixth entry is
     * refused with a toast, and a title already in the list (exact string match) is not added
     * twice.
     */
    private QuestionCreateTopicSearchAdapter.QuestionTopicAddOnclick questionTopicAddOnclick = new QuestionCreateTopicSearchAdapter.QuestionTopicAddOnclick() {
        @Override
        public void addTopicClick(View v, int position) {
            if(!TextUtils.isEmpty(topics.get(position).getTopicTitle())){
                if(questionAddTopicList.size()<5){
                    boolean flag = false;
                    for(int j=0;j<questionAddTopicList.size();j++){
                        String name = questionAddTopicList.get(j).getTopicTitle();
                        if(name.equals(topics.get(position).getTopicTitle())){
                            flag = true;
                            break;
                        }
                    }
                    if(!flag){
                        QuestionAddTopicVO.QuestionAddTopic questionAddTopic = new QuestionAddTopicVO.QuestionAddTopic();
                        // A null id marks the search term offered as a new topic by
                        // updateTopicData; it is sent as an empty id string.
                        if(topics.get(position).getId() == null){
                            questionAddTopic.setId("");//新建的话题
                        }else {
                            questionAddTopic.setId(String.valueOf(topics.get(position).getId()));
                        }
                        questionAddTopic.setTopicTitle(topics.get(position).getTopicTitle());
                        questionAddTopicList.add(questionAddTopic);
                        // The list grows before the title is written into the tag field.
                        mTagsEditText.setText(questionAddTopic.getTopicTitle());
                    }

                }else {
                    Toast.makeText(QuestionDetailEditTopicActivity.this,"最多添加5个话题",Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail_edit_topic);
        initTitleBar("话题修改");

       initUI();
    }

    /*初始化*/
    private void initUI(){
        // On a new instance wendaId is still 0, so this reads the "wendaId" preference, falling
        // back to 0.
        if (wendaId==0){
            wendaId= PrefsUtil.getPrefInt(this,"wendaId",0);
        }
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后..");
        gson = new Gson();
        // Carries the question id used by submitQuestion and the topics shown at start.
        questionDetailTopicsVO = (QuestionDetailTopicsVO)getIntent().getSerializableExtra("topics");
        questionAddTopicList = new ArrayList<QuestionAddTopicVO.QuestionAddTopic>();

        mTagsEditText = (TagsEditText) findViewById(R.id.tagsEditText);
        mTagsEditText.setHint("请选择/输入话题");
        mTagsEditText.setTagsListener(this);
        mTagsEditText.setTagsWithSpacesEnabled(true);


        topicList = (ListView) findViewById(R.id.topicList);
        topics =new ArrayList<TopicListVO.Topic>();
        questionCreateTopicAdapter = new QuestionCreateTopicSearchAdapter(this,topics,questionTopicAddOnclick);
        topicList.setAdapter(questionCreateTopicAdapter);

        // Each existing topic becomes a submit entry with its id as a string, and its title goes
        // to the same index in topictitles, so the field and the list start in the same order.
        List<QuestionListVO.Topics> topicsList = questionDetailTopicsVO.getTopicsList();
        String[] topictitles = new String[topicsList.size()];
        for(int i=0;i<topicsList.size();i++){
            QuestionListVO.Topics topic = topicsList.get(i);
            QuestionAddTopicVO.QuestionAddTopic questionAddTopic = new QuestionAddTopicVO.QuestionAddTopic();
            questionAddTopic.setId(String.valueOf(topic.getId()));
            questionAddTopic.setTopicTitle(topic.getTopicTitle());

            topictitles[i] = topic.getTopicTitle();
            questionAddTopicList.add(questionAddTopic);
        }
        mTagsEditText.setTags(topictitles);
        submitBtn = (Button)findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list is never sent; the user gets a toast instead.
                if(questionAddTopicList == null || questionAddTopicList.size() == 0){
                    Toast.makeText(QuestionDetailEditTopicActivity.this,"请选择一个话题",Toast.LENGTH_SHORT).show();
                }else {
                    submitQuestion();
                }

            }
        });

    }

    /*修改话题按钮*/
    private void submitQuestion(){
        // The question id is formatted into the edit endpoint.
        String url = String.format(ApiConstants.WENDA_QUESTION_TOPIC_EDIT,questionDetailTopicsVO.getQuestionId());
        Map<String,Object> map = new HashMap<String, Object>();
        QuestionAddTopicVO questionAddTopicVO = new QuestionAddTopicVO();
        questionAddTopicVO.setTopics(questionAddTopicList);
        // The whole list is wrapped in QuestionAddTopicVO and serialized by Gson into one "topics"
        // string parameter.
        map.put("topics",gson.toJson(questionAddTopicVO));
        map.put("userId",wendaId);
        RestRequest restRequest = new RestRequest.Builder<BaseVO>()
                .url(url)
                .method(2)
                .clazz(BaseVO.class)
                .params(map)
                .flag(TAG)
                .setContext(this).build();

    Logger.i(map.toString());
    restRequest.request(new SupplierRestCallback<BaseVO>() {
        @Override
        public void onStart() {
            // The button stays disabled while the request runs, so repeated taps do not send it
            // twice; onFinish enables it again.
            submitBtn.setEnabled(false);
            dialog.show();
        }

        @Override
        public void onSuccess(BaseVO result) {
            if(result.isSuccess()){
                Toast.makeText(QuestionDetailEditTopicActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                Intent intent=new Intent();
                intent.putExtra("answerIsSuccess", true);
                // Result code 0 is also used by onBack and the back key, so the caller tells
                // success apart only by the "answerIsSuccess" extra.
                QuestionDetailEditTopicActivity.this.setResult(0,intent);
                QuestionDetailEditTopicActivity.this.finish();
            }else {
                Toast.makeText(QuestionDetailEditTopicActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFinish(Object... tags) {
            submitBtn.setEnabled(true);
            if(dialog.isShowing()){
                dialog.dismiss();
            }
        }
    });

    }

    /**
     * Compares only counts. Example: list has 3 entries and the field reports 2 tags, so the
     * list's last entry is removed whichever tag was deleted. If the field reports more tags than
     * the list holds, the newest name is dropped from the given list and questionAddTopicList is
     * left unchanged.
     */
    @Override
    public void onTagsChanged(List<String> tags) {
        if(tags.size()<questionAddTopicList.size()){
            questionAddTopicList.remove(questionAddTopicList.get(questionAddTopicList.size()-1));
        }else if(tags.size()>questionAddTopicList.size()){
            tags.remove(tags.get(tags.size()-1));
        }
    }

    @Override
    public void onEditingFinished() {

    }


    @Override
    public void onTextChanged(String string) {
        // Only text typed after the finished tags is used as the search key.
        String newTag = getNewTag(string);
        // Strips one trailing newline or space and trims. Example: tag "a" and text "a abc " give
        // "abc " from getNewTag, then "abc".
        if (!TextUtils.isEmpty(newTag) && !newTag.equals(NEW_LINE)
                && (newTag.endsWith(NEW_LINE)
                || newTag.endsWith(SEPARATOR))) {
            newTag = newTag.substring(0, newTag.length() - 1).trim();
        }
        // A non-empty key starts a search and shows the results; otherwise the old results are
        // cleared and the list is hidden.
        if (!TextUtils.isEmpty(newTag)&& !newTag.equals(NEW_LINE)) {
            keyStr = newTag;
            loadTopics(keyStr);
            topicList.setVisibility(View.VISIBLE);
        }else{
            topics.clear();
            questionCreateTopicAdapter.notifyDataSetChanged();
            topicList.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the source of each span tag followed by a space. Example: tags "x" and "y" give "x y
     * "; input "x y ja" returns "ja", while "x y " (same length) returns "". Longer input has each
     * occurrence of that prefix removed.
     */
    private String getNewTag(String newString) {
        StringBuilder stringBuilder = new StringBuilder();
        for (TagsEditText.Tag tag : mTagsEditText.getTags()) {
            if (tag.isSpan()) {
                stringBuilder.append(tag.getSource()).append(SEPARATOR);
            }
        }
        return newString.length() <= stringBuilder.toString().length()
                ? "" : newString.replace(stringBuilder.toString(), "");
    }


    private void loadTopics(String key){

        String url = ApiConstants.WENDA_TOPIC_SEARCH;
        Map<String,Object> params = new HashMap<String, Object>();
        params.put("userId",wendaId);
        // The search sends the key as "topicTitle" along with the user id.
        params.put("topicTitle",key);

        RestRequest restRequest = new RestRequest.Builder<TopicListVO>()
                .url(url)
                .method(2)
                .clazz(TopicListVO.class)
                .params(params)
                .flag(TAG)
                .setContext(this).build();
        Logger.i(params.toString());
        restRequest.request(new SupplierRestCallback<TopicListVO>() {

            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(TopicListVO result) {
                if(result.isSuccess()){
                    try {
                        // An exception while applying results is printed and dropped, and the
                        // previous results stay on screen.
                        updateTopicData(result.getData());
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }else {
                    Toast.makeText(QuestionDetailEditTopicActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {

            }
        });
    }

    /**
     * Compares returned titles with keyStr exactly. If none matches, a topic with null id and
     * title keyStr is put at the front so it can be added as new. Example: key "abc" and results
     * ["abcd"] give ["abc", "abcd"]. The shared topics list is then replaced in place.
     */
    private void updateTopicData(TopicListVO.TopicListData data) {
        List<TopicListVO.Topic> topicList = data.getTopics();
        if (topicList == null){
            topicList = new ArrayList<TopicListVO.Topic>();
        }
        boolean hasKey = false;
        // A reply with no topic list is treated as an empty list.
        if (topicList!=null && topicList.size()!=0){
            for (int i=0 ; i<topicList.size();i++){
                TopicListVO.Topic topic = topicList.get(i);
                String topicTitle = topic.getTopicTitle();
                if (keyStr.equals(topicTitle)){
                    hasKey = true;
                    break;
                }
            }
        }
        if (!hasKey){
            //如果数据库里不存在搜索内容,就添加话题到搜索列表
            TopicListVO.Topic topic = new TopicListVO.Topic();
            topic.setId(null);
            topic.setTopicTitle(keyStr);
            topicList.add(0,topic);
        }
        // Results are copied only while a key is set.
        if (!TextUtils.isEmpty(keyStr)){
            topics.clear();
            topics.addAll(topicList);
            questionCreateTopicAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onBack(View view){
        Intent intent=new Intent();
        intent.putExtra("answerIsSuccess", false);
        QuestionDetailEditTopicActivity.this.setResult(0,intent);
        QuestionDetailEditTopicActivity.this.finish();

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key reports "answerIsSuccess" false, the same as onBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent=new Intent();
            intent.putExtra("answerIsSuccess", false);
            QuestionDetailEditTopicActivity.this.setResult(0,intent);
            QuestionDetailEditTopicActivity.this.finish();
        }
        // Returns false for every key, so the event is reported as unhandled and default handling
        // still runs.
        return false;
    }
}
