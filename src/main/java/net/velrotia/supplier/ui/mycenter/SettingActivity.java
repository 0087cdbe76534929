/*
 * Runs the settings screen. It shows the app version, flags when a different version is known,
 * opens two web pages from tvXieyi and tvZhengce, opens the notice-setting and about screens,
 * checks for updates and logs the user out. onCreate fills in the version text and tip from the
 * version info held by SupplierApplication. Bound clicks reach onClick, which branches by view ID
 * into navigation, the update check or the logout dialog. The update check runs UpdateManager on a
 * new thread and reports back through iUpdate, whose callbacks close the shared progress dialog.
 */
package net.velrotia.supplier.ui.mycenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.velrotia.chaim.util.PreferenceUtils;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.AppManager;
import net.velrotia.supplier.application.BadgeUtil;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.application.Umeng;
import net.velrotia.supplier.model.VO.UpdateVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.HtmlActivity;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.login.LoginActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.UpdateManager;
import net.velrotia.supplier.util.VersionUtil;

public class SettingActivity extends BaseActivity {

    @Bind(R.id.tv_my_et_notice_set)
    TextView tvMyEtNoticeSet;
    @Bind(R.id.setting_unread_msg_tip)
    View settingUnreadMsgTip;
    @Bind(R.id.frag_my_tv_version)
    TextView fragMyTvVersion;
    @Bind(R.id.frag_my_rl_check_update)
    LinearLayout fragMyRlCheckUpdate;
    @Bind(R.id.tv_my_about)
    TextView tvMyAbout;
    @Bind(R.id.frag_my_tv_logout)
    TextView fragMyTvLogout;
    @Bind(R.id.activity_setting)
    LinearLayout activitySetting;
    @Bind(R.id.tv_xieyi)
    TextView tvXieyi;
    @Bind(R.id.tv_zhengce)
    TextView tvZhengce;
    private ProgressDialog progressDialog = null;
    /** 自动更新 */
    private UpdateManager updateManager = null;
    private Dialog logoutDialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);

        setTitle("设置");

        // iUpdate is set by a field initializer, so it already exists by the time onCreate passes
        // it to the UpdateManager here.
        updateManager = new UpdateManager(this,iUpdate);
        String currentVersion = VersionUtil.getVersionName(this);
        fragMyTvVersion.setText("当前版本："+currentVersion);

        UpdateVO updateVO = SupplierApplication.getInstance().getVersionInfo();

        if(updateVO ==null){
            settingUnreadMsgTip.setVisibility(View.GONE);
        }else {
            boolean f = true;
            // Only string equality is tested. With current "1.2.0" and stored "1.3.0" the strings
            // differ, so f stays true, the tip is shown and the text changes to the stored version
            // name. Equal strings hide the tip and keep the current-version text.
            if(updateVO.getData().getVersionName().equals(currentVersion)) f = false;
            settingUnreadMsgTip.setVisibility(f? View.VISIBLE:View.GONE);
            if(f){
                fragMyTvVersion.setText("有新版本："+updateVO.getData().getVersionName());
            }
        }

        // Both listeners open HtmlActivity, each passing a fixed page address under the extra key
        // "url".
        tvXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SettingActivity.this,HtmlActivity.class);
                intent.putExtra("url","https://www.supplier-portal.example/article/content/m/202106/509/1.html");
                startActivity(intent);
            }
        });
        tvZhengce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(SettingActivity.this,HtmlActivity.class);
                intent.putExtra("url","https://www.supplier-portal.example/article/content/m/202108/515/1.html");
                startActivity(intent);
            }
        });


    }
    /**
     * The confirmation dialog is built on the first call and kept in logoutDialog, so later calls
     * only show it again.
     */
    public void logoutBtnClick (View view){
        if(logoutDialog!=null) logoutDialog.show();
        else{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage("您确定要退出吗？");
            final SettingActivity activity = this;
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Confirming clears the stored session and user info and calls logout. It
                        // then starts LoginActivity and finishes both this screen and the
                        // MainActivity instance that AppManager returns. Finally it passes 0 to
                        // BadgeUtil.sendBadgeCount and deletes the stored parameters keyed
                        // hornBizUsername and tecentSign.
                        PreferenceUtil.getInstance().clearSession();
                        PreferenceUtil.getInstance().clearUserInfo();
                        SupplierApplication.supplierApplication.logout(null, "");
                        ((Activity)activity).startActivity(new Intent((Activity)activity, LoginActivity.class));
                        ((Activity)activity).finish();
                        AppManager.getInstance().getActivity(MainActivity.class).finish();
                        BadgeUtil.sendBadgeCount((Activity)activity,0);
                        // 清空设置的用户名
                        PreferenceUtils.deleteParam((Activity)activity, "hornBizUsername");
                        //清空存储的签名
                        PreferenceUtils.deleteParam((Activity)activity, "tecentSign");
                    }
            });

            builder.setNegativeButton("取消",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            logoutDialog = builder.create();
            logoutDialog.show();
        }
    }

    /**
     * Receives clicks passed on by the binder from the four listed IDs. Any other ID matches no
     * case and does nothing. The notice-setting and about branches also pass an event key to
     * Umeng.onEvent.
     */
    @OnClick({R.id.tv_my_et_notice_set,R.id.frag_my_rl_check_update,R.id.tv_my_about,R.id.frag_my_tv_logout})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_my_et_notice_set:
                UI.startActivity(NoticeSetActivity.class);
                Umeng.onEvent(this,"my_noticeset");
                break;
            case R.id.frag_my_rl_check_update:
                checkUpdateClick(view);
                break;
            case R.id.tv_my_about:
                UI.startActivity(AboutActivity.class);
                Umeng.onEvent(this,"my_about");
                break;
            case R.id.frag_my_tv_logout:
                logoutBtnClick(view);
                break;
        }

    }

    /**
     * 检测新版本
     */
    public void checkUpdateClick(View V){
        // A check starts only when no progress dialog is showing, so repeated taps while the
        // dialog is on screen do not start more checks. The dialog is created on the first call
        // and kept in progressDialog so the callbacks can dismiss it.
        if(progressDialog==null||!progressDialog.isShowing()) {
            if(progressDialog==null)
                progressDialog=ProgressDialog.show(this,null, "检查更新中...", true, true);
            // The check runs on a new thread so that onClick returns at once; its results come
            // back through the iUpdate callbacks.
            new Thread(){
                public void run(){
                    checkUpdate();
                }
            }.start();
        }
    }

    /**
     * 接口回调实现
     */
    private UpdateManager.IUpdate iUpdate = new UpdateManager.IUpdate()
    {
        // The finish, error, cancel and no-update callbacks each dismiss the progress dialog. The
        // error and no-update callbacks also show a short toast using the application context.
        @Override
        public void updateFinish()
        {
            progressDialog.dismiss();
        }

        @Override
        public void updateError(String err)
        {
            progressDialog.dismiss();
            Toast.makeText(SupplierApplication.getInstance(), err, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void netWorkError()
        {

        }

        //更新取消
        @Override
        public void updateCancel()
        {
            progressDialog.dismiss();
        }

        @Override
        public void noUpdate()
        {
            progressDialog.dismiss();
            Toast.makeText(SupplierApplication.getInstance(), "已经是最新版本！", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void exitApp()
        {

        }

        /**
         * 发现新版本回调事件,相关操作
         * */
        @Override
        public void foundNewVersion(UpdateVO versionInfo)
        {
            // Finding a new version only makes the tip view visible; the version text is left
            // unchanged.
            settingUnreadMsgTip.setVisibility(View.VISIBLE);
        }
    };
    //检测新版本的方法
    private void checkUpdate()
    {
        // Delegates to the UpdateManager built in onCreate with this activity and iUpdate; in this
        // code it is called only from the thread started in checkUpdateClick.
        updateManager.checkUpdate();
    }
}
