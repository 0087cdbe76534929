/*
 * Shows a full-screen choice of finance actions: withdraw, view withdrawal results, or transfer a
 * payment. It closes itself after any tap on a button or the background.
 */
package net.velrotia.supplier.ui.finance;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.ui.BaseActivity;

public class FinanceSkipActivity extends BaseActivity {

    @Bind(R.id.iv_tixian)
    ImageView ivTixian;
    @Bind(R.id.iv_tixian_result)
    ImageView ivTixianResult;
    @Bind(R.id.iv_daikuan)
    ImageView ivDaikuan;
    @Bind(R.id.activity_finance_skip)
    RelativeLayout activityFinanceSkip;

    private double canoutMoney;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_finance_skip);
        ButterKnife.bind(this);
        fullScreen(this);

        // Amount forwarded to the transfer screen, 0 when the Intent lacks it. A type of "0" hides
        // the transfer button.
        canoutMoney = getIntent().getDoubleExtra("canoutMoney", 0);
        type= getIntent().getStringExtra("type");

        if (!TextUtils.isEmpty(type) && TextUtils.equals(type,"0")) {
            ivDaikuan.setVisibility(View.GONE);

        }

    }


    @OnClick({R.id.iv_tixian, R.id.iv_tixian_result, R.id.iv_daikuan, R.id.activity_finance_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_tixian:
                UI.startActivity(WithdrawCashActivity.class);
                break;
            case R.id.iv_tixian_result:
                UI.startActivity(WithdrawCashResultActivity.class);
                break;
            case R.id.iv_daikuan:
                UI.startActivity(PaymentGoodsTransferActivity.class, "canoutMoney", canoutMoney);
                break;
            default:
                break;
        }
        // Every click finishes the activity. A tap on the root layout opens nothing and just
        // closes the screen.
        finish();
    }
}
