/*
 * Signs a supplier user in with username and password and routes the result. initViews fills in
 * the saved login name, wires both the login button and the keyboard Done/Go action to
 * attemptLogin, and sends the typed name to FindPswdActivity for recovery. attemptLogin validates
 * locally, clears session state, saves the name and posts the credentials. setData2Views then
 * either forces a password change while the account still has its initial password, or stores the
 * profile and token and opens MainActivity. ButterKnife.bind must run before initViews, because
 * the listeners use the bound fields.
 */
package net.velrotia.supplier.ui.login;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.chaim.util.PreferenceUtils;
import net.velrotia.http.RestRequest;
import net.velrotia.http.PrefsUtil;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.constanst.Const;
import net.velrotia.supplier.model.VO.LoginVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.util.MapBean;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.VersionUtil;

/**
 * A login screen that offers login via username/password.
 */
public class LoginActivity extends BaseActivity{
    private static final String TAG = LoginActivity.class.getSimpleName();
    // UI references.
    @Bind(R.id.et_username)
    EditText mUsername;
    @Bind(R.id.et_password)
    EditText mPassword;
    @Bind(R.id.btn_login)
    Button btn_login;

    @Bind(R.id.text_view_version)
    TextView version;
    private TelephonyManager telephonyManager;
    /**
     * Concatenated into the login URL as it stands, so a null value is sent as the text null.
     */
    private String imei = null;

    private static final int READ_PHONE_STATE = 1000;
    @Bind(R.id.btn_find_pswd)
    TextView btnFindPswd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar translucent from API 19 up. The status_bar_space view below pads
        // the layout under it, and it is shown only when the base class flags KitKat or Lollipop.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }



        setContentView(R.layout.activity_login_new);

        View view = findViewById(R.id.status_bar_space);
        // The spacer may be absent from this layout, hence the null check.
        if(view!=null)
            view.setVisibility(isKITKAT||isLOLLIPOP?View.VISIBLE:View.GONE);
        // Must come after setContentView, since the views it looks up exist only once the layout
        // is inflated.
        ButterKnife.bind(this);

        initViews();
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When an existing instance receives a new intent, the old password is wiped while the
        // username stays.
        mPassword.setText("");
    }

    private void initViews() {

        mPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                // Returning true consumes Done/Go so the keyboard does not also run its default
                // action. Other actions fall through unhandled.
                if (id == EditorInfo.IME_ACTION_DONE || id == EditorInfo.IME_ACTION_GO) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });
        version.setText(VersionUtil.getVersionName(this));
        // A previously saved name is filled in and focus jumps straight to the password; otherwise
        // the username gets focus.
        if(!TextUtils.isEmpty(PreferenceUtil.getInstance().getLoginName())){
            mUsername.setText(PreferenceUtil.getInstance().getLoginName());
            mPassword.requestFocus();
        }else{
            mUsername.requestFocus();
        }
        btn_login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attemptLogin();
            }
        });

        btnFindPswd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the raw text. FindPswdActivity prefills it only if it matches the mobile
                // number pattern.
                String account= LoginActivity.this.mUsername.getText().toString();
                Intent i=new Intent(LoginActivity.this,FindPswdActivity.class);
                i.putExtra("account",account);
                i.putExtra("type","forget");
                startActivity(i);
            }
        });
    }

    private boolean isPasswordValid(String password) {
        // Requires at least 6 characters: "abcde" (5) fails and "abcdef" passes. This matches the
        // 6-character minimum checked on the reset screen.
        return password.length() > 5;
    }

    private void attemptLogin() {
        // Session id and cookie store are cleared on every attempt, even one that then fails local
        // validation, so the request starts without the previous session.
        Const.session_id = null;
        Const.cookieStore = null;

        // Store values at the time of the login attempt.
        String username = mUsername.getText().toString();
        String password = mPassword.getText().toString();


        // Validation stops at the first problem, puts an error and focus on that field, and sends
        // no request.
        if (TextUtils.isEmpty(username)) {
            mUsername.setError("用户名不能为空");
            mUsername.requestFocus();
        } else if (TextUtils.isEmpty(password)) {
            mPassword.setError("密码不能为空");
            mPassword.requestFocus();
        }else if (!isPasswordValid(password)) {
            mPassword.setError("密码太短");
            mPassword.requestFocus();
        }
        else {
            UI.hideKeyboard();
            // The name is saved before the server answers, so it is prefilled next time even after
            // a rejected login.
            PreferenceUtil.getInstance().getEditor().putString("loginName",username).commit();
            String  url = "https://www.supplier-portal.example/api/supplier/login.jhtml?imei="+imei;
            Map<String, String> params = new HashMap<>();
            params.put("username", username);
            params.put("password", password);
            RestRequest<LoginVO> request = (new RestRequest.Builder<LoginVO>()).clazz(LoginVO.class).method(2).url(url).params((Map) params).flag(TAG).setContext(this).build();
            request.request(new SupplierRestCallback<LoginVO>() {
                @Override
                public void onStart() {
                    showProgress("正在登录...");
                }

                @Override
                public void onSuccess(LoginVO o) {
                    // A reply with isSuccess false shows the server's message in a dialog. This
                    // callback does not override onFailure.
                    if (o.isSuccess()) {

                        setData2Views(o);
                    } else {
                        showDialogMessage("提示", o.getMsg());
                    }
                }

                @Override
                public void onFinish(Object... tags) {
                    // Closes the progress dialog opened in onStart.
                    stopProgress();
                }
            });
        }
    }
    private void setData2Views(LoginVO o){
        MapBean data = new MapBean();
        data.put("loginName",o.getData().getLoginName());
        // With the initial password still set, nothing is stored (no profile, no token) and this
        // screen is not finished, so it stays beneath the change-password flow.
        if(o.getData().isInitPass()){
            // Default password still in use: force a password change
            String account= o.getData().getLoginName();
            Intent i=new Intent(LoginActivity.this,FindPswdActivity.class);
            i.putExtra("account",account);
            i.putExtra("type","change");
            startActivity(i);
        }else {
            data.put("id",o.getData().getId());
            data.put("realName",o.getData().getRealName());
            data.put("yzm",o.getData().getYzm());
            data.put("loginDate",o.getData().getLoginDate());
            data.put("isMaster",o.getData().isMaster());
            data.put("supplierName",o.getData().getSupplierName());
            data.put("supplierShortName",o.getData().getSupplierShortName());
            data.put("supplierId",o.getData().getSupplierId());
            data.put("hornUsername", o.getData().getHornBizUsername());
            // Always false on this branch, because the true case took the branch above.
            data.put("isInitPass",o.getData().isInitPass());
            PreferenceUtil.getInstance().putUserInfo(data);
            if(!TextUtils.isEmpty(o.getData().getImNickname())){
                PreferenceUtils.setParam(this,"shortName",o.getData().getImNickname());
            }
            if(!TextUtils.isEmpty(o.getData().getImAvatar())){
                PreferenceUtils.setParam(this,"imAvatar",o.getData().getImAvatar());
            }
            // The token goes to a separate XCR_HTTP preferences file, not to the PreferenceUtil
            // store used for the profile.
            SharedPreferences prefs = this.getSharedPreferences("XCR_HTTP",Context.MODE_PRIVATE);
            PrefsUtil.putString(prefs, "userToken", o.getData().getToken());
            // finish removes the login screen so that Back from MainActivity does not return here.
            startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();

        }
    }
}
