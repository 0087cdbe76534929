/*
 * Drives a form that either creates a new transport order or edits one passed in through the
 * "transDetails" intent extra, and then posts it to a save endpoint. onCreate binds the views and
 * runs initData, which loads the supplier's defaults for a new order or the passed details for an
 * edit, and sets up the goods list backed by mBeanList. Each picker (start station, logistics
 * level, freight pay type and receiver address) fetches its list on first tap, pre-checks the
 * current value and sends a Handler message. The handler builds that picker's dialog once, and the
 * dialog's select callback writes the chosen id back into the form's fields. The receiver and the
 * goods names come from other screens through onActivityResult, and toCommit validates the form
 * and flattens it, goods included, into one parameter map.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestCallback;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.CreatGarageVO;
import net.velrotia.supplier.model.VO.GarageAdressListVO;
import net.velrotia.supplier.model.VO.OtherTransOrderDetailsVO;
import net.velrotia.supplier.model.VO.StartStationVO;
import net.velrotia.supplier.model.VO.SupplierInfoVO;
import net.velrotia.supplier.model.VO.TransOrderSaveVO;
import net.velrotia.supplier.model.VO.WuliuDengjiVO;
import net.velrotia.supplier.model.VO.YunfeiPayTypeVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

/**
 * 新建或编辑运输单
 */

public class CreateOtherTransOrderActivity extends BaseActivity {

