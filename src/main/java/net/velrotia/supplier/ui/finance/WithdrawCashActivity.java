/*
 * Runs a withdrawal screen. On creation it loads the supplier's finance summary and bank cards,
 * shows the withdrawable balance, the first card and a masked mobile number, and then asks the
 * server for the fee on that balance. The user may pick another card, request an SMS code to the
 * stored mobile, and submit. Submitting first verifies the code and only then sends the withdrawal
 * application with the chosen card. The state shared across these steps lives in mainVTwoVO, phone
 * and indexNum, and a Handler counts down the resend button for about a minute after a code is
 * sent.
 */
package net.velrotia.supplier.ui.finance;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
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

import java.util.HashMap;
import java.util.Map;

import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.WithdrawCashSuccessVO;
import net.velrotia.supplier.model.VO.MainVTwoVO;
import net.velrotia.supplier.model.VO.ShouxufeiVO;
import net.velrotia.supplier.model.VO.VerifyCodeVO;
import net.velrotia.supplier.ui.BaseActivity;

/**
 * 提现
 */

public class WithdrawCashActivity extends BaseActivity {
    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.iv_title_sub)
    ImageView ivTitleSub;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.tv_ketixian_price)
    TextView tvKetixianPrice;
    @Bind(R.id.tv_tixian_price)
    TextView tvTixianPrice;
    @Bind(R.id.tv_shouxufei_price)
    TextView tvShouxufeiPrice;
    @Bind(R.id.tv_card_num)
    TextView tvCardNum;
    @Bind(R.id.tv_card_member)
    TextView tvCardMember;
    @Bind(R.id.tv_card_open)
    TextView tvCardOpen;
    @Bind(R.id.tv_card_phone)
    TextView tvCardPhone;
    @Bind(R.id.tv_get_code)
    TextView tvGetCode;
    @Bind(R.id.tv_phone_code)
    EditText tvPhoneCode;
    @Bind(R.id.activity_withdraw_cash)
    RelativeLayout activityWithdrawCash;
    @Bind(R.id.tv_submit)
    TextView tvSubmit;
    @Bind(R.id.rl_select_bank_card)
    RelativeLayout rlSelectBankCard;
    /**
     * Holds the last loaded summary. It stays null until the first load succeeds, and both the
     * card picker and the final application read cards from it.
     */
    private MainVTwoVO mainVTwoVO;
    /**
     * Mobile number used to send and check the SMS code. It is set only when the loaded card list
     * is non-empty, so the get-code button does nothing otherwise.
     */
    private String phone;
    /**
     * Index into the draw bank list of the card used for the application. The value 0 matches the
     * first card shown after loading, and the picker overwrites it.
     */
    private int indexNum = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_cash);
        // Binding must follow setContentView because the generated binder looks up every view in
        // the inflated layout.
        ButterKnife.bind(this);

        initUI();
        // initData only starts an asynchronous request, so the title below is set before any data
        // arrives.
        initData();
        tvTitle.setText("提现");
    }

    private void initUI() {
    }

    private void initData() {
        String url = "https://www.parts-platform.example/api/supplier/anas/mainInfo.jhtml";
        RestRequest rest = new RestRequest.Builder<>()
                .method(1)
                .url(url)
                .flag(TAG)
                .setContext(this)
                .clazz(MainVTwoVO.class)
                .build();
        rest.request(new SupplierRestCallback<MainVTwoVO>() {
            @Override
            public void onSuccess(MainVTwoVO vo) {
                // Only onSuccess is handled. A response whose isSuccess is false shows the server
                // message and leaves the fields unfilled.
                if (vo.isSuccess()) {
                    setData2Views(vo);
                } else {
                    Toast.makeText(WithdrawCashActivity.this, vo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void setData2Views(MainVTwoVO vo) {
        mainVTwoVO = vo;
        // Formats with grouping and two decimals, so 12345.6 becomes ¥12,345.60 in a locale that
        // groups with commas. The next line shows the same balance as the amount to withdraw.
        tvKetixianPrice.setText(String.format("¥%,.2f", vo.getFinanceInfo().getCanoutBalance()));
        tvTixianPrice.setText(String.format("¥%,.2f", vo.getFinanceInfo().getCanoutBalance()));
        if (vo.getDrawBankList() != null && vo.getDrawBankList().size() != 0) {
            tvCardNum.setText(vo.getDrawBankList().get(0).getBankAccount());
            tvCardMember.setText(vo.getDrawBankList().get(0).getAccountName());
            tvCardOpen.setText(vo.getDrawBankList().get(0).getBankName());
            phone = vo.getMasterUserMobile();
            // Masks the middle of the mobile by keeping characters 0 to 2, adding four asterisks,
            // then keeping everything from index 7 on, so 12345678901 shows as 123****8901.
            tvCardPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
        }
        // This call sits outside the card check, so the fee is requested for the whole
        // withdrawable balance even when no card exists.
        getShouxufeiData(vo.getFinanceInfo().getCanoutBalance()); //手续费

    }

    private void getShouxufeiData(double price) {
        // The amount goes into the query string as the default double text, for example 1500.0.
        String url = "https://www.parts-platform.example/api/suppliers/finances/draw/apply/fee.jhtml" + "?" + "drawMoney=" + price;
        RestRequest rest = new RestRequest.Builder<>()
                .method(1)
                .url(url)
                .flag(TAG)
                .setContext(this)
                .clazz(ShouxufeiVO.class)
                .build();
        rest.request(new SupplierRestCallback<ShouxufeiVO>() {
            @Override
            public void onSuccess(ShouxufeiVO vo) {
                if (vo.isSuccess()) {
                    tvShouxufeiPrice.setText(String.format("手续费¥%,.2f", vo.getData()));
                } else {
                    Toast.makeText(WithdrawCashActivity.this, vo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void checkCode(String code) {
        // The SMS check is relayed: the outer body names the service path under url and carries
        // that service's arguments under params.
        String url = "https://www.parts-platform.example/api/tenCar/common/noToken.jhtml";
        Map<String, Object> map = new HashMap<>();
        map.put("url", "/api/sms/v1/CheckVerifyCode");
        Map<String, String> params = new HashMap<>();
        params.put("Mobile", phone);
        params.put("VerifyCode", code);
        map.put("params", params);
        RestRequest rest = new RestRequest.Builder<>()
                .method(3)
                .url(url)
                .paramJSON(map)
                .flag(TAG)
                .setContext(this)
                .clazz(VerifyCodeVO.class)
                .build();
        rest.request(new SupplierRestCallback<VerifyCodeVO>() {
            @Override
            public void onSuccess(VerifyCodeVO result) {
                if (result.isSuccess()) {
                    // Success is checked at two levels, first the relay call itself and then the
                    // verification result inside data. Each failure shows its own message.
                    if (result.getData().isSuccessX()) {//验证成功
                        // tixian reads cards from mainVTwoVO, so a verified code that arrives
                        // before the summary has loaded does nothing.
                        if (mainVTwoVO != null) {
                            tixian();//确认提现
                        }
                    } else {
                        Toast.makeText(WithdrawCashActivity.this, result.getData().getResultMsg(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(WithdrawCashActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void tixian() {
        String url = "https://www.parts-platform.example/api/suppliers/finances/draw/apply.jhtml";
        Map<String, Object> map = new HashMap<>();
        // The card fields come from the entry at indexNum, which is the card last picked or the
        // first one by default. The mobile sent is the phone that received the code.
        map.put("drawMoney", mainVTwoVO.getCanoutAmount());
        map.put("cardName", mainVTwoVO.getDrawBankList().get(indexNum).getAccountName());
        map.put("cardNo", mainVTwoVO.getDrawBankList().get(indexNum).getBankAccount());
        map.put("bank", mainVTwoVO.getDrawBankList().get(indexNum).getBankName());
        map.put("mobile", phone);
        RestRequest rest = new RestRequest.Builder<>()
                .method(3)
                .url(url)
                .paramJSON(map)
                .flag(TAG)
                .setContext(this)
                .clazz(BaseVO.class)
                .build();
        rest.request(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onSuccess(BaseVO result) {
                if (result.isSuccess()) {
                    // Other screens learn of the successful application through the event bus
                    // before this screen closes.
                    BusProvider.getInstance().post(new WithdrawCashSuccessVO());
                    WithdrawCashActivity.this.finish();
                    showToast("您的提现申请已提交，请耐心等待");
                } else {
                    Toast.makeText(WithdrawCashActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @OnClick({R.id.tv_submit, R.id.rl_select_bank_card, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Only emptiness is checked here; whether the code is correct is left to the
                // server call in checkCode.
                if (!TextUtils.isEmpty(tvPhoneCode.getText().toString())) {
                    checkCode(tvPhoneCode.getText().toString());
                } else {
                    showToast("请输入正确的验证码");
                }
                break;
            case R.id.rl_select_bank_card:
                try {
                    // Before the summary loads, mainVTwoVO is null, and the resulting exception is
                    // caught below and printed, so the tap opens nothing. The picker also needs a
                    // non-empty list whose first card has an account number.
                    if (mainVTwoVO.getDrawBankList()!= null && mainVTwoVO.getDrawBankList().size()!= 0 &&!TextUtils.isEmpty(mainVTwoVO.getDrawBankList().get(0).getBankAccount())){
                        // Dialog items are the account numbers in list order, so the tapped
                        // position which is also the list index.
                        final String[] items = new String[mainVTwoVO.getDrawBankList().size()];
                        for (int i = 0; i < mainVTwoVO.getDrawBankList().size(); i++) {
                            items[i] = mainVTwoVO.getDrawBankList().get(i).getBankAccount();
                        }
                        AlertDialog.Builder listDialog = new AlertDialog.Builder(WithdrawCashActivity.this);
                        listDialog.setTitle("请选择银行卡");
                        listDialog.setItems(items, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                indexNum = which;
                                tvCardNum.setText(mainVTwoVO.getDrawBankList().get(which).getBankAccount());
                                tvCardMember.setText(mainVTwoVO.getDrawBankList().get(which).getAccountName());
                                tvCardOpen.setText(mainVTwoVO.getDrawBankList().get(which).getBankName());
                                // phone is reread from the same master mobile, so every card
                                // shows, and receives codes at, the same number.
                                phone = mainVTwoVO.getMasterUserMobile();
                                tvCardPhone.setText(phone.substring(0, 3) + "****" + phone.substring(7, phone.length()));
                            }
                        });
                        listDialog.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.tv_get_code:
                // phone is set only when cards were loaded; without it the tap is ignored.
                if (!TextUtils.isEmpty(phone)) {
                    getCheckCode(phone);
                }
                break;
        }
    }

    private void getCheckCode(String phoneNum) {
        String url = "https://www.parts-platform.example/api/tenCar/common/noToken.jhtml";
        Map<String, Object> map = new HashMap<>();
        // Uses the same relay as checkCode, this time pointing at the sending service along with a
        // description of the purpose.
        map.put("url", "/api/sms/v1/sendMessagesNew");
        Map<String, String> params = new HashMap<>();
        params.put("Mobile", phoneNum);
        params.put("description", "供应商取现申请");
        map.put("params", params);
        Logger.i(map.toString());
        RestRequest rest = new RestRequest.Builder<>()
                .method(3)
                .url(url)
                .paramJSON(map)
                .flag(TAG)
                .setContext(this)
                .clazz(BaseVO.class)
                .build();
        rest.request(new SupplierRestCallback<BaseVO>() {
            @Override
            public void onSuccess(BaseVO vo) {
                if (vo.isSuccess()) {
                    Toast.makeText(WithdrawCashActivity.this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves the button usable.
                    updataData();
                } else {
                    Toast.makeText(WithdrawCashActivity.this, vo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void updataData() {
        // Disabling the button first stops further taps from sending more codes during the
        // countdown.
        tvGetCode.setEnabled(false);
        // Starts at 59. The first message immediately shows 58, and initBtn runs on the tick after
        // 0 is shown, about 59 seconds later.
        time = 59;
        Message message = handler.obtainMessage(1);
        handler.sendMessage(message);
    }

    /**
     * Seconds left in the resend countdown, shared between updataData and the handler.
     */
    private int time;
    /**
     * Created with the default constructor while the activity is built on the main thread, so
     * messages run on the UI thread and may update views. Only what 1 is handled.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // 递减秒数
                    boolean isContinue = false;

                    // Each tick decrements time and reschedules itself one second later. When time
                    // is already 0, it restores the button and stops scheduling.
                    int miao = time;
                    if (miao > 0) {
                        isContinue = true;
                        miao--;
                        time = miao;
                        updataTime(miao);
                    } else {
                        initBtn();// 倒计时结束、重新初始化
                    }

                    if (isContinue) {
                        Message message = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message, 1000);// 一秒后继续倒计时
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void updataTime(int miao) {
        tvGetCode.setText(miao + "秒后重新获取");
        tvGetCode.setTextColor(getResources().getColor(R.color.cor11));

    }

    // 倒计时结束、重新初始化
    private void initBtn() {
        // Restores the resend text, colour and enabled state so that another code can be
        // requested.
        tvGetCode.setText("重新获取");
        tvGetCode.setTextColor(getResources().getColor(R.color.colorblue));
        tvGetCode.setEnabled(true);
    }

}
