/*
 * Shows the users who can be invited to answer a question and lets the user invite or un-invite
 * them. The question id comes from the "questionId" intent extra. initData fetches the list, and
 * each adapter click posts an add or delete request that reloads the list on success, so the
 * screen follows the server. updateData refills the shared inviteUserList in place and sets the
 * remaining-invites count. That count is limited by both eligible users and invites made on this
 * screen.
 */
package net.velrotia.wenda;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.wenda.adapter.QuestionInviteListAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.BaseVO;
import net.velrotia.wenda.vo.QuestionInviteVO;
import net.velrotia.wenda.widget.DropDownListView;

public class QuestionDetailInviteActivity extends BaseActivity {

    private final static String TAG = QuestionDetailInviteActivity.class.getSimpleName();

    private DropDownListView questionInviteList;
    private QuestionInviteListAdapter questionInviteListAdapter;
    private List<QuestionInviteVO.InviteUser> inviteUserList;
    private int wendaId;
    private String questionId;
    private TextView overplusInviteText;
    private ProgressDialog dialog;
    /**
     * Counts invites that succeeded in this instance; only addInvite changes it, adding one per
     * success, and a removal leaves it unchanged.
     */
    private int inviteUserSize = 0;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_detail_invite);
        initTitleBar("邀请回答");
        // initUI must run first, because initData reads questionId and updateData needs the
        // adapter and views.
        initUI();
        initData();
    }

    private void initUI() {
        // A new instance has wendaId 0, so it is read from the "wendaId" preference with default
        // 0.
        if (wendaId==0){
            wendaId = PrefsUtil.getPrefInt(this,"wendaId",0);
        }
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后..");
        questionId = getIntent().getStringExtra("questionId");
        inviteUserList = new ArrayList<QuestionInviteVO.InviteUser>();
        questionInviteList = (DropDownListView) findViewById(R.id.questionInviteList);
        // The adapter holds inviteUserList itself, so updateData refills that same object rather
        // than assigning a new one.
        questionInviteListAdapter = new QuestionInviteListAdapter(this,inviteUserList,inviteOnClickListener);
        questionInviteList.setAdapter(questionInviteListAdapter);
        overplusInviteText = (TextView)findViewById(R.id.overplusInviteText);
    }

    //用于点击邀请与删除时的回调
    private QuestionInviteListAdapter.InviteOnClickListener inviteOnClickListener = new QuestionInviteListAdapter.InviteOnClickListener() {
        // Both clicks just forward the invitee id to the matching request method.
        @Override
        public void addClick(String inviteId) {
            addInvite(inviteId);
        }

        @Override
        public void delClick(String inviteId) {
            delInvite(inviteId);
        }
    };

    private void addInvite(String inviteId){
        // The question id and the invitee id are formatted into the add endpoint, and the user id
        // goes as a parameter.
        String url = String.format(ApiConstants.WENDA_QUESTION_INVITE_ADD,questionId,inviteId);

        Map<String,Object> params = new HashMap<String, Object>();
        params.put("userId",wendaId);
        RestRequest restRequest = new RestRequest.Builder<BaseVO>()
                .url(url).method(2)
                .params(params)
                .clazz(BaseVO.class)
                .flag(TAG)
                .setContext(this).build();
        restRequest.request(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(BaseVO result) {
                if (result.isSuccess()){
                    // Raised before the reload, so the updateData it triggers already uses the new
                    // count.
                    inviteUserSize++;
                    // Reloads the full list rather than editing rows locally.
                    QuestionDetailInviteActivity.this.initData();
                }else {
                    Toast.makeText(QuestionDetailInviteActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }

    private void delInvite(String inviteId){
        String url = String.format(ApiConstants.WENDA_QUESTION_INVITE_DEL,questionId,inviteId);

        Map<String,Object> params = new HashMap<String, Object>();
        params.put("userId",wendaId);
        RestRequest restRequest = new RestRequest.Builder<BaseVO>()
                .url(url).method(2)
                .params(params)
                .clazz(BaseVO.class)
                .flag(TAG)
                .setContext(this).build();
        restRequest.request(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(BaseVO result) {
                if (result.isSuccess()){
                    // A removal reloads the list but does not lower inviteUserSize.
                    QuestionDetailInviteActivity.this.initData();
                }else {
                    Toast.makeText(QuestionDetailInviteActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }

    /*加载数据*/
    private void initData(){
        // The list for one question is requested with the current user id; there are no paging
        // parameters.
        String url = String.format(ApiConstants.WENDA_QUESTION_INVITE_LIST, questionId);
        Map<String,Object> params = new HashMap<String, Object>();
        params.put("userId",wendaId);
        RestRequest restRequest = new RestRequest.Builder<QuestionInviteVO>()
                .url(url).method(2)
                .params(params)
                .clazz(QuestionInviteVO.class)
                .flag(TAG)
                .setContext(this).build();
        restRequest.request(new SupplierRestCallback<QuestionInviteVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(QuestionInviteVO result) {
                if(result.isSuccess()){
                    // The users in the reply replace the list shown.
                    updateData(result.getData().getUsers());
                }else {

                    Toast.makeText(QuestionDetailInviteActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
            }
        });
    }

    /*更新数据到UI*/
    private void updateData(List<QuestionInviteVO.InviteUser> inviteUsers){
        // Clearing and refilling keeps the adapter's list object.
        inviteUserList.clear();
        inviteUserList.addAll(inviteUsers);
        questionInviteListAdapter.notifyDataSetChanged();
        // The whole list comes in one response, so the list widget is told there is no further
        // page and its bottom loading ends.
        questionInviteList.setHasMore(false);
        questionInviteList.onBottomComplete();

        // Counts users whose getIsInitedAnswer value is 0.
        int inviteCanSize = 0;

        for(int i=0;i<inviteUserList.size();i++){
            QuestionInviteVO.InviteUser inviteUser = inviteUserList.get(i);
            if(inviteUser.getIsInitedAnswer().intValue() == 0){
                inviteCanSize++;
            }

        }
        // Shows the smaller of inviteCanSize and 10 minus inviteUserSize. Example: 12 eligible and
        // 3 invites show 7; 4 eligible and 3 invites show 4.
        if(inviteCanSize > (10 - inviteUserSize)){
            overplusInviteText.setText(String.valueOf(10 - inviteUserSize));
        }else {
            overplusInviteText.setText(String.valueOf(inviteCanSize));
        }

    }
}