    /**
     * These request codes are passed to startActivityForResult and matched in onActivityResult;
     * they only have to differ from each other.
     */
    public static final int CODE_LAYOUT_RECEIVER = 101;                                //选择收货人页面
    public static final int CODE_LAYOUT_SELECT_GOODS = 102;                           //选择商品页面
    public static final int CODE_LAYOUT_SELECT_GOODS_ADD = 103;                       //新添加商品页面
    /**
     * These are Message.what values for mHandler, whose switch has one case for each value.
     */
    public static final int GET_DEFAULT_INFO = 0;
    public static final int START_STATION_INFO = 1;
    public static final int WULIU_INFO = 2;
    public static final int YUNFEI_INFO = 3;
    public static final int GARAGE_ADRESS_LIST = 4;
    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.tv_start_station)
    TextView tvStartStation;
    @Bind(R.id.iv_start_station)
    ImageView ivStartStation;
    @Bind(R.id.layout_start_station)
    LinearLayout layoutStartStation;
    @Bind(R.id.tv_receiver_name)
    TextView tvReceiverName;
    @Bind(R.id.tv_receiver_user)
    TextView tvReceiverUser;
    @Bind(R.id.layout_receiver_info)
    LinearLayout layoutReceiverInfo;
    @Bind(R.id.layout_receiver_select)
    LinearLayout layoutReceiverSelect;
    @Bind(R.id.layout_receiver)
    LinearLayout layoutReceiver;
    @Bind(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @Bind(R.id.iv_receiver_adress)
    ImageView ivReceiverAdress;
    @Bind(R.id.layout_receiver_address)
    LinearLayout layoutReceiverAddress;
    @Bind(R.id.tv_trans_level)
    TextView tvTransLevel;
    @Bind(R.id.layout_trans_level)
    LinearLayout layoutTransLevel;
    @Bind(R.id.tv_trans_pay_method)
    TextView tvTransPayMethod;
    @Bind(R.id.layout_trans_pay_method)
    LinearLayout layoutTransPayMethod;
    @Bind(R.id.layout_trans_pay)
    LinearLayout layoutTransPay;
    @Bind(R.id.tb_isdaishou)
    ToggleButton tbIsdaishou;
    @Bind(R.id.et_trans_pay)
    EditText etTransPay;
    @Bind(R.id.et_trans_remark)
    EditText etTransRemark;
    @Bind(R.id.iv_trans_level)
    ImageView ivTransLevel;
    @Bind(R.id.rl_switch_notification)
    RelativeLayout rlSwitchNotification;
    @Bind(R.id.layout_trans_isdaishou)
    LinearLayout layoutTransIsdaishou;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.layout_add_goods)
    LinearLayout layoutAddGoods;

    @Bind(R.id.lv_goods_recyler)
    RecyclerView recyclerView;

    @Bind(R.id.scroll_created_trans)
    ScrollView scrollCreatedTrans;

    /**
     * doDelete adds each removed row here and passes the whole accumulated list to removeAll on
     * every delete.
     */
    private List<GoodsBean> mNewList = new ArrayList<>();
    private AddGoodsRecylerAdapter recycleAdapter;
    /**
     * The picker lists start empty. An empty list is what makes the select methods fetch, and each
     * list is replaced wholesale by its response list.
     */
    private List<WuliuDengjiVO.DataBean> wuliuData = new ArrayList<>();
    private List<YunfeiPayTypeVO.DataBean> yunfeiData = new ArrayList<>();
    private List<StartStationVO.DataBean> startStationData = new ArrayList<>();
    private List<GarageAdressListVO.DataBean> mReceiversAdressData= new ArrayList<>();
    /**
     * This is non-null only in edit mode. getInfo reads it from the intent, and setEditInfo copies
     * its values into the form's views and fields.
     */
    public OtherTransOrderDetailsVO.DataBean mDataBean;
    /**
     * These are the goods rows shown by recycleAdapter. The adapter callbacks and onActivityResult
     * change it in place, and toCommit sends it as indexed items. The adapter holds this same
     * list, so reassigning the field would leave the adapter on the old list.
     */
    private List<GoodsBean> mBeanList = new ArrayList<>();

    private GoodsBean mGoodsBean;
    private String sn;
    private String supplierUserId;
    private String delivererName;
    private String delivererPhone;
    private String id;
    private String startStationId;
    private String receiverId;
    private String consigneeName;
    private String consigneePhone;
    private String consigneeAddress;
    private String supplierId;
    /**
     * "-100" is the value selectReceiverAdress checks to mean that no receiver has been chosen
     * yet. It is replaced from the receiver screen's result or from the edit details.
     */
    private String memberId="-100";
    /**
     * This is sent unchanged on every save; nothing in this class sets it.
     */
    private String freight="0";
    private String payType;
    private String logisticsLevel;
    private boolean isCollection=false;
    /**
     * These hold the index of the current choice in each picker list. They are set when a fetched
     * list is matched and when the user selects an entry.
     */
    private int positionYunfei;
    private int positionAdress;
    private int positionStart;
    private int positionWuliu;
     /**
     * 判断界面的数据绑定方式
     * true 为编辑单据的详情
     * false为新建单据的填写
     */
    private boolean isEdit;
    /**
     * This is sent both on the order and on each goods item in toCommit; nothing here changes it.
     */
    private String status="created";
    /**
     * This is the collection amount as text. toCommit recomputes it from the input before sending,
     * so the resets elsewhere only matter until then.
     */
    private String amount="0";
    private String remark="";
    private SupplierInfoVO.DataBean supperInfo;
    private String wuliuLevelName;
    private boolean isNewCreated;
    private CreatGarageVO.DataBean selUser;
    private ReceiverAdressDialog mReceiverAdressDialog;
    private StartStationDialog startStationDialog;
    private WuliujibieDialog wuliujibieDialog;
    private YunfeiPaywaysDialog yunfeiPaywaysDialog;
    private AddGoodsRecylerAdapter.ItemBtnCallBack mCallback;
    /**
     * The Handler is created in a field initializer, so it uses the looper of the thread that
     * constructs the activity, which is the main thread. The REST callbacks send messages here, so
     * the dialog and view work in this switch runs on that thread.
     */
    protected Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // This fills the start station, logistics level and pay type with the supplier's
                // defaults for a new order. Those ids are what the pickers later match against to
                // pre-check an entry.
                case GET_DEFAULT_INFO:              //获取默认信息
                    supperInfo = (SupplierInfoVO.DataBean) msg.obj;
                    tvStartStation.setText(supperInfo.getStartStationName());
                    startStationId = supperInfo.getStartStation();
                    tvTransLevel.setText(supperInfo.getLogisticsLevelName());
                    logisticsLevel = supperInfo.getLogisticsLevel();
                    ImageLoader.getInstance().displayImage(supperInfo.getLogisticsLevelIcon(),ivTransLevel);
                    tvTransPayMethod.setText(supperInfo.getPayTypeName());
                    payType = supperInfo.getPayType();

                    break;
                case START_STATION_INFO:            //获取起始站信息
                    // Each dialog is created once with the list it is given and then reused. Its
                    // list is changed in place through the checked flags, so showing the dialog
                    // again reflects the latest selection.
                    if (startStationData!=null) {
                        if (startStationDialog==null) {
                            startStationDialog = new StartStationDialog(CreateOtherTransOrderActivity.this, startStationData, new StartStationDialog.OnItemSelectCallback() {
                                @Override
                                public void select(int position) {
                                    // Selection keeps a single entry checked: the chosen position
                                    // is set and all others are cleared. For example, choosing 2
                                    // in a list of 4 leaves the flags false, false, true, false.
                                    positionStart = position;
                                    for (int index=0;index < startStationData.size();index++) {

                                        if (index == position) {
                                            startStationData.get(index).setChecked(true);
                                        } else {
                                            startStationData.get(index).setChecked(false);
                                        }
                                    }
                                    tvStartStation.setText(startStationData.get(position).getName());
                                    // This id, not the displayed name, is what toCommit sends as
                                    // startStationId.
                                    startStationId = startStationData.get(position).getId();
                                    startStationDialog.dismiss();

                                }
                            });
                        }
                        startStationDialog.show();
                    }
                    break;

                case WULIU_INFO:                    //获取物流信息

                    if (wuliuData != null) {
                        if (wuliujibieDialog ==null) {
                            wuliujibieDialog = new WuliujibieDialog(CreateOtherTransOrderActivity.this, wuliuData, new WuliujibieDialog.OnItemSelectCallback() {
                                @Override
                                public void select(int position) {
                                    positionWuliu = position;
                                    for (int index=0;index < wuliuData.size();index++) {

                                        if (index==position) {
                                            wuliuData.get(index).setChecked(true);
                                        } else {
                                            wuliuData.get(index).setChecked(false);
                                        }
                                    }

                                    wuliuLevelName = wuliuData.get(position).getName();
                                    tvTransLevel.setText(wuliuData.get(position).getName());
                                    // logisticsLevel is the code sent on save. It is also the key
                                    // selectWuliu matches when the list is fetched.
                                    logisticsLevel = wuliuData.get(position).getLogisticsLevel();
                                    ImageLoader.getInstance().displayImage(wuliuData.get(position).getIcon(), ivTransLevel);
                                    wuliujibieDialog.dismiss();
                                }
                            });
                        }
                        wuliujibieDialog.show();
                    }
                    break;

                case YUNFEI_INFO:                   //获取运费支付方式信息

                    if (yunfeiData != null) {
                        if (yunfeiPaywaysDialog ==null) {
                            yunfeiPaywaysDialog = new YunfeiPaywaysDialog(CreateOtherTransOrderActivity.this, yunfeiData, new YunfeiPaywaysDialog.OnItemSelectCallback() {
                                @Override
                                public void select(int position) {
                                    positionYunfei = position;
                                    for (int index=0;index < yunfeiData.size();index++) {

                                        if (index==position) {
                                            yunfeiData.get(index).setChecked(true);
                                        } else {
                                            yunfeiData.get(index).setChecked(false);
                                        }
                                    }

                                    tvTransPayMethod.setText(yunfeiData.get(position).getName());
                                    payType = yunfeiData.get(position).getPayType();
                                    // The pay type named "现付" hides the collection section and
                                    // zeroes amount, and any other type shows the section. The
                                    // toggle's own state is left as it was, and toCommit ignores
                                    // collection while the section is hidden.
                                    if (yunfeiData.get(position).getName().equals("现付")) {
                                        layoutTransIsdaishou.setVisibility(View.GONE);
                                        amount = "0";
                                    } else {
                                        layoutTransIsdaishou.setVisibility(View.VISIBLE);
                                    }
                                    yunfeiPaywaysDialog.dismiss();
                                }
                            });
                        }
                        yunfeiPaywaysDialog.show();
                    }
                    break;
                case GARAGE_ADRESS_LIST:
                    if (mReceiversAdressData != null ) {
                        // Reused like the other dialogs; onActivityResult clears
                        // mReceiversAdressData and drops the dialog when the receiver changes, so
                        // the next open fetches a new list and shows it.
                        if (mReceiverAdressDialog==null) {
                            // Picking an address updates only the address text, consigneeAddress
                            // and receiverId. The receiver's name, consignee name and phone stay
                            // as they were when the receiver was chosen.
                            mReceiverAdressDialog = new ReceiverAdressDialog(CreateOtherTransOrderActivity.this, mReceiversAdressData, new ReceiverAdressDialog.OnItemSelectCallback() {
                                @Override
                                public void select(int position) {
                                    positionAdress = position;
                                    for (int index=0;index < mReceiversAdressData.size();index++) {

                                        if (index==positionAdress) {
                                            mReceiversAdressData.get(index).setChecked(true);
                                        } else {
                                            mReceiversAdressData.get(index).setChecked(false);
                                        }
                                    }
                                    tvReceiverAddress.setText(mReceiversAdressData.get(position).getAddress());
                                    consigneeAddress = mReceiversAdressData.get(position).getAddress();
                                    receiverId = mReceiversAdressData.get(position).getId();
                                    mReceiverAdressDialog.dismiss();
                                }
                            });
                        }
                        mReceiverAdressDialog.show();
                    }
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_other_trans_order);
        // bind needs the inflated layout, so it comes after setContentView; initData then uses the
        // bound views.
        ButterKnife.bind(this);
        initData();

    }

    /**
     * initCallback must run before the adapter is built, because the adapter takes mCallback when
     * it is constructed. In edit mode getInfo fills mBeanList before the adapter is attached, so
     * those rows show on first display. The toggle listener is added after getInfo, so the
     * setChecked call in setEditInfo does not trigger it.
     */
    private void initData() {
        setTitle("新建运输单");
        initCallback();
        getInfo();
        tbOnClick();
        // The user id is concatenated with "" to give the string sent as supplierUserId.
        // supplierId falls back to 0 when the preference is missing, which gives "0".
        supplierUserId = PreferenceUtil.getInstance().getUserId()+"";
        supplierId = PreferenceUtil.getInstance().get().getLong("supplierId",0)+"";
        // The logged-in user's real name and login name are sent as the deliverer's name and
        // phone.
        delivererName = PreferenceUtil.getInstance().getRealName();
        delivererPhone = PreferenceUtil.getInstance().getLoginName();

        //初始化addgood数据
        recycleAdapter = new AddGoodsRecylerAdapter(mBeanList, CreateOtherTransOrderActivity.this, mCallback);
        // The goods rows stack vertically inside the surrounding scroll view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setAdapter(recycleAdapter);
    }

    /**
     * addgoodsadapter功能回调
     */
    private void initCallback() {
          // The adapter calls these methods with a row position in mBeanList and, for the count
          // buttons, the row's current count text.
          mCallback = new AddGoodsRecylerAdapter.ItemBtnCallBack() {
            @Override
            public void addNum(int position, String num) {
                // Integer.valueOf throws NumberFormatException on non-numeric text. For "4" the
                // row becomes "5", and the whole list is then refreshed.
                int tempNum = Integer.valueOf(num);
                tempNum += 1;
                String resultNum = String.valueOf(tempNum);
                mBeanList.get(position).setGoodsNum(resultNum);
                recycleAdapter.notifyDataSetChanged();

            }

            @Override
            public void subNum(int position, String num) {
                String resultNum;
                // A count of "1" is kept as "1" instead of being decremented; "3" becomes "2".
                if ("1".equals(num)) {
                    resultNum="1";
                } else {


                int tempNum = Integer.valueOf(num);
                tempNum -= 1;

                resultNum = String.valueOf(tempNum);
                }
                mBeanList.get(position).setGoodsNum(resultNum);
                recycleAdapter.notifyDataSetChanged();

            }

            @Override
            public void doDelete(int position) {
                // The row is added to mNewList, and removeAll then removes every element of
                // mBeanList equal to any object in mNewList. Deletion therefore depends on how
                // GoodsBean defines equality.
                mNewList.add((GoodsBean)mBeanList.get(position));
                mBeanList.removeAll(mNewList);
                recycleAdapter.notifyDataSetChanged();
            }

              @Override
              public void doRemark(int position, String remark) {
                  // Empty text and the literal text "null" are both stored as an empty remark, and
                  // that remark is what toCommit sends as pack.
                  if (!TextUtils.isEmpty(remark) && !"null".equals(remark)) {
                  mBeanList.get(position).setGoodsRemark(remark);
                  } else {
                      mBeanList.get(position).setGoodsRemark("");

                  }
              }

              @Override
              public void doNum(int position, String num) {
                  // The typed count is stored without validation and without a refresh; toCommit
                  // only checks that it is non-empty.
                  mBeanList.get(position).setGoodsNum(num);
              }

              @Override
              public void toSelect(int position) {
                  // The row position travels with the request and comes back as the "position"
                  // extra, which onActivityResult uses to rename that row.
                  Intent intent = new Intent(CreateOtherTransOrderActivity.this,SelectGoodsActivity.class);
                  intent.putExtra("position",position);
                  startActivityForResult(intent, CODE_LAYOUT_SELECT_GOODS);
                  //这句话意思是跳到选商品界面，返回时还能知道你点的是哪一条item的商品
              }
        };
    }


    private void getInfo() {

        // The serialized details in "transDetails" decide the mode: present means edit, absent
        // means a new order.
        mDataBean = (OtherTransOrderDetailsVO.DataBean) getIntent().getSerializableExtra("transDetails");
        if (mDataBean != null) {  //如果传了内容过来，说明是编辑运输单
            setEditInfo();
        } else {         //没传内容，说明是新建运输单

            // For a new order only, this asks for the supplier's defaults keyed by the user id and
            // hands the response data to mHandler as GET_DEFAULT_INFO.
            String urlDefault = RequestUtil.buildUrl("https://www.supplier-api.example/api/supplier/transportOrder/getSupplierInfo.jhtml","userId",PreferenceUtil.getInstance().getUserId());
            request(urlDefault,null, 1, SupplierInfoVO.class,new SupplierRestCallback<SupplierInfoVO>() {
                @Override
                public void onSuccess(SupplierInfoVO response) {
                    Message msg = new Message();
                    msg.what=GET_DEFAULT_INFO;
                    msg.obj = response.getData();
                    mHandler.sendMessage(msg);
                }
            });

        }
    }

    /**
     * This copies the passed order into both the visible views and the fields that toCommit sends,
     * so an untouched form submits the same values. id and sn are set here so that toCommit
     * includes them.
     */
    private void setEditInfo() {
        setTitle("编辑运输单");
        isEdit=true;

                id=mDataBean.getId();
                sn=mDataBean.getSn();
                tvStartStation.setText(mDataBean.getStartStationName());
                startStationId=mDataBean.getStartStationId();
                tvReceiverAddress.setText(mDataBean.getAddress());
                receiverId=mDataBean.getReceiverId();
                tvReceiverName.setText(mDataBean.getReceiverName());
                consigneeName=mDataBean.getReceiverConsignee();
                consigneePhone=mDataBean.getReceiverMobileNo();
                consigneeAddress=mDataBean.getAddress();
                memberId=mDataBean.getMemberId();
                // Consignee and phone share one line separated by four spaces, the same format the
                // receiver result uses.
                tvReceiverUser.setText(String.format("%s    %s",mDataBean.getReceiverConsignee(),mDataBean.getReceiverMobileNo()));
                // Having a receiver hides the select prompt and shows the receiver block.
                // toCommit's receiver check reads tvReceiverName.
                layoutReceiverSelect.setVisibility(View.GONE);
                layoutReceiverInfo.setVisibility(View.VISIBLE);
                isCollection=mDataBean.isCollection();
                tbIsdaishou.setChecked(isCollection);
                if (isCollection==true) {
                    layoutTransPay.setVisibility(View.VISIBLE);
                } else {
                    layoutTransPay.setVisibility(View.GONE);
                }
                // amount mirrors the stored total here; submitting recomputes it from etTransPay.
                etTransPay.setText(mDataBean.getTotalAmount());
                amount=mDataBean.getTotalAmount();
                wuliuLevelName=mDataBean.getLogisticsLevelName();
                tvTransLevel.setText(mDataBean.getLogisticsLevelName());
                logisticsLevel=mDataBean.getLogisticsLevel();
                ImageLoader.getInstance().displayImage(mDataBean.getLogisticsLevelIcon(), ivTransLevel);
                tvTransPayMethod.setText(mDataBean.getFreightPayTypeName());
                payType = mDataBean.getFreightPayType();
                // For "现付", both the collection row and the amount row are hidden. This overrides
                // the amount row's visibility that was set from isCollection just above.
                if (mDataBean.getFreightPayTypeName().equals("现付")) {
                    layoutTransIsdaishou.setVisibility(View.GONE);
                    layoutTransPay.setVisibility(View.GONE);
                } else {
                    layoutTransIsdaishou.setVisibility(View.VISIBLE);
                }

                //编辑时 addgood部分设置
                for (int i = 0; i < mDataBean.getItemList().size(); i++) {
                    GoodsBean goodBean;
                    // Each item becomes a new row with its name, its quantity as text and its
                    // remark; the constructor arguments are overwritten right away.
                    goodBean = new GoodsBean("", "1", "");
                    goodBean.setGoodsName((mDataBean.getItemList().get(i)).getName());
                    goodBean.setGoodsNum(mDataBean.getItemList().get(i).getQuantity() + "");
                    // A null remark is stored as ""; doRemark also treats the text "null" as empty.
                    goodBean.setGoodsRemark(mDataBean.getItemList().get(i).getRemark() == null ? "" : mDataBean.getItemList().get(i).getRemark());
                    Log.e("LLL","---编辑列表备注---"+mDataBean.getItemList().get(i).getRemark());
                    mBeanList.add(goodBean);
                }
                // A remark that is null or empty leaves the input blank.
                remark = mDataBean.getRemark();
                if ( TextUtils.isEmpty(remark)) {
                    etTransRemark.setText("");
                } else {
                    etTransRemark.setText(mDataBean.getRemark());

                }

    }

    private void tbOnClick() {
        // Checking the toggle shows the amount row and sets isCollection. Unchecking hides the
        // row, sets isCollection to false and zeroes amount, but the text typed in etTransPay
        // stays.
        tbIsdaishou.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked==true) {
                    layoutTransPay.setVisibility(View.VISIBLE);
                    isCollection = true;
                } else {
                    layoutTransPay.setVisibility(View.GONE);
                    amount = "0";
                    isCollection = false;
                }
            }
        });
    }


    @OnClick({R.id.btn_submit, R.id.layout_start_station, R.id.layout_receiver, R.id.layout_receiver_address, R.id.layout_trans_level,R.id.layout_trans_pay_method,R.id.layout_add_goods})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                toCommit();
                break;
            case R.id.layout_start_station:
                selectStartStation();
                break;
            case R.id.layout_receiver:
                // The receiver picker's result comes back under CODE_LAYOUT_RECEIVER through the
                // app's UI helper.
                UI.startActivityForResult(SelectGarageActivity.class, CODE_LAYOUT_RECEIVER);
                break;
            case R.id.layout_receiver_address:
                //选择收货人地址
                selectReceiverAdress();
                break;
            case R.id.layout_trans_level:
                //选择物流等级
                selectWuliu();
                break;
            case R.id.layout_trans_pay_method:
                //选择运费支付方式
                selectYunfei();
                break;
            case R.id.layout_add_goods:
                // New goods come back under CODE_LAYOUT_SELECT_GOODS_ADD and are appended as a new
                // row.
                UI.startActivityForResult(SelectGoodsActivity.class, CODE_LAYOUT_SELECT_GOODS_ADD);
                break;
        }
    }

    /**
     * 选择收货人地址
     */
    private void selectReceiverAdress() {
        // Addresses are fetched per member, so a receiver must be chosen first; "-100" means none
        // has been.
        if (memberId.equals("-100")) {
            showToast("请先选择收货人");
        }else if (mReceiversAdressData.size()==0) {
            // The list is fetched only when the cached list is empty, and it is emptied whenever a
            // new receiver is picked.
            String url = "https://www.supplier-api.example/api/supplier/transportOrder/getReceiversCmp.jhtml?memberId="+memberId;
            request(url,null,1, GarageAdressListVO.class, new SupplierRestCallback<GarageAdressListVO>() {
                @Override
                public void onSuccess(GarageAdressListVO response) {
                    // The response list replaces the cached one, and the dialog opens only when
                    // some address id equals receiverId, after that address is pre-checked. With
                    // no match nothing opens, but the list stays cached, so the next tap opens the
                    // dialog with no address checked.
                    mReceiversAdressData = response.getData();

                    for(int i=0;i<mReceiversAdressData.size();i++) {
                        if (receiverId.equals(mReceiversAdressData.get(i).getId())) {
                            positionAdress=i;
                            mReceiversAdressData.get(i).setChecked(true);
                            Message msg = new Message();
                            msg.what=GARAGE_ADRESS_LIST;
                            mHandler.sendMessage(msg);
                            break;
                        }
                    }

                }
            });
        } else {


            // With a cached list the dialog reopens directly, and its checked flags keep the last
            // choice.
            Message msg = new Message();
            msg.what=GARAGE_ADRESS_LIST;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 选择物流等级
     */
    private void selectWuliu() {
        // An empty list triggers the request. The entry whose code equals logisticsLevel, which
        // was set from the defaults or the edit details, is pre-checked before the dialog opens.
        if (wuliuData.size()==0) {
            String urlwuliu = RequestUtil.buildUrl("https://www.supplier-api.example/api/supplier/transportOrder/listLogisticsLevel.jhtml");
            request(urlwuliu,null, 1, WuliuDengjiVO.class, new SupplierRestCallback<WuliuDengjiVO>() {
                @Override
                public void onSuccess(WuliuDengjiVO response) {
                    wuliuData = response.getData();

                    for(int i=0;i<wuliuData.size();i++) {
                        if (logisticsLevel.equals(wuliuData.get(i).getLogisticsLevel())) {
                            positionWuliu=i;
                            wuliuData.get(positionWuliu).setChecked(true);
                            Message msg = new Message();
                            msg.what=WULIU_INFO;
                            mHandler.sendMessage(msg);
                        }
                    }

                }
            });
        } else {


            // With a cached list the dialog reopens without a request.
            Message msg = new Message();
            msg.what=WULIU_INFO;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 选择运费支付方式
     */
    private void selectYunfei() {
        // This follows the same fetch-once pattern: an empty list triggers the request, and the
        // dialog opens only if some entry's pay type equals payType.
        if (yunfeiData.size()==0) {
            String urlyunfei = RequestUtil.buildUrl("https://www.supplier-api.example/api/supplier/transportOrder/listPayType.jhtml");
            request(urlyunfei,null, 1, YunfeiPayTypeVO.class, new SupplierRestCallback<YunfeiPayTypeVO>() {
                @Override
                public void onSuccess(YunfeiPayTypeVO response) {
                    yunfeiData = response.getData();

                    for(int i=0;i<yunfeiData.size();i++) {
                        if (payType.equals(yunfeiData.get(i).getPayType())) {
                            positionYunfei=i;
                            yunfeiData.get(positionYunfei).setChecked(true);
                            Message msg = new Message();
                            msg.what=YUNFEI_INFO;
                            mHandler.sendMessage(msg);
                            break;
                        }
                    }

                }
            });
        } else {


            Message msg = new Message();
            msg.what=YUNFEI_INFO;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * 选择起始站
     */
    private void selectStartStation() {
        // The station list is fetched on first tap, and the dialog opens only when some station id
        // equals startStationId, which came from the defaults or the edit details.
        if (startStationData.size()==0) {
            String urlStart = "https://www.supplier-api.example/api/supplier/transportOrder/listStartStation.jhtml";
            request(urlStart, null, 1, StartStationVO.class,new SupplierRestCallback<StartStationVO>() {


                @Override
                public void onSuccess(StartStationVO response) {
                    startStationData = response.getData();

                    for(int i=0;i<startStationData.size();i++) {
                        if (startStationId.equals(startStationData.get(i).getId())) {
                            positionStart=i;
                            startStationData.get(positionStart).setChecked(true);
                            Message msg = new Message();
                            msg.what=START_STATION_INFO;
                            mHandler.sendMessage(msg);
                            break;
                        }
                    }

                }
            });
        } else {

            // With a cached list the dialog opens directly with the previously checked station.
            Message msg = new Message();
            msg.what=START_STATION_INFO;
            mHandler.sendMessage(msg);
        }
    }

    /**
     * Validation runs in the order receiver, collection amount, then goods, and stops at the first
     * failure with a toast; only a form that passes every check is sent.
     */
    private void toCommit() {
        // Collection counts only while its section is shown ("现付" hides it). An empty amount
        // field, or no collection, counts as "0"; otherwise the trimmed text is used, for example
        // " 12.5 " becomes "12.5".
        boolean collecting = isCollection && layoutTransIsdaishou.getVisibility() == View.VISIBLE;
        if (!collecting || TextUtils.isEmpty(etTransPay.getText())) {
            amount = "0";
        } else {
            amount = etTransPay.getText().toString().trim();

        }

        // A remark made only of spaces is sent as ""; otherwise the trimmed text is sent, so "
        // fragile " becomes "fragile".
        if (TextUtils.isEmpty(etTransRemark.getText())) {
            remark = "";
        } else {
            if (TextUtils.isEmpty(etTransRemark.getText().toString().trim())) {
                remark="";
            } else {
            remark = etTransRemark.getText().toString().trim();
            }

        }

        // A blank receiver name means no receiver was picked in this session or loaded from the
        // edit details. With collection on, an amount such as "0.00" parses to 0 and is refused
        // the same way as an empty amount.
        if (TextUtils.isEmpty(tvReceiverName.getText())) {
            showToast("请选择收货人");
        } else if (collecting && ("".equals(amount) || Float.valueOf(amount) == 0f)) {
            showToast("请填写代收金额");
        } else {
            /**
             * 添加空判断
             */
            if (mBeanList.size()!=0) {
                // Rows are checked from top to bottom, and the first row with an empty name or an
                // empty count stops the submit. An empty count is also set to "0", without
                // refreshing the list.
                for (int m = 0; m < mBeanList.size(); m++) {
                    if (TextUtils.isEmpty(mBeanList.get(m).getGoodsName())) {
                        showToast("请填写商品名称");
                        return;
                    } else if (TextUtils.isEmpty(mBeanList.get(m).getGoodsNum())) {
                        showToast("商品数量不少于1");
                        mBeanList.get(m).setGoodsNum("0");
                        return;
                    }
                }

                // The keys id and sn are added only when they are non-empty, so a new order
                // carries neither.
                Map<String, Object> params = new HashMap<>();
                if (!TextUtils.isEmpty(id)) {
                    params.put("id", id);
                }
                if (!TextUtils.isEmpty(sn)) {
                    params.put("sn", sn);
                }

                params.put("startStationId", startStationId);
                params.put("supplierId",supplierId);
                params.put("delivererName",delivererName);
                params.put("delivererPhone",delivererPhone);
                params.put("memberId",memberId);
                params.put("consigneeName",consigneeName);
                params.put("consigneePhone",consigneePhone);
                params.put("consigneeAddress", consigneeAddress);
                params.put("receiverId", receiverId);
                params.put("payType", payType);
                params.put("logisticsLevel", logisticsLevel);
                // This sends the effective collection flag rather than the raw toggle state, so a
                // hidden collection section sends false.
                params.put("isCollection", collecting);
                params.put("remark", remark);
                params.put("amount", amount);
                params.put("status",status);
                params.put("freight",freight);
                params.put("supplierUserId", supplierUserId);
                // Goods are flattened into indexed keys. With two rows, row 1 sends
                // transportOrderItemList[1].expressProductName, .quantity, .pack and .status, and
                // every row carries the order's status.
                for (int i = 0; i < mBeanList.size(); i++) {
                    params.put("transportOrderItemList[" + i + "].expressProductName", mBeanList.get(i).getGoodsName());
                    params.put("transportOrderItemList[" + i + "].quantity", mBeanList.get(i).getGoodsNum());
                    params.put("transportOrderItemList[" + i + "].pack", mBeanList.get(i).getGoodsRemark());
                    Log.e("LLL","---列表备注---"+mBeanList.get(i).getGoodsRemark().toString());
                    params.put("transportOrderItemList[" + i + "].status", status);

                }


                // A plain RestCallback is used so that onStart and onFinish can show and hide the
                // progress indicator around the save.
                request("https://www.supplier-api.example/api/supplier/transportOrder/saveOrUpdate.jhtml", params,
                        2,
                        TransOrderSaveVO.class,
                        new RestCallback<TransOrderSaveVO>() {
                            @Override
                            public void onStart() {
                                showProgress("正在保存...");
                            }

                            @Override
                            public void onSuccess(TransOrderSaveVO response) {
                                // A failure reported in the response keeps the form open and shows
                                // the server's message; only success returns RESULT_OK to the
                                // caller and closes the screen.
                                if (response.isSuccess()) {
                                    if (isEdit) {
                                        showToast("保存成功");

                                    } else {
                                        showToast("创建成功");
                                    }
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();

                                } else {
                                    showToast(response.getMsg());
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
            } else {
                showToast("请添加商品");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_LAYOUT_RECEIVER:
                if (resultCode == RESULT_OK) {
                    // The picked receiver arrives in the "user" extra. The displayed name is its
                    // member name, while the consignee name and phone come from its legal name and
                    // phone.
                    selUser = (CreatGarageVO.DataBean) data.getSerializableExtra("user");
                    isNewCreated = data.getBooleanExtra("isNewCreated", false);
                    tvReceiverName.setText(selUser.getMemberName());
                    consigneeName = selUser.getLegalName();
                    consigneePhone = selUser.getLegalPhone();
                    consigneeAddress = selUser.getReceiverAddress();
                    memberId = selUser.getMemberId();
                    receiverId = selUser.getReceiverId();
                    tvReceiverUser.setText(String.format("%s    %s", selUser.getLegalName(), selUser.getLegalPhone()));
                    layoutReceiverSelect.setVisibility(View.GONE);
                    layoutReceiverInfo.setVisibility(View.VISIBLE);
                    tvReceiverAddress.setText(selUser.getReceiverAddress());

                    //清空收货人地址列表
                    //清空收货人地址list缓存
                    mReceiversAdressData.clear();
                    // Clearing the list and dropping the dialog forces the next address tap to
                    // fetch for the new member and build a fresh dialog. Until then, receiverId
                    // and the address are the ones returned with the receiver.
                    mReceiverAdressDialog = null;
                }
                break;
            case CODE_LAYOUT_SELECT_GOODS:    //选完商品刷新商品条目
                if (requestCode == CODE_LAYOUT_SELECT_GOODS && resultCode == RESULT_OK) {
                   // position is the row index that toSelect sent, and the "tittle" extra becomes
                   // that row's name.
                   int position = data.getIntExtra("position", -1);
                    String tittle = data.getStringExtra("tittle");
                    mBeanList.get(position).setGoodsName(tittle);
                    recycleAdapter.notifyDataSetChanged();
                }
                break;
            case CODE_LAYOUT_SELECT_GOODS_ADD:    //从选商品界面返回，有值的话加到列表
                if (requestCode == CODE_LAYOUT_SELECT_GOODS_ADD && resultCode == RESULT_OK) {
                    String tittle = data.getStringExtra("tittle");
                    // The new row starts with the count "1" and an empty remark.
                    final GoodsBean goodsBean = new GoodsBean(tittle,"1","");
                    mBeanList.add(goodsBean);
                    recycleAdapter.notifyDataSetChanged();
                    // The scroll is posted rather than called directly, so it runs on a later turn
                    // of the main thread, after the added row has been handed to the list.
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            scrollCreatedTrans.fullScroll(ScrollView.FOCUS_DOWN);
                        }
                    });
                }
                break;
        }
    }
}
