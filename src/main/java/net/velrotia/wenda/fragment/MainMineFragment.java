/*
 * Shows the signed-in user's profile page: it builds the view tree, then requests the profile for
 * the stored wendaId and fills the name, level, location, counters and good-at topics from the
 * reply. The request runs in onCreateView and again each time the fragment is shown after being
 * hidden. Views must therefore be bound by initUI before loadData runs, because updateData writes
 * into them. The last reply's user is kept in mineUser for the avatar tap, and each row tap opens
 * a list screen for the same wendaId.
 */
package net.velrotia.wenda.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Method;

import net.velrotia.http.RestRequest;
import net.velrotia.wenda.BaseFragment;
import net.velrotia.wenda.MineGoodAtActivity;
import net.velrotia.wenda.MineQuestionsActivity;
import net.velrotia.wenda.MineQuestionsFollowActivity;
import net.velrotia.wenda.MineTopicsActivity;
import net.velrotia.wenda.MineVehicleFollowActivity;
import net.velrotia.wenda.R;
import net.velrotia.wenda.SupplierRestCallback;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.ImageLoadUtil;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.MineVO;

public class MainMineFragment extends BaseFragment {

    private final static String TAG = MainMineFragment.class.getSimpleName();

    /**
     * Inflated once per onCreateView; every findViewById in initUI searches inside it, so initUI
     * must run after the inflate.
     */
    private View mainMineView;//根布局

    // 用户昵称
    private TextView myNameText;

    // 用户头像
    private CircleImageView myHeadImg;

    // 用户等级
    private TextView myLevelText;

    // 用户所在省市
    private TextView myLocationText;

    // 用户的声望个数
    private TextView myReputationNumText;

    // 用户的推币个数
    private TextView myCionNumText;

    // 用户关注的话题个数
    private TextView topicFollowNumText;

    // 用户提问的问题个数
    private TextView questionsNumText;

    // 用户关注的问题个数
    private TextView questionFollowNumText;

    // 用户擅长的话题信息
    private TextView topicsText;

    // 用户擅长的话题个数
    private TextView goodAtNumText;

    // 用户关注的车型个数
    private TextView vechileFollowNumText;

    // 用户动态信息个数
    private TextView trendsNumText;

    /**
     * User from the latest successful reply. It is null until the first reply arrives, which is
     * why the avatar click checks it before use.
     */
    MineVO.MineUser mineUser;

    private RelativeLayout trendsLayout;//动态布局
    private RelativeLayout questionsLayout;
    private RelativeLayout topicFollowLayout;
    private RelativeLayout questionFollowLayout;
    private RelativeLayout goodAtLayout;
    private RelativeLayout vehicleFollowLayout;//车型关注

    /**
     * Holds the good-at topics text; updateData hides it when there is none.
     */
    private RelativeLayout goodAtContentLayout;//擅长话题剪切内容布局

    /**
     * 0 means not yet known, and loadData then reads it from preferences under "wendaId". The
     * value fills the request URL and every row's "userId" extra.
     */
    private int wendaId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mainMineView = inflater.inflate(R.layout.fragment_main_mine, container, false);

