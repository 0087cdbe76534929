/*
 * Displays another user's profile: name, level, location, reputation, coins, avatar and counts of
 * questions, follows and good-at topics. onCreate sets up a transparent-status-bar layout, initUI
 * binds every view, and loadData requests the profile for the stored wenda id and the "userId"
 * extra. A successful response goes to updateData, which fills the views. updateData also keeps
 * the user object so that an avatar tap can open a large preview through a method found by
 * reflection. Each summary row opens a list screen for the same userId through
 * MineOnClickListener.
 */
package net.velrotia.wenda;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Method;

import net.velrotia.http.RestRequest;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.ImageLoadUtil;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.MineVO;

public class OtherIndexActivity extends BaseActivity {

    private static final String TAG = OtherIndexActivity.class.getSimpleName();

    private RelativeLayout trendsLayout;

    private RelativeLayout questionsLayout;
    private RelativeLayout questionFollowLayout;
    private RelativeLayout goodAtLayout;
    private RelativeLayout goodAtContentLayout;
    private RelativeLayout vehicleFollowLayout;
    private RelativeLayout topicFollowLayout;


    private TextView trendsNumText;
    private TextView questionsNumText;
    private TextView questionFollowNumText;
    private TextView goodAtNumText;
    private TextView vechileFollowNumText;


    private TextView topicsText;

    private TextView topicFollowNumText;
    private CircleImageView myHeadImg;
    private TextView myNameText;

    private TextView myLevelText;
    private TextView myLocationText;
    private TextView myReputationNumText;
    private TextView myCionNumText;
    private TextView titleNameText;

    private String userId;
    private int wendaId;

    /**
     * Null until the first successful load, so avatar taps before then do nothing.
     */
    MineVO.MineUser mineUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewWithTransparentStatusBar2(R.layout.activity_other_index);
        View view = findViewById(R.id.titlebar_space);
        // The layout may lack the spacer, hence the null check. When present, it is shown only if
        // the base activity's KitKat or Lollipop flag is set.
        if(null != view){
            view.setVisibility((isKITKAT || isLOLLIPOP)?View.VISIBLE:View.GONE);
        }
        initTitleBar("");

