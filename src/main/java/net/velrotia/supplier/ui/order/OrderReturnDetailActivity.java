/*
 * Shows the details of one return order, fetched from the server by the id handed over in the
 * Intent. onCreate inflates the layout and binds the views. initUI then reads the price format
 * string and the orderId extra, and initData sends the request that uses them. The request
 * callback shows a wait box at start and removes it in onFinish. A result whose isSuccess is true
 * goes to setData2Views, which fills the text fields, wires the call and chat icons and picks a
 * status image. The call icon leads to callPhone, which opens the dialer with the garage's mobile
 * number.
 */
package net.velrotia.supplier.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.text.DecimalFormat;
import java.util.Date;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.OrderReturnDetailVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.DateUtil;

public class OrderReturnDetailActivity extends BaseActivity {
    @Bind(R.id.tv_title) TextView tvTitle;
    @Bind(R.id.layout_title) LinearLayout layoutTitle;
    @Bind(R.id.iv_order_status) ImageView ivOrderStatus;
    @Bind(R.id.tv_order_sn) TextView tvOrderSn;
    @Bind(R.id.tv_order_fapiao) TextView tvOrderFapiao;
    @Bind(R.id.ll_order_sn) LinearLayout llOrderSn;
    @Bind(R.id.tv_order_date) TextView tvOrderDate;
    @Bind(R.id.ll_order_date) LinearLayout llOrderDate;
    @Bind(R.id.tv_garage_name) TextView tvGarageName;
    @Bind(R.id.tv_garage_user_name) TextView tvGarageUserName;
    @Bind(R.id.iv_garage_call) ImageView ivGarageCall;
    @Bind(R.id.iv_garage_chat) ImageView ivGarageChat;
    @Bind(R.id.ll_garage_info) RelativeLayout llGarageInfo;
    @Bind(R.id.view_line) View viewLine;
    @Bind(R.id.tv_order_return_date) TextView tvOrderReturnDate;
    @Bind(R.id.tv_order_return_reason) TextView tvOrderReturnReason;
    @Bind(R.id.tv_order_return_audi_staff) TextView tvOrderReturnAudiStaff;
    @Bind(R.id.tv_order_return_date_audi_remark) TextView tvOrderReturnDateAudiRemark;
    @Bind(R.id.tv_order_return_finish_staff) TextView tvOrderReturnFinishStaff;
    @Bind(R.id.tv_order_return_finish_date) TextView tvOrderReturnFinishDate;
    @Bind(R.id.tv_product_name) TextView tvProductName;
    @Bind(R.id.tv_product_status) TextView tvProductStatus;//无
    @Bind(R.id.tv_product_num) TextView tvProductNum;
    @Bind(R.id.tv_product_price) TextView tvProductPrice;// 原报价
    @Bind(R.id.tv_product_is_yuding) TextView tvProductIsYuding;
    @Bind(R.id.tv_product_oem) TextView tvProductOem;
    @Bind(R.id.tv_product_quality) TextView tvProductQuality;
    @Bind(R.id.tv_product_warranty) TextView tvProductWarranty;
    @Bind(R.id.tv_order_pay_type) TextView tvOrderPayType;
    @Bind(R.id.tv_order_apply) TextView tvOrderApply;
    @Bind(R.id.tv_order_submit) TextView tvOrderSubmit;// 提交金额
    @Bind(R.id.tv_order_customer) TextView tvOrderCustomer;
    @Bind(R.id.tv_order_service) TextView tvOrderService;
    @Bind(R.id.activity_order_normal_detail) LinearLayout activityOrderNormalDetail;
    @Bind(R.id.tv_order_submit_return_num) TextView tvOrderSubmitReturnNum;
    @Bind(R.id.tv_product_vehicle) TextView tv_product_vehicle;
    /**
     * Holds the format string from R.string.price. Each amount is first turned into two-decimal
     * text and then substituted into it with String.format.
     */
    private String priceStr;
    //上个页面传过来的结果
    private String orderId;

