/*
 * Shows one topic as a list: a header with its title, description, follow and unfollow buttons and
 * a horizontal strip of related topics, above a paged list of its questions. onCreate builds the
 * views in initUI and then calls loadData, and reaching the list bottom calls loadData again for
 * the next page. Each successful response goes to updateData, which fills the header only on the
 * first response and appends that page's questions. pageNum and isFrist are the shared paging
 * state. The follow buttons call operateFocus, which swaps which button is visible once the server
 * reports success.
 */
package net.velrotia.wenda;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.wenda.adapter.QuestionNewAdapter;
import net.velrotia.wenda.adapter.QuestionTopicAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.BaseVO;
import net.velrotia.wenda.vo.QuestionListVO;
import net.velrotia.wenda.vo.TopicDetailVO;
import net.velrotia.wenda.widget.DropDownListView;

public class TopicDetailActivity extends BaseActivity {

    private static final String TAG = TopicDetailActivity.class.getSimpleName();
    private DropDownListView topicDetailList;
    /**
     * Sent as pageNo. It starts at 1 and is incremented only at the end of updateData, so an
     * unsuccessful response leaves it unchanged and the next bottom reach asks for the same page
     * again.
     */
    private int pageNum = 1;
    private View headView;  //列表头部视图
    private LinearLayout loadingLinearLayout;//加载中视图
    private TextView topicTitleText;
    private TextView topicContextText;
    private Button followBtn;//关注按钮
    private Button cancelFollowBtn;//取消关注按钮
    private LinearLayout relatedTopicsLayout;
    private RecyclerView topicsRecyclerView;//相关话题
    private List<QuestionListVO.Question> questionList;
    private QuestionNewAdapter questionNewAdapter;
    private String topticId;
    /**
     * True until the first successful page is applied; it gates the full-screen loading view in
     * onStart and the one-time header fill in updateData.
     */
    private boolean isFrist = true;
    /**
     * Zero until initUI reads the stored value; it is sent as userId with every request.
     */
    private int wendaId; //用户id
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic_detail);
        initTitleBar("话题");
        // initUI must run first, because loadData reads topticId and wendaId, and its callbacks
        // use the views and list created there.
        initUI();
        loadData();
    }

    private void initUI(){
        //未设置用户id时从偏好设置中读取
        if(wendaId==0){
            wendaId = PrefsUtil.getPrefInt(this,"wendaId",0);
        }
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后..");
        // Comes from the starting Intent and is formatted into the detail, focus and unfocus URLs;
        // it is null if the caller left it out.
        topticId = getIntent().getStringExtra("topticId");
        loadingLinearLayout = (LinearLayout)findViewById(R.id.loadingLinearLayout);
        topicDetailList = (DropDownListView)findViewById(R.id.topicDetailList);
        headView = getLayoutInflater().inflate(R.layout.layout_topic_detail_head,null);
        topicTitleText = (TextView)headView.findViewById(R.id.topicTitleText);
        topicContextText = (TextView)headView.findViewById(R.id.topicContextText);
        followBtn = (Button)headView.findViewById(R.id.followBtn);
        cancelFollowBtn = (Button)headView.findViewById(R.id.cancelFollowBtn);
        followBtn.setOnClickListener(new TopicFocusOnClickListener());
        // Both buttons share one listener class, which tells them apart by view id.
        cancelFollowBtn.setOnClickListener(new TopicFocusOnClickListener());
        relatedTopicsLayout = (LinearLayout)headView.findViewById(R.id.relatedTopicsLayout);
        topicsRecyclerView = (RecyclerView)headView.findViewById(R.id.topicsRecyclerView);

        // 设置横向 LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topicsRecyclerView.setLayoutManager(linearLayoutManager);

        // The single header added here takes list position 0, which is why item clicks below are
        // shifted by one.
        topicDetailList.addHeaderView(headView);
        questionList = new ArrayList<QuestionListVO.Question>();
        // The adapter is given this same list object, so updateData changes questionList in place
        // and then notifies the adapter rather than replacing the list.
        questionNewAdapter = new QuestionNewAdapter(this,questionList);
        topicDetailList.setAdapter(questionNewAdapter);
        topicDetailList.setOnBottomListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        topicDetailList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TopicDetailActivity.this,QuestionDetailActivity.class);
                // Position 0 is the header and is ignored; a click at position 3 opens
                // questionList index 2.
                if(position<1){
                    return;
                }
                intent.putExtra("questionId",questionList.get(position-1).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData(){

        String url = String.format(ApiConstants.WENDA_TOPIC_DETAIL,topticId);
        Map<String,Object> map = new HashMap<>();
        map.put("userId",wendaId);
        map.put("pageNo",pageNum);

        RestRequest restRequest = new RestRequest.Builder<TopicDetailVO>().url(url).method(2).params(map).clazz(TopicDetailVO.class).flag(TAG).setContext(this).build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<TopicDetailVO>() {
            @Override
            public void onStart() {
                // Only the first load hides the list behind the loading view; later pages keep the
                // list on screen while they load.
                if(isFrist)
                {
                    loadingLinearLayout.setVisibility(View.VISIBLE);
                    topicDetailList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(TopicDetailVO result) {

                if(result.isSuccess()){
                    // The list is GONE only after that first onStart, so this swap back to the
                    // list happens once.
                    if(topicDetailList.getVisibility()==View.GONE){
                        loadingLinearLayout.setVisibility(View.GONE);
                        topicDetailList.setVisibility(View.VISIBLE);
                    }
                    updateData(result.getData());
                }else{
                    // On an unsuccessful result neither the list nor pageNum changes.
                    Toast.makeText(TopicDetailActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {

            }
        });


    }

    /**
     * 更新界面
     */
    private void updateData(TopicDetailVO.TopicDetail data){

        // Header text, related topics and follow state are taken from the first page only; later
        // pages contribute only questions.
        if(isFrist)
        {
            TopicDetailVO.TopicVO topicVO =  data.getTopic();
            topicTitleText.setText(topicVO.getTopicTitle());
            topicContextText.setText(topicVO.getTopicDescription());


            if(data.getRelatedTopics()==null || data.getRelatedTopics().size()==0)
            {
                relatedTopicsLayout.setVisibility(View.GONE);
            }
            else{

                relatedTopicsLayout.setVisibility(View.VISIBLE);
                QuestionTopicAdapter questionTopicAdapter = new QuestionTopicAdapter(TopicDetailActivity.this,data.getRelatedTopics());
                topicsRecyclerView.setAdapter(questionTopicAdapter);

            }


            // A focus value of 0 shows the follow button and 1 shows cancel; any other value
            // leaves both buttons as the layout defines them.
            if(topicVO.getTopicFocus()==0){
                cancelFollowBtn.setVisibility(View.GONE);
                followBtn.setVisibility(View.VISIBLE);
            }else if(topicVO.getTopicFocus()==1){
                cancelFollowBtn.setVisibility(View.VISIBLE);
                followBtn.setVisibility(View.GONE);
            }


        }

        if(isFrist)
        {
            isFrist = false;
        }


        // pageNum only grows, so the list is cleared only when the first page is applied.
        if(pageNum==1){
            questionList.clear();
        }

        questionList.addAll(data.getQuestions());
        questionNewAdapter.notifyDataSetChanged();
        // Passes the server's hasNext flag to the list and then calls onBottomComplete, after the
        // new rows have been added.
        topicDetailList.setHasMore(data.isHasNext());
        topicDetailList.onBottomComplete();

        // After page 1 is applied pageNum becomes 2, so the next bottom reach requests pageNo 2.
        pageNum++;
    }

    /**
     * 关注 取消关注操作
     */
    private void operateFocus(String url, final String type){
        Map<String,Object> map = new HashMap<>();
        map.put("userId",wendaId);


        RestRequest restRequest = new RestRequest.Builder<BaseVO>().url(url).method(2).params(map).clazz(BaseVO.class).flag(TAG).setContext(this).build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onStart() {
                // The progress dialog covers the whole request and is closed in onFinish.
                dialog.show();
            }

            @Override
            public void onSuccess(BaseVO result) {

                if(result.isSuccess()){
                    if("focus".equals(type))
                    {
                        cancelFollowBtn.setVisibility(View.VISIBLE);
                        followBtn.setVisibility(View.GONE);
                    }
                    else  if("unfocus".equals(type))
                    {
                        cancelFollowBtn.setVisibility(View.GONE);
                        followBtn.setVisibility(View.VISIBLE);
                    }

                }else{
                    Toast.makeText(TopicDetailActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {

                // The isShowing check means dismiss is called only on a dialog that is showing.
                if(dialog.isShowing())
                {
                    dialog.dismiss();
                }
            }
        });

    }

    /**
     * 话题 关注点击监听类
     */
    class TopicFocusOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {

            // Each button formats the topic id into its own endpoint and passes the matching type
            // string, which operateFocus compares.
            if(v.getId()==R.id.followBtn)
            {
                //关注
                String url = String.format(ApiConstants.WENDA_TOPIC_FOCUS,topticId);
                operateFocus(url,"focus");
            }else if(v.getId()==R.id.cancelFollowBtn){
                //取消关注
                String url = String.format(ApiConstants.WENDA_TOPIC_UNFOCUS,topticId);
                operateFocus(url,"unfocus");
            }

        }
    }


}
