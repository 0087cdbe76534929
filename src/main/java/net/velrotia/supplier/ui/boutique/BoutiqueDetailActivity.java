/*
 * Shows one client's details for a supplier. It first fills the views from the list item passed in
 * the launching intent, then fetches the full record and redraws from that response. The fetched
 * record is kept in detailInfo and drives the later actions: calling the business manager,
 * building contact rows with chat and call buttons, and changing the interest-free option.
 * Interest options are loaded on first use into two parallel lists whose indexes match the
 * position chosen in a dialog. Adding a note returns through onActivityResult with request code 1,
 * which triggers a reload.
 */
package net.velrotia.supplier.ui.boutique;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.chaim.util.PreferenceUtils;
import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.IMInfoManager;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.bean.CallEvent;
import net.velrotia.supplier.model.VO.BoutiqueDetailVO;
import net.velrotia.supplier.model.VO.BoutiqueListVO;
import net.velrotia.supplier.model.VO.ImInfoVO;
import net.velrotia.supplier.model.VO.InterestFreeVO;
import net.velrotia.supplier.statistics.StatisticManager;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

public class BoutiqueDetailActivity extends BaseActivity {
    /**
     * Also passed as the request flag in loadData.
     */
    public static final String TAG = BoutiqueDetailActivity.class.getSimpleName();
    @Bind(R.id.boutique_detail_number)
    TextView boutiqueDetailNumber;
    @Bind(R.id.boutique_detail_name)
    TextView boutiqueDetailName;
    @Bind(R.id.legal_name)
    TextView legalName;
    @Bind(R.id.boutique_area)
    TextView boutiqueArea;
    @Bind(R.id.tv_free_interest)
    TextView tvFreeInterest;
    @Bind(R.id.tv_isFavoriteMe)
    TextView tvIsFavoriteMe;
    @Bind(R.id.total_quantity)
    TextView totalQuantity;
    @Bind(R.id.total_amount)
    TextView totalAmount;
    @Bind(R.id.btn_sale_order)
    TextView btnSaleOrder;
    @Bind(R.id.btn_notes)
    View btnNotes;
    @Bind(R.id.tv_comment_info)
    TextView tvComment;
    @Bind(R.id.LayoutContainer)
    LinearLayout layoutContainer;
    @Bind(R.id.iv_call_manager)
    ImageView ivCallManager;
    @Bind(R.id.userLayout)
    ViewGroup userLayout;

