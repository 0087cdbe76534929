/*
 * Lets a supplier move part of the withdrawable goods payment into the top-up balance. onCreate
 * reads the upper limit from the launching intent and displays it. Tapping submit checks the typed
 * amount with isNumber and against that limit, then asks for confirmation in a dialog. Only the
 * dialog's positive button calls submitData, which sends the amount to the server. A successful
 * reply posts a WithdrawCashSuccessVO on the event bus and closes the screen.
 */
package net.velrotia.supplier.ui.finance;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.WithdrawCashSuccessVO;
import net.velrotia.supplier.model.VO.MainVTwoVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.view.CustomMyDialog;

public class PaymentGoodsTransferActivity extends BaseActivity {

    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_sub)
    ImageView ivTitleSub;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.activity_payment_goods_transfer)
    RelativeLayout activityPaymentGoodsTransfer;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.tv_ketixian_price)
    TextView tvKetixianPrice;
    @Bind(R.id.tv_phone_code)
    EditText tvPhoneCode;
    /**
     * Upper limit for one transfer, read from the "canoutMoney" extra. It stays 0 when the extra
     * is missing, so every positive amount is then refused.
     */
    private double canoutMoney;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_goods_transfer);
        ButterKnife.bind(this);
        canoutMoney = getIntent().getDoubleExtra("canoutMoney", 0);
        // Concatenation prints the double's default form, so a limit of 100 shows as "100.0".
        tvKetixianPrice.setText(canoutMoney + "");
        tvTitle.setText("货款转余额");
    }

    @OnClick({R.id.tv_submit, R.id.layout_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_title:
                break;
            case R.id.tv_submit:
                // Empty input, or anything isNumber rejects such as "01" or "1.234", falls through
                // to the error toast. Because this check runs first, parseDouble below never sees
                // text it cannot parse.
                if (!TextUtils.isEmpty(tvPhoneCode.getText().toString()) && isNumber(tvPhoneCode.getText().toString())) {
                    double inCanout = Double.parseDouble(tvPhoneCode.getText().toString());
                    // Equal amounts pass. With a limit of 50.0, "50" is accepted while "50.01" is
                    // refused.
                    if (inCanout > canoutMoney) {
                        showToast("转入金额不能大于可提现金额");
                    } else {
                        CustomMyDialog.Builder builderAll = new CustomMyDialog.Builder(this);
                        // The dialog shows the typed text, not the parsed double, and submitData
                        // sends that same text.
                        builderAll.setMessage(String.format("请确认是否将货款金额<font color='#e60012'>%1$s元</font>转移到您的充值账户，一旦确认，该笔资金将无法提现", tvPhoneCode.getText().toString()));
                        builderAll.setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        submitData(tvPhoneCode.getText().toString());

                                    }
                                });

                        // Cancelling only dismisses the dialog, so no request is made.
                        builderAll.setNegativeButton(
                                "取消",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                        dialog.dismiss();
                                    }
                                });
                        builderAll.create().show();

                    }
                } else {
                    showToast("请填写正确的金额");
                }
                break;
        }
    }

    private void submitData(String payment) {
        // The amount is appended to the query as typed. By this point isNumber has limited it to
        // digits and at most one dot.
        String url = "https://www.partsmarket.example/api/suppliers/finances/goodsAmount/transfer.jhtml?amount=" + payment;
        RestRequest rest = new RestRequest.Builder<MainVTwoVO>()
                .method(1)
                .url(url)
                .flag(TAG)
                .setContext(this)
                .clazz(MainVTwoVO.class)
                .build();
        rest.request(new SupplierRestCallback<MainVTwoVO>() {
            @Override
            public void onSuccess(MainVTwoVO response) {
                // If isSuccess is false, the server's message is shown and the screen stays open
                // so the user can try again.
                if (response.isSuccess()) {
                    // The event is posted before finish, so subscribers learn of the transfer even
                    // though this screen is closing.
                    BusProvider.getInstance().post(new WithdrawCashSuccessVO());
                    finish();
                    showToast("转入成功");
                } else {
                    Toast.makeText(PaymentGoodsTransferActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // Non-negative amount without leading zeros and at most two decimal places
    public static boolean isNumber(String strnum) {
        // Worked cases: "0", "12", "3.5" and "3." match, while "00", "012", "-1" and "1.234" do
        // not. The pattern is compiled again on every call.
        Pattern pattern = Pattern.compile("^(([1-9]{1}\\d*)|([0]{1}))(\\.(\\d){0,2})?$");
        Matcher match = pattern.matcher(strnum);
        return match.matches();
    }

}
