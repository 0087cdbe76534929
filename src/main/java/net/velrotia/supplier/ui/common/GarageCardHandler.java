/*
 * Binds a garage contact card: the constructor finds the card's text views and call and chat
 * buttons and wires their clicks, and setData stores the garage and contact fields and renders
 * them. The call button opens a confirmation dialog; accepting it posts a call statistic and opens
 * the dialer. The chat button fetches the garage's IM account, then the supplier's own IM profile,
 * and opens the chat screen only after both succeed. Click handlers read the fields at click time,
 * so setData must run before the buttons are used. hideGarageInfo shows placeholders and disables
 * the actions until setData runs again.
 */
package net.velrotia.supplier.ui.common;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.tencent.bugly.crashreport.inner.InnerAPI;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.chaim.util.PreferenceUtils;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.IMInfoManager;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.application.Umeng;
import net.velrotia.supplier.bean.CallEvent;
import net.velrotia.supplier.model.VO.ImInfoVO;
import net.velrotia.supplier.statistics.StatisticManager;
import net.velrotia.supplier.ui.BaseActivity;

@SuppressWarnings("FieldCanBeLocal")
public class GarageCardHandler {
    /**
     * Host screen, used for dialogs, the progress indicator, starting the dialer or chat, and as
     * the context for IM requests.
     */
    private BaseActivity activity;
    private View garageCardView;
    private TextView tvGarageName, tvContact;
    private View btnCall, btnChat;

    /**
     * Read by the click handlers when a click happens, not when it is wired, so a later setData
     * changes what the next call or chat uses.
     */
    private String garageName, userName, phoneNum, chatNum;
    private int garageId;
    private int garageUserId;
    private boolean isCanSee;

    private Runnable callback;

    public void setOnLookTipCallbak(Runnable run) {
        this.callback = run;
    }

    public GarageCardHandler(BaseActivity activity, View garageCardView) {
        this.activity = activity;
        this.garageCardView = garageCardView;
        initialize();
    }

    /**
     * Stores every field before rendering, because showGarageInfo and the click handlers read
     * these fields rather than the arguments.
     */
    public void setData(int garageId, String garageName,int garageUserId, String userName, String phoneNum, String chatNum, boolean isCanSee) {
        this.garageId = garageId;
        this.garageUserId = garageUserId;
        this.garageName = garageName;
        this.userName = userName;
        this.phoneNum = phoneNum;
        this.chatNum = chatNum;
        this.isCanSee = isCanSee;
        showGarageInfo(isCanSee);

        // Stops the card itself from taking clicks, so only the call and chat buttons react.
        garageCardView.setClickable(false);
    }

    public void hideGarageInfo() {
        // Placeholder texts in grey; the real name and phone stay in the fields and come back on
        // the next setData.
        tvGarageName.setText("客户信息已隐藏");
        tvContact.setText("点击查看后可见");
        tvGarageName.setTextColor(Color.parseColor("#999999"));
        tvContact.setTextColor(Color.parseColor("#999999"));

        // The optional chat and call labels are null-checked, so card layouts without them still
        // work.
        View chatView = garageCardView.findViewById(R.id.tv_chat);
        if (chatView != null)
            chatView.setEnabled(false);

        View callView = garageCardView.findViewById(R.id.tv_call);
        if (callView != null)
            callView.setEnabled(false);

        btnCall.setEnabled(false);
        btnChat.setEnabled(false);
    }