    /**
     * Null until loadData succeeds. The manager call button and the interest dialog both read it,
     * so tapping them before the response arrives does nothing.
     */
    BoutiqueDetailVO.DataBean detailInfo;
    /**
     * The client picked on the list screen, read from the intent in onCreate. It supplies the
     * client id for the detail request and the garage id and name for navigation and call
     * statistics.
     */
    BoutiqueListVO.DataBean.ClientListBean item;
    /**
     * interestList and interestTextList are filled together in loadInterestData, so index i refers
     * to the same option in both. Once filled, they are reused by every later dialog.
     */
    List<InterestFreeVO.DataBean.ComboListBean> interestList = new ArrayList<>();
    List<String> interestTextList = new ArrayList<>();
    /**
     * -1 means no row has been tapped. Only a tap in the interest dialog sets it, and the value
     * survives across dialogs. The confirm button and saveInterest's success handler both read it.
     */
    int selectedInserestPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_boutique_detail);
        ButterKnife.bind(this);
        setTitle("客户详情");
        setRightBtnText("添加备注");
        // The launching intent must carry a Serializable "item" extra, because every later step
        // reads item.
        item = (BoutiqueListVO.DataBean.ClientListBean) this.getIntent().getExtras().getSerializable("item");

        // initView runs before loadData so the list data is visible while the detail request is
        // pending.
        initView();
        loadData();
    }

    /**
     * One handler serves all five tappable views and dispatches by id. Navigation passes the
     * item's garage id. The add-note screen is started for result with request code 1, the same
     * code onActivityResult checks before reloading.
     */
    @OnClick({R.id.tv_free_interest, R.id.btn_sale_order, R.id.btn_notes, R.id.right_btn, R.id.iv_call_manager})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_free_interest:
                modifyInterest();
                break;
            case R.id.btn_sale_order:
                UI.startActivity(SalesOrderActivity.class, "memberId", item.getGarageId());
                break;
            case R.id.btn_notes:
                UI.startActivity(CoutomerNotesListActivity.class, "garageId", item.getGarageId());
                break;
            case R.id.right_btn:
                UI.startActivityForResult(AddNotesActivity.class, 1, "garageId", item.getGarageId());
                break;
            case R.id.iv_call_manager:
                if (detailInfo == null) {
                    break;
                }
                String businessManagerPhone = detailInfo.getBusinessManagerPhone();
                showCallDialog(detailInfo.getBusinessManagerName(), businessManagerPhone);
                break;
        }
    }

    /**
     * Posts a call statistic event first, then opens the dialer with the number filled in rather
     * than placing the call. FLAG_ACTIVITY_NEW_TASK starts the dialer in its own task.
     */
    void callPhone(String name, String phone) {
        // 打电话
        StatisticManager.getInstance().post(CallEvent.createGarageEvent(0, phone, name, item.getGarageId(), item.getGarageName()));
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Shows a confirmation dialog displaying the number and calls callPhone when the user
     * confirms. A null or empty phone shows nothing at all.
     */
    void showCallDialog(final String name, final String phone) {
        if (!TextUtils.isEmpty(phone)) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_service_phone, null);
            builder.setView(view);
            final TextView textView = (TextView) view.findViewById(R.id.textview_phone);
            textView.setText(phone);
            builder.setPositiveButton("呼叫", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callPhone(name, phone);
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }).create().show();
        }
    }

    /**
     * The chat opens only after two lookups succeed in order: first the contact's IM info from
     * chatNum, then the supplier's own IM info. An empty chatNum shows a toast and makes no
     * request.
     */
    private void toChat(String chatNum) {
        if (TextUtils.isEmpty(chatNum)) {
            UI.showToast("联系方式获取失败");
        } else {
            showProgress("正在获取聊天信息...");
            IMInfoManager.getGarageImInfo(this, chatNum, new IMInfoManager.IUserInfo() {
                @Override
                public void onSuccess(ImInfoVO infoVO) {
                    getSupplierImInfoForGarage(new Runnable() {
                        @Override
                        public void run() {
                            // Navigates with the username from the first lookup, which is the
                            // contact, not the supplier.
                            MyChatActivity.navToChat(BoutiqueDetailActivity.this, infoVO.getData().getUsername());
                        }
                    });
                }

                @Override
                public void onFail(String msg) {
                    // The progress shown above is stopped on each failure path, here or in
                    // getSupplierImInfoForGarage.
                    stopProgress();
                    UI.showToast(msg);
                }
            });
        }
    }
    /**
     * Fetches the supplier's IM profile and stores it before running the given task. On failure it
     * only stops the progress, so the task never runs and no message is shown.
     */
    private void getSupplierImInfoForGarage(final Runnable runnable) {
        IMInfoManager.getSupplierForGarage(this, new IMInfoManager.IUserInfo() {
            @Override
            public void onSuccess(ImInfoVO infoVO) {
                String username = infoVO.getData().getUsername();
                String nickName = infoVO.getData().getNickname();
                String avatar = infoVO.getData().getAvatar();
                // The value is nickname and avatar joined by a comma, stored under the username as
                // key. For nickname Ann and avatar a.png it is "Ann,a.png".
                PreferenceUtils.setParam(BoutiqueDetailActivity.this, username, nickName + "," + avatar);
                Log.i("imInfo", "onSuccess: " + username + ", " + nickName);

                stopProgress();
                runnable.run();

            }

            @Override
            public void onFail(String msg) {
                stopProgress();
            }
        });
    }
    /**
     * Prefills the views from the list item so the screen has content before the detail request
     * returns, and setData2View later overwrites them. Here isFavorite is an int, and only 1
     * counts as yes.
     */
    private void initView() {
        boutiqueDetailNumber.setText(item.getGarageSn());
        boutiqueDetailName.setText(item.getGarageName());
        legalName.setText(item.getBusinessManager() + "  " + item.getBusinessManagerPhone());
        boutiqueArea.setText(item.getAreaFullName());
        tvIsFavoriteMe.setText(String.format("是否收藏我：%s", item.getIsFavorite() == 1 ? "是" : "否"));
        totalQuantity.setText(String.format("采购数量：%d", item.getOrderNum()));
        // %,.2f adds thousands grouping and two decimals, so 12345.6 shows as 12,345.60 in an
        // English locale.
        totalAmount.setText(String.format("采购金额：%,.2f", item.getOrderAmount()));
    }

    /**
     * Requests the client's detail with clientId placed in the URL path; for clientId 42 the path
     * ends in client/42.jhtml. On success the data goes to setData2View; otherwise the server's
     * message is shown. It runs again after a note is added so the note count is redrawn.
     */
    private void loadData() {
        int clientId = item.getClientId();
        String url = String.format("https://www.supplier-portal.example/api/suppliers/client/%d.jhtml", clientId);
        RestRequest request = new RestRequest.Builder<BoutiqueDetailVO>()
                .clazz(BoutiqueDetailVO.class)
                .method(1)
                .url(url)
                .flag(TAG)
                .setContext(this)
                .build();
        request.request(new SupplierRestCallback<BoutiqueDetailVO>() {
            @Override
            public void onSuccess(BoutiqueDetailVO o) {
                if (o.isSuccess()) {
                    setData2View(o.getData());
                } else {
                    showToast(o.getMsg());
                }
            }
        });
    }

    /**
     * Stores the record first, because createContactsView and the click handlers read detailInfo.
     * Unlike initView, favorite is a boolean here and the area comes from getAreaName. It also
     * fills the interest text and the note count, which initView leaves untouched.
     */
    private void setData2View(BoutiqueDetailVO.DataBean vo) {
        detailInfo = vo;
        boutiqueDetailNumber.setText(vo.getGarageSn());
        boutiqueDetailName.setText(vo.getGarageName());
        legalName.setText(vo.getBusinessManagerName() + "  " + vo.getBusinessManagerPhone());
        boutiqueArea.setText(vo.getAreaName());
        tvFreeInterest.setText(vo.getInterestInfo());
        tvIsFavoriteMe.setText(String.format("是否收藏我：%s", vo.isIsFavoriteMe() ? "是" : "否"));
        totalQuantity.setText(String.format("采购数量：%d", vo.getOrderNum()));
        totalAmount.setText(String.format("采购金额：%,.2f", vo.getOrderAmount()));
        tvComment.setText(String.format("共%d条备注", vo.getCommentNum()));

        createContactsView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only when the note screen started with request code 1 reports RESULT_OK.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            loadData();
        }
    }

    /**
     * Does nothing until the detail has loaded, because the dialog compares options with
     * detailInfo's current interest text. Options are fetched while the lists are empty. If the
     * fetch fails or the server reports an error, no dialog opens, and the next tap fetches again.
     */
    private void modifyInterest() {
        if (detailInfo == null) {
            return;
        }
        if (interestList.isEmpty()) {
            loadInterestData(new Runnable() {
                @Override
                public void run() {
                    showInterestDialog();
                }
            });
        } else {
            showInterestDialog();
        }
    }

    /**
     * Lists the option texts in a single-choice list, where a tap records its position and checks
     * that row. Confirm saves the option at selectedInserestPosition. The row prechecked below
     * does not change that position, so confirming without a tap uses whatever position an earlier
     * tap left, or saves nothing if it is still -1.
     */
    private void showInterestDialog() {
        final ListView listView = new ListView(this);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setAdapter(new ArrayAdapter(this, R.layout.item_signle_choice, interestTextList));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectedInserestPosition = position;
                listView.setItemChecked(position, true);
            }
        });
        new AlertDialog.Builder(this)
                .setView(listView)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (selectedInserestPosition != -1) {
                            saveInterest(interestList.get(selectedInserestPosition).getValue());
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .create().show();

        // A null interest text checks no row, and an empty one checks row 0. Otherwise the first
        // row whose text equals the current interest is checked; if the current text matches the
        // third option, row 2 is checked.
        if (detailInfo.getInterestInfo() != null) {
            if (!TextUtils.isEmpty(detailInfo.getInterestInfo())) {
                for (int i = 0; i < interestTextList.size(); i++) {
                    if (interestTextList.get(i).equals(detailInfo.getInterestInfo())) {
                        listView.setItemChecked(i, true);
                        break;
                    }
                }
            } else {
                listView.setItemChecked(0, true);
            }
        }

    }

    /**
     * Appends the fetched options and their display texts in the same order. It runs the callback
     * only on a successful response, and onFinish stops the progress shown in onStart.
     */
    private void loadInterestData(final Runnable callback) {
        String url = "https://www.supplier-portal.example/api/common/commission/interestFreeCombo.jhtml";
        request(url, null, 1, InterestFreeVO.class, new RestCallback<InterestFreeVO>() {
            @Override
            public void onStart() {
                showProgress("加载中");
            }

            @Override
            public void onSuccess(InterestFreeVO o) {
                if (o.isSuccess()) {
                    interestList.addAll(o.getData().getComboList());
                    for (int i = 0; i < interestList.size(); i++) {
                        interestTextList.add(interestList.get(i).getText());
                    }
                    callback.run();
                } else {
                    showToast(o.getMsg());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onFinish(Object... tags) {
                stopProgress();
            }
        });
    }

    /**
     * Sends the chosen option's value together with the supplier user id and the detail's garage
     * id, all built into the URL by RequestUtil.buildUrl.
     */
    private void saveInterest(String value) {
        String url = RequestUtil.buildUrl("https://www.supplier-portal.example/api/suppliers/client/setInterestFree.jhtml",
                "supplierUserId", PreferenceUtil.getInstance().getUserId(),
                "garageId", detailInfo.getGarageId(),
                "interest", value);
        request(url, null, 1, BaseVO.class, new RestCallback<BaseVO>() {

            @Override
            public void onStart() {
                showProgress("提交中");
            }

            @Override
            public void onSuccess(BaseVO o) {
                // On success, the label and detailInfo are both updated from interestTextList at
                // selectedInserestPosition, with no reload. The next dialog therefore prechecks
                // the new choice.
                if (o.isSuccess()) {
                    showToast("修改成功");
                    String text = interestTextList.get(selectedInserestPosition);
                    tvFreeInterest.setText(text);
                    detailInfo.setInterestInfo(text);
                } else {
                    showToast(o.getMsg());
                }
            }

            @Override
            public void onFailure(String errMsg) {
                showToast(errMsg);
            }

            @Override
            public void onFinish(Object... tags) {
                stopProgress();
            }
        });
    }

    /**
     * Rebuilds the contact rows from scratch on every load, so a reload does not duplicate rows. A
     * null user list hides the whole section, while an empty list keeps it visible with no rows.
     */
    private void createContactsView() {

        layoutContainer.removeAllViews();
        List<BoutiqueDetailVO.DataBean.UserListBean> userList = detailInfo.getUserList();
        if (userList != null) {
            userLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < userList.size(); i++) {
                layoutContainer.addView(createContactsItem(userList.get(i)));
            }
        } else {
            userLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one contact row showing name, user type and mobile, separated by two spaces; the
     * type is blank when null. Chat goes through toChat with the contact's IM user name, and call
     * goes through showCallDialog with the mobile number.
     */
    private View createContactsItem(final BoutiqueDetailVO.DataBean.UserListBean user) {
        View itemView = LayoutInflater.from(this).inflate(R.layout.item_garage_customer_contacts,
                null);
        TextView tvUserInfo = (TextView) itemView.findViewById(R.id.item_text_name_phone);
        ImageView btnChat = (ImageView) itemView.findViewById(R.id.ib_chat);
        ImageView btnCall = (ImageView) itemView.findViewById(R.id.ib_call);
        String s = user.getUserType() == null ? "" : user.getUserType();
        tvUserInfo.setText(String.format("%s  %s  %s", user.getName(), s, user.getMobile()));
        btnChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toChat(user.getImUserName());
            }
        });
        btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCallDialog(user.getName(), user.getMobile());
            }
        });
        return itemView;
    }

}
