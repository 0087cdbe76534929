/*
 * Shows a list of warranty policies fetched from the server and returns the one the user taps to
 * the activity that started it. onCreate binds the views, builds the adapter around afterSalesList
 * and then starts a single request. A successful reply goes through setUserInfoData to the
 * adapter. A tap puts the chosen entry's name and id into the result Intent and finishes. The
 * progress indicator shown in onStart is closed again in onFinish.
 */
package net.velrotia.supplier.ui.goods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.CommonAdapter;
import net.velrotia.supplier.adapter.ViewHolder;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.model.VO.AfterSalesVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.view.CommonListView;

public class AfterSalesListActivity extends BaseActivity {

    private static final String TAG = AfterSalesListActivity.class.getSimpleName();
    @Bind(R.id.lv_after_sales)
    CommonListView lvAfterSales;
    private CommonAdapter<AfterSalesVO.DataEntity.WarrantyListEntity> afterSalesAdapter;
    /**
     * Starts empty so the adapter built in initViews has a list to show before the reply arrives;
     * setUserInfoData later replaces it.
     */
    private List<AfterSalesVO.DataEntity.WarrantyListEntity> afterSalesList=new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_sales_list);
        ButterKnife.bind(this);
        setTitle("选择三包政策");
        // initViews must run before loadData because the reply callback hands data to
        // afterSalesAdapter, which only initViews creates.
        initViews();
        loadData();
    }

    //初始化
    private void initViews() {
        // Each row reuses the single-text attribute item layout and shows only the policy name.
        afterSalesAdapter = new CommonAdapter<AfterSalesVO.DataEntity.WarrantyListEntity>(this,afterSalesList,R.layout.item_layout_attribute) {
            @Override
            public void convert(ViewHolder holder, AfterSalesVO.DataEntity.WarrantyListEntity item) {
                holder.setText(R.id.tv_attribute,item.getName());
            }
        };
        lvAfterSales.setAdapter(afterSalesAdapter);
        lvAfterSales.setOnItemClickListener(itemClickListener);
    }

    private void loadData(){
        String url="https://www.parts-supplier.example/api/suppliers/products/listWarranty.jhtml";

        RestRequest userInfoRest = new RestRequest.Builder<AfterSalesVO>()
                .method(1)
                .url(url).flag(TAG).clazz(AfterSalesVO.class).setContext(this).build();

        userInfoRest.request(new SupplierRestCallback<AfterSalesVO>(){

            @Override
            public void onStart() {
                showProgress("正在加载...");
            }

            @Override
            public void onSuccess(AfterSalesVO o) {
                // A reply that parses but reports failure shows its message in a toast and leaves
                // the list as it was.
                if(o.isSuccess()) {
                    setUserInfoData(o);
                }else {
                    Toast.makeText(AfterSalesListActivity.this,  o.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                stopProgress();
            }

        });

    }



    private void setUserInfoData(AfterSalesVO o) {
        // The field is pointed at the reply's list, and that same list is given to loadDataList,
        // so both refer to the server data afterwards.
        afterSalesList=o.getData().getWarrantyList();
        afterSalesAdapter.loadDataList(afterSalesList);
    }


    AdapterView.OnItemClickListener itemClickListener=new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // getItemAtPosition returns the entry from the adapter set in initViews, so the cast
            // matches the adapter's element type.
            AfterSalesVO.DataEntity.WarrantyListEntity entity=(AfterSalesVO.DataEntity.WarrantyListEntity)parent.getItemAtPosition(position);
            Intent intent=new Intent();
            intent.putExtra("afterSalesName",entity.getName());
            // The id is sent as a string, e.g. id 7 becomes "7", so a receiver has to read it as a
            // String extra.
            intent.putExtra("warrantyId",String.valueOf(entity.getId()));
            // RESULT_OK together with finish delivers the Intent to whichever activity started
            // this one for a result.
            setResult(RESULT_OK,intent);
            finish();
        }
    };



}
