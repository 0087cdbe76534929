/*
 * Shows one transport order fetched by its id: the sender and receiver blocks, the freight and
 * collection amounts, the number, date, payment type, remark and status, plus its goods lines in a
 * list. In onCreate, initView must run before initData, because initView reads transportOrderId
 * and userId, which initData builds its URL from. Orders with status "created" show delete and
 * edit buttons. Delete posts to the server after a confirmation and then closes with RESULT_OK.
 * Edit opens CreateOtherTransOrderActivity with the loaded data bean and reloads when that screen
 * returns RESULT_OK.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.BaojiadanDetailVO;
import net.velrotia.supplier.model.VO.OtherTransOrderDetailsVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.view.CommonListView;

/**
 * 运输单详情页面
 */
public class OtherTransOrderDetailsActivity extends BaseActivity {
    private static final String TAG = OtherTransOrderDetailsActivity.class.getSimpleName();
    private RestRequest mRestRequest;
    private OtherTransOrderDetailsAdapter mOtherTransOrderDetailsAdapter;
    /**
     * This list is shared with the adapter. updateData appends to it and onActivityResult clears
     * it before a reload, so the same list instance must be kept.
     */
    private List<OtherTransOrderDetailsVO.DataBean.ItemListBean> mDataList;
    private ScrollView mScrollView;
    private TextView delivererName;
    private TextView delivererUser;
    private TextView delivererTel;
    private TextView delivererStation;
    private TextView receiverName;
    private TextView receiverUser;
    private TextView receiverTel;
    private TextView receiverStation;
    private TextView otherTransOrderYunfei;
    private TextView otherTransOrderDaishou;
    private TextView otherTransOrderNo;
    private TextView otherTransOrderDate;
    private TextView otherTRansOrderSum;
    private TextView getOtherTransOrderRemark;
    /**
     * Holds the last order that loaded. It is handed to the edit screen as "transDetails", so it
     * stays null until the first successful load.
     */
    private OtherTransOrderDetailsVO.DataBean mDataBean;
    private TextView btnEdit;
    private CommonListView mListView;
    private TextView btnBack;
    private TextView btnDelete;
    private TextView otherTransOrderState;
    private String orderStatus;
    private String userId;
    private String transportOrderId;
    private int position;
    /**
     * Formats the order date, given as epoch milliseconds, as year-month-day followed by 24-hour
     * time with seconds.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private TextView otherTransOrderPaytype;
    /**
     * Request code for the edit screen. onActivityResult reloads only for this code together with
     * RESULT_OK.
     */
    public static final int CREATED_TO_EDIT = 101;
    private TextView otherTransOrderferMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_trans_order_details);
        initView();
        initData();

    }

    private void initView() {
        delivererName = (TextView) findViewById(R.id.deliverer_name);
        delivererUser = (TextView) findViewById(R.id.deliverer_user);
        delivererTel = (TextView) findViewById(R.id.deliverer_tel);
        delivererStation = (TextView) findViewById(R.id.deliverer_station);
        receiverName = (TextView) findViewById(R.id.receiver_name);
        receiverUser = (TextView) findViewById(R.id.receiver_user);
        receiverTel = (TextView) findViewById(R.id.receiver_tel);
        receiverStation = (TextView) findViewById(R.id.receiver_station);
        otherTransOrderYunfei = (TextView) findViewById(R.id.otherTrans_details_yunfei);
        otherTransOrderDaishou = (TextView) findViewById(R.id.otherTrans_details_daishou);
        otherTransOrderNo = (TextView) findViewById(R.id.otherTrans_details_no);
        otherTransOrderDate = (TextView) findViewById(R.id.otherTrans_details_date);
        otherTRansOrderSum = (TextView) findViewById(R.id.otherTrans_details_sum);
        getOtherTransOrderRemark = (TextView) findViewById(R.id.otherTrans_details_remark);
        otherTransOrderState = (TextView) findViewById(R.id.orderTrans_details_status_tv);
        otherTransOrderPaytype = (TextView) findViewById(R.id.otherTrans_details_paytype);
        otherTransOrderferMoney = (TextView) findViewById(R.id.transferMoney);

        mScrollView = (ScrollView) findViewById(R.id.transport_details_scroll);
        btnBack = (TextView) findViewById(R.id.btn_back);
        btnDelete = (TextView) findViewById(R.id.btn_delete);
        btnEdit = (TextView) findViewById(R.id.btn_edit);
        mListView = (CommonListView) findViewById(R.id.otherTrans_details_lv);
        setTitle("运输单详情");
        mScrollView.scrollTo(0, 0);
        Intent intent = getIntent();
        position = intent.getIntExtra("position", 1);
        orderStatus = intent.getStringExtra("status");
        // Only "created" orders get the delete and edit buttons. Only in that case does the back
        // label get a click handler that finishes with RESULT_OK.
        if (orderStatus.equals("created")) {
            btnDelete.setVisibility(View.VISIBLE);
            btnEdit.setVisibility(View.VISIBLE);
            btnBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });

        }

        transportOrderId = intent.getStringExtra("transportOrderId");
        // The stored user id is turned into a string because initData puts it into the query
        // string.
        userId = String.valueOf(PreferenceUtil.getInstance().getUserId());
        //获取集合
        mDataList = new ArrayList<>();
        //创建适配器
        mOtherTransOrderDetailsAdapter = new OtherTransOrderDetailsAdapter(mDataList, this);
        //关联
        mListView.setAdapter(mOtherTransOrderDetailsAdapter);
        //删除按钮的点击事件
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Asks before deleting. Only the positive choice calls deleteTransOrder; the
                // negative one just closes the dialog.
                new AlertDialog.Builder(OtherTransOrderDetailsActivity.this).setTitle("您确定要删除该运输单吗？")
                        .setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteTransOrder();
                    }
                }).show();
            }
        });
        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the loaded order to the edit screen. Its result comes back to
                // onActivityResult under CREATED_TO_EDIT.
                Intent intent = new Intent(OtherTransOrderDetailsActivity.this,CreateOtherTransOrderActivity.class);
                intent.putExtra("transDetails",mDataBean);
                startActivityForResult(intent,CREATED_TO_EDIT);
            }
        });
    }

    /**
     * Deletes this order by transportOrderId. The reply is parsed as BaojiadanDetailVO only for
     * its success flag and message. On success the screen finishes with RESULT_OK. A reported
     * failure or a network error shows the message and leaves the screen open.
     */
    private void deleteTransOrder() {
        String url = "https://www.supplier-portal.example/api/supplier/transportOrder/delete.jhtml";
        Map<String, Object> params = new HashMap<>();
        params.put("id", transportOrderId);
        request(url, params, 2, BaojiadanDetailVO.class, new RestCallback<BaojiadanDetailVO>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(BaojiadanDetailVO result) {
                if (result.isSuccess()) {
                    showToast("删除成功");
                    Intent intent =new Intent();
                    setResult(RESULT_OK,intent);
                    finish();
                } else {
                    showToast(result.getMsg());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onFinish(Object... tags) {
                stopProgress();
            }
        });
    }

    private void initData() {

        // Both ids go in the query string, and the request uses method code 1 with the response
        // parsed into OtherTransOrderDetailsVO.
        String url = "https://www.supplier-portal.example/api/supplier/transportOrder/info.jhtml?userId=" + userId + "&" + "transportOrderId=" + transportOrderId;
        mRestRequest = new RestRequest.Builder<OtherTransOrderDetailsVO>()
                .method(1)
                .url(url)
                .flag(TAG)
                .setContext(this)
                .clazz(OtherTransOrderDetailsVO.class)
                .build();
        mRestRequest.request(new SupplierRestCallback<OtherTransOrderDetailsVO>() {
            @Override
            public void onStart() {

                // The wait box shows only while the list is empty. That covers the first load and
                // any reload after onActivityResult has cleared the list.
                if (mDataList.isEmpty()) {
                    UI.showWaitBox("加载中...");
                }
            }

            @Override
            public void onSuccess(OtherTransOrderDetailsVO result) {
                // The data bean is stored for the edit button before the views are filled. A reply
                // that reports failure shows the server message, while a transport failure shows a
                // general message.
                if (result.isSuccess()) {
                    mDataBean = result.getData();
                    updateData(result);

                } else showToast("加载失败：" + result.getMsg());
            }

            @Override
            public void onFailure(String err) {
                showToast("网络请求失败");
            }

            @Override
            public void onFinish(Object... tags) {
                UI.removeWaitBox();
            }
        });


    }

    /**
     * Fills every header view from result.getData(). An empty remark is shown as a placeholder
     * instead of blank text. The goods lines are then appended to the shared list, and the adapter
     * is told to redraw.
     */
    private void updateData(OtherTransOrderDetailsVO result) {
        delivererName.setText(result.getData().getDelivererSupplierName());
        delivererUser.setText(result.getData().getDelivererName());
        delivererTel.setText(result.getData().getDelivererPhone());
        delivererStation.setText(result.getData().getStartStationName());
        receiverName.setText(result.getData().getReceiverName());
        receiverUser.setText(result.getData().getReceiverConsignee());
        receiverTel.setText(result.getData().getReceiverMobileNo());
        receiverStation.setText(result.getData().getAddress());
        // sn is captured as final because the click listener below reads it later, after this
        // method has returned.
        final String sn = result.getData().getSn();
        otherTransOrderYunfei.setText(result.getData().getTotalFreightStr());
        otherTransOrderDaishou.setText(result.getData().getTotalAmountStr());
        otherTransOrderNo.setText(result.getData().getSn());
        // Joining with "" turns the quantity into text. Passing a bare number to setText would be
        // read as a string resource id.
        otherTRansOrderSum.setText("" + result.getData().getItemQuantity());
        otherTransOrderDate.setText(simpleDateFormat.format(new Date(result.getData().getOrderDate())));
        otherTransOrderPaytype.setText(result.getData().getFreightPayTypeName());
        otherTransOrderferMoney.setText(result.getData().getTransferMoneyInfo());
        if (TextUtils.isEmpty(result.getData().getRemark())) {
            getOtherTransOrderRemark.setText("无");
        } else {
            getOtherTransOrderRemark.setText(result.getData().getRemark());

        }
        otherTransOrderState.setText(result.getData().getStatusName());
        // The completed status name gets colour cor2 and any other status gets cor1. Calling
        // equals on the literal avoids an exception when the status name is null.
        if ("交易完成".equals(result.getData().getStatusName())) {
            otherTransOrderState.setTextColor(getResources().getColor(R.color.cor2));
        } else {
            otherTransOrderState.setTextColor(getResources().getColor(R.color.cor1));
        }
        //点击单号显示条形码
        otherTransOrderNo.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        otherTransOrderNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OtherTransOrderDetailsActivity.this, BarcodeActivity.class);
                intent.putExtra("sn", sn);
                startActivity(intent);
            }
        });
        // onActivityResult clears the list before calling initData again, so a reload does not
        // show the items twice.
        mDataList.addAll(result.getData().getItemList());
        mOtherTransOrderDetailsAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the edit screen reported RESULT_OK. Clearing the list first also makes
        // onStart show the wait box again.
        if (requestCode == CREATED_TO_EDIT  && resultCode == RESULT_OK){
            mDataList.clear();
            initData();
        }
    }

    //返回按钮：回到运输单列表
    @Override
    public void onBackPressed() {
        // The back key finishes with RESULT_OK and an empty intent whatever the order's status is.
        Intent intent = new Intent();
        setResult(RESULT_OK, intent);
        finish();
    }
}
