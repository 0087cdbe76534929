/*
 * Loads, in one request without paging, the topics followed by the user given in the "userId"
 * extra, and shows them in a ListView; tapping a topic opens TopicDetailActivity. onCreate calls
 * initUI to build the views and then loadData. The isFrist flag limits the loading layout to the
 * first successful load. updateData either replaces the topic list or shows the no-data layout.
 */
package net.velrotia.wenda;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.wenda.adapter.MainTopicListAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.TopicListVO;

public class MineTopicsActivity extends BaseActivity {
    private static final String TAG = MineTopicsActivity.class.getSimpleName();
    private List<TopicListVO.Topic> topics;
    private MainTopicListAdapter mainTopicListAdapter;
    private ListView topicListView;
    private int wendaId;
    private String userId;
    /**
     * True until the first successful load. While it is true, onStart hides the list behind the
     * loading layout.
     */
    private boolean isFrist = true;
    private LinearLayout loadingLayout;
    private LinearLayout nodataLayout;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_topics);
        initTitleBar("关注的话题");
        initUI();
        // initUI must run first: loadData's callbacks use the views and the adapter list it
        // creates.
        loadData();
    }

    private void initUI(){
        if (wendaId==0){
            wendaId = PrefsUtil.getPrefInt(this, "wendaId", 0);
        }
        userId = getIntent().getStringExtra("userId");
        topics = new ArrayList<>();
        topicListView = (ListView) findViewById(R.id.topicListView);
        mainTopicListAdapter = new MainTopicListAdapter(this,topics);
        topicListView.setAdapter(mainTopicListAdapter);
        loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);
        topicListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MineTopicsActivity.this,TopicDetailActivity.class);
                // The id is read through the adapter and passed as a string under the key
                // "topticId".
                intent.putExtra("topticId",String.valueOf(mainTopicListAdapter.getItem(position).getId()));
                startActivity(intent);
            }
        });
        nodataLayout = (LinearLayout) findViewById(R.id.nodataLayout);
    }

    private void loadData(){
        Map<String,Object> map = new HashMap<>();
        map.put("userId",wendaId);
        // The URL holds wendaId and userId, and the body sends wendaId as "userId".
        String url = String.format(ApiConstants.WENDA_MINE_TOPIC_FOLLOW_OTHER, wendaId,userId);
        RestRequest restRequest = new RestRequest.Builder<TopicListVO>().url(url).method(2).params(map).clazz(TopicListVO.class).flag(TAG).setContext(this).build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<TopicListVO>() {
            @Override
            public void onStart() {
                if (isFrist){
                    loadingLayout.setVisibility(View.VISIBLE);
                    topicListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(TopicListVO result) {
                if (result.isSuccess()){
                    updateData(result.getData());
                    // Cleared only on success, so after a failed first load the loading layout
                    // appears again on the next call.
                    if (isFrist){
                        isFrist = false;
                    }
                }else{
                    Toast.makeText(MineTopicsActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // Whenever the list is hidden at finish, after success or failure, the loading
                // layout is removed and the list is shown again.
                if (topicListView.getVisibility()== View.GONE){
                    loadingLayout.setVisibility(View.GONE);
                    topicListView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void updateData(TopicListVO.TopicListData data){
        // A non-empty result replaces all rows. A null or empty result leaves the old rows and
        // switches to the no-data layout.
        if (data.getTopics()!=null && data.getTopics().size()!=0){
            topics.clear();
            topics.addAll(data.getTopics());
            mainTopicListAdapter.notifyDataSetChanged();
        }else {
            nodataLayout.setVisibility(View.VISIBLE);
            topicListView.setVisibility(View.GONE);
        }
    }
}
