/*
 * Lets the user pick one quality option from a list loaded from the server and returns the choice
 * to the calling screen. onCreate sets the layout, binds views and builds the adapter before
 * calling loadData, because the response handler passes its list to that adapter. A progress
 * indicator shows from the request's start to its finish, and an unsuccessful response shows its
 * message as a toast. Tapping an item returns its text and name as extras with RESULT_OK, then
 * closes the screen.
 */
package net.velrotia.supplier.ui.inquire;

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
import net.velrotia.supplier.model.VO.InquiryQualityVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.view.CommonListView;

/**
 * 询货品质选择界面
 *
 */
public class InquireQualitySelectActivity extends BaseActivity {

    /**
     * Used as the flag on the request built in loadData.
     */
    private static final String TAG = InquireQualitySelectActivity.class.getSimpleName();

    @Bind(R.id.lv_after_sales)
    CommonListView lvAfterSales;

    private CommonAdapter<InquiryQualityVO.DataBean> afterSalesAdapter;
    private List<InquiryQualityVO.DataBean> afterSalesList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquire_quality_select);
        ButterKnife.bind(this);

        setTitle("选择品质");

        initViews();
        loadData();
    }

    private void initViews() {
        // Each row uses item_layout_attribute and shows only the option's text in tv_attribute.
        afterSalesAdapter = new CommonAdapter<InquiryQualityVO.DataBean>(this, afterSalesList, R.layout.item_layout_attribute) {
            @Override
            public void convert(ViewHolder holder, InquiryQualityVO.DataBean entity) {
                holder.setText(R.id.tv_attribute, entity.getText());
            }
        };
        lvAfterSales.setAdapter(afterSalesAdapter);
        lvAfterSales.setOnItemClickListener(itemClickListener);
    }

    private void loadData() {
        String url = "https://www.supplier-api.example/api/enquiry/qualities.jhtml";

        // The request sends no parameters; it is tagged with TAG and given this activity as its
        // context.
        RestRequest userInfoRest = new RestRequest.Builder()
                .method(1)
                .url(url)
                .flag(TAG)
                .clazz(InquiryQualityVO.class)
                .setContext(this)
                .build();
        userInfoRest.request(new SupplierRestCallback<InquiryQualityVO>() {
            @Override
            public void onStart() {
                showProgress("正在加载...");
            }

            @Override
            public void onSuccess(InquiryQualityVO response) {
                if (response.isSuccess()) {
                    setUserInfoData(response);
                } else
                    Toast.makeText(InquireQualitySelectActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(Object... tags) {
                // Only stops the progress indicator and does not call the parent's onFinish.
                stopProgress();
            }
        });
    }

    private void setUserInfoData(InquiryQualityVO response) {
        // The field is replaced by the response's list and passed to loadDataList, so the field
        // and the adapter's rows come from the same response.
        afterSalesList = response.getData();
        afterSalesAdapter.loadDataList(afterSalesList);
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The entity comes from the list's adapter at the tapped position, so it reflects the
            // latest list loaded into that adapter.
            InquiryQualityVO.DataBean entity = (InquiryQualityVO.DataBean) parent.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("qualityText", entity.getText());
            intent.putExtra("quality", entity.getName());
            // setResult runs before finish, so the caller receives qualityText for display and
            // quality as the option's name.
            setResult(RESULT_OK, intent);
            finish();
        }
    };
}
