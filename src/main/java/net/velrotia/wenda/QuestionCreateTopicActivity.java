/*
 * Lets the user attach up to five topics to a question handed over in the intent, then submits the
 * whole question. Hot topics load once at start into one list. Typing in the tag editor searches
 * topics by the newly typed text and swaps the hot list for a search-result list. The add
 * callbacks of both lists append to questionAddTopicList and echo the title into the tag editor,
 * while onTagsChanged keeps that list in step when tags are deleted. The submit button sits in the
 * hot list's footer, and submitQuestion sends the question fields, the topics as JSON and any
 * image files in one upload request.
 */
package net.velrotia.wenda;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.RestRequestBuilder;
import net.velrotia.http.RestRequestUpload;
import net.velrotia.http.logger.Logger;
import net.velrotia.wenda.adapter.QuestionCreateHotTopicAdapter;
import net.velrotia.wenda.adapter.QuestionCreateTopicSearchAdapter;
import net.velrotia.wenda.bean.QuestionAddTopicVO;
import net.velrotia.wenda.bean.QuestionCreateUpdateVO;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.BaseVO;
import net.velrotia.wenda.vo.TopicListVO;
import net.velrotia.wenda.widget.TagsEditText;

/**
 * Implements TagsEditListener so the tag editor reports tag changes and text edits back here.
 * initUI must run before any callback, because it creates the lists, adapters and editor these
 * callbacks use.
 */
public class QuestionCreateTopicActivity extends BaseActivity implements TagsEditText.TagsEditListener {
    private static final String TAG = QuestionCreateTopicActivity.class.getSimpleName();
    /**
     * A trailing space or newline marks the end of a typed tag in onTextChanged, and getNewTag
     * joins existing span tags with SEPARATOR.
     */
    public static final String NEW_LINE = "\n";
    private static final String SEPARATOR = " ";
    private TagsEditText mTagsEditText;
    private ListView topicList;
    private List<TopicListVO.Topic> topics;                     // 搜索到的话题列表
    private QuestionCreateTopicSearchAdapter questionCreateTopicAdapter;
    /**
     * Last search text sent to loadTopics; updateTopicData compares results with it and may offer
     * it as a new topic.
     */
    private String keyStr;
    private ListView hotTopicList;
    private QuestionCreateHotTopicAdapter questionCreateHotTopicAdapter;
    private List<TopicListVO.Topic> topicHots;                  // 热点话题列表
    /**
     * Filled from preferences in initUI while still zero, and sent as userId in every request.
     */
    private int wendaId;
    /**
     * Question data from the previous screen under the extra questionData; submitQuestion reads
     * every question field from it.
     */
    private QuestionCreateUpdateVO questionCreateUpdateVO;
    private Button submitBtn;
    private ProgressDialog dialog;
    private Gson gson;
    /**
     * Never holds more than five entries, since both add callbacks check the size before adding
     * and onTagsChanged only removes.
     */
    private List<QuestionAddTopicVO.QuestionAddTopic> questionAddTopicList; // 提问添加的话题列表
    /**
     * Attached as header and footer of the hot list; the footer holds the submit button, so the
     * button is hidden whenever the hot list is GONE.
     */
    private View headView, footView;

    /**
     * 热点话题添加点击事件的回调对象
     */
    private QuestionCreateHotTopicAdapter.QuestionTopicAddOnclick questionTopicHotAddOnclick = new QuestionCreateHotTopicAdapter.QuestionTopicAddOnclick() {
        @Override
        public void addTopicClick(View v, int id) {
            // Once five topics are chosen, nothing is added and a toast is shown instead.
            if (questionAddTopicList.size() < 5) {
                // id is the row's index into topicHots, not a topic id.
                TopicListVO.Topic topic = topicHots.get(id);
                boolean flag = false;
                // Titles, not ids, decide duplicates: a hot topic whose title is already chosen is
                // skipped without any message.
                for (int i = 0; i < questionAddTopicList.size(); i++) {
                    if (questionAddTopicList.get(i).getTopicTitle().equals(topic.getTopicTitle())) {
                        flag = true;
                        break;
                    }
                }
                if (!flag) {  // 需要添加的话题不存在时
                    QuestionAddTopicVO.QuestionAddTopic questionAddTopic = new QuestionAddTopicVO.QuestionAddTopic();
                    // The server id is kept as a string, the same form the search callback stores.
                    questionAddTopic.setId(String.valueOf(topicHots.get(id).getId()));
                    questionAddTopic.setTopicTitle(topicHots.get(id).getTopicTitle());
                    questionAddTopicList.add(questionAddTopic);
                    //  添加话题
                    mTagsEditText.setText(questionAddTopic.getTopicTitle());
                }
            } else {
                Toast.makeText(QuestionCreateTopicActivity.this, "最多添加5个话题", Toast.LENGTH_SHORT).show();
            }

        }
    };

