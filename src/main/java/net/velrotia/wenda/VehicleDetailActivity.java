/*
 * Shows one vehicle model as a list: a header with its name, search name, logo, follow and
 * unfollow buttons and a horizontal strip of related vehicles, above a paged list of its
 * questions. onCreate builds the views in initUI and then calls loadData, and reaching the list
 * bottom calls loadData again. updateData fills the header only from the first successful response
 * and appends each page's questions. pageNum and isFrist are the shared paging state. The follow
 * buttons go through operateFocus, which swaps the visible button after the server reports
 * success.
 */
package net.velrotia.wenda;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.wenda.adapter.QuestionNewAdapter;
import net.velrotia.wenda.adapter.QuestionVehicleAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.ImageLoadUtil;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.BaseVO;
import net.velrotia.wenda.vo.QuestionListVO;
import net.velrotia.wenda.vo.VehicleDetailVO;
import net.velrotia.wenda.widget.DropDownListView;

public class VehicleDetailActivity extends BaseActivity {

    private static final String TAG = VehicleDetailActivity.class.getSimpleName();
    private DropDownListView topicDetailList;
    /**
     * Sent as pageNo. It starts at 1 and is incremented only as the last step of updateData.
     */
    private int pageNum = 1;
    private View headView;  //列表头部视图
    private LinearLayout loadingLinearLayout;//加载中视图
    private TextView topicTitleText;
    private ImageView vehicleLogoImg;
    private TextView vehicleNameText;
    private Button followBtn;//关注按钮
    private Button cancelFollowBtn;//取消关注按钮
    private LinearLayout relatedTopicsLayout;
    /**
     * Horizontal strip that is filled with the response's related vehicles.
     */
    private RecyclerView topicsRecyclerView;//相关车型
    private List<QuestionListVO.Question> questionList;
    private QuestionNewAdapter questionNewAdapter;
    private String vehicleId;
    /**
     * True until the first successful page is applied; it gates the loading view and the one-time
     * header fill.
     */
    private boolean isFrist = true;
    private int wendaId; //用户id
    private ProgressDialog dialog;
    /**
     * Used only to load the vehicle logo into vehicleLogoImg.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_detail);
        initTitleBar("车型");
        // initUI must run first, because loadData uses vehicleId, wendaId and the views and list
        // created there.
        initUI();
        loadData();
    }

    private void initUI(){
        //未设置用户id时从偏好设置中读取
        if(wendaId==0){
            // Nothing sets wendaId before this point, so it is read from preferences on each
            // creation, with 0 when nothing is stored.
            wendaId = PrefsUtil.getPrefInt(this,"wendaId",0);
        }
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后..");
        // Vehicle id from the starting Intent; it is formatted into the detail, focus and unfocus
        // URLs.
        vehicleId = getIntent().getStringExtra("vehicleId");
        loadingLinearLayout = (LinearLayout)findViewById(R.id.loadingLinearLayout);
        topicDetailList = (DropDownListView)findViewById(R.id.topicDetailList);
        headView = getLayoutInflater().inflate(R.layout.layout_vehicle_detail_head,null);
        topicTitleText = (TextView)headView.findViewById(R.id.topicTitleText);
        vehicleNameText = (TextView)headView.findViewById(R.id.vehicleNameText);
        followBtn = (Button)headView.findViewById(R.id.followBtn);
        vehicleLogoImg = (ImageView)headView.findViewById(R.id.vehicleLogoImg);
        cancelFollowBtn = (Button)headView.findViewById(R.id.cancelFollowBtn);
        followBtn.setOnClickListener(new TopicFocusOnClickListener());
        cancelFollowBtn.setOnClickListener(new TopicFocusOnClickListener());
        relatedTopicsLayout = (LinearLayout)headView.findViewById(R.id.relatedTopicsLayout);
        topicsRecyclerView = (RecyclerView)headView.findViewById(R.id.topicsRecyclerView);

        // 设置横向 LinearLayoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topicsRecyclerView.setLayoutManager(linearLayoutManager);

        // The header takes list position 0, so question rows begin at position 1.
        topicDetailList.addHeaderView(headView);
        questionList = new ArrayList<QuestionListVO.Question>();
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
                // The header click is ignored; position 4 opens questionList index 3.
                if (position < 1) {
                    return;
                }
                Intent intent = new Intent(VehicleDetailActivity.this,QuestionDetailActivity.class);
                intent.putExtra("questionId",questionList.get(position-1).getId());
                startActivity(intent);
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadData(){

        String url = String.format(ApiConstants.WENDA_VEHICLE_DETAIL, vehicleId);
        Map<String,Object> map = new HashMap<>();
        map.put("userId",wendaId);
        map.put("pageNo",pageNum);

        RestRequest restRequest = new RestRequest.Builder<VehicleDetailVO>().url(url).method(2).params(map).clazz(VehicleDetailVO.class).flag(TAG).setContext(this).build();
        Logger.i(map.toString());
        restRequest.request(new SupplierRestCallback<VehicleDetailVO>() {
            @Override
            public void onStart() {
                // Only the first load swaps the list for the loading view.
                if(isFrist)
                {
                    loadingLinearLayout.setVisibility(View.VISIBLE);
                    topicDetailList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(VehicleDetailVO result) {

                // Any exception while applying the response is printed and dropped. Because
                // pageNum++ is the last step of updateData, an exception thrown before it leaves
                // the page number unchanged, so the same page is requested again.
                try {
                    if(result.isSuccess()){
                        if(topicDetailList.getVisibility()==View.GONE){
                            loadingLinearLayout.setVisibility(View.GONE);
                            topicDetailList.setVisibility(View.VISIBLE);
                        }
                        updateData(result.getData());
                    }else{
                        Toast.makeText(VehicleDetailActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
    private void updateData(VehicleDetailVO.TopicDetail data){

        // Header fields, related vehicles, follow state and logo come from the first page only.
        if(isFrist)
        {
            VehicleDetailVO.Vehicle vehicleVO =  data.getVehicle();
            // The title view shows the plain vehicle name, and vehicleNameText below shows the
            // search name.
            topicTitleText.setText(vehicleVO.getVehicleName());


            if(data.getRelatedVehicles()==null || data.getRelatedVehicles().size()==0)
            {
                relatedTopicsLayout.setVisibility(View.GONE);
            }
            else{

                relatedTopicsLayout.setVisibility(View.VISIBLE);
                QuestionVehicleAdapter questionVehicleAdapter = new QuestionVehicleAdapter(VehicleDetailActivity.this,data.getRelatedVehicles());
                topicsRecyclerView.setAdapter(questionVehicleAdapter);

            }

            // Html.fromHtml turns markup in the search name into styled text instead of showing
            // the tags literally.
            vehicleNameText.setText(Html.fromHtml(data.getVehicle().getVehicleSearchName()));

            // A focus value of 0 shows follow and 1 shows cancel; any other value leaves both
            // buttons as the layout defines them.
            if(vehicleVO.getVehicleFocus()==0){
                cancelFollowBtn.setVisibility(View.GONE);
                followBtn.setVisibility(View.VISIBLE);
            }else if(vehicleVO.getVehicleFocus()==1){
                cancelFollowBtn.setVisibility(View.VISIBLE);
                followBtn.setVisibility(View.GONE);
            }

            // A null or empty logo hides the image view; otherwise the image is loaded with the
            // options from ImageLoadUtil and no listener.
            if(!TextUtils.isEmpty(vehicleVO.getLogo())){
                imageLoader.displayImage(vehicleVO.getLogo(),vehicleLogoImg, ImageLoadUtil.options,null);
            }else{
                vehicleLogoImg.setVisibility(View.GONE);
            }
        }

        if(isFrist)
        {
            isFrist = false;
        }


        // pageNum only grows, so this clear runs only when the first page is applied.
        if(pageNum==1){
            questionList.clear();
        }

        questionList.addAll(data.getQuestions());

        questionNewAdapter.notifyDataSetChanged();
        // Passes the server's hasNext flag to the list, then ends the bottom load once the rows
        // are in.
        topicDetailList.setHasMore(data.isHasNext());
        topicDetailList.onBottomComplete();

        // Moves on to the next page only after the current one has been fully applied.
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

                // The dialog stays up for the whole request and is closed in onFinish.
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
                    Toast.makeText(VehicleDetailActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // The isShowing check means only a showing dialog is dismissed.
                if(dialog.isShowing())
                {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * 车型 关注点击监听类
     */
    class TopicFocusOnClickListener implements View.OnClickListener{
        @Override
        public void onClick(View v) {

            // Each button formats the vehicle id into its own endpoint and passes the type string
            // that operateFocus compares.
            if(v.getId()==R.id.followBtn)
            {
                //关注
                String url = String.format(ApiConstants.WENDA_VEHICLE_FOCUS,vehicleId);
                operateFocus(url,"focus");
            }else if(v.getId()==R.id.cancelFollowBtn){
                //取消关注
                String url = String.format(ApiConstants.WENDA_VEHICLE_UNFOCUS,vehicleId);
                operateFocus(url,"unfocus");
            }

        }
    }

}
