/*
 * Runs the launch screen. On first start it shows a privacy agreement dialog. Once the user
 * accepts, or has accepted earlier, it initialises the application, checks for an app update and
 * refreshes the saved login token alongside that check. Every update outcome apart from a found
 * version or an exit leads to redirct, which opens the main screen for a stored user and the login
 * screen otherwise. If the check failed for lack of network, a network event from the Otto bus
 * repeats it. A public storage-permission helper reports grant or refusal through
 * IPermissionCallback.
 */
package net.velrotia.supplier.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.squareup.otto.Subscribe;

import net.velrotia.chaim.util.PreferenceUtils;
import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.http.PrefsUtil;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.callback.DialogCallBack;
import net.velrotia.supplier.constanst.Const;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.NetWorkEvent;
import net.velrotia.supplier.model.VO.TokenRefreshVO;
import net.velrotia.supplier.model.VO.UpdateVO;
import net.velrotia.supplier.ui.common.StatusBarTools;
import net.velrotia.supplier.ui.login.LoginActivity;
import net.velrotia.supplier.util.NetworkUtils;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.UpdateManager;
import net.velrotia.supplier.view.NormalShowDialog;

public class SplashActivity extends AppCompatActivity {

    private UpdateManager updateManager = null;

    private final static String TAG = SplashActivity.class.getSimpleName();
    //是否是没有网络的情况下回来的
    private boolean unNetWork;
    /**
     * Request code that ties onRequestPermissionsResult back to the storage request.
     */
    private static final int REQUEST_SD = 1;
    /**
     * Callback of the latest storage request; each new request replaces it.
     */
    private IPermissionCallback permissionCallback;
    /**
     * The link spans in initStartPrivacy use fixed character offsets 83–89 and 90–96 into this
     * text, so changing the wording moves or breaks the clickable links.
     */
    private String xieyiStr="请你务必审慎阅读、充分理解“服务协议”和“隐私政策”各条款，包括但不限于：为了向提供即时通讯、内容分享等服务，我们需要收集你的设备信息、操作日志等个人信息。\n你可阅读《注册协议》和《隐私政策》了解详细信息。如你同意，请点击“同意”开始接受我们的服务。";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        StatusBarTools.setTranslucentStatusBar(this);
        if (!NetworkUtils.isNetworkAvailable()) {
            Toast.makeText(this, "网络未连接", Toast.LENGTH_SHORT).show();
        }
        initStart();
    }
    private void initStart(){
        // The flag defaults to true, so the dialog shows until the user agrees once and the flag
        // is stored as false.
        boolean isOpenGuide = (boolean) PreferenceUtils.getParam(this, "velrotiaPrivacy", true);
        if (isOpenGuide){
            initStartPrivacy();
        }else{
            start();
        }
    }
    private void initStartPrivacy(){
        SpannableStringBuilder builder = new SpannableStringBuilder(xieyiStr);
        //ForegroundColorSpan 为文字前景色，BackgroundColorSpan为文字背景色
        ForegroundColorSpan blueSpan = new ForegroundColorSpan(getResources().getColor(R.color.corblue));
        // Colour and click spans cover the same end-exclusive ranges, so the highlighted text is
        // exactly what opens the page.
        builder.setSpan(blueSpan, 83, 89, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickSpanPrivacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, HtmlActivity.class);
                intent.putExtra("url","https://www.parts-portal.example/article/content/m/202106/509/1.html");
                startActivity(intent);
            }
        };
        builder.setSpan(clickSpanPrivacy, 83, 89, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan blueSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.corblue));
        builder.setSpan(blueSpan2, 90, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ClickableSpan clickSpanPrivacy2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(SplashActivity.this, HtmlActivity.class);
                intent.putExtra("url","https://www.parts-portal.example/article/content/m/202108/515/1.html");
                startActivity(intent);
            }
        };
        builder.setSpan(clickSpanPrivacy2, 90, 96, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Agreeing stores the flag and continues startup; declining finishes the activity without
        // initialising anything.
        NormalShowDialog normalShowDialog = new NormalShowDialog(this, builder, "服务协议和隐私政策", "同意", "暂不使用", false, new DialogCallBack() {
            @Override
            public void onitemclick(int position, int type) {
                PreferenceUtils.setParam(SplashActivity.this, "velrotiaPrivacy", false);
                start();
            }
        }, new DialogCallBack() {
            @Override
            public void onitemclick(int position, int type) {
                 finish();
            }
        });
        // Not cancelable, so a back press or an outside touch cannot skip the choice.
        normalShowDialog.setCancelable(false);
        normalShowDialog.show();
    }
    /**
     * 更新软件版本
     */
    private UpdateManager.IUpdate updateCallback = new UpdateManager.IUpdate() {
        // Errors are shown but still lead on to the next screen, so a failed check does not block
        // startup.
        @Override
        public void updateError(String msg) {
            Toast.makeText(SplashActivity.this, msg, Toast.LENGTH_SHORT).show();
            redirct();
        }

        @Override
        public void netWorkError() {
            // Remembers the offline failure so onNetWorkEvent can rerun the check when a network
            // event arrives.
            unNetWork = true;
            redirct();
        }

        @Override
        public void noUpdate() {
            redirct();
        }

        @Override
        public void updateFinish() {
            redirct();
        }

        @Override
        public void foundNewVersion(UpdateVO versionInfo) {
            // Only stores the version info; moving on is left to the other callbacks.
            SupplierApplication.getInstance().setVersionInfo(versionInfo);
        }

        @Override
        public void updateCancel() {
            redirct();
        }

        @Override
        public void exitApp() {
            // Closes the splash without redirecting.
            finish();
        }
    };


    /**
     * updateManager must be set here before any network event can call checkUpdate on it; the
     * token refresh runs alongside the update check and is not awaited before redirecting.
     */
    private void start(){
        //进行application的初始化
        SupplierApplication.supplierApplication.init();
        updateManager = new UpdateManager(this, updateCallback);
        //先检查更新
        updateManager.checkUpdate();
        //刷新token
        refrehToken();
    }

    @Subscribe
    public void onNetWorkEvent(NetWorkEvent event) {
        // unNetWork becomes true only in netWorkError, which runs after start has created
        // updateManager.
        if (unNetWork) {
            updateManager.checkUpdate();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so network events are received only while
        // the screen is visible.
        BusProvider.getInstance().register(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        BusProvider.getInstance().unregister(this);
    }

    /**
     * 请求访问sd卡的权限
     *
     * @param callback
     */
    public void requestAccessSDPermission(IPermissionCallback callback) {

        // Stored so the asynchronous system result can be routed back to this caller.
        this.permissionCallback = callback;
        // When a rationale is required, the user is told why first and the request is repeated on
        // OK, while declining reports refusal at once; otherwise the system prompt is shown
        // directly.
        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            new AlertDialog
                    .Builder(this)
                    .setTitle("供应商")
                    .setIcon(R.drawable.ic_launcher)
                    .setMessage("我们需要访问文件存储权限，仅用于下载最新版的安装文件。请点击确定，我们将再次向系统发出权限请求")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(SplashActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_SD);
                        }
                    })
                    .setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            dialog.dismiss();
                            permissionCallback.refrse();

                        }
                    })
                    .setCancelable(false)
                    .create()
                    .show();

        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_SD);
        }

    }
    public interface IPermissionCallback {
        void agree();

        void refrse();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            // Results that arrive with no stored callback are dropped.
            case REQUEST_SD: {
                //如果同意了权限
                if (null != permissionCallback) {
                    // Granted only when exactly one result comes back and it is
                    // PERMISSION_GRANTED; an empty result array, as when the request is
                    // interrupted, counts as refusal.
                    if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        permissionCallback.agree();
                    } else {
                        permissionCallback.refrse();
                    }
                }
            }
            break;
            default:
                break;

        }
    }

    /**
     * 跳到相应的位置
     */
    private void redirct() {
        // Loads the saved session cookie into the shared Const field before either next screen
        // starts.
        Const.session_id = PreferenceUtil.getInstance().get().getString(Const.session_cookie_name, null);
        PreferenceUtil.getInstance().get();
        // A stored user id of 0 means no logged-in user and leads to login; either way the splash
        // finishes.
        if (PreferenceUtil.getInstance().getUserId() != 0) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }

        // Called after startActivity so the fade replaces the default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    private void refrehToken(){
        // Reads the token from the private XCR_HTTP preferences; with no saved token no refresh is
        // attempted.
        String token= PrefsUtil.getString(getSharedPreferences("XCR_HTTP", 0), "userToken", "");
        if(!TextUtils.isEmpty(token)){
            String url=String.format("https://www.parts-portal.example/api/token/refresh.jhtml");
            RestRequest restRequest=new RestRequest.Builder<TokenRefreshVO>().url(url).method(1).clazz(TokenRefreshVO.class).flag(TAG).setContext(this).build();
            restRequest.request(new RestCallback<TokenRefreshVO>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(TokenRefreshVO response) {
                    if(response.isSuccess()){
                        // Only a successful response with a non-empty new token overwrites the
                        // stored one; failures and other responses leave it unchanged.
                        if(!TextUtils.isEmpty(response.getData().getNewToken())){
                            SharedPreferences sp=getSharedPreferences("XCR_HTTP",0);
                            PrefsUtil.putString(sp, "userToken", response.getData().getNewToken());
                        }
                    }
                }

                @Override
                public void onFailure(String error) {
                }

                @Override
                public void onFinish(Object... tags) {
                }
            });
        }
    }
}
