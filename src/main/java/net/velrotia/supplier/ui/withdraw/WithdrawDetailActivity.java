/*
 * Shows the details of one withdrawal application. onCreate binds the views and shows the amount
 * passed in the starting intent, then loadData requests the record by supplier id and application
 * id. On a successful reply, setData2Views colours the state label, fills the opinion, voucher,
 * remark and serial texts, and shows the payment image or its placeholder. setupFlow then rebuilds
 * a vertical timeline of two or three rows that share one layout. setFlowItemData picks each row's
 * icon and colour from its title, and setFlowLine paints or blanks the connector lines.
 */
package net.velrotia.supplier.ui.withdraw;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.WithdrwaDetailVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.finance.CheckFinanceListActivity;
import net.velrotia.supplier.util.PreferenceUtil;

public class WithdrawDetailActivity extends BaseActivity {

    @Bind(R.id.text_money)
    TextView textMoney;
    @Bind(R.id.stateText)
    TextView stateText;
    @Bind(R.id.layout_flow_item)
    LinearLayout layoutFlowItem;
    @Bind(R.id.auditOpinionText)
    TextView auditOpinionText;
    @Bind(R.id.payProText)
    TextView payProText;
    @Bind(R.id.payImage)
    ImageView payImage;
    @Bind(R.id.payNoImageText)
    TextView payNoImageText;
    @Bind(R.id.payRemarkText)
    TextView payRemarkText;
    @Bind(R.id.tv_withdraw_sn)
    TextView tvWithdrawSn;
    @Bind(R.id.activity_withdraw_detail2)
    LinearLayout activityWithdrawDetail2;
    @Bind(R.id.ll_withdraw_sn)
    LinearLayout llWithdrawSn;

