/*
 * Shows a browser of vehicle makes and models. When the view is created it reads the user id from
 * preferences and fetches all makes plus a set of hot vehicles in one request. Hot vehicles fill a
 * grid header and makes fill an always-expanded list grouped under index names. Tapping a make
 * slides in a model panel, stores that make's id in vehicleId and requests its models and follow
 * state; the follow and unfollow buttons then send requests built from that stored id. Detail
 * screens get either a bare make id or a "makeId-modelId" string as the vehicleId extra.
 */
package net.velrotia.wenda.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.wenda.BaseFragment;
import net.velrotia.wenda.R;
import net.velrotia.wenda.SupplierRestCallback;
import net.velrotia.wenda.VehicleDetailActivity;
import net.velrotia.wenda.adapter.MainHotCarsAdapter;
import net.velrotia.wenda.adapter.MainVehicleAdapter;
import net.velrotia.wenda.adapter.VehicleModelAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.ImageLoadUtil;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.BaseVO;
import net.velrotia.wenda.vo.MainVehicleVO;
import net.velrotia.wenda.vo.VehicleModelTopicVO;
import net.velrotia.wenda.vo.VehicleModelVO;
import net.velrotia.wenda.vo.VehicleVO;
import net.velrotia.wenda.widget.LetterSideBar;
import net.velrotia.wenda.widget.NoScrollGridView;

public class MainVehicleFragment extends BaseFragment{
    private static final String TAG = MainVehicleFragment.class.getSimpleName();

    private View mainVehicleFragment;
    /**
     * User id sent as userId in every request made here; it stays 0 until initUI reads the
     * "wendaId" preference, whose default is also 0.
     */
    private int wendaId;
    private Context context;
    private LinearLayout loadingLayout;
    private FrameLayout vehicleLayout;
    private LetterSideBar letterView;

    private View mHeaderView;
    private LinearLayout blandLayout;
    private ExpandableListView expandableListView;
    private MainVehicleAdapter vehicleAdapter;
    /**
     * Backing list shared with vehicleAdapter, so groups added to it show up after
     * notifyDataSetChanged.
     */
    private List<VehicleVO.VehicleMakeList> data;


    private RelativeLayout modelToolbar ;
    private TextView modelNameText ;
    private ImageView modelImg ;
    private Button followBtn;
    private Button cancelFollowBtn;
    private LinearLayout dataListLayout;
    private ExpandableListView modelExpandableListView;
    private VehicleModelAdapter vehicleModelAdapter;
    /**
     * Backing list shared with vehicleModelAdapter; updateModelData clears and refills it each
     * time a make is picked.
     */
    private List<VehicleModelVO.VehicleModelList> modelData;
    private LinearLayout modelLayout;
    private LinearLayout modelLoadingLayout;
    private LinearLayout modelBlankLayout;

    private NoScrollGridView hotCarsGridView;
    private MainHotCarsAdapter mainHotCarsAdapter;
    private List<MainVehicleVO.HotVehicle> hotVehicles;


    /**
     * Id of the make last tapped in the main list, as a string for formatting into the follow and
     * unfollow URLs; null until a make is tapped.
     */
    private String vehicleId;
    /**
     * Progress dialog shown only while a follow or unfollow request is pending.
     */
    private ProgressDialog dialog;
    private  Animation animationOpen;
    private  Animation animationClose;
    private  Animation animationShow;
    private  Animation animationHidden;
    private View viewVehicleHead;

