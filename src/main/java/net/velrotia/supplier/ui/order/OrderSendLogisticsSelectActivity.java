/*
 * Lets the user pick a logistics company for one supplier order and hands the choice back to the
 * calling screen as an activity result. onCreate wires the views and then loads the full list.
 * Each change in the search box loads the list again with the typed text as a filter, and
 * updateData copies the results into the list the adapter shares. Tapping a row returns its id,
 * name and Xiuxiu flag. The search button returns the typed name with an empty id. The back key
 * returns empty values with result code 500.
 */
package net.velrotia.supplier.ui.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.model.VO.SettlementLogisticsSelect;
import net.velrotia.supplier.ui.BaseActivity;

/**
 * 物流信息选择页面
 */
public class OrderSendLogisticsSelectActivity extends BaseActivity {

    /**
     * Passed as the request flag so requests made from this screen carry its class name.
     */
    private static final String TAG = OrderSendLogisticsSelectActivity.class.getSimpleName();
    private ListView settlementLogisticsList;
    /**
     * The activity owns this list and gives the same instance to the adapter, so updateData
     * changes it in place instead of assigning a new list.
     */
    private List<SettlementLogisticsSelect.DataBean.LogisticsListBean> dataBeenList;
    private OrderSendLogisticsSelectAdapter settlementLogisticsSelectAdapter;
    private EditText searchEdit;
    private TextView searchText, no_data_show_text;
    /**
     * Stays true until the first successful response. onStart hides the list only while it is
     * true, so later searches leave the old results visible while they load.
     */
    private boolean isFrist = true;
    private ImageButton cleanBtn;
    /**
     * Read from the intent in initUI and added to every request URL, so initData must not run
     * before initUI.
     */
    private String supplierOrderId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_send_logistics_select);
        // Order matters: initData needs supplierOrderId and settlementLogisticsList, which initUI
        // sets. An exception from either step is only printed, and the activity stays open.
        try {
            initUI();
            // A null keyword adds no searchKey parameter, so the first load asks for the whole
            // list.
            initData(null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUI() {
        ImageButton backBtn = (ImageButton) findViewById(R.id.backBtn);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText("物流选择");

        supplierOrderId = getIntent().getStringExtra("supplierOrderId");
        settlementLogisticsList = (ListView) findViewById(R.id.settlementLogisticsList);
        dataBeenList = new ArrayList<>();
        settlementLogisticsSelectAdapter = new OrderSendLogisticsSelectAdapter(OrderSendLogisticsSelectActivity.this, dataBeenList);
        settlementLogisticsList.setAdapter(settlementLogisticsSelectAdapter);

        settlementLogisticsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter returns the element of dataBeenList at this position.
                SettlementLogisticsSelect.DataBean.LogisticsListBean inquiryBrand = settlementLogisticsSelectAdapter.getItem(position);
                Intent intent = new Intent();
                // The id is turned into a String so the caller reads one type on every path; the
                // typed-name and back-key paths put an empty string here.
                intent.putExtra("logisticId", String.valueOf(inquiryBrand.getID()));
                intent.putExtra("logisticName", inquiryBrand.getTEXT());
                // Only this path sets logisticIsXiuxiu; the other results leave the extra out.
                intent.putExtra("logisticIsXiuxiu",inquiryBrand.isXiuxiuLogistics());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        searchText = (TextView) findViewById(R.id.searchText);
        no_data_show_text = (TextView) findViewById(R.id.no_data_show_text);
        searchEdit = (EditText) findViewById(R.id.searchEdit);
        cleanBtn = (ImageButton) findViewById(R.id.cleanBtn);

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit sends a new request, clearing included; empty text adds no searchKey,
                // so clearing the box reloads the full list.
                initData(s.toString());

                // The clear button shows only while the box holds text.
                if (searchEdit.length() != 0) {
                    cleanBtn.setVisibility(View.VISIBLE);
                } else {
                    cleanBtn.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        cleanBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText("") also fires onTextChanged, which reloads the full list and hides the
                // button.
                searchEdit.setText("");
                cleanBtn.setVisibility(View.GONE);
            }
        });
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A typed name is accepted only if it has 1 to 20 characters; for example 21
                // characters gives the length toast and the screen stays open.
                if (searchEdit.length() != 0) {
                    if (searchEdit.length() <= 20) {
                        Intent intent = new Intent();
                        // An empty id tells the caller the name was typed by hand and not picked
                        // from the list.
                        intent.putExtra("logisticId", "");
                        intent.putExtra("logisticName", searchEdit.getText().toString());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        Toast.makeText(OrderSendLogisticsSelectActivity.this, "最多20个字符", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(OrderSendLogisticsSelectActivity.this, "输入名称不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void initData(final String keyWord) {

        // format gets no arguments here, so the text is used as written.
        String url = String.format("https://www.supplier-portal.example/api/suppliers/orders/delivery/logisticsList.jhtml");
        url += "?supplierOrderId=" + supplierOrderId;
        if (!TextUtils.isEmpty(keyWord)) {
            // The one-argument URLEncoder.encode uses the platform default charset and turns
            // spaces into '+', so "a b" is sent as "a+b".
            url += "&searchKey=" + URLEncoder.encode(keyWord);
        }
        // clazz names the type the response is parsed into. flag tags the request with TAG.
        RestRequest restRequest = new RestRequest.Builder<>().url(url).method(1).clazz(SettlementLogisticsSelect.class).flag(TAG).setContext(this).build();
        restRequest.request(new RestCallback<SettlementLogisticsSelect>() {
            @Override
            public void onSuccess(SettlementLogisticsSelect result) {
                // If the server reports failure, only its message is shown, the list keeps its old
                // rows and isFrist stays true.
                if (result.isSuccess()) {
                    isFrist = false;
                    // The keyword goes along so updateData can choose the empty-result message.
                    updateData(result.getData().getLogisticsList(), keyWord);
                } else {
                    Toast.makeText(OrderSendLogisticsSelectActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onStart() {
                if (isFrist) {
                    settlementLogisticsList.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFinish(Object... object) {
                // Runs after any outcome, so the list hidden by onStart becomes visible again even
                // after a failure.
                settlementLogisticsList.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(OrderSendLogisticsSelectActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Replaces the shared list's contents and refreshes the adapter. The no-data text shows only
     * for an empty result of a search: "abc" with 0 rows shows it, while the unfiltered list with
     * 0 rows does not.
     */
    private void updateData(List<SettlementLogisticsSelect.DataBean.LogisticsListBean> beenList, String keyWord) {
        dataBeenList.clear();
        dataBeenList.addAll(beenList);
        settlementLogisticsSelectAdapter.notifyDataSetChanged();
        if (dataBeenList.size() == 0 && !TextUtils.isEmpty(keyWord)) {
            no_data_show_text.setVisibility(View.VISIBLE);
        } else {
            no_data_show_text.setVisibility(View.GONE);
        }
    }

    /**
     * 重写返回键，返回空的物流信息
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes with code 500 and empty id and name. This method returns false for
        // every key, including back after finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("logisticId", "");
            intent.putExtra("logisticName", "");
            setResult(500, intent);
            finish();
        }
        return false;
    }
}
