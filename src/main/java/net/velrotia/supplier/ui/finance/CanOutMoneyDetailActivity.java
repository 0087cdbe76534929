/*
 * Shows every field of one CanoutListVO list record, received as the serializable "item" extra
 * that CanOutMoneyActivity supplies when a row is tapped. onCreate binds the views, reads the
 * extra and, if it is present, copies each value into its text view. Along the way it turns the
 * in/out amounts into one signed string, the client type into a label, and the timestamps into
 * formatted dates. Nothing is fetched: the screen reflects only the record it was started with.
 */
package net.velrotia.supplier.ui.finance;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.Date;

import net.velrotia.supplier.R;
import net.velrotia.supplier.model.VO.CanoutListVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.DateUtil;

public class CanOutMoneyDetailActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_sub)
    ImageView ivTitleSub;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.tv_unexpire_price)
    TextView tvUnexpirePrice;
    @Bind(R.id.tv_custom_name)
    TextView tvCustomName;
    @Bind(R.id.tv_custom_type)
    TextView tvCustomType;
    @Bind(R.id.tv_kemu_name)
    TextView tvKemuName;
    @Bind(R.id.tv_order_sn)
    TextView tvOrderSn;
    @Bind(R.id.tv_pay_type)
    TextView tvPayType;
    @Bind(R.id.tv_order_created_time)
    TextView tvOrderCreatedTime;
    @Bind(R.id.tv_order_jilu_time)
    TextView tvOrderJiluTime;
    @Bind(R.id.tv_order_price)
    TextView tvOrderPrice;
    @Bind(R.id.tv_order_coupon)
    TextView tvOrderCoupon;
    @Bind(R.id.tv_order_online_discount)
    TextView tvOrderOnlineDiscount;
    @Bind(R.id.tv_order_online_poundage)
    TextView tvOrderOnlinePoundage;
    @Bind(R.id.tv_commission)
    TextView tvCommission;
    @Bind(R.id.tv_commission_province)
    TextView tvCommissionProvince;
    @Bind(R.id.tv_give_custom)
    TextView tvGiveCustom;
    @Bind(R.id.tv_account_total)
    TextView tvAccountTotal;
    @Bind(R.id.activity_unexpire_detail)
    LinearLayout activityUnexpireDetail;
    @Bind(R.id.tv_tixian_status)
    TextView tvTixianStatus;
    @Bind(R.id.tv_tixian_date)
    TextView tvTixianDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_can_out_money_detail);
        ButterKnife.bind(this);
        setTitle("可提现金额详情");

        // Without the extra, every view keeps whatever text the layout gives it.
        Serializable data = getIntent().getSerializableExtra("item");

        if (data != null) {
            // The cast requires the extra to be a ListBean; any other Serializable throws
            // ClassCastException here.
            CanoutListVO.DataBean.ListBean item = (CanoutListVO.DataBean.ListBean) data;

            //unexpire_price
            if (item.getCinAmount() > 0) {
                // A positive inbound amount is shown as is. Otherwise a positive outbound amount
                // gets a minus sign, so cin 0 and cout 35.5 show "-35.5". If neither is positive,
                // the layout text stays.
                tvUnexpirePrice.setText(String.valueOf(item.getCinAmount()));
            } else if (item.getCoutAmount() > 0) {
                tvUnexpirePrice.setText("-" + String.valueOf(item.getCoutAmount()));
            }


            tvCustomName.setText(item.getGarageName());

            // TextUtils.equals accepts a null client type. Any value other than these two leaves
            // the layout's text unchanged.
            if (TextUtils.equals(item.getClientType(), "garage")) {
                tvCustomType.setText("汽修站");
            } else if (TextUtils.equals(item.getClientType(), "supplier")) {
                tvCustomType.setText("同行");
            }
            tvKemuName.setText(item.getSubjectName());
            tvOrderSn.setText(item.getAccount());
            tvPayType.setText(item.getPaymentMethodName());
            // Both timestamps are handed to Date as epoch milliseconds, and each uses a different
            // DateUtil format.
            tvOrderCreatedTime.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(item.getOrderDate())));
            tvOrderJiluTime.setText(DateUtil.SIMPLE_DATE_FORMAT.format(new Date(item.getFinanceDate())));
            tvOrderPrice.setText(String.valueOf(item.getOrderSubTotalAmount()));
            tvOrderCoupon.setText(String.valueOf(item.getCouponDiscount()));
            tvOrderOnlineDiscount.setText(String.valueOf(item.getOnlinePayDiscount()));
            tvOrderOnlinePoundage.setText(String.valueOf(item.getOnlinePayFee()));

            // The commission, province commission and coin fields are printed with String.valueOf,
            // with no added formatting.
            tvCommission.setText(String.valueOf(item.getTencarCommission()));
            tvCommissionProvince.setText(String.valueOf(item.getPcCommission()));
            tvGiveCustom.setText(String.valueOf(item.getCoinAmount()));
            // The total repeats the signed rule used for tvUnexpirePrice, so when either amount is
            // positive both views show the same text.
            if (item.getCinAmount() > 0) {
                tvAccountTotal.setText(String.valueOf(item.getCinAmount()));
            } else if (item.getCoutAmount() > 0) {
                tvAccountTotal.setText( "-" +String.valueOf(item.getCoutAmount()));
            }

            // Only the received flag decides which of the two status texts is shown.
            if (item.isIsMoneyReceived()){
                tvTixianStatus.setText("已提现");
            } else{
                tvTixianStatus.setText("未提现");
            }


            // A missing apply date is shown as "-"; a present one is formatted like the finance date.
            if (item.getApplyDate()==null){
                tvTixianDate.setText("-");
            } else {
                tvTixianDate.setText(DateUtil.toDateStrSimple(item.getApplyDate()));
            }

        }
    }
}
