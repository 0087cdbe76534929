package net.velrotia.supplier.application;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.model.VO.ImInfoVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.login.LoginActivity;
import net.velrotia.supplier.util.PreferenceUtil;

/**
 * 环信
 */
public class IMInfoManager {

    private static IMInfoManager imInfoManager;

    public boolean isUnConfirmConflictState;

    /**
     * Lazily creates the single shared instance; synchronized so two threads calling first at once
     * still get the same object.
     */
    public static synchronized IMInfoManager getInstance() {
        if (imInfoManager == null) {
            imInfoManager = new IMInfoManager();
        }
        return imInfoManager;
    }

    private IMInfoManager() {
    }

    /**
     * Format slots are %1$s the user type and %2$s the login name; the query always says the
     * caller is a Supplier.
     */
    private static final String IM_USER_INFO = "https://www.supplier.example/api/horn/im/user/%1$s/%2$s.jhtml?fromUserType=Supplier";

    public interface IUserInfo {
        void onSuccess(ImInfoVO data);
        void onFail(String errMsg);
    }

    /**
     * 获取当前登录供应商的IM信息，以修理厂身份查询
     */
    public static void getSupplierForGarage(Context context, IUserInfo callback) {
        // Falls back to null when no login name is stored, which String.format writes into the
        // path as the text "null".
        String loginName = PreferenceUtil.getInstance().get().getString("hornUsername", null);
        // This local template shadows the class constant so the query says Garage instead of
        // Supplier, while the path still names a Supplier user.
        String IM_USER_INFO = "https://www.supplier.example/api/horn/im/user/%1$s/%2$s.jhtml?fromUserType=Garage";
        // Example: login name "abc" gives ".../im/user/Supplier/abc.jhtml?fromUserType=Garage".
        IM_USER_INFO = String.format(IM_USER_INFO, "Supplier", loginName);
        request(context, IM_USER_INFO, callback);
    }

    /**
     * 获取当前登录人IM信息
     *
     * @param context
     * @param username
     */
    public static void getMineImInfo(Context context, String username, IUserInfo callback) {
        String url = String.format(IM_USER_INFO, "Supplier", username);
        request(context, url, callback);
    }

    /**
     * 获取修修人IM信息
     *
     * @param context
     * @param garageLoginName
     */
    public static void getGarageImInfo(Context context, String garageLoginName, IUserInfo callback) {
        String url = String.format(IM_USER_INFO, "Garage", garageLoginName);
        request(context, url, callback);
    }

    /**
     * 获取管理员IM信息
     *
     * @param context
     * @param loginName
     */
    public static void getXiuXiuUserImInfo(Context context, String loginName, IUserInfo callback) {
        String url = String.format(IM_USER_INFO, "Admin", loginName);
        request(context, url, callback);
    }

    /**
     * Shared by all lookups; the caller's callback gets exactly one of onSuccess or onFail per
     * completed request.
     */
    private static void request(Context context, String url, final IUserInfo callback) {
        RestRequest<ImInfoVO> request = new RestRequest.Builder<ImInfoVO>().clazz(ImInfoVO.class)
                .setContext(context).url(url).build();

        request.request(new SupplierRestCallback<ImInfoVO>() {
            @Override
            public void onSuccess(ImInfoVO o) {
                // A reply without data counts as a failure, and the server's message is passed on
                // instead.
                if (o.getData() != null) {
                    callback.onSuccess(o);
                } else {
                    callback.onFail(o.getMsg());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                callback.onFail(errMsg);
            }
        });
    }

    /**
     * 获取环信连接状态
     */
    public int getConnectStatus() {
        return hxConnectStatus;
    }

    /**
     * 获取环信连接状态信息
     */
    public String getConnectStatusMsg() {
        return hxConnectStatusMsg;
    }


    private String hxConnectStatusMsg = null;
    /**
     * Starts at 1 and has no setter here, so both getters return their initial values unless
     * assigned elsewhere in this class.
     */
    private int hxConnectStatus = 1;//当前环信连接状态

    /**
     * 同一个账号在其他设备登录
     */
    public void showConflictDialog() {
        // Stays true until the user confirms the dialog, including when the dialog is put off
        // because the screen is in the background.
        isUnConfirmConflictState = true;
        // Stored login info is cleared before any UI check, so the session ends even when no
        // dialog can be shown.
        PreferenceUtil.getInstance().clearUserInfo();

        final Activity currentActivity = SupplierApplication.getInstance().getCurrentActivity();
        // With no live foreground activity there is nothing to attach a dialog to, so only the
        // flag and cleared info remain.
        if (currentActivity == null || currentActivity.isFinishing()) {
            return;
        } else {
            // A hidden BaseActivity cannot show a dialog now; it is only marked so the conflict
            // can be handled when it becomes visible.
            if (currentActivity instanceof BaseActivity && !((BaseActivity) currentActivity).isVisible()) {
                ((BaseActivity) currentActivity).isConflict = true;
            } else {
                // Not cancelable, so the only way out is the confirm button, which leads to login.
                new AlertDialog.Builder(currentActivity).setTitle("下线通知").setMessage("同一帐号已在其他设备登录").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        isUnConfirmConflictState = false;

                        // Login is started from the current screen before it finishes, then the
                        // stack is unwound to MainActivity and MainActivity is closed too, leaving
                        // login on top.
                        Intent intent = new Intent(currentActivity, LoginActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        currentActivity.startActivity(intent);
                        currentActivity.finish();
                        AppManager.getInstance().popToActivity(MainActivity.class);
                        BaseActivity mainATY = AppManager.getInstance().getActivity(MainActivity.class);
                        if (mainATY != null && !mainATY.isFinishing()) {
                            mainATY.finish();
                        }
                    }
                }).setCancelable(false).create().show();
            }
        }
    }

}
