package net.velrotia.supplier.application;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConnListener;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.TIMUserConfig;
import com.tencent.imsdk.TIMUserStatusListener;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;

import java.util.List;

import net.velrotia.chaim.event.MessageReceiptEvent;
import net.velrotia.chaim.util.PreferenceUtils;
import net.velrotia.http.RestRequest;
import net.velrotia.supplier.model.VO.CommonVO;
import net.velrotia.supplier.model.VO.ImInfoVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.MainActivity;
import net.velrotia.supplier.ui.login.LoginActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.PushUtil;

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
     * 登录腾讯IM: the IM account of the stored hornUsername, with the signature kept in the chaim
     * preferences hornBizUsername (the IM user name) and tecentSign, else fetched (HORN_USER_SIGN);
     * sets the connection, force-offline and receipt listeners and the one that plays the voice
     * prompts, sets the icon badge and shows the notification. callBack hears how the login ended.
     */
    public void loginIm(final Context context, final TIMCallBack callBack) {
        getMineImInfo(context, PreferenceUtil.getInstance().get().getString("hornUsername", null), new IUserInfo() {
            @Override
            public void onSuccess(ImInfoVO data) {
                String username = data.getData().getUsername();
                String sign = (String) PreferenceUtils.getParam(context, "tecentSign", "");
                if (username.equals(PreferenceUtils.getParam(context, "hornBizUsername", "")) && !TextUtils.isEmpty(sign)) {
                    timLogin(username, sign, callBack);
                } else {
                    requestSign(context, username, callBack);
                }
            }

            @Override
            public void onFail(String errMsg) {
                hxConnectStatus = 0;
                hxConnectStatusMsg = errMsg;
                callBack.onError(0, errMsg);
            }
        });
    }

    private void requestSign(final Context context, final String username, final TIMCallBack callBack) {
        RestRequest<CommonVO> request = new RestRequest.Builder<CommonVO>().clazz(CommonVO.class).setContext(context)
                .url(Url.Supplier.HORN_USER_SIGN + "?username=" + username).build();
        request.request(new SupplierRestCallback<CommonVO>() {
            @Override
            public void onSuccess(CommonVO o) {
                if (o.isSuccess()) {
                    PreferenceUtils.setParam(context, "hornBizUsername", username);
                    PreferenceUtils.setParam(context, "tecentSign", o.getData());
                    timLogin(username, String.valueOf(o.getData()), callBack);
                } else {
                    onFailure(o.getMsg());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                super.onFailure(errMsg);
                callBack.onError(0, errMsg);
            }
        });
    }

    private void timLogin(String username, String sign, final TIMCallBack callBack) {
        TIMUserConfig config = new TIMUserConfig().setUserStatusListener(new TIMUserStatusListener() {
            @Override
            public void onForceOffline() {
                showConflictDialog();
            }
        }).setConnectionListener(new TIMConnListener() {
            @Override
            public void onConnected() {
                hxConnectStatus = 1;
                hxConnectStatusMsg = null;
            }

            @Override
            public void onDisconnected(int code, String desc) {
                hxConnectStatus = 2;
                hxConnectStatusMsg = desc;
            }
        });
        TIMManager.getInstance().setUserConfig(MessageReceiptEvent.getInstance().init(config));
        TIMManager.getInstance().addMessageListener(messageListener);
        TIMManager.getInstance().login(username, sign, callBack);
    }

    private final TIMMessageListener messageListener = new TIMMessageListener() {
        @Override
        public boolean onNewMessages(List<TIMMessage> list) {
            for (TIMMessage message : list) {
                if (PreferenceUtil.getInstance().getSettingMsgSound()) {
                    VoiceNoticeManager.getInstance().playVoice(message);
                }
            }
            long unread = getUnreadCount();
            BadgeUtil.sendBadgeCount(SupplierApplication.getInstance(), (int) unread);
            PushUtil.getInstance().notifyChat(unread);
            return false;
        }
    };

    /**
     * 未读消息总数
     */
    public long getUnreadCount() {
        long count = 0;
        for (TIMConversation conversation : TIMManagerExt.getInstance().getConversationList()) {
            count += new TIMConversationExt(conversation).getUnreadMessageNum();
        }
        return count;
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
     * Starts at 1; the IM connection listener of loginIm sets it (1 connected, 2 disconnected, 0
     * login failed).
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
