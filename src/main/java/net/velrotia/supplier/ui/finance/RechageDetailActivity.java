/*
 * Shows one entry of the top-up account ledger. onCreate binds the views, sets the title, and
 * reads the entry passed as the "item" extra. It then copies the entry's values into the text
 * views, turning the client type code into a label and the two timestamps into formatted dates.
 * When the extra is absent, every view keeps its layout text.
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

public class RechageDetailActivity extends BaseActivity {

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
    @Bind(R.id.tv_send_price)
    TextView tvSendPrice;
    @Bind(R.id.activity_unexpire_detail)
    LinearLayout activityUnexpireDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechage_detail);
        ButterKnife.bind(this);
        setTitle("充值账户余额详情");
        // The extra must be a CanoutListVO.DataBean.ListBean. Any other Serializable makes the
        // cast below throw ClassCastException.
        Serializable data = getIntent().getSerializableExtra("item");
        if (data != null) {
            CanoutListVO.DataBean.ListBean item = (CanoutListVO.DataBean.ListBean) data;
            // An incoming amount takes priority. cinAmount 20 shows "20.0". With cinAmount 0 and
            // coutAmount 15 it shows "-15.0". If both are zero or negative, the view keeps its
            // layout text.
            if (item.getCinAmount() > 0) {
                tvUnexpirePrice.setText(item.getCinAmount() + "");
            } else if (item.getCoutAmount() > 0) {
                tvUnexpirePrice.setText("-" + item.getCoutAmount() + "");
            }
            tvCustomName.setText(item.getGarageName());
            // TextUtils.equals tolerates a null type. Codes other than "garage" and "supplier"
            // leave the label unchanged.
            if (TextUtils.equals(item.getClientType(), "garage")) {
                tvCustomType.setText("汽修站");
            } else if (TextUtils.equals(item.getClientType(), "supplier")) {
                tvCustomType.setText("同行");
            }
            tvKemuName.setText(item.getSubjectName());
            tvOrderSn.setText(item.getAccount());
            tvPayType.setText(item.getPaymentMethodName());
            // Both values are passed to new Date, which reads them as milliseconds since the
            // epoch. The order date uses the full format and the ledger date the short one.
            tvOrderCreatedTime.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(item.getOrderDate())));
            tvOrderJiluTime.setText(DateUtil.SIMPLE_DATE_FORMAT.format(new Date(item.getFinanceDate())));
            tvOrderPrice.setText(item.getOrderSubTotalAmount() + "");
            tvOrderCoupon.setText(item.getCouponDiscount() + "");
            tvOrderOnlineDiscount.setText(item.getOnlinePayDiscount() + "");
            tvOrderOnlinePoundage.setText(item.getOnlinePayFee() + "");
            // Same choice as above, but an outgoing amount is shown without the minus sign.
            if (item.getCinAmount() > 0) {
                tvSendPrice.setText(item.getCinAmount() + "");
            } else if (item.getCoutAmount() > 0) {
                tvSendPrice.setText(item.getCoutAmount() + "");
            }
        }
    }
}
