/*
 * Shows the vehicles a user follows, fetched from a REST endpoint built from a stored wenda id and
 * the "userId" extra. onCreate binds the views, then loadData sends the request, and its callback
 * toggles a loading panel and passes successful data to updateData. updateData refills the list
 * that backs the adapter. Entries without a logo get a short two-line display name and a colour
 * drawn in turn from a fixed palette, and tapping a row opens the vehicle detail screen with that
 * vehicle's id.
 */
package net.velrotia.wenda;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.wenda.adapter.MineVehicleFollowAdapter;
import net.velrotia.wenda.constons.ApiConstants;
import net.velrotia.wenda.util.PrefsUtil;
import net.velrotia.wenda.vo.MineVehicleFollowVO;

public class MineVehicleFollowActivity extends BaseActivity {

    private static final String TAG = MineVehicleFollowActivity.class.getSimpleName();
    private ListView vehicleListView;
    private List<MineVehicleFollowVO.MineVehicleData> topics;
    private MineVehicleFollowAdapter mineVehicleFollowAdapter;
    private LinearLayout nodataLayout;


    private String userId;
    private LinearLayout loadingLayout;
    private int wendaId;
    /**
     * Stays true until a successful response; while true, onStart hides the list behind the
     * loading panel.
     */
    private boolean isFrist = true;


    /**
     * Palette for logo-less vehicles, indexed modulo its length in updateData.
     */
    private int[] vechiles = new int[]{R.color.vechicle0,R.color.vechicle1,R.color.vechicle2,
              R.color.vechicle3,R.color.vechicle4};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_vehicle_follow);
        initTitleBar("关注的车型");
        initUI();
        loadData();
    }

    private void initUI() {
        // wendaId is 0 on every new instance, so this reads the stored value, which also falls
        // back to 0.
        if(wendaId == 0){
            wendaId = PrefsUtil.getPrefInt(this, "wendaId", 0);
        }
        userId = getIntent().getStringExtra("userId");

        topics = new ArrayList<>();
        vehicleListView = (ListView) findViewById(R.id.vehicleListView);
        mineVehicleFollowAdapter = new MineVehicleFollowAdapter(this, topics);
        vehicleListView.setAdapter(mineVehicleFollowAdapter);

        loadingLayout = (LinearLayout) findViewById(R.id.loadingLayout);


        vehicleListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MineVehicleFollowActivity.this, VehicleDetailActivity.class);
                intent.putExtra("vehicleId", String.valueOf(mineVehicleFollowAdapter.getItem(position).getVehicleId()));
                startActivity(intent);
            }
        });

        nodataLayout = (LinearLayout) findViewById(R.id.nodataLayout);
    }

    private void loadData() {
        // The format receives wendaId then userId in that order; userId is null when the extra was
        // not supplied.
        String url = String.format(ApiConstants.WENDA_MINE_VEHICLE_FOLLOW, wendaId, userId);

        RestRequest restRequest = new RestRequest.Builder<MineVehicleFollowVO>().url(url).method(1)
                .clazz(MineVehicleFollowVO.class).flag(TAG).setContext(this).build();

        restRequest.request(new SupplierRestCallback<MineVehicleFollowVO>() {
            @Override
            public void onStart() {
                if (isFrist) {
                    loadingLayout.setVisibility(View.VISIBLE);
                    vehicleListView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSuccess(MineVehicleFollowVO result) {
                // A failed result only shows the server message and keeps the current rows;
                // isFrist stays true, so any later call of loadData shows the loader again.
                if (result.isSuccess()) {
                    updateData(result.getData());
                    if (isFrist) {
                        isFrist = false;
                    }
                } else {
                    Toast.makeText(MineVehicleFollowActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                // Swaps the loading panel back out for the list whenever the list is hidden at
                // this point.
                if (vehicleListView.getVisibility() == View.GONE) {
                    loadingLayout.setVisibility(View.GONE);
                    vehicleListView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    private void updateData(MineVehicleFollowVO.MineVehicleFollowData data) {
        // A null or empty vehicle list shows the no-data panel instead of the list.
        if (data.getVehicles() == null || data.getVehicles().size() == 0) {
            nodataLayout.setVisibility(View.VISIBLE);
            vehicleListView.setVisibility(View.GONE);
        } else {
            topics.clear();
            topics.addAll(data.getVehicles());
            // Starting at the palette length makes the first pick index 0: with five colours, 5 %
            // 5 = 0 gives vechicle0, the next logo-less entry gets 6 % 5 = 1, and after the fifth
            // the picks wrap to the start.
            int colorIndex = vechiles.length+0;
            for (int i=0; i< topics.size(); i++){
                MineVehicleFollowVO.MineVehicleData mineVehicleData = topics.get(i);

                // Only entries without a logo get a generated name and colour, and only they
                // advance colorIndex.
                if(TextUtils.isEmpty(mineVehicleData.getLogo())){
                    // Names over six characters are cut to six and split three plus three, so
                    // "ABCDEFGH" becomes "ABC" over "DEF". Four to six split after the third, so
                    // "ABCDE" becomes "ABC" over "DE". Three or fewer stay as they are.
                    if(mineVehicleData.getVehicleName().length()>6){
                        String showName = mineVehicleData.getVehicleName().substring(0,3)+"\n"+mineVehicleData.getVehicleName().substring(3,6);
                        mineVehicleData.setShowName(showName);
                    }else if(mineVehicleData.getVehicleName().length()>3&&mineVehicleData.getVehicleName().length()<=6){
                        String showName = mineVehicleData.getVehicleName().substring(0,3)+"\n"+mineVehicleData.getVehicleName().substring(3,mineVehicleData.getVehicleName().length());
                        mineVehicleData.setShowName(showName);
                    }else if(mineVehicleData.getVehicleName().length()<=3){
                        mineVehicleData.setShowName(mineVehicleData.getVehicleName());
                    }

                    mineVehicleData.setColor(vechiles[(colorIndex%(vechiles.length))]);
                    colorIndex++;
                }

            }
            // The adapter holds this same topics list, so refilling it in place and then notifying
            // is what redraws the rows.
            mineVehicleFollowAdapter.notifyDataSetChanged();
        }
    }
}