    /**
     * The pattern 0.00 always prints two decimals and at least one integer digit. For example, 5
     * becomes 5.00 and 0.5 becomes 0.50.
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_return_detail);
        // Must follow setContentView, because binding searches the layout just set. Must precede
        // initData, because the request callback writes to the bound views.
        ButterKnife.bind(this);

        // initUI must run first, because initData builds its url from orderId, which initUI reads.
        initUI();
        initData();

        setTitle("退货单详情");
    }
    /**
     * 初始化UI
     */
    private void initUI() {
        priceStr = getResources().getString(R.string.price);
        // If the extra is absent this is null, and String.format then puts the text null into the
        // url.
        orderId = getIntent().getStringExtra("orderId");
    }
    /**
     * 初始化数据
     */
    private void initData() {
        // The %1$s placeholder is replaced with orderId.
        String url = String.format("https://www.parts-supplier.example/api/suppliers/orders/returnOrderDetailList.jhtml?id=%1$s", orderId);
        // The response body is parsed into OrderReturnDetailVO. TAG is passed as the request flag
        // and this activity as the context.
        RestRequest rest = new RestRequest.Builder<OrderReturnDetailVO>().clazz(OrderReturnDetailVO.class).method(1)
                .url(url)
                .flag(TAG)
                .setContext(this)
                .build();
        rest.request(new SupplierRestCallback<OrderReturnDetailVO>() {
            @Override
            public void onStart() {
                UI.showWaitBox("加载中...");
            }

            @Override
            public void onSuccess(final OrderReturnDetailVO result) {
                // A response can arrive and still report failure. In that case only the server's
                // message is shown, and the views keep what the layout gave them.
                if (result.isSuccess()) {
                    setData2Views(result);
                } else {
                    showToast("加载失败：" + result.getMsg());
                }
            }

            @Override
            public void onFailure(String err) {
                // The err text is not shown to the user; only a fixed message is.
                showToast("加载失败");
            }

            @Override
            public void onFinish(Object... tags) {
                UI.removeWaitBox();
            }
        });
    }
    /**
     * Every line dereferences result.getData(). It is called only for responses whose isSuccess
     * was true.
     */
    private void setData2Views(final OrderReturnDetailVO result) {
        tvOrderSn.setText(result.getData().getSn());
        // Dates arrive as millisecond timestamps, because new Date takes milliseconds. They are
        // formatted with DateUtil.ALL_SIMPLE_DATE_FORMAT.
        tvOrderDate.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(result.getData().getOrderCreateDate())));
        tvGarageName.setText(result.getData().getMemberName());
        tvGarageUserName.setText(result.getData().getMemberUser());
        // The listeners capture result, so a tap uses the mobile number and chat user name from
        // this response.
        ivGarageCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callPhone(result.getData().getMobile());
            }
        });
        ivGarageChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyChatActivity.navToChat(OrderReturnDetailActivity.this, result.getData().getHornImUserName());
            }
        });

        tvOrderReturnDate.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(result.getData().getReturnCreate())));
        tvOrderReturnReason.setText(result.getData().getReason());
        tvOrderReturnAudiStaff.setText(result.getData().getAuditorName());
        tvOrderReturnDateAudiRemark.setText(result.getData().getAuditInfo());

        tvOrderReturnFinishStaff.setText(result.getData().getCompleteName());
        // A completion date of 0 is treated as unset, so a dash is shown instead of formatting the
        // epoch itself.
        if (result.getData().getCompleteDate()!=0){
            tvOrderReturnFinishDate.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(result.getData().getCompleteDate())));
        } else {
            tvOrderReturnFinishDate.setText("-");
        }
        tvProductName.setText(result.getData().getProductName());
        // The product status is always cleared to an empty string, whatever the layout held.
        tvProductStatus.setText("");
        // For example, a price of 12.5 becomes 12.50 before it is placed into priceStr.
        tvProductPrice.setText(String.format(priceStr, twoformat.format(result.getData().getPrice())));
        tvProductIsYuding.setText(result.getData().isIsReserve() ? "预定" : "现货");
        tvProductQuality.setText(result.getData().getBrand()+"/"+result.getData().getQuality());
        tvProductWarranty.setText(result.getData().getWarrantyName());
        // The return quantity is shown with an x prefix, so 3 becomes x3.
        tvProductNum.setText("x" + result.getData().getReturnQuantity());
        tvProductOem.setText(result.getData().getSpProductNo());
        tvOrderPayType.setText(result.getData().getPaymentMethod());
        tvOrderApply.setText(String.format(priceStr,twoformat.format(result.getData().getReturnAmount())));
        tvOrderSubmit.setText(String.format(priceStr, twoformat.format(result.getData().getResolveAmount())));
        // A confirmed quantity of zero leaves the field blank rather than showing 0.
        if(result.getData().getConfirmReturnQuantity()!=0) {
            tvOrderSubmitReturnNum.setText(String.valueOf(result.getData().getConfirmReturnQuantity()));
        } else {
            tvOrderSubmitReturnNum.setText("");
        }
        // getStatusX() is dereferenced directly. A status that matches none of the six strings
        // leaves the image as the layout set it.
        if (result.getData().getStatusX().equals("appealed")){
            ivOrderStatus.setImageResource(R.drawable.dingdan_pic_yishensu);
        } else if (result.getData().getStatusX().equals("waitAudit")){
            ivOrderStatus.setImageResource(R.drawable.tuihuodan_pic_daishenhe);
        } else if (result.getData().getStatusX().equals("audited")){
            ivOrderStatus.setImageResource(R.drawable.dingdan_pic_yishenhe);
        } else if (result.getData().getStatusX().equals("cancelled")){
            ivOrderStatus.setImageResource(R.drawable.dingdan_pic_yichexiao);
        } else if (result.getData().getStatusX().equals("completed")){
            ivOrderStatus.setImageResource(R.drawable.icon_dingdan_pic_yiwancheng);
        } else if (result.getData().getStatusX().equals("garageConfirmed")){
            ivOrderStatus.setImageResource(R.drawable.dingdan_pic_qixiuzhan_yiqueren);
        }
        // TextUtils.isEmpty treats null and an empty name alike, so both show the fallback text.
        if (!TextUtils.isEmpty(result.getData().getVehicleName())) {
            tv_product_vehicle.setText(result.getData().getVehicleName());
        } else {
            tv_product_vehicle.setText("暂无车型");
        }
    }
    /**
     * ACTION_DIAL opens the dialer with the number filled in. It places no call itself, so no call
     * permission is needed.
     */
    void callPhone(String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        // FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }
}
