/*
 * Lets the user set a new password after proving ownership of the phone number with an SMS code.
 * onCreate takes the number and type from the intent, masks the number in the tip, and keeps
 * Confirm disabled until mTextWatcher sees all three fields filled. The send button calls getSms,
 * which requests a code and starts a 60-second countdown: a Timer posts ticks to mHandler, which
 * updates the button. Confirm calls sumbit, which runs validatInput, posts number, code and
 * password, and on success returns to LoginActivity.
 */
package net.velrotia.supplier.ui.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.SmsCodeVO;
import net.velrotia.supplier.ui.BaseActivity;

public class ResetPswdActivity extends BaseActivity {

    private static final String TAG = "ResetPswdActivity";
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.et_sms_code)
    EditText etSmsCode;
    @Bind(R.id.btn_sendCheckCodeBtn)
    TextView btnSendSMS;
    @Bind(R.id.et_password)
    EditText etPassword;
    @Bind(R.id.et_confirmPassword)
    EditText etConfirmPassword;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    private String phone;
    private String type;
    private Timer timer;
    private final int totalSeconds = 60;
    /**
     * Seconds left before another code can be requested. It is set to totalSeconds when a request
     * starts and lowered by one on each handler tick.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pswd);
        ButterKnife.bind(this);

        phone = getIntent().getStringExtra("account");
        type = getIntent().getStringExtra("type");
        if ("forget".equals(type)) {
            setTitle("找回密码");
        } else {
            setTitle("修改密码");
        }
        // Without a number there is nothing to verify, so the screen closes immediately.
        if (TextUtils.isEmpty(phone)) {
            finish();
        } else {
            // Keeps the first three digits and those from index 7 on: 13812345678 becomes
            // 138****5678. Requires at least 7 characters, and FindPswdActivity only forwards
            // numbers of 11 or more.
            String maskPhone = phone.substring(0, 3) + "****" + phone.substring(7);
            tvTip.setText(String.format("请输入手机号%s收到的短信验证码", maskPhone));
            etSmsCode.addTextChangedListener(mTextWatcher);
            etPassword.addTextChangedListener(mTextWatcher);
            etConfirmPassword.addTextChangedListener(mTextWatcher);
            // Starts disabled. mTextWatcher enables it once every field has text.
            btnConfirm.setEnabled(false);
        }

    }

    @OnClick({R.id.btn_confirm, R.id.btn_sendCheckCodeBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                sumbit();
                break;
            case R.id.btn_sendCheckCodeBtn:
                getSms();
                break;
        }
    }

    private void initTimer() {
        // A new Timer is created on each send. The first tick comes one second after scheduling,
        // then one every second.
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // The TimerTask runs on the timer's own thread. Sending a message hands each tick
                // to mHandler, which runs on the thread that created it.
                Message localMessage = mHandler.obtainMessage(1);
                mHandler.sendMessage(localMessage);
            }

        }, 1000, 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops further ticks once the activity is destroyed.
        if (null != timer) {
            timer.cancel();
            timer = null;
        }
    }


    // Counts down the resend button once per second
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                default:
                    break;
                case 1:
                    // Starting from 60, the button reads 59秒后重试, 58秒后重试 … 01秒后重试. At 0 the timer
                    // is cancelled and the button is re-enabled with its original label, about 60
                    // seconds after sending.
                    count--;
                    if (count == 0) {
                        timer.cancel();
                        btnSendSMS.setEnabled(true);
                        btnSendSMS.setText("获取验证码");
                        break;
                    } else {
                        btnSendSMS.setText(String.format("%02d秒后重试", count));
                    }
            }
        }
    };

    private void getSms() {
        // The number is URL-encoded into the query string.
        String url = "https://www.supplier-portal.example/api/supplier/user/requestCode.jhtml?username=" + Uri.encode(phone);
        RestRequest<SmsCodeVO> request = new RestRequest.Builder<SmsCodeVO>().url(url).setContext(this).clazz(SmsCodeVO.class).flag(TAG).build();
        request.request(new RestCallback<SmsCodeVO>() {
            @Override
            public void onStart() {
                // The countdown starts before the server replies, so the button stays locked for
                // the full 60 seconds even if the request then fails.
                count = totalSeconds;
                btnSendSMS.setEnabled(false);
                initTimer();
            }

            @Override
            public void onSuccess(SmsCodeVO o) {
                if (o.isSuccess()) {
                    showToast("验证码已发送");
                } else {
                    showDialogMessage("提示", o.getMsg());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onFinish(Object... tags) {

            }
        });
    }

    boolean validatInput() {
        boolean flag = false;
        String inputCode = etSmsCode.getText().toString();

        // Checks run in order: code present, password at least 6 characters, then both password
        // entries equal. The first failure shows a toast and returns false.
        if (TextUtils.isEmpty(inputCode)) {
            showToast("请输入验证码");
        } else if (etPassword.length() < 6) {
            showToast("密码长度不少于6位");
        } else {
            String pswd = etPassword.getText().toString();
            String pswdConfirm = etConfirmPassword.getText().toString();
            if (!pswd.equals(pswdConfirm)) {
                showToast("两次输入的密码不一致");
            } else {
                // Stores the accepted password in the field that sumbit reads, so validatInput
                // must run before the params are built.
                password = pswd;
                flag = true;
            }
        }

        return flag;
    }

    private void sumbit() {
        if (validatInput()) {
            UI.hideKeyboard();
            String code = etSmsCode.getText().toString();
            Map<String, String> params = new HashMap<>();
            // The phone number doubles as the account username.
            params.put("username", phone);
            params.put("code", code);
            params.put("password", password);

            RestRequest<BaseVO> req = new RestRequest.Builder<BaseVO>()
                    .setContext(ResetPswdActivity.this)
                    .url("https://www.supplier-portal.example/api/supplier/user/modifyPassword.jhtml")
                    .flag(TAG)
                    .clazz(BaseVO.class)
                    .method(2)
                    .params((Map) params)
                    .build();
            req.request(new RestCallback<BaseVO>() {
                @Override
                public void onStart() {
                    UI.showWaitBox("正在提交...");
                }

                @Override
                public void onSuccess(BaseVO o) {
                    if (o.isSuccess()) {
                        // Only a successful change leads back. CLEAR_TOP removes the activities
                        // above a LoginActivity already in the task, and finish closes this one.
                        showDialogMessage("提示", "密码修改成功，请重新登录", new Runnable() {
                            @Override
                            public void run() {
                                Intent i = new Intent(ResetPswdActivity.this, LoginActivity.class);
                                i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(i);
                                finish();
                            }
                        });
                        return;
                    }
                    showDialogMessage("提示", o.getMsg());
                }

                @Override
                public void onFailure(String errMsg) {
                    showToast(errMsg);
                }

                @Override
                public void onFinish(Object... tags) {
                    UI.removeWaitBox();
                }
            });
        }
    }


    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Runs after every edit in any of the three fields, so Confirm tracks their current
            // contents.
            btnConfirm.setEnabled(inputNotNullValidat());
        }
    };
    private String password;

    private boolean inputNotNullValidat() {
        String code = etSmsCode.getText().toString();
        String pswd = etPassword.getText().toString();
        String pswdConfirm = etConfirmPassword.getText().toString();
        // Checks only that each field is non-empty. Length and matching are left to validatInput
        // when Confirm is pressed.
        return code.length() > 0 && pswd.length() > 0 && pswdConfirm.length() > 0;
    }
}
