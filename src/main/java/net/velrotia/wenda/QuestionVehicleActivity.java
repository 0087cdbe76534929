/*
 * Lets the user pick a vehicle at make, model or sub-model depth and hands the choice back to the
 * caller through setResult. The make list loads on creation, grouped under letters with a pinned
 * header and a letter side bar for jumping. Tapping a make slides in the model panel and fetches
 * its models, and tapping a model slides in the year panel and fetches its sub-models. The
 * show-name text at the top of each panel returns the make or model alone, while a year row
 * returns the full chain. The back key closes the topmost open panel before leaving the screen.
 */
package net.velrotia.wenda;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.wenda.adapter.VehicleAdapter;
import net.velrotia.wenda.adapter.VehicleModelAdapter;
import net.velrotia.wenda.adapter.VehicleYearAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.vo.VehicleModelVO;
import net.velrotia.wenda.vo.VehicleVO;
import net.velrotia.wenda.vo.VehicleYearVO;
import net.velrotia.wenda.widget.LetterSideBar;
import net.velrotia.wenda.widget.PinnedHeaderExpandableListView;

public class QuestionVehicleActivity extends BaseActivity implements PinnedHeaderExpandableListView.OnHeaderUpdateListener {

    /**
     * Intent extra key; when true, the year list gets an extra leading entry for choosing a model
     * without a specific year.
     */
    public static final String KEY_YEAR_UNLIMIT = "year_unlimited";
    private final static String TAG = QuestionVehicleActivity.class.getSimpleName();

    private PinnedHeaderExpandableListView expandableListView;
    private LetterSideBar letterView;
    private RelativeLayout modelToolbar;
    private RelativeLayout yearToolbar;

    /**
     * Make groups handed to vehicleAdapter; updateData appends the server's list to it once
     * loaded.
     */
    private List<VehicleVO.VehicleMakeList> data;
    private VehicleAdapter vehicleAdapter;
    private VehicleModelAdapter vehicleModelAdapter;
    private VehicleYearAdapter vehicleYearAdapter;

    private List<VehicleModelVO.VehicleModelList> modelData;
    private List<VehicleYearVO.VehicleYear> vehicleYears;

    private Animation animationOpen;
    private Animation animationClose;