    /**
     * 搜索话题添加点击事件的回调对象
     */
    private QuestionCreateTopicSearchAdapter.QuestionTopicAddOnclick questionTopicAddOnclick = new QuestionCreateTopicSearchAdapter.QuestionTopicAddOnclick() {
        @Override
        public void addTopicClick(View v, int id) {
            // Search rows with an empty title are ignored entirely.
            if (!TextUtils.isEmpty(topics.get(id).getTopicTitle())) {
                if (questionAddTopicList.size() < 5) {
                    boolean flag = false;
                    for (int i = 0; i < questionAddTopicList.size(); i++) {
                        if (questionAddTopicList.get(i).getTopicTitle().equals(topics.get(id).getTopicTitle())) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) {  // 需要添加的话题不存在时
                        QuestionAddTopicVO.QuestionAddTopic questionAddTopic = new QuestionAddTopicVO.QuestionAddTopic();
                        // A null id marks the typed text that updateTopicData offers as a new
                        // topic; it is stored with an empty id string.
                        if (topics.get(id).getId() == null) {
                            questionAddTopic.setId("");
                        } else {
                            questionAddTopic.setId(String.valueOf(topics.get(id).getId()));
                        }
                        questionAddTopic.setTopicTitle(topics.get(id).getTopicTitle());
                        questionAddTopicList.add(questionAddTopic);
                        //  添加话题
                        mTagsEditText.setText(questionAddTopic.getTopicTitle());
                    }
                } else {
                    Toast.makeText(QuestionCreateTopicActivity.this, "最多添加5个话题", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_create_topic);
        initTitleBar("选择话题");
        // initUI must come before loadHotTopic, which fills topicHots and notifies the adapter
        // that initUI creates.
        initUI();
        // 加载热点话题
        loadHotTopic();
    }

    @Override
    public void onTagsChanged(List<String> tags) {
        try {
            // Keeps questionAddTopicList matched to the editor by count only. When a tag
            // disappears, the last chosen topic is removed; when the editor reports more tags than
            // chosen topics, the last tag is taken out of the passed list. Example: chosen [A, B,
            // C] and tags now [A, C] leaves chosen [A, B].
            if (tags.size() < questionAddTopicList.size()) {
                questionAddTopicList.remove(questionAddTopicList.get(questionAddTopicList.size() - 1));
            } else if (tags.size() > questionAddTopicList.size()) {
                tags.remove(tags.get(tags.size() - 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEditingFinished() {

    }

    @Override
    public void onTextChanged(String text) {
        // Isolates the text typed after the existing tags, then drops one trailing space or
        // newline and trims. Example: span tag "Engine" and text "Engine oil " give "oil " and
        // then "oil".
        String newTag = getNewTag(text);
        if (!TextUtils.isEmpty(newTag) &&
                !newTag.equals(NEW_LINE) && (newTag.endsWith(NEW_LINE) || newTag.endsWith(SEPARATOR))) {
            newTag = newTag.substring(0, newTag.length() - 1).trim();
        }
        // Non-empty text starts a search and shows the search list in place of the hot list. Empty
        // text clears the old results and shows the hot list again.
        if (!TextUtils.isEmpty(newTag) && !newTag.equals(NEW_LINE)) {
            keyStr = newTag;
            // 加载话题列表
            loadTopics(keyStr);
            hotTopicList.setVisibility(View.GONE);
            topicList.setVisibility(View.VISIBLE);
        } else {
            topics.clear();
            questionCreateTopicAdapter.notifyDataSetChanged();
            hotTopicList.setVisibility(View.VISIBLE);
            topicList.setVisibility(View.GONE);
        }
    }

    /**
     * Joins the source of every span tag, each followed by a space, and removes that string from
     * the full editor text. If the full text is no longer than the joined string, nothing new was
     * typed and "" is returned. Example: spans "A" and "B" give "A B ", so text "A B c" yields
     * "c". String.replace removes every occurrence of the joined string.
     */
    private String getNewTag(String newString) {
        StringBuilder builder = new StringBuilder();
        List<TagsEditText.Tag> tags = mTagsEditText.getTags();
        for (TagsEditText.Tag tag : tags) {
            if (tag.isSpan()) {
                builder.append(tag.getSource()).append(SEPARATOR);
            }
        }
        return newString.length() <= builder.toString().length() ? "" :
                newString.replace(builder.toString(), "");
    }

    private void initUI() {
        // Zero means not yet set, so the stored preference is used, itself defaulting to zero.
        if (wendaId == 0) {
            wendaId = PrefsUtil.getPrefInt(this, "wendaId", 0);
        }
        gson = new Gson();
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后..");
        questionCreateUpdateVO = (QuestionCreateUpdateVO) getIntent().getSerializableExtra("questionData");
        headView = getLayoutInflater().inflate(R.layout.layout_question_create_topic_head, null);
        footView = getLayoutInflater().inflate(R.layout.layout_question_create_topic_foot, null);
        submitBtn = (Button) footView.findViewById(R.id.submitBtn);
        submitBtn.setOnClickListener(new SubmitOnClickListener());
        mTagsEditText = (TagsEditText) findViewById(R.id.tagsEditText);
        mTagsEditText.setHint("请选择/输入话题");
        mTagsEditText.setTagsListener(this);
        mTagsEditText.setTagsWithSpacesEnabled(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        questionAddTopicList = new ArrayList<>();

        hotTopicList = (ListView) findViewById(R.id.hotTopicList);
        // Header and footer are added before setAdapter, which ListView on older Android versions
        // requires.
        hotTopicList.addHeaderView(headView);
        hotTopicList.addFooterView(footView);
        topicHots = new ArrayList<>();
        // The lists passed here are the ones later changed in place, each change followed by
        // notifyDataSetChanged.
        questionCreateHotTopicAdapter = new QuestionCreateHotTopicAdapter(this, topicHots, questionTopicHotAddOnclick);
        hotTopicList.setAdapter(questionCreateHotTopicAdapter);

        topicList = (ListView)findViewById(R.id.topicList);
        topics = new ArrayList<>();
        questionCreateTopicAdapter = new QuestionCreateTopicSearchAdapter(this, topics, questionTopicAddOnclick);
        topicList.setAdapter(questionCreateTopicAdapter);

    }

    /**
     * 提问提交服务器
     */
    private void submitQuestion() {
        // Detail, vehicle and product fields are left out when null. userId, title, the bounty
        // values, the anonymous flag and the topics are always sent.
        Map<String, Object> map = new HashMap<>();
        map.put("userId", String.valueOf(wendaId));
        map.put("title", questionCreateUpdateVO.getCreateTitle());
        if (questionCreateUpdateVO.getCreateContext() != null) {
            map.put("detail", questionCreateUpdateVO.getCreateContext());
        }
        if (questionCreateUpdateVO.getCreateVehicleCode() != null) {
            map.put("vehicleId", questionCreateUpdateVO.getCreateVehicleCode());
        }
        if (questionCreateUpdateVO.getCreateVehicleName() != null) {
            map.put("vehicleName", questionCreateUpdateVO.getCreateVehicleName());
        }
        if (questionCreateUpdateVO.getProductId() != null) {
            map.put("productIds", questionCreateUpdateVO.getProductId());
        }
        map.put("bountyCoin", questionCreateUpdateVO.getCreateCion());
        map.put("bountyCoinMsg", questionCreateUpdateVO.getCreateDate());
        map.put("anonymous", String.valueOf(questionCreateUpdateVO.isAnonymous()));

        QuestionAddTopicVO questionAddTopicVO = new QuestionAddTopicVO();
        questionAddTopicVO.setTopics(questionAddTopicList);
        // The topics go as one JSON string of a QuestionAddTopicVO that wraps the chosen list.
        map.put("topics", gson.toJson(questionAddTopicVO));
        // 添加图片参数
        if (questionCreateUpdateVO.getImgs() != null &&
                questionCreateUpdateVO.getImgs().size() != 0) {
            // Each image path becomes a File under the key images_0, images_1 and so on, in list
            // order.
            for (int i = 0; i < questionCreateUpdateVO.getImgs().size(); i++) {
                map.put("images_" + i, new File(questionCreateUpdateVO.getImgs().get(i)));
            }
        }

        Logger.i(map.toString());
        RestRequestUpload restRequest = new RestRequestBuilder<BaseVO>()
                .method(2).url(ApiConstants.WENDA_QUESTION_CREATE).requestFlag(TAG).clazz(BaseVO.class)
                .params((Map) map)
                .setContext(this)
                .build();
        // While uploading, the button is disabled and the progress dialog shown so the question is
        // not sent twice; onFinish re-enables and dismisses them.
        restRequest.uploadFile(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onStart() {
                submitBtn.setEnabled(false);
                dialog.show();
            }

            @Override
            public void onSuccess(BaseVO baseVO) {
                if (baseVO.isSuccess()) {

                    try {
                        // From a detail screen, a broadcast is sent, this screen closes and the
                        // list activity opens for the product. Otherwise the main activity class
                        // is looked up by name at runtime and started, then a different broadcast
                        // is sent. Any exception, such as that class not being found, is caught
                        // and printed.
                        if (questionCreateUpdateVO.isFromDetail()) {
                            Intent intentBroad = new Intent();
                            intentBroad.setAction("velrotia.xmall.wenda.create.from.product");
                            sendBroadcast(intentBroad);
                            // 回到问答列表Activity页面
                            finish();
                            Intent intent = new Intent(QuestionCreateTopicActivity.this, AskAndAnswerActivity.class);
                            intent.putExtra("goodsID", questionCreateUpdateVO.getProductId());
                            intent.putExtra("productName", questionCreateUpdateVO.getProductName());
                            startActivity(intent);
                        } else {
                            Class managerClass = Class.forName("net.velrotia.supplier.ui.MainActivity");
                            Intent intent = new Intent(QuestionCreateTopicActivity.this, managerClass);
                            startActivity(intent);
                            Intent intentBroad = new Intent();
                            intentBroad.setAction("velrotia.xmall.wenda.create");
                            sendBroadcast(intentBroad);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On a failed result the server's message is shown and the screen stays open.
                    Toast.makeText(QuestionCreateTopicActivity.this, baseVO.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                submitBtn.setEnabled(true);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    class SubmitOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            try {
                // Submitting needs at least one chosen topic.
                if (questionAddTopicList == null ||
                        questionAddTopicList.size() == 0) {
                    Toast.makeText(QuestionCreateTopicActivity.this, "请选择一个话题", Toast.LENGTH_SHORT).show();
                } else {
                    submitQuestion();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 加载热点话题
     */
    private void loadHotTopic() {
        String url = ApiConstants.WENDA_TOPIC_HOT;
        Map<String, Object> map = new HashMap<>();
        // userId goes as an int here, while submitQuestion sends it as a string.
        map.put("userId", wendaId);
        Logger.i(map.toString());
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
                    updateData(result.getData());
                } else {
                    Toast.makeText(QuestionCreateTopicActivity.this,
                            result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {

            }
        });
    }

    private void updateData(TopicListVO.TopicListData data) {
        if (data.getTopics() != null) {
            // addAll appends rather than replaces. loadHotTopic is called only from onCreate, so
            // the list is filled once per activity instance, and a null topic list just refreshes
            // the empty view.
            topicHots.addAll(data.getTopics());
        }
        questionCreateHotTopicAdapter.notifyDataSetChanged();
    }

    /**
     * 根据输入的话题关键字获取话题
     */
    private void loadTopics(String key) {
        // Each text change sends its own request. Responses update the list in the order they
        // arrive, and each is compared with keyStr as it stands at that moment.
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
        Logger.i(map.toString());
        request.request(new SupplierRestCallback<TopicListVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(TopicListVO result) {
                if (result.isSuccess()) {
                    try {
                        updateTopicData(result.getData());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(QuestionCreateTopicActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {

            }
        });
    }

    private void updateTopicData(TopicListVO.TopicListData data) {
        // A null topic list from the server is treated as empty, so the typed text can still be
        // offered.
        List<TopicListVO.Topic> topicList = data.getTopics();
        if (topicList == null) {
            topicList = new ArrayList<>();
        }
        // If no result title equals keyStr exactly, keyStr is inserted first as a topic with a
        // null id. Example: keyStr "oil" with results ["oil filter"] becomes ["oil", "oil
        // filter"]; with results ["oil"] the list is left as is.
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
        // The list is replaced only while keyStr is non-empty.
        if (!TextUtils.isEmpty(keyStr)) {
            topics.clear();
            topics.addAll(topicList);
            questionCreateTopicAdapter.notifyDataSetChanged();
        }
    }

}
