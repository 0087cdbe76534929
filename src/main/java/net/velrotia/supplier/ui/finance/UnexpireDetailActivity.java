/*
 * Shows the detail of one finance record that has not yet been credited. onCreate inflates the
 * layout, binds its views, sets the title and then fills every view from the record passed in the
 * launching Intent under the key item. Without that extra, the screen keeps its layout defaults.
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
import net.velrotia.supplier.model.VO.WeidaozhangVTwoVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.DateUtil;

/**
 * 待到账-未到账详情
 */
public class UnexpireDetailActivity extends BaseActivity {
    /**
     * These fields stay package-private because the binder in the same package assigns them
     * directly. They are null until ButterKnife.bind runs.
     */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks up each required view in
        // it.
        setContentView(R.layout.activity_unexpire_detail);
        ButterKnife.bind(this);
        setTitle("未到账金额详情");

        // The extra is read as a plain Serializable. The cast below assumes the caller stored a
        // ListBean here; any other type fails with a ClassCastException.
        Serializable item = getIntent().getSerializableExtra("item");

        if (item != null) {
            WeidaozhangVTwoVO.DataBean.ListBean data = (WeidaozhangVTwoVO.DataBean.ListBean) item;
            tvUnexpirePrice.setText(String.valueOf(data.getCinAmount()));
            tvCustomName.setText(data.getGarageName());
            // TextUtils.equals tolerates a null client type. Any value other than garage or
            // supplier leaves the type view untouched, so it shows whatever the layout holds.
            if (TextUtils.equals(data.getClientType(), "garage")) {
                tvCustomType.setText("汽修站");
            } else if (TextUtils.equals(data.getClientType(), "supplier")) {
                tvCustomType.setText("同行");
            }
            tvKemuName.setText(data.getSubjectName());
            tvOrderSn.setText(data.getAccount());
            tvPayType.setText(data.getPaymentMethodName());
            // The order time is formatted with DateUtil's ALL_SIMPLE_DATE_FORMAT, while the record
            // time below uses SIMPLE_DATE_FORMAT, so the two dates may show different precision.
            tvOrderCreatedTime.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(data.getOrderDate())));
            tvOrderJiluTime.setText(DateUtil.SIMPLE_DATE_FORMAT.format(new Date(data.getFinanceDate())));
            // Amounts are shown through String.valueOf with no rounding or currency formatting, so
            // each value appears exactly as its getter returns it.
            tvOrderPrice.setText(String.valueOf(data.getOrderSubTotalAmount()));
            tvOrderCoupon.setText(String.valueOf(data.getCouponDiscount()));
            tvOrderOnlineDiscount.setText(String.valueOf(data.getOnlinePayDiscount()));
            tvOrderOnlinePoundage.setText(String.valueOf(data.getOnlinePayFee()));
            tvCommission.setText(String.valueOf(data.getTencarCommission()));
            tvCommissionProvince.setText(String.valueOf(data.getPcCommission()));
            tvGiveCustom.setText(String.valueOf(data.getCoinAmount()));
            // The account total reuses getCinAmount, the same getter used for the amount at the
            // top of the screen, so both views show the same amount.
            tvAccountTotal.setText(String.valueOf(data.getCinAmount()));
        }
    }
}