        // Views must be bound before loadData, whose reply callback writes into them.
        initUI();
        loadData();
        return mainMineView;
    }

    private void initUI(){
        myHeadImg = (CircleImageView) mainMineView.findViewById(R.id.myHeadImg);
        // The large-image helper is looked up by class name at runtime. Its static
        // showBigImageWithAnim(Activity, String, View) is invoked with a null receiver and given
        // the avatar URL and the tapped view. Any failure, such as the class or method being
        // absent, is printed and the tap does nothing. Taps before data has loaded are ignored.
        myHeadImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                if (null != mineUser) {
                    try {
                        Class<?> clazz = null;
                        clazz = Class.forName("net.velrotia.supplier.application.UI");
                        Method method = clazz.getMethod("showBigImageWithAnim", Activity.class,String.class, View.class);
                        method.invoke(null, getActivity(), mineUser.getImage(), v);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });//頭像

        myNameText = (TextView) mainMineView.findViewById(R.id.myNameText);
        myLevelText = (TextView) mainMineView.findViewById(R.id.myLevelText);
        myLocationText = (TextView) mainMineView.findViewById(R.id.myLocationText);

        myReputationNumText = (TextView) mainMineView.findViewById(R.id.myReputationNumText);
        myCionNumText = (TextView) mainMineView.findViewById(R.id.myCionNumText);

        trendsLayout = (RelativeLayout) mainMineView.findViewById(R.id.trendsLayout);
        questionsLayout = (RelativeLayout) mainMineView.findViewById(R.id.questionsLayout);
        topicFollowLayout = (RelativeLayout) mainMineView.findViewById(R.id.topicFollowLayout);
        questionFollowLayout = (RelativeLayout) mainMineView.findViewById(R.id.questionFollowLayout);
        goodAtLayout = (RelativeLayout) mainMineView.findViewById(R.id.goodAtLayout);
        goodAtContentLayout = (RelativeLayout) mainMineView.findViewById(R.id.goodAtContentLayout);
        vehicleFollowLayout = (RelativeLayout) mainMineView.findViewById(R.id.vehicleFollowLayout);
        // Each row gets its own MineOnClickListener, which picks the target screen by the clicked
        // view's id, so these ids must match its branches.
        trendsLayout.setOnClickListener(new MineOnClickListener());
        questionsLayout.setOnClickListener(new MineOnClickListener());
        topicFollowLayout.setOnClickListener(new MineOnClickListener());
        questionFollowLayout.setOnClickListener(new MineOnClickListener());
        goodAtLayout.setOnClickListener(new MineOnClickListener());
        vehicleFollowLayout.setOnClickListener(new MineOnClickListener());
        trendsNumText = (TextView) mainMineView.findViewById(R.id.trendsNumText);
        questionsNumText = (TextView) mainMineView.findViewById(R.id.questionsNumText);
        topicFollowNumText = (TextView) mainMineView.findViewById(R.id.topicFollowNumText);
        questionFollowNumText = (TextView) mainMineView.findViewById(R.id.questionFollowNumText);
        topicsText = (TextView) mainMineView.findViewById(R.id.topicsText);
        goodAtNumText = (TextView) mainMineView.findViewById(R.id.goodAtNumText);
        vechileFollowNumText = (TextView) mainMineView.findViewById(R.id.vechileFollowNumText);

    }

    private void loadData() {
        // An id read earlier is kept. If the preference is missing, the default 0 stays and the
        // lookup repeats on the next load.
        if (wendaId == 0) {
            wendaId = PrefsUtil.getPrefInt(getActivity(), "wendaId", 0);
        }

        // The same id fills both format slots of the URL template; for example, wendaId 42 puts 42
        // into both placeholders.
        String url = String.format(ApiConstants.WENDA_MINE_AND_OTHER_INFO, wendaId, wendaId);
        RestRequest restRequest = new RestRequest.Builder<MineVO>().
                url(url).method(1).
                clazz(MineVO.class).flag(TAG).
                setContext(this.getActivity()).
                build();
        restRequest.request(new SupplierRestCallback<MineVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(MineVO mineVO) {
                // A reply whose success flag is false shows its message in a short toast and
                // leaves the current views unchanged.
                if (mineVO.isSuccess()){
                    updateData(mineVO.getData());
                }else {
                    Toast.makeText(getActivity(),mineVO.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... objects) {

            }
        });

    }

    private void updateData(MineVO.MineUserVO mineUserVO){
        // Stored before the views are filled so that the avatar click sees the newest user.
        mineUser = mineUserVO.getUser();
        myNameText.setText(mineUser.getUserName());
        myLevelText.setText(mineUser.getGroupName());
        // Location is shown only when both parts are present; for example, province "A" and city
        // "B" give "A  B" with two spaces. If either part is empty, the field is cleared.
        if(TextUtils.isEmpty(mineUser.getProvince()) || TextUtils.isEmpty(mineUser.getCity())){
            myLocationText.setText("");
        }else{
            myLocationText.setText(mineUser.getProvince() + "  " + mineUser.getCity());
        }
        myReputationNumText.setText(mineUser.getReputation());
        myCionNumText.setText(mineUser.getCoins());
        questionFollowNumText.setText(mineUser.getQuestionsFocusNum());
        questionsNumText.setText(mineUser.getQuestionsNum());
        topicFollowNumText.setText(mineUser.getTopicsNum());
        goodAtNumText.setText(mineUser.getGoodAtTopicsNum());
        vechileFollowNumText.setText(mineUser.getVehiclesNum());
        // Non-empty good-at text is parsed as HTML, so markup in it renders as styled text. Empty
        // or null text hides the whole block.
        if(!TextUtils.isEmpty(mineUser.getGoodAtTopicsMsg())){
            goodAtContentLayout.setVisibility(View.VISIBLE);
            topicsText.setText(Html.fromHtml(mineUser.getGoodAtTopicsMsg()));
        }else{
            goodAtContentLayout.setVisibility(View.GONE);
        }
        // Loads the avatar URL into the round image view using the shared display options from
        // ImageLoadUtil.
        ImageLoader.getInstance().displayImage(mineUserVO.getUser().getImage(), myHeadImg, ImageLoadUtil.options);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads the profile whenever the fragment becomes visible again after being hidden, so
        // counts changed on other screens appear. The first display is covered by onCreateView.
        if (!hidden) {
            loadData();
        }
        super.onHiddenChanged(hidden);
    }

    /**
     * Routes row taps by view id to the matching list screen and sends wendaId as the String extra
     * "userId"; for example, 42 becomes "42".
     */
    class MineOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.trendsLayout){

            }else if(v.getId() == R.id.questionsLayout){
                Intent intent = new Intent(getActivity(), MineQuestionsActivity.class);
                intent.putExtra("userId", String.valueOf(wendaId));
                startActivity(intent);
            }else if(v.getId() == R.id.topicFollowLayout){
                Intent intent = new Intent(getActivity(), MineTopicsActivity.class);
                intent.putExtra("userId", String.valueOf(wendaId));
                startActivity(intent);
            }else if(v.getId() == R.id.questionFollowLayout){
                Intent intent = new Intent(getActivity(), MineQuestionsFollowActivity.class);
                intent.putExtra("userId", String.valueOf(wendaId));
                startActivity(intent);
            }else if(v.getId() == R.id.goodAtLayout){
                Intent intent = new Intent(getActivity(), MineGoodAtActivity.class);
                intent.putExtra("userId", String.valueOf(wendaId));
                startActivity(intent);
            }else if(v.getId() == R.id.vehicleFollowLayout){
                Intent intent = new Intent(getActivity(), MineVehicleFollowActivity.class);
                intent.putExtra("userId", String.valueOf(wendaId));
                startActivity(intent);
            }
        }
    }

}