    private void showGarageInfo(boolean isCanSee) {
        if (isCanSee) {
            // With the flag set, only the first character is kept, for example "Acme" shows as
            // "A***"; the phone number stays in full. Here garageName and userName must be
            // non-null and at least one character long.
            tvGarageName.setText(garageName.substring(0,1)+"***");
            tvContact.setText(String.format("%s %s", userName.substring(0,1)+"***", phoneNum));
        } else {
            tvGarageName.setText(garageName);
            tvContact.setText(String.format("%s %s", userName, phoneNum));
        }
        tvGarageName.setTextColor(Color.parseColor("#555555"));
        tvContact.setTextColor(Color.parseColor("#555555"));

        View chatView = garageCardView.findViewById(R.id.tv_chat);
        if (chatView != null)
            chatView.setEnabled(true);

        View callView = garageCardView.findViewById(R.id.tv_call);
        if (callView != null)
            callView.setEnabled(true);

        btnCall.setEnabled(true);
        btnChat.setEnabled(true);

        // With the flag set, the call button is removed from the layout (GONE), leaving chat as
        // the only enabled action.
        if (isCanSee) {
            btnCall.setVisibility(View.GONE);
        } else {
            btnCall.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A null or empty phone does nothing, with no dialog or message.
     */
    private void call(final String phone) {
        if (!TextUtils.isEmpty(phone)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            View view = LayoutInflater.from(activity).inflate(R.layout.dialog_service_phone, null);
            builder.setView(view);
            TextView textView = (TextView) view.findViewById(R.id.textview_phone);
            textView.setText(phone);
            builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    callPhone(phone);
                    Umeng.onEvent(InnerAPI.context, "my_service");
                }
            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            builder.create().show();
        }
    }

    /**
     * Posts the statistic with the card's current fields before dialing. ACTION_DIAL only opens
     * the dialer with the number filled in; the user still places the call.
     */
    private void callPhone(String phone) {
        StatisticManager.getInstance().post(CallEvent.createGarageEvent(garageUserId, phone, userName, garageId, garageName));
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(intent);
    }

    private void initialize() {
        tvGarageName = (TextView) garageCardView.findViewById(R.id.tv_garage_name);
        tvContact = (TextView) garageCardView.findViewById(R.id.tv_contact);
        btnCall = garageCardView.findViewById(R.id.btn_call);
        btnChat = garageCardView.findViewById(R.id.btn_chat);

        // Passes the phoneNum field as it is when clicked, so the number shown in the dialog
        // matches the last setData.
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(phoneNum);
            }
        });

        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toChat();
            }
        });
    }

    /**
     * With no chat number the user gets a toast and no request is made. Otherwise progress is
     * shown here and stopped by whichever later callback ends the chain.
     */
    private void toChat() {
        if (TextUtils.isEmpty(chatNum)) {
            UI.showToast("联系方式获取失败");
            return;
        }
        activity.showProgress("正在获取聊天信息...");
        IMInfoManager.getGarageImInfo(activity, chatNum, new IMInfoManager.IUserInfo() {
            @Override
            public void onSuccess(final ImInfoVO infoVO) {
                getSupplierImInfoForGarage(new Runnable() {
                    @Override
                    public void run() {
                        // The garage's IM username comes from the first response and is captured
                        // by this runnable, which runs only after the supplier profile is stored.
                        MyChatActivity.navToChat(activity, infoVO.getData().getUsername(), isCanSee);
                    }
                });
            }

            @Override
            public void onFail(String msg) {
                // If the garage lookup fails, the supplier lookup never starts and the server
                // message is shown.
                activity.stopProgress();
                UI.showToast(msg);
            }
        });
    }

    private void getSupplierImInfoForGarage(final Runnable runnable) {
        IMInfoManager.getSupplierForGarage(activity, new IMInfoManager.IUserInfo() {
            @Override
            public void onSuccess(ImInfoVO infoVO) {
                String username = infoVO.getData().getUsername();
                String nickName = infoVO.getData().getNickname();
                String avatar = infoVO.getData().getAvatar();
                // Saves the supplier's nickname and avatar joined by a comma, keyed by its IM
                // username, before the chat screen opens.
                PreferenceUtils.setParam(activity, username, nickName + "," +avatar);
                activity.stopProgress();
                runnable.run();
            }

            @Override
            public void onFail(String msg) {
                // On failure, progress stops but the runnable is not run, so no chat opens and no
                // message is shown.
                activity.stopProgress();
            }
        });
    }
}