    /**
     * Shared ImageLoader instance, used by the hot-car adapter and for the make logo in the model
     * panel.
     */
    private ImageLoader imageLoader = ImageLoader.getInstance();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Any exception while building the UI or starting the request is printed, and the inflated
        // view is still returned, so a partial screen appears instead of a crash.
        try {
            mainVehicleFragment = inflater.inflate(R.layout.fragment_main_vehicle, container, false);
            initUI();
            initData();
        }catch (Exception e){
            e.printStackTrace();
        }
        return mainVehicleFragment;
    }

    private void initUI() {

        // The preference is read only while the id is still 0, so a nonzero id kept from an
        // earlier view creation is reused.
        if(wendaId == 0){
            wendaId = PrefsUtil.getPrefInt(getActivity(), "wendaId",0);
        }
        context = getActivity();
        dialog =  new ProgressDialog(context);
        dialog.setMessage("请稍后..");

        // Open and close animate the model panel; show and hidden animate the dim layer behind it,
        // and the two pairs are always run together.
        animationOpen = AnimationUtils.loadAnimation(context, R.anim.menu_view_open);
        animationClose = AnimationUtils.loadAnimation(context, R.anim.menu_view_close);
        animationShow = AnimationUtils.loadAnimation(context, R.anim.view_show);
        animationHidden = AnimationUtils.loadAnimation(context, R.anim.view_hidden);


        // Header holding the hot-vehicle grid, inflated without a parent and added to the makes
        // list so that it scrolls with the list.
        viewVehicleHead = LayoutInflater.from(getActivity()).inflate(R.layout.layout_main_vehicle_head, null);

        hotCarsGridView = (NoScrollGridView) viewVehicleHead.findViewById(R.id.hotCarsGridView);
        hotVehicles = new ArrayList<>();

        mainHotCarsAdapter = new MainHotCarsAdapter(getActivity(),hotVehicles,imageLoader);
        hotCarsGridView.setAdapter(mainHotCarsAdapter);

        hotCarsGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid uses its own adapter with no header rows, so the click position maps
                // directly to an adapter item.
                MainVehicleVO.HotVehicle hotVehicle = mainHotCarsAdapter.getItem(position);
                Intent intent = new Intent(context,VehicleDetailActivity.class);
                intent.putExtra("vehicleId", hotVehicle.getVehicleId());
                startActivity(intent);
            }
        });


        data = new ArrayList<>();
        expandableListView = (ExpandableListView) mainVehicleFragment.findViewById(R.id.expandableListView);
        // Hides the expand arrow, because updateData keeps every group open and swallows group
        // clicks.
        expandableListView.setGroupIndicator(null);
        // The header is added before setAdapter, which older Android versions require for list
        // header views.
        expandableListView.addHeaderView(viewVehicleHead);
        vehicleAdapter = new MainVehicleAdapter(getActivity(),data);
        expandableListView.setAdapter(vehicleAdapter);

        loadingLayout = (LinearLayout) mainVehicleFragment.findViewById(R.id.loadingLayout);
        vehicleLayout = (FrameLayout) mainVehicleFragment.findViewById(R.id.vehicleLayout);
        letterView = (LetterSideBar) mainVehicleFragment.findViewById(R.id.letterView);
        letterView.setOnTouchingLetterChangedListener(new LetterSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                if(null != vehicleAdapter){
                    int count = vehicleAdapter.getGroupCount();
                    // Linear scan of the groups: the first group whose name equals the touched
                    // letter exactly is selected, and a letter with no matching group leaves the
                    // list where it is.
                    for(int i=0;i<count;i++){
                        VehicleVO.VehicleMakeList vehicleMakeList = vehicleAdapter.getGroup(i);
                        String name= vehicleMakeList.getName();
                        if(name.equals(s)){
                            expandableListView.setSelectedGroup(i);
                            break;
                        }
                    }
                }
            }
        });

        blandLayout = (LinearLayout) mainVehicleFragment.findViewById(R.id.blandLayout);


        modelData = new ArrayList<>();
        modelLayout = (LinearLayout) mainVehicleFragment.findViewById(R.id.modelLayout);
        modelLoadingLayout = (LinearLayout) mainVehicleFragment.findViewById(R.id.modelLoadingLayout);
        modelBlankLayout = (LinearLayout) mainVehicleFragment.findViewById(R.id.modelBlankLayout);
        // Touching the dim area closes the model panel and hides the dim layer. The touch is
        // consumed only while the panel is visible, and otherwise it passes through.
        modelBlankLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(modelLayout.getVisibility() == View.VISIBLE)
                {
                    modelLayout.startAnimation(animationClose);
                    modelLayout.setVisibility(View.GONE);
                    blandLayout.startAnimation(animationHidden);
                    blandLayout.setVisibility(View.GONE);
                    return true;
                }
                return false;
            }
        });
        modelExpandableListView = (ExpandableListView) mainVehicleFragment.findViewById(R.id.modelExpandableListView);
        modelExpandableListView.setGroupIndicator(null);
        vehicleModelAdapter = new VehicleModelAdapter(context,modelData);
        modelExpandableListView.setAdapter(vehicleModelAdapter);
        modelToolbar = (RelativeLayout) mainVehicleFragment.findViewById(R.id.modelToolbar);
        modelNameText = (TextView) mainVehicleFragment.findViewById(R.id.modelNameText);
        modelImg = (ImageView) mainVehicleFragment.findViewById(R.id.modelImg);
        cancelFollowBtn = (Button) mainVehicleFragment.findViewById(R.id.cancelFollowBtn);
        followBtn = (Button) mainVehicleFragment.findViewById(R.id.followBtn);
        // One listener class serves both buttons and branches on the clicked view id.
        followBtn.setOnClickListener(new TopicFocusOnClickListener());
        cancelFollowBtn.setOnClickListener(new TopicFocusOnClickListener());
        dataListLayout = (LinearLayout) mainVehicleFragment.findViewById(R.id.dataListLayout);

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, final int groupPosition, final int childPosition, long id) {
                    // The make id is saved in vehicleId before the model request starts, so follow
                    // and unfollow act on the make that is currently shown.
                    final VehicleVO.VehicleMake vehicleMake = vehicleAdapter.getChild(groupPosition, childPosition);
                    modelNameText.setText(vehicleMake.getName());
                    vehicleId = String.valueOf(vehicleMake.getId());
                    modelLayout.startAnimation(animationOpen);
                    modelLayout.setVisibility(View.VISIBLE);
                    blandLayout.startAnimation(animationShow);
                    blandLayout.setVisibility(View.VISIBLE);
                    initModelData(vehicleMake.getId());
                    // The toolbar listener is replaced on each tap, so it opens details for the
                    // make just chosen and passes only the make id.
                    modelToolbar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, VehicleDetailActivity.class);
                            intent.putExtra("vehicleId", String.valueOf(vehicleMake.getId()));
                            startActivity(intent);
                        }
                    });
                    // Returning true marks the child click as handled.
                    return true;

            }
        });

        modelExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // A failure while reading the child or starting the activity is printed, and the
                // click is still reported as handled.
                try {
                    VehicleModelVO.VehicleModel vehicleModel = vehicleModelAdapter.getChild(groupPosition, childPosition);
                    Intent intent = new Intent(context, VehicleDetailActivity.class);
                    // Combined id for the detail screen; for example, make 12 and model 305 give
                    // "12-305".
                    intent.putExtra("vehicleId", vehicleModel.getMakeId() + "-" + vehicleModel.getId());
                    startActivity(intent);
                }catch (Exception e){
                    e.printStackTrace();
                }
                return true;
            }
        });

        Logger.i("printStackTrace");

    }

    /**
     * Loads the main content once per view creation, sending only the user id.
     */
    private void initData() {

        Map<String,Object> map = new HashMap<String, Object>();
        map.put("userId",wendaId);

        RestRequest restRequest = new RestRequest.Builder<MainVehicleVO>()
                .url(ApiConstants.WENDA_VEHICLE_ALL)
                .method(2)
                .params(map)
                .clazz(MainVehicleVO.class)
                .flag(TAG)
                .setContext(getActivity())
                .build();
        // The loading view replaces the vehicle layout as soon as the request starts.
        restRequest.request(new SupplierRestCallback<MainVehicleVO>() {

            @Override
            public void onStart() {
                loadingLayout.setVisibility(View.VISIBLE);
                vehicleLayout.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(MainVehicleVO mainVehicleVO) {
                // If the success flag is not set, the loading view stays visible and a toast shows
                // the server message.
                if(mainVehicleVO.isSuccess()){
                    loadingLayout.setVisibility(View.GONE);
                    vehicleLayout.setVisibility(View.VISIBLE);
                    updateData(mainVehicleVO.getData());
                }else{
                    Toast.makeText(getActivity(),mainVehicleVO.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {

            }
        });

    }

    /**
     * Hot vehicles are replaced, but makes are appended to data. Every group is then expanded and
     * group clicks are swallowed, so the list stays fully open as a flat index.
     */
    private void updateData(MainVehicleVO.MainVehicleData mainVehicleDatas) {
        try{

            // Clearing first means a repeated load lists each hot vehicle only once.
            hotVehicles.clear();
            hotVehicles.addAll(mainVehicleDatas.getHotVehicles());
            mainHotCarsAdapter.notifyDataSetChanged();

            data.addAll(mainVehicleDatas.getMakes());
            // The group count is read after the append, so the loop expands every group now in
            // data.
            int size = vehicleAdapter.getGroupCount();
            for (int i = 0; i < size; i++) {
                expandableListView.expandGroup(i);
            }
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v,
                                            int groupPosition, long id) {
                    return true;// 表示消费事件，不会继续执行
                }
            });
            vehicleAdapter.notifyDataSetChanged();
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Fetches the models of one make, together with that make's logo and follow state. The model
     * loading view stands in for the list until a successful response arrives.
     */
    private void initModelData(int makeId){
        Map<String,Object> map = new HashMap<String, Object>();
        map.put("userId",wendaId);
        map.put("makeId",makeId);
        RestRequest restRequest = new RestRequest.Builder<VehicleModelTopicVO>()
                .url(ApiConstants.WENDA_MODEL_ALL)
                .method(2)
                .params(map)
                .clazz(VehicleModelTopicVO.class)
                .flag(TAG)
                .setContext(context)
                .build();
        restRequest.request(new SupplierRestCallback<VehicleModelTopicVO>() {

            @Override
            public void onStart() {
                dataListLayout.setVisibility(View.GONE);
                modelLoadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(VehicleModelTopicVO vehicleModelVO) {
                if(vehicleModelVO.isSuccess()){
                    dataListLayout.setVisibility(View.VISIBLE);
                    modelLoadingLayout.setVisibility(View.GONE);
                    updateModelData(vehicleModelVO.getData());
                }else{
                    // On failure the loading view stays visible, and the previous make's models
                    // remain in modelData.
                    Toast.makeText(context, vehicleModelVO.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {

            }
        });
    }

    /**
     * Replaces the model list and pins every group open in the same way as the makes list, then
     * loads the make logo and shows exactly one of the follow and unfollow buttons.
     */
    private void updateModelData(VehicleModelTopicVO.VehicleModelTopicData data) {
        modelData.clear();
        modelData.addAll(data.getModels());
        int size = vehicleModelAdapter.getGroupCount();
        for (int i = 0; i < size; i++) {
            modelExpandableListView.expandGroup(i);
        }
        modelExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                return true;// 表示消费事件，不会继续执行
            }
        });
        vehicleModelAdapter.notifyDataSetChanged();

        imageLoader.displayImage(data.getVehicle().getLogo(), modelImg, ImageLoadUtil.options);

        // A focus value of 0 shows follow; any other value, for example 1, counts as followed and
        // shows unfollow.
        if (data.getVehicle().getVehicleFocus() == 0) {
            cancelFollowBtn.setVisibility(View.GONE);
            followBtn.setVisibility(View.VISIBLE);
        } else {
            cancelFollowBtn.setVisibility(View.VISIBLE);
            followBtn.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses the focus or unfocus URL by which button was clicked, formats vehicleId into it, and
     * tags the request type so the response handler knows which button to show.
     */
    class TopicFocusOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.followBtn) {
                String url = String.format(ApiConstants.WENDA_VEHICLE_FOCUS, vehicleId);
                operateFocus(url,"focus");
            } else if (v.getId() == R.id.cancelFollowBtn) {
               String url = String.format(ApiConstants.WENDA_VEHICLE_UNFOCUS, vehicleId);
               operateFocus(url,"unfocus");
            }
        }
    }

    /**
     * Sends a follow-state change whose body holds only the user id. The progress dialog covers
     * the request, the buttons swap only when the success flag is set, and onFinish dismisses the
     * dialog if it is still showing.
     */
    private void operateFocus(String url,final String type){
        Map<String,Object> params = new HashMap<String, Object>();
        params.put("userId",wendaId);

        RestRequest restRequest = new RestRequest.Builder<BaseVO>()
                .url(url)
                .method(2)
                .params(params)
                .clazz(BaseVO.class)
                .flag(TAG)
                .setContext(context)
                .build();
        Logger.i(params.toString());
        restRequest.request(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(BaseVO baseVO) {
                if (baseVO.isSuccess()) {
                    // type is one of the two literals set by TopicFocusOnClickListener; after
                    // success the visible button offers the opposite action.
                    if ("focus".equals(type)) {
                        cancelFollowBtn.setVisibility(View.VISIBLE);
                        followBtn.setVisibility(View.GONE);
                    } else if ("unfocus".equals(type)) {
                        cancelFollowBtn.setVisibility(View.GONE);
                        followBtn.setVisibility(View.VISIBLE);
                    }
                } else {
                    Toast.makeText(context, baseVO.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

}
