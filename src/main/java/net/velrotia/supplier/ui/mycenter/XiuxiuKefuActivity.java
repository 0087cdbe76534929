/*
 * Shows a supplier's contacts: a purchase user, a purchase assistant and a purchase manager, plus
 * a fixed service line. Each contact can be phoned or, except for the service line, reached by
 * chat. loadData first fills the screen from a copy cached under the current user id, then
 * requests fresh data; on success it redraws the views and overwrites the cache. setData2View
 * copies each contact's phone number and info bean into fields that onClick reads later. Until
 * data arrives those fields are null, so only the service-line button does anything.
 */
package net.velrotia.supplier.ui.mycenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.IMInfoManager;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.Umeng;
import net.velrotia.supplier.bean.CallEvent;
import net.velrotia.supplier.model.VO.ImInfoVO;
import net.velrotia.supplier.model.VO.XiuxiuKefuVO;
import net.velrotia.supplier.statistics.StatisticManager;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

/**
 * 描述： 修修客服
 */
public class XiuxiuKefuActivity extends BaseActivity {

    /**
     * The binder in this package writes these fields directly, so they must not become private.
     */
    @Bind(R.id.iv_icon)
    ImageView ivIcon;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_user_label)
    TextView tvUserLabel;
    @Bind(R.id.tv_user_phone)
    TextView tvUserPhone;
    @Bind(R.id.btn_call)
    TextView btnCall;
    @Bind(R.id.btn_chat)
    TextView btnChat;
    @Bind(R.id.item1_text_zhicheng)
    TextView item1TextZhicheng;
    @Bind(R.id.item1_text_name_phone)
    TextView item1TextNamePhone;
    @Bind(R.id.item1_iv_call)
    ImageView item1IvCall;
    @Bind(R.id.item1_iv_chat)
    ImageView item1IvChat;
    @Bind(R.id.item2_text_zhicheng)
    TextView item2TextZhicheng;
    @Bind(R.id.item2_text_name_phone)
    TextView item2TextNamePhone;
    @Bind(R.id.item2_iv_call)
    ImageView item2IvCall;
    @Bind(R.id.item2_iv_chat)
    ImageView item2IvChat;
    @Bind(R.id.btn_kefu)
    TextView btnKefu;


    /**
     * These beans are set only by setData2View. onClick hands chat their IM usernames, and
     * sendCallStatistic reads their id and name.
     */
    XiuxiuKefuVO.DataBean.PurchaseUserInfoBean userImInfo;
    XiuxiuKefuVO.DataBean.PurchaseAssistUserInfoBean assisImInfo;
    XiuxiuKefuVO.DataBean.PurchaseManagerInfoBean managerImInfo;
    /**
     * These numbers are compared by equality in sendCallStatistic to work out whose number was
     * dialed.
     */
    String userPhone;
    String assisPhone; // 采购助理
    String managerPhone;
    /**
     * This number is dialed by btn_kefu. When sendCallStatistic gets a match on it, the call is
     * logged as a service-line event and not as a contact event.
     */
    static final String kefuPhone="400-000-0000";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before bind, because the binder requires every view to exist.
        // bind must run before loadData, because cached data is written into these views straight
        // away.
        setContentView(R.layout.activity_xiuxiu_kefu);
        ButterKnife.bind(this);
        setTitle("修修客服");

        loadData();
    }


    /**
     * These ids match the ones the binder wires to onClick. An id added here without its binder
     * wiring would never be dispatched.
     */
    @OnClick({R.id.btn_call, R.id.btn_chat, R.id.item1_iv_call, R.id.item1_iv_chat, R.id.item2_iv_call, R.id.item2_iv_chat,R.id.btn_kefu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_chat:
                // A null bean becomes a null username, which chat ignores, so tapping before any
                // data loads does nothing.
                chat(userImInfo == null ? null : userImInfo.getHornBizUsername());
                break;
            case R.id.btn_call:
                call(userPhone);
                break;
            case R.id.btn_kefu:
                call(kefuPhone);
                break;
            case R.id.item1_iv_call:
                call(assisPhone);
                break;
            case R.id.item1_iv_chat:
                chat(assisImInfo == null ? null : assisImInfo.getHornBizUsername());
                break;
            case R.id.item2_iv_call:
                call(managerPhone);
                break;
            case R.id.item2_iv_chat:
                chat(managerImInfo == null ? null : managerImInfo.getHornBizUsername());
                break;
        }
    }


    private void loadData(){
        // The user id serves as both the cache key and the request parameter. For example, user 42
        // reads and writes the cache entry "42".
        final long supplierUserId=PreferenceUtil.getInstance().getUserId();
        XiuxiuKefuVO.DataBean oldData = (XiuxiuKefuVO.DataBean) PreferenceUtil.readObjects(this, XiuxiuKefuVO.DataBean.class, supplierUserId+"");
        // A cached copy is shown immediately so the screen is not empty while the request is in
        // flight. The network result later replaces it.
        if(oldData!=null){
            setData2View(oldData);
        }
        String url= RequestUtil.buildUrl("https://www.supplier.example/api/supplier/anas/customServiceInfo.jhtml"
                , "supplierUserId", supplierUserId);

        RestRequest restRequest=new RestRequest.Builder<XiuxiuKefuVO>().clazz(XiuxiuKefuVO.class)
                .url(url).setContext(this).build();
        restRequest.request(new SupplierRestCallback<XiuxiuKefuVO>() {
            @Override
            public void onSuccess(XiuxiuKefuVO response) {
                // Only a null response shows the failure toast here; any other failure handling is
                // left to the callback's base class.
                if(response!=null){
                    setData2View(response.getData());
                    // The cache is saved after drawing, under the same key that loadData reads, so
                    // the next visit starts from this copy.
                    PreferenceUtil.saveObjects(XiuxiuKefuActivity.this, response.getData(), supplierUserId + "");
                }else{
                    showToast("获取数据失败");
                }
            }
        });
    }


    /**
     * Expects all three nested contact beans to be present, because each one is dereferenced
     * without a check.
     */
    private void setData2View(XiuxiuKefuVO.DataBean dataBean){
        XiuxiuKefuVO.DataBean.PurchaseUserInfoBean purchaseUserInfo=dataBean.getPurchaseUserInfo();
        userPhone=purchaseUserInfo.getMobile();
        // The icon is loaded only when an image URL exists; otherwise ivIcon keeps whatever it
        // already shows.
        if(purchaseUserInfo.getImage()!=null){
            ImageLoader.getInstance().displayImage(purchaseUserInfo.getImage(),ivIcon);
        }
        tvName.setText(purchaseUserInfo.getName());
        tvUserPhone.setText(purchaseUserInfo.getMobile());
        userImInfo=purchaseUserInfo;


        XiuxiuKefuVO.DataBean.PurchaseAssistUserInfoBean purchaseAssistUserInfoBean=dataBean.getPurchaseAssistUserInfo();
        // The name and number are joined with two spaces, so name "A" and mobile "123" show as "A
        // 123". The same mobile is kept in assisPhone for dialing.
        item1TextNamePhone.setText(purchaseAssistUserInfoBean.getName()+"  "+purchaseAssistUserInfoBean.getMobile());
        assisImInfo=purchaseAssistUserInfoBean;
        assisPhone=purchaseAssistUserInfoBean.getMobile();

        XiuxiuKefuVO.DataBean.PurchaseManagerInfoBean purchaseManagerInfoBean=dataBean.getPurchaseManagerInfo();
        item2TextNamePhone.setText(purchaseManagerInfoBean.getName()+"  "+purchaseManagerInfoBean.getMobile());
        managerImInfo=purchaseManagerInfoBean;
        managerPhone=purchaseManagerInfoBean.getMobile();
    }

    void chat(final String imName) {
        // isEmpty covers both null and "", which is how taps before loading are ignored.
        if (TextUtils.isEmpty(imName)) {
            return;
        }
        // Both callbacks stop this progress indicator, so it is cleared whether the lookup
        // succeeds or fails.
        showProgress("正在获取聊天数据...");
        IMInfoManager.getXiuXiuUserImInfo(this, imName, new IMInfoManager.IUserInfo() {
            @Override
            public void onSuccess(ImInfoVO data) {
               XiuxiuKefuActivity.this.stopProgress();
               // The chat opens with the username returned by the lookup, not the imName that was
               // passed in.
               MyChatActivity.navToChat(XiuxiuKefuActivity.this, data.getData().getUsername());
            }

            @Override
            public void onFail(String errMsg) {
                XiuxiuKefuActivity.this.stopProgress();
                showToast(errMsg);
            }
        });
    }

    void call(final String phoneNum) {
        // A null or empty number, as before data loads, shows no dialog.
        if (TextUtils.isEmpty(phoneNum)) {
            return;
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        // The view is inflated with a null parent because the dialog becomes its container through
        // setView.
        View serviceView = LayoutInflater.from(this).inflate(R.layout.dialog_service_phone, null);
        alert.setView(serviceView);
        TextView tvphone = (TextView) serviceView.findViewById(R.id.textview_phone);

        String phoneStr=phoneNum.equals(kefuPhone)?kefuPhone:phoneNum;
        tvphone.setText(phoneStr);
        alert.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
               // The number is dialed first, then an analytics event keyed "my_service" is
               // recorded for every contact.
               callPhone(phoneNum);
                Umeng.onEvent(XiuxiuKefuActivity.this, "my_service");
            }
        });
        // create().show() hangs off this last builder call, so every button must be configured
        // before this point.
        alert.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).create().show();
    }

    /**
     * The statistic is posted before the dialer opens. ACTION_DIAL only pre-fills the dialer, so
     * the user still confirms the call there; "123" becomes the URI tel:123.
     */
    void callPhone(String phoneNum) {
        sendCallStatistic(phoneNum);   //打电话统计
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum));
        // NEW_TASK starts the dialer in its own task, separate from this activity's back stack.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * The checks run in order and the first match wins, so if the assistant and manager share a
     * mobile, the event names the assistant. A number that matches nothing posts no event.
     */
    void sendCallStatistic(String phone){
        if (phone.equals(kefuPhone) ){
            StatisticManager.getInstance().post(CallEvent.createAdmin400Event(phone));
        }else if(phone.equals(userPhone)){
            StatisticManager.getInstance().post(CallEvent.createAdminEvent(userImInfo.getId(),phone,userImInfo.getName()));
        }else if(phone.equals(assisPhone)){
            StatisticManager.getInstance().post(CallEvent.createAdminEvent(assisImInfo.getId(),phone,assisImInfo.getName()));
        }else if(phone.equals(managerPhone)){
            StatisticManager.getInstance().post(CallEvent.createAdminEvent(managerImInfo.getId(),phone,managerImInfo.getName()));
        }
    }
}
