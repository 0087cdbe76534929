/*
 * Shows the fields of one withdrawal entry that the result list passes in under the "item" extra.
 * onCreate sets the layout and binds the views. When the extra is present, it writes the amounts,
 * dates, status and texts into them, and missing dates or empty texts are shown as a dash.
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
import net.velrotia.supplier.model.VO.WithdrawCashResultListVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.DateUtil;

/**
 * 提现结果详情
 */
public class WithdrawCashResultDetailActivity extends BaseActivity {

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
    @Bind(R.id.tv_apply_date)
    TextView tvApplyDate;
    @Bind(R.id.tv_apply_status)
    TextView tvApplyStatus;
    @Bind(R.id.tv_apply_money)
    TextView tvApplyMoney;
    @Bind(R.id.tv_apply_charge)
    TextView tvApplyCharge;
    @Bind(R.id.tv_apply_custom)
    TextView tvApplyCustom;
    @Bind(R.id.tv_examine_date)
    TextView tvExamineDate;
    @Bind(R.id.tv_apply_pay)
    TextView tvApplyPay;
    @Bind(R.id.tv_apply_pay_ev)
    TextView tvApplyPayEv;
    @Bind(R.id.tv_apply_examine_note)
    TextView tvApplyExamineNote;
    @Bind(R.id.tv_apply_note)
    TextView tvApplyNote;
    @Bind(R.id.activity_unexpire_detail)
    LinearLayout activityUnexpireDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because bind looks the fields up in it.
        setContentView(R.layout.activity_withdraw_cash_result_detail);

        ButterKnife.bind(this);
        setTitle("提现结果明细");

        // Without the extra, the views keep their layout contents. The entry arrives serialized in
        // the intent, so ListBean has to stay Serializable for the cast below to work.
        Serializable data = getIntent().getSerializableExtra("item");
        if(data!=null){
            WithdrawCashResultListVO.DataBean.ListBean item = (WithdrawCashResultListVO.DataBean.ListBean) data;
            // The applied amount appears twice, here and in tvApplyMoney below.
            tvUnexpirePrice.setText(String.valueOf(item.getApplyMoney()));
            // The create date uses the same DateUtil pattern as the list rows.
            tvApplyDate.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(item.getCreateDate())));


            // Uses the same state-to-label mapping as the list adapter. Values outside 0 to 3
            // leave the layout's text unchanged.
            if(item.getState()==0){
                tvApplyStatus.setText("待审核");
            }else if(item.getState()==1){
                tvApplyStatus.setText("审核通过");
            }else if(item.getState()==2){
                tvApplyStatus.setText("审核驳回");
            }else if(item.getState()==3){
                tvApplyStatus.setText("已打款");
            }

            tvApplyMoney.setText(String.valueOf(item.getApplyMoney()));
            tvApplyCharge.setText(String.valueOf(item.getFee()));
            tvApplyCustom.setText(String.valueOf(item.getApplyMan()));

            // A zero audit or pay date is shown as a dash instead of being formatted as the epoch
            // start.
            if(item.getAuditDate()!=0){
                tvExamineDate.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(item.getAuditDate())));
            }else {
                tvExamineDate.setText("-");
            }

            if(item.getPayDate()!=0){
                tvApplyPay.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(item.getPayDate())));
            }else {
                tvApplyPay.setText("-");
            }

            // TextUtils.isEmpty is true for both null and an empty string, so either one shows a
            // dash for the voucher, the audit opinion and the remark.
            if(!TextUtils.isEmpty(item.getPayVoucher())) {
                tvApplyPayEv.setText(String.valueOf(item.getPayVoucher()));
            }else{
                tvApplyPayEv.setText("-");
            }

            if(!TextUtils.isEmpty(item.getAuditOpinion())){
                tvApplyExamineNote.setText(String.valueOf(item.getAuditOpinion()));
            }else {
                tvApplyExamineNote.setText("-");
            }

            if(!TextUtils.isEmpty(item.getRemark())){
                tvApplyNote.setText(String.valueOf(item.getRemark()));
            }else{
                tvApplyNote.setText("-");
            }
        }
    }

}