    private LinearLayout modelHeadLayout;
    private TextView closeModelText;
    private TextView closeYearText;
    /**
     * modelNameText holds the chosen make's name and yearNameText the chosen model's name; result
     * titles are assembled from their text, so both are set before a row in the next panel can be
     * picked.
     */
    private TextView modelNameText;
    private TextView yearNameText;
    private TextView modelNameShowText;
    private LinearLayout modelLayout;
    private LinearLayout yearLayout;
    private ExpandableListView modelExpandableListView;
    private ListView yearListView;
    private LinearLayout modelLoadingLayout;
    private LinearLayout modelBlankLayout;
    private LinearLayout yearBlankLayout;
    private LinearLayout yearHeadLayout;
    private LinearLayout yearLoadingLayout;
    private TextView yearNameShowText;
    /**
     * Copied from the KEY_YEAR_UNLIMIT extra in onCreate before initUI, and read each time the
     * year list is refilled.
     */
    private boolean yearUnlimited;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question_vehicle);
        initTitleBar("选择车型");
        yearUnlimited = getIntent().getBooleanExtra(KEY_YEAR_UNLIMIT, false);
        initUI();
        // initUI must run first, because initData's response fills data and works through the
        // views and adapter that initUI creates.
        initData();
    }

    private void initUI() {
        animationOpen = AnimationUtils.loadAnimation(this, R.anim.menu_view_open);
        animationClose = AnimationUtils.loadAnimation(this, R.anim.menu_view_close);

        data = new ArrayList<>();
        expandableListView = (PinnedHeaderExpandableListView) findViewById(R.id.expandableListView);
        // A null indicator removes the default expand arrow from group rows.
        expandableListView.setGroupIndicator(null);
        vehicleAdapter = new VehicleAdapter(this, data);
        expandableListView.setAdapter(vehicleAdapter);

        letterView = (LetterSideBar) findViewById(R.id.letterView);
        letterView.setOnTouchingLetterChangedListener(new LetterSideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Linear scan for the group whose name equals the touched letter string exactly;
                // if none matches, the list does not move. Example: when the touched letter names
                // the third group, group index 2 is selected.
                if (vehicleAdapter != null) {
                    int count = vehicleAdapter.getGroupCount();
                    for (int i = 0; i < count; i++) {
                        VehicleVO.VehicleMakeList sortModel = (VehicleVO.VehicleMakeList) vehicleAdapter.getGroup(i);
                        String name = sortModel.getName();
                        if (name.equals(s)) {
                            expandableListView.setSelectedGroup(i);
                            break;
                        }
                    }
                }
            }
        });

        modelHeadLayout = (LinearLayout) findViewById(R.id.modelHeadLayout);
        modelNameShowText = (TextView) findViewById(R.id.modelNameShowText);

        modelData = new ArrayList<>();
        modelLayout = (LinearLayout) findViewById(R.id.modelLayout);
        modelLoadingLayout = (LinearLayout) findViewById(R.id.modelLoadingLayout);
        modelBlankLayout = (LinearLayout) findViewById(R.id.modelBlankLayout);
        // The blank area beside the model panel closes it through VehicleButtonOnClickListener,
        // which dispatches on view id.
        modelBlankLayout.setOnClickListener(new VehicleButtonOnClickListener());
        modelExpandableListView = (ExpandableListView) findViewById(R.id.modelExpandableListView);
        modelExpandableListView.setGroupIndicator(null);
        vehicleModelAdapter = new VehicleModelAdapter(this, modelData);
        modelExpandableListView.setAdapter(vehicleModelAdapter);

        modelToolbar = (RelativeLayout) findViewById(R.id.modelToolbar);
        // Setting even a null listener makes the toolbar clickable, so taps on it are consumed
        // rather than passed to views under it.
        modelToolbar.setOnClickListener(null);
        modelNameText = (TextView) findViewById(R.id.modelNameText);
        closeModelText = (TextView) findViewById(R.id.closeModelText);
        closeModelText.setOnClickListener(new VehicleButtonOnClickListener());

        expandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Captured as final so the show-name listener installed below returns this make;
                // each later make tap installs a new listener in its place.
                final VehicleVO.VehicleMake vehicleMake = vehicleAdapter.getChild(groupPosition, childPosition);
                modelNameText.setText(vehicleMake.getName());
                modelNameShowText.setText(vehicleMake.getName());
                modelNameShowText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A make-only pick returns just the make id as the id string and the make
                        // name as the title.
                        String vehicleCode = String.valueOf(vehicleMake.getId());
                        String vehicleName = vehicleMake.getName();
                        Intent intent = new Intent();
                        intent.putExtra("id", vehicleCode);
                        intent.putExtra("title", vehicleName);
                        // Every exit from this screen uses result code 0, the value of
                        // Activity.RESULT_CANCELED; a cancel is signalled by an empty id and title
                        // rather than by the code.
                        setResult(0, intent);
                        finish();
                    }
                });
                // Animates the panel in and starts the model request; modelData still holds the
                // previous make's models until updateModelData replaces them.
                modelLayout.startAnimation(animationOpen);
                modelLayout.setVisibility(View.VISIBLE);
                initModelData(vehicleMake.getId(), vehicleMake.getName());
                return true;
            }
        });

        yearHeadLayout = (LinearLayout) findViewById(R.id.yearHeadLayout);
        yearNameShowText = (TextView) findViewById(R.id.yearNameShowText);

        vehicleYears = new ArrayList<>();
        yearLayout = (LinearLayout) findViewById(R.id.yearLayout);
        yearLoadingLayout = (LinearLayout) findViewById(R.id.yearLoadingLayout);
        yearNameText = (TextView) findViewById(R.id.yearNameText);
        closeYearText = (TextView) findViewById(R.id.closeYearText);
        closeYearText.setOnClickListener(new VehicleButtonOnClickListener());
        yearBlankLayout = (LinearLayout) findViewById(R.id.yearBlankLayout);
        yearBlankLayout.setOnClickListener(new VehicleButtonOnClickListener());
        yearListView = (ListView) findViewById(R.id.yearListView);
        vehicleYearAdapter = new VehicleYearAdapter(this, vehicleYears);
        yearListView.setAdapter(vehicleYearAdapter);

        yearToolbar = (RelativeLayout) findViewById(R.id.yearToolbar);
        yearToolbar.setOnClickListener(null);

        modelExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                final VehicleModelVO.VehicleModel vehicleModel = vehicleModelAdapter.getChild(groupPosition, childPosition);
                yearNameText.setText(vehicleModel.getName());
                yearNameShowText.setText(vehicleModel.getName());
                yearNameShowText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A model-level pick encodes the id as makeId-modelId, e.g. make 12 and
                        // model 340 give "12-340", and the title is the make name, a space, then
                        // the model name.
                        String vehicleCode = vehicleModel.getMakeId() + "-" + vehicleModel.getId();
                        String vehicleName = modelNameText.getText() + " " + vehicleModel.getName();
                        Intent intent = new Intent();
                        intent.putExtra("id", vehicleCode);
                        intent.putExtra("title", vehicleName);
                        setResult(0, intent);
                        finish();
                    }
                });
                yearLayout.startAnimation(animationOpen);
                yearLayout.setVisibility(View.VISIBLE);
                initYearData(vehicleModel.getMakeId(), vehicleModel.getId(), vehicleModel.getName());
                return true;
            }
        });

        yearListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VehicleYearVO.VehicleYear vehicleYear = vehicleYearAdapter.getItem(position);
                // The full pick joins make, model, year and engine ids with dashes, e.g. 12, 340,
                // 9 and 7 give "12-340-9-7"; the title chains make, model and sub-model names, and
                // the same parts are also sent as separate extras.
                String vehicleCode = vehicleYear.getMakeId() + "-" + vehicleYear.getModelId() + "-" + vehicleYear.getYear() + "-" + vehicleYear.getEngineId();
                String vehicleName = modelNameText.getText() + " " + yearNameText.getText() + " " + vehicleYear.getName();
                Intent intent = new Intent();
                intent.putExtra("id", vehicleCode);
                intent.putExtra("title", vehicleName);
                intent.putExtra("makeName", modelNameText.getText());
                intent.putExtra("modelName", yearNameText.getText());
                intent.putExtra("subModelName", vehicleYear.getName());
                intent.putExtra("makeId", vehicleYear.getMakeId());
                intent.putExtra("modelId", vehicleYear.getModelId());
                // vehicleId carries the row's own id, which is not part of the dash-joined id
                // string.
                intent.putExtra("vehicleId", vehicleYear.getId());
                setResult(0, intent);
                finish();
            }
        });
    }

    /**
     * Pinned header view, inflated once on the first request and then reused for every update.
     */
    private View mHeaderView;

    @Override
    public View getPinnedHeader() {
        if (mHeaderView == null) {
            mHeaderView = (ViewGroup) getLayoutInflater().inflate(R.layout.item_car_brand_group, null);
            // Inflated without a parent, so layout params are set here explicitly to fill the
            // width and wrap the height.
            mHeaderView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return mHeaderView;
    }

    @Override
    public void updatePinnedHeader(int firstVisibleGroupPos) {
        // Given the first visible group's position by PinnedHeaderExpandableListView; copies that
        // group's name onto the single reused header view.
        VehicleVO.VehicleMakeList firstVisibleGroup = (VehicleVO.VehicleMakeList) vehicleAdapter.getGroup(firstVisibleGroupPos);
        TextView textView = (TextView) getPinnedHeader().findViewById(R.id.nameTV);
        textView.setText(firstVisibleGroup.getName());
    }

    private void initData() {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("isUsed", 0);

        RestRequest restRequest = new RestRequest.Builder().url(ApiConstants.MAKES_ALL_V2).method(2).params(map).clazz(VehicleVO.class).flag(TAG).setContext(this).build();

        restRequest.request(new SupplierRestCallback<VehicleVO>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(VehicleVO userVO) {
                if (userVO.isSuccess()) {
                    updateData(userVO.getData());
                } else {
                    Toast.makeText(QuestionVehicleActivity.this, userVO.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {

            }
        });
    }

    private void updateData(List<VehicleVO.VehicleMakeList> data) {
        try {
            // Appends to the list given to vehicleAdapter; updateData is only reached from
            // initData, which onCreate calls once, so nothing needs clearing.
            this.data.addAll(data);
            int size = vehicleAdapter.getGroupCount();
            // Every group is expanded, and the group click listener below returns true, so make
            // groups stay open as plain letter sections and cannot be collapsed.
            for (int i = 0; i < size; i++) {
                expandableListView.expandGroup(i);
            }
            expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
                @Override
                public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                            long id) {
                    return true;
                }
            });
            vehicleAdapter.notifyDataSetChanged();
            // The header listener is attached only after groups are loaded, so the list has no
            // listener to ask for a group before data arrives.
            expandableListView.setOnHeaderUpdateListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initModelData(int makeId, String makeName) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("isUsed", 0);
        map.put("makeId", makeId);
        map.put("makeName", makeName);

        RestRequest restRequest = new RestRequest.Builder().url(ApiConstants.MODEL_ALL_V2).method(2).params(map).clazz(VehicleModelVO.class).flag(TAG).setContext(this).build();

        restRequest.request(new SupplierRestCallback<VehicleModelVO>() {
            @Override
            public void onStart() {
                // Hides the panel header behind the loading view while models load; onFinish swaps
                // them back when the request finishes, whatever its result.
                modelHeadLayout.setVisibility(View.GONE);
                modelLoadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(VehicleModelVO vehicleModelVO) {
                if (vehicleModelVO.isSuccess()) {
                    updateModelData(vehicleModelVO.getData());
                } else {
                    Toast.makeText(QuestionVehicleActivity.this, vehicleModelVO.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                modelHeadLayout.setVisibility(View.VISIBLE);
                modelLoadingLayout.setVisibility(View.GONE);
            }
        });
    }

    private void updateModelData(List<VehicleModelVO.VehicleModelList> data) {
        // Replaces rather than appends, because each tapped make loads a fresh model list into the
        // same panel.
        modelData.clear();
        modelData.addAll(data);
        int size = vehicleModelAdapter.getGroupCount();
        for (int i = 0; i < size; i++) {
            modelExpandableListView.expandGroup(i);
        }
        // As with the make list, model groups are kept expanded and group taps are swallowed so
        // they cannot collapse.
        modelExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition,
                                        long id) {
                return true;
            }
        });
        vehicleModelAdapter.notifyDataSetChanged();
    }

    private void initYearData(int makeId, int modelId, String modelName) {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("makeId", makeId);
        map.put("modelId", modelId);
        map.put("modelName", modelName);

        RestRequest restRequest = new RestRequest.Builder().url(ApiConstants.SUBMODELS_V2).method(2).params(map).clazz(VehicleYearVO.class).flag(TAG).setContext(this).build();

        restRequest.request(new SupplierRestCallback<VehicleYearVO>() {
            @Override
            public void onStart() {
                // The same loading swap as the model panel, applied to the sub-model request.
                yearHeadLayout.setVisibility(View.GONE);
                yearLoadingLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(VehicleYearVO vehicleYearVO) {
                if (vehicleYearVO.isSuccess()) {
                    updateYearData(vehicleYearVO.getData());
                } else {
                    Toast.makeText(QuestionVehicleActivity.this, vehicleYearVO.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                yearHeadLayout.setVisibility(View.VISIBLE);
                yearLoadingLayout.setVisibility(View.GONE);
            }
        });
    }

    private void updateYearData(List<VehicleYearVO.VehicleYear> data) {
        // Replaces the year list for each tapped model.
        vehicleYears.clear();
        vehicleYears.addAll(data);
        // The unlimited entry is added only when at least one row came back, because its make and
        // model ids are copied from the first row; e.g. rows for make 12 and model 340 give a
        // leading entry with those ids and a fixed label. Its year, engine id and id stay as the
        // no-arg constructor leaves them, and they still go into the result when it is picked.
        if (yearUnlimited && !data.isEmpty()) {
            VehicleYearVO.VehicleYear emptyVehicleYear = new VehicleYearVO.VehicleYear();
            emptyVehicleYear.setMakeId(data.get(0).getMakeId());
            emptyVehicleYear.setModelId(data.get(0).getModelId());
            emptyVehicleYear.setName("不限年款");
            vehicleYears.add(0, emptyVehicleYear);
        }
        vehicleYearAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key closes the year panel first, then the model panel, and only on the bare
        // make list returns an empty id and title and finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (yearLayout.getVisibility() == View.VISIBLE) {
                yearLayout.startAnimation(animationClose);
                yearLayout.setVisibility(View.GONE);
            } else if (modelLayout.getVisibility() == View.VISIBLE) {
                modelLayout.startAnimation(animationClose);
                modelLayout.setVisibility(View.GONE);
            } else {
                Intent intent = new Intent();
                intent.putExtra("id", "");
                intent.putExtra("title", "");
                setResult(0, intent);
                finish();
            }
        }
        // Returns false for every key, including back after it has been handled here; the
        // superclass is never called.
        return false;
    }

    @Override
    public void onBack(View view) {
        Intent intent = new Intent();
        intent.putExtra("id", "");
        intent.putExtra("title", "");
        setResult(0, intent);
        finish();
    }

    /**
     * Handles the blank area and close text of both panels by view id; each hides its panel with
     * the close animation only when that panel is visible, so a repeated tap does not replay the
     * animation.
     */
    class VehicleButtonOnClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.modelBlankLayout) {
                if (modelLayout.getVisibility() == View.VISIBLE) {
                    modelLayout.startAnimation(animationClose);
                    modelLayout.setVisibility(View.GONE);
                }
            } else if (v.getId() == R.id.closeModelText) {
                if (modelLayout.getVisibility() == View.VISIBLE) {
                    modelLayout.startAnimation(animationClose);
                    modelLayout.setVisibility(View.GONE);
                }
            } else if (v.getId() == R.id.yearBlankLayout) {
                if (yearLayout.getVisibility() == View.VISIBLE) {
                    yearLayout.startAnimation(animationClose);
                    yearLayout.setVisibility(View.GONE);
                }
            } else if (v.getId() == R.id.closeYearText) {
                if (yearLayout.getVisibility() == View.VISIBLE) {
                    yearLayout.startAnimation(animationClose);
                    yearLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