        initUI();
        loadData();
    }

    private void initUI() {
        // wendaId is 0 on a fresh instance, so it is read from preferences, with 0 as the
        // fallback.
        if(wendaId == 0){
            wendaId = PrefsUtil.getPrefInt(this, "wendaId", 0);
        }
        userId = getIntent().getStringExtra("userId");


        myHeadImg = (CircleImageView) findViewById(R.id.myHeadImg);
        myHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mineUser!=null && !TextUtils.isEmpty(mineUser.getImage()) && mineUser.getImage().startsWith("http://")){
                    // The preview class is resolved by name at runtime, and its static
                    // showBigImageWithAnim(Activity, String, View) is invoked with a null target.
                    // A missing class or method, or any exception it throws, is printed and
                    // swallowed, so the tap then has no effect.
                    try{
                        //图片大图预览
                        Class<?> clazz = Class.forName("net.velrotia.supplier.application.UI");
                        Method method = clazz.getMethod("showBigImageWithAnim",new Class[] { Activity.class ,String.class,View.class });
                        method.invoke(null,new Object[]{OtherIndexActivity.this, mineUser.getImage(), myHeadImg });
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
            }
        });

        myNameText = (TextView) findViewById(R.id.myNameText);
        myLevelText = (TextView) findViewById(R.id.myLevelText);
        myLocationText = (TextView) findViewById(R.id.myLocationText);
        myReputationNumText = (TextView) findViewById(R.id.myReputationNumText);
        myCionNumText = (TextView) findViewById(R.id.myCionNumText);


        trendsLayout = (RelativeLayout) findViewById(R.id.trendsLayout);
        questionsLayout = (RelativeLayout) findViewById(R.id.questionsLayout);
        topicFollowLayout = (RelativeLayout) findViewById(R.id.topicFollowLayout);
        questionFollowLayout = (RelativeLayout) findViewById(R.id.questionFollowLayout);
        goodAtLayout = (RelativeLayout) findViewById(R.id.goodAtLayout);
        goodAtContentLayout = (RelativeLayout) findViewById(R.id.goodAtContentLayout);
        vehicleFollowLayout  = (RelativeLayout) findViewById(R.id.vehicleFollowLayout);




        // Each row gets its own listener instance, and the listener branches on the clicked view's
        // id, so one class serves all six rows.
        trendsLayout.setOnClickListener(new MineOnClickListener());
        questionsLayout.setOnClickListener(new MineOnClickListener());
        topicFollowLayout.setOnClickListener(new MineOnClickListener());
        questionFollowLayout.setOnClickListener(new MineOnClickListener());
        goodAtLayout.setOnClickListener(new MineOnClickListener());
        vehicleFollowLayout.setOnClickListener(new MineOnClickListener());


        /*  右边数字 */
        trendsNumText = (TextView) findViewById(R.id.trendsNumText);
        questionsNumText = (TextView) findViewById(R.id.questionsNumText);
        topicFollowNumText = (TextView) findViewById(R.id.topicFollowNumText);
        questionFollowNumText = (TextView) findViewById(R.id.questionFollowNumText);
        topicsText = (TextView) findViewById(R.id.topicsText);
        goodAtNumText = (TextView) findViewById(R.id.goodAtNumText);
        vechileFollowNumText = (TextView) findViewById(R.id.vechileFollowNumText);

        titleNameText = (TextView) findViewById(R.id.tv_title);
    }

    private void loadData() {
        // The format receives wendaId then userId, matching the vehicle-follow screen's request.
        String url = String.format(ApiConstants.WENDA_MINE_AND_OTHER_INFO, wendaId, userId);

        RestRequest restRequest = new RestRequest.Builder<MineVO>().url(url).method(1)
                .clazz(MineVO.class).flag(TAG).setContext(this).build();

        restRequest.request(new SupplierRestCallback<MineVO>() {
            // onStart and onFinish are empty, so this screen shows no loading state while the
            // request runs.
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(MineVO result) {
                if (result.isSuccess()) {
                    updateData(result.getData());
                } else {
                    // On failure only the server message is shown, and mineUser keeps its previous
                    // value.
                    Toast.makeText(OtherIndexActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
            }
        });
    }

    private void updateData(MineVO.MineUserVO data) {
        // Expects the response to carry a user. mineUser is stored before any view is filled, so
        // the avatar click sees the latest profile.
        mineUser = data.getUser();
        myNameText.setText(mineUser.getUserName());
        myLevelText.setText(mineUser.getGroupName());
        // Location appears only when both province and city are present, joined by two spaces,
        // e.g. "Guangdong  Shenzhen". If either is empty, the text is cleared rather than left
        // stale.
        if(TextUtils.isEmpty(mineUser.getProvince()) || TextUtils.isEmpty(mineUser.getCity())){
            myLocationText.setText("");
        }else{
            myLocationText.setText(mineUser.getProvince()+"  "+mineUser.getCity());
        }
        myReputationNumText.setText(mineUser.getReputation());
        myCionNumText.setText(mineUser.getCoins());
        questionFollowNumText.setText(mineUser.getQuestionsFocusNum());
        questionsNumText.setText(mineUser.getQuestionsNum());
        topicFollowNumText.setText(mineUser.getTopicsNum());
        goodAtNumText.setText(mineUser.getGoodAtTopicsNum());
        vechileFollowNumText.setText(mineUser.getVehiclesNum());


        // The good-at message is parsed as HTML, so markup from the server becomes styled text;
        // with no message the whole content row is hidden.
        if (!TextUtils.isEmpty(mineUser.getGoodAtTopicsMsg())) {
            goodAtContentLayout.setVisibility(View.VISIBLE);
            topicsText.setText(Html.fromHtml(mineUser.getGoodAtTopicsMsg()));
        }else{
            goodAtContentLayout.setVisibility(View.GONE);
        }

        // The avatar loads asynchronously through the shared Universal Image Loader instance,
        // using the common display options from ImageLoadUtil.
        ImageLoader.getInstance().displayImage(mineUser.getImage(), myHeadImg, ImageLoadUtil.options);
    }


    /**
     * Routes a tap on a summary row to the matching list screen and passes this profile's userId,
     * so the target shows that user's data. The trends row's branch is empty and opens nothing.
     */
    class MineOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.trendsLayout){

            }else if(v.getId()==R.id.questionsLayout){
                Intent intent = new Intent(OtherIndexActivity.this,MineQuestionsActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }else if(v.getId()==R.id.topicFollowLayout){
                Intent intent = new Intent(OtherIndexActivity.this,MineTopicsActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }else if(v.getId()==R.id.questionFollowLayout){
                Intent intent = new Intent(OtherIndexActivity.this,MineQuestionsFollowActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }else if(v.getId()==R.id.goodAtLayout){
                Intent intent = new Intent(OtherIndexActivity.this,MineGoodAtActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }else if(v.getId()==R.id.vehicleFollowLayout){
                Intent intent = new Intent(OtherIndexActivity.this,MineVehicleFollowActivity.class);
                intent.putExtra("userId", userId);
                startActivity(intent);
            }
        }
    }

}
