/*
 * Hosts the question-and-answer section, showing either an activation layout or a four-tab area
 * with a search button. initUI chooses between them by the stored wendaId, where 0 means none is
 * known yet. It always calls loginWenda, which stores the id returned by the server and builds the
 * tab area if the activation layout is still on screen. The tab area holds four child fragments in
 * an array indexed by the TAB constants. clickTab hides the current fragment and shows the target,
 * adding it on first use, and the click listener keeps currentTabIndex and button selection in
 * step.
 */
package net.velrotia.wenda.fragment;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.wenda.BaseFragment;
import net.velrotia.wenda.QuestionSearchActivity;
import net.velrotia.wenda.R;
import net.velrotia.wenda.SupplierRestCallback;
import net.velrotia.wenda.Umeng;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.WendaLoginVO;

public class WendaMainFragment extends BaseFragment {
    private static final String TAG = WendaMainFragment.class.getSimpleName();
    /**
     * These constants index both btns and fragments, so their values must match the order of the
     * fragments array.
     */
    private int TAB_QUESTION = 0;
    private int TAB_TOPIC = 1;
    private int TAB_VHICLE = 2;
    private int TAB_MINE = 3;
    private Button[] btns;
    /**
     * Tab chosen by the latest click. currentTabIndex keeps the previously shown tab until the
     * switch has completed.
     */
    private int index;
    // 当前fragment的index
    private int currentTabIndex;
    private Fragment[] fragments;
    private MainQuestionFragment mainQuestionFragment;
    private MainTopicFragment mainTopicFragment;
    public MainVehicleFragment mainVehicleFragment;
    private MainMineFragment mainMineFragment;
    private LinearLayout mainViewLayout;
    private LinearLayout activationLayout;
    private View wendaMainView;
    private int wendaId;
    private ImageButton searchBtn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        wendaMainView = inflater.inflate(R.layout.fragment_wenda_main, null);
        initUI();
        // On API 19 and higher, a status bar placeholder view in the layout, if present, is tinted
        // with the primary color and shown.
        if (Build.VERSION.SDK_INT >= 19) {
            View statusbar = wendaMainView.findViewById(R.id.status_bar_view);
            if(statusbar != null){
                statusbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                statusbar.setVisibility(View.VISIBLE);
            }
        }
        return wendaMainView;
    }
    private void initUI(){
        wendaId = PrefsUtil.getPrefInt(getActivity(),"wendaId",0);
        mainViewLayout = (LinearLayout)wendaMainView.findViewById(R.id.mainViewLayout);
        activationLayout = (LinearLayout)wendaMainView.findViewById(R.id.activationLayout);
        // With no stored id the tabs are not built here; loginWenda builds them once it has saved
        // an id.
        if(wendaId == 0){
            mainViewLayout.setVisibility(View.GONE);
            activationLayout.setVisibility(View.VISIBLE);
        }else{
            initMainView();
        }
        loginWenda();
    }

    private void initMainView() {
        mainViewLayout.setVisibility(View.VISIBLE);
        activationLayout.setVisibility(View.GONE);
        mainQuestionFragment = new MainQuestionFragment();
        mainTopicFragment = new MainTopicFragment();
        mainMineFragment = new MainMineFragment();
        mainVehicleFragment = new MainVehicleFragment();
        fragments = new Fragment[]{mainQuestionFragment,mainTopicFragment,mainVehicleFragment,mainMineFragment};
        // Only the question and topic tabs are added up front, with topic hidden. The vehicle and
        // mine tabs are added by clickTab the first time they are picked.
        getChildFragmentManager().beginTransaction().add(R.id.wendaMainLayout,mainQuestionFragment).add(R.id.wendaMainLayout, mainTopicFragment).hide(mainTopicFragment).show(mainQuestionFragment).commit();
        btns = new Button[4];
        btns[TAB_QUESTION] = (Button) wendaMainView.findViewById(R.id.wenda_wenti);
        btns[TAB_QUESTION].setOnClickListener(new WendaMainOnClickListener());
        btns[TAB_TOPIC] = (Button) wendaMainView.findViewById(R.id.wenda_huati);
        btns[TAB_TOPIC].setOnClickListener(new WendaMainOnClickListener());
        btns[TAB_VHICLE] = (Button) wendaMainView.findViewById(R.id.wenda_chexing);
        btns[TAB_VHICLE].setOnClickListener(new WendaMainOnClickListener());
        btns[TAB_MINE] = (Button) wendaMainView.findViewById(R.id.wenda_wode);
        btns[TAB_MINE].setOnClickListener(new WendaMainOnClickListener());
        index = TAB_QUESTION;
        // index and currentTabIndex are both 0 here, so this call makes no transaction; the commit
        // above already shows the question tab.
        clickTab(index);
        btns[TAB_QUESTION].setSelected(true);
        searchBtn = (ImageButton)wendaMainView.findViewById(R.id.searchBtn);
        searchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(),QuestionSearchActivity.class);
                startActivity(intent);
            }
        });
    }

    class WendaMainOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Only the topic, vehicle and mine tabs record an event. An unmatched id keeps the
            // previous index.
            int viewId = v.getId();
            if (viewId == R.id.wenda_wenti) {
                index = TAB_QUESTION;
            } else if (viewId == R.id.wenda_huati) {
                index = TAB_TOPIC;
                Umeng.onEvent(getActivity(), "wenda_question_topic");
            } else if (viewId == R.id.wenda_chexing) {
                index = TAB_VHICLE;
                Umeng.onEvent(getActivity(), "wenda_question_vehicle");
            } else if (viewId == R.id.wenda_wode) {
                index = TAB_MINE;
                Umeng.onEvent(getActivity(), "wenda_question_my");
            }
            // Order matters: clickTab hides fragments[currentTabIndex], so currentTabIndex may
            // only change afterwards. Example: on the topic tab (1), tapping mine hides fragment
            // 1, adds and shows fragment 3, deselects button 1, selects button 3 and then sets
            // currentTabIndex to 3.
            clickTab(index);
            btns[currentTabIndex].setSelected(false);
            // 把当前tab设为选中状态
            btns[index].setSelected(true);
            currentTabIndex = index;
        }
    }
    /**
     * Clicking the tab that is already shown makes no transaction.
     */
    private void clickTab(int index){
        if (currentTabIndex != index) {
            FragmentTransaction trx = getChildFragmentManager().beginTransaction();
            trx.hide(fragments[currentTabIndex]);
            if (!fragments[index].isAdded()) {
                trx.add(R.id.wendaMainLayout, fragments[index]);
            }
            trx.show(fragments[index]).commit();
        }
    }

    /**
     * Sends the stored account userId with userType "supplier", and on success saves the returned
     * id as "wendaId". The tabs are built only while the activation layout is visible, so
     * initMainView does not run a second time when initUI already built them. A server error shows
     * its message, and onFailure logs only while the fragment is attached to an activity.
     */
    private void loginWenda(){
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("userId",PrefsUtil.getPrefLong(getActivity(), "userId", 0l));
        map.put("userType","supplier");
        RestRequest restRequest = new RestRequest.Builder().url(ApiConstants.WENDA_LOGIN).method(2).params(map).clazz(WendaLoginVO.class).flag(TAG).setContext(getActivity()).build();
        restRequest.request(new SupplierRestCallback<WendaLoginVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(WendaLoginVO result) {
                if(result.isSuccess()){
                    PrefsUtil.setPrefInt(getActivity(), "wendaId", result.getData().getUserId());
                    if(activationLayout.getVisibility() == View.VISIBLE){
                        initMainView();
                    }
                }else{
                    Toast.makeText(getActivity(),result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {

            }

            @Override
            public void onFailure(String e) {
                if(getActivity() != null)
                Log.e("qa",    "问答获取失败：" + e);
            }
        });

    }
}