    /**
     * Read from the starting intent and sent as the request's applyId parameter.
     */
    private String applyId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_withdraw_detail2);
        ButterKnife.bind(this);
        setTitle("提现明细");

        applyId = getIntent().getStringExtra("applyId");

        String money = getIntent().getStringExtra("money");
        // The amount text comes straight from the intent; a missing extra is shown as null.
        textMoney.setText(String.format("提现金额（元） %s", money));
        loadData();
    }

    private void loadData(){
        // Defaults to 0 when no supplier id has been stored.
        long supplierId = PreferenceUtil.getInstance().get().getLong("supplierId", 0);

        String url = "https://www.supplier-portal.example/api/suppliers/finances/draw/info.jhtml";
        url += "?supplierId=" + String.valueOf(supplierId);
        // String concatenation sends a missing applyId as the literal text null.
        url += "&applyId=" + applyId;

        RestRequest restRequest = new RestRequest.Builder<WithdrwaDetailVO>()
                .method(1)
                .url(url)
                .flag(TAG)
                .setContext(this)
                .clazz(WithdrwaDetailVO.class)
                .build();

        restRequest.request(new SupplierRestCallback<WithdrwaDetailVO>() {
            @Override
            public void onSuccess(WithdrwaDetailVO o) {
                // A reply whose success flag is false fills nothing; only the server's message is
                // shown as a toast.
                if (o.isSuccess()) {
                    setData2Views(o);
                } else {
                    showToast(o.getMsg());
                }
            }
        });
    }

    void setData2Views(WithdrwaDetailVO data){
        // State codes match those in WithdrawAdapter; any other code is logged, and the rest of
        // the screen is still filled.
        switch (data.getData().getState()){
            case 0:
                stateText.setText("待审核");
                stateText.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
            case 1:
                stateText.setText("审核通过");
                stateText.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                break;
            case 2:
                stateText.setText("审核驳回");
                stateText.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                break;
            case 3:
                stateText.setText("已打款");
                stateText.setTextColor(getResources().getColor(R.color.colorPrimary));
                // Only the paid state shows the serial-number row.
                llWithdrawSn.setVisibility(View.VISIBLE);
                if(TextUtils.isEmpty(data.getData().getApplySn())){
                    tvWithdrawSn.setText("无");
                }else {
                    // Captured as final so the click listener can open CheckFinanceListActivity
                    // with it as the "sn" extra.
                    final String sn = data.getData().getApplySn();
                    tvWithdrawSn.setText(sn);
                    tvWithdrawSn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tvWithdrawSn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(WithdrawDetailActivity.this, CheckFinanceListActivity.class);
                            intent.putExtra("sn",sn);
                            startActivity(intent);
                        }
                    });
                }
                break;
            default:
                Log.e("supplier", "提现审核状态错误, code:" + data.getData().getState());
        }

        // The timeline is rebuilt on every call from the same reply data.
        setupFlow(data.getData());

        setText(auditOpinionText, data.getData().getAuditOpinion(), "无");
        setText(payProText, data.getData().getPayVoucher(), "无");
        setText(payRemarkText, data.getData().getPayRemark(), "无");
        setText(tvWithdrawSn,data.getData().getApplySn(),"无");

        // 图片
        final String pic1 = data.getData().getPic1();
        // With no image, the placeholder text is shown and the image is removed from the layout.
        if (TextUtils.isEmpty(pic1)){
            payImage.setVisibility(View.GONE);
            payNoImageText.setVisibility(View.VISIBLE);
        }else {
            payImage.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE, so the placeholder still takes up its space next to the
            // image.
            payNoImageText.setVisibility(View.INVISIBLE);
            ImageLoader.getInstance().displayImage(pic1, payImage, SupplierApplication.options);
            payImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping opens the same picture address in a larger view.
                    UI.showBigImage(pic1);
                }
            });
        }

    }

    /**
     * 设置进度信息
     * @param data 提现明细数据
     */
    void setupFlow(WithdrwaDetailVO.DataEntity data){
        // Clearing first stops a repeated call from stacking duplicate rows.
        layoutFlowItem.removeAllViews();
        // 提交申请
        View item1 = UI.inflateView(this,R.layout.item_withdraw_flow);
        // The first row is the top of the timeline, so its upper connector is blanked.
        setFlowLine(item1.findViewById(R.id.line_above), View.GONE);
        setFlowItemData(item1, "申请提现", data.getCreateDate());
        layoutFlowItem.addView(item1);

        // 待审核
        View item2 = UI.inflateView(this,R.layout.item_withdraw_flow);
        String item2Title = "";
        // For states 0, 1 and 2 this row is the last one, so its lower connector is blanked. For
        // state 3 the lower connector is kept to join the paid row below. Any other state gives an
        // empty title, which matches no icon case.
        if (data.getState() == 0){
            item2Title = "待审核";
            setFlowLine(item2.findViewById(R.id.line_below), View.GONE);
        }else if(data.getState() == 1){
            item2Title = "审核通过";
            setFlowLine(item2.findViewById(R.id.line_below), View.GONE);
        }else if(data.getState() == 2){
            item2Title = "审核驳回";
            setFlowLine(item2.findViewById(R.id.line_below), View.GONE);
        }else if(data.getState() == 3){
            item2Title = "审核通过";
        }
        setFlowItemData(item2,item2Title, data.getAuditDate());
        layoutFlowItem.addView(item2);

        // Example: state 3 gives three rows (申请提现, 审核通过, 已打款), while state 2 gives two (申请提现,
        // 审核驳回).
        if (data.getState() == 3){
            // 已打款, state=3
            View item3 = UI.inflateView(this,R.layout.item_withdraw_flow);
            setFlowItemData(item3,"已打款", data.getPayDate());
            setFlowLine(item3.findViewById(R.id.line_below), View.GONE);
            layoutFlowItem.addView(item3);
        }

    }

    /**
     * 设置item数据和时间轴图标
     * @param view 单个档期的时间轴布局
     * @param title 标题
     * @param time  时间
     */
    void setFlowItemData(View view,String title,long time){
        final TextView titleView = (TextView) view.findViewById(R.id.tv_title);
        titleView.setText(title);
        ((TextView)view.findViewById(R.id.tv_date)).setText(getDateTime(time));

        ImageView img = (ImageView)view.findViewById(R.id.line_mark);
        // Icons and colours are chosen by exact title text, so titles passed in must match these
        // literals; an empty title keeps the layout's defaults.
        switch (title){
            case "申请提现":
                img.setBackgroundResource(R.drawable.flow_tixianshenqing_icon);
                break;
            case "待审核":
                img.setBackgroundResource(R.drawable.flow_clock_icon);
                titleView.setTextColor(getResources().getColor(R.color.colorPrimary));
                ((TextView)view.findViewById(R.id.tv_date)).setText("");
                break;
            case "审核驳回":
                img.setBackgroundResource(R.drawable.flow_no_icon);
                titleView.setTextColor(getResources().getColor(android.R.color.holo_red_light));
                break;
            case "审核通过":
                img.setBackgroundResource(R.drawable.flow_yes_icon);
                titleView.setTextColor(getResources().getColor(android.R.color.holo_orange_light));
                break;
            case "已打款":
                img.setBackgroundResource(R.drawable.flow_yes_icon);
                titleView.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }

    void setFlowLine(View line, int visible){
        // The line always stays in the layout and is only made transparent, so row spacing does
        // not change; any value other than GONE paints it in colorPrimary.
        if (visible == View.GONE){
            line.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        }else{
            line.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    String getDateTime(long time){
        // Formats epoch milliseconds as year-month-day and hour:minute:second in the device's
        // default time zone.
        return String.format("%1$tF %1$tT",time);
    }
}
