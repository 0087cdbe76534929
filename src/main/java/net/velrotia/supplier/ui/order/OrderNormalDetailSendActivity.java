/*
 * Lets a supplier confirm shipment of one order. The order details arrive as intent extras and are
 * shown read-only. The user picks a logistics firm on a separate screen answering request code
 * 100, a shipping date and a vehicle schedule fetched per firm, uploads goods photos plus one
 * required logistics image, and can split the product count into labelled packages. Uploaded image
 * URLs are kept as tags on the delete icons and ivCardFaceDel, and label rows live in three
 * parallel lists. submitData reads all of this back into one request; on success it posts
 * OrderSendSuccessEvent and closes the screen.
 */
package net.velrotia.supplier.ui.order;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.chaim.MyChatActivity;
import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.http.RestRequestBuilder;
import net.velrotia.http.RestRequestUpload;
import net.velrotia.http.logger.Logger;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.OrderSendSuccessEvent;
import net.velrotia.supplier.model.VO.OrderLogicShiftVO;
import net.velrotia.supplier.model.VO.OrderSendBarcodeVO;
import net.velrotia.supplier.model.VO.SettlementLogisticsSelect;
import net.velrotia.supplier.model.VO.UploadImageVO;
import net.velrotia.supplier.ui.common.UploadImageActivity;
import net.velrotia.supplier.util.DateUtil;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.view.RoundImageView;
import net.velrotia.wenda.util.Image;

/**
 * Uses two members of UploadImageActivity. showPickDialog is called from the picture click handler
 * with -1 or 0, and selectedFile is overridden to load, thumbnail and upload the chosen path.
 */
public class OrderNormalDetailSendActivity extends UploadImageActivity {
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.iv_order_status)
    ImageView ivOrderStatus;
    @Bind(R.id.tv_order_sn)
    TextView tvOrderSn;
    @Bind(R.id.tv_order_fapiao)
    TextView tvOrderFapiao;
    @Bind(R.id.ll_order_sn)
    LinearLayout llOrderSn;
    @Bind(R.id.tv_garage_name)
    TextView tvGarageName;
    @Bind(R.id.tv_garage_user_name)
    TextView tvGarageUserName;
    @Bind(R.id.ll_order_date)
    LinearLayout llOrderDate;
    @Bind(R.id.tv_order_date)
    TextView tvOrderDate;
    @Bind(R.id.iv_garage_call)
    ImageView ivGarageCall;
    @Bind(R.id.iv_garage_chat)
    ImageView ivGarageChat;
    @Bind(R.id.ll_garage_info)
    RelativeLayout llGarageInfo;
    @Bind(R.id.view_line)
    View viewLine;
    @Bind(R.id.tv_order_user)
    TextView tvOrderUser;
    @Bind(R.id.tv_order_address)
    TextView tvOrderAddress;
    @Bind(R.id.tv_order_note)
    TextView tvOrderNote;
    @Bind(R.id.iv_arrow_right)
    ImageView ivArrowRight;
    @Bind(R.id.tv_show_logic)
    TextView tvShowLogic;
    @Bind(R.id.rl_select_logic)
    RelativeLayout rlSelectLogic;
    @Bind(R.id.et_piaohao)
    EditText etPiaohao;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.activity_order_normal_detail_send)
    LinearLayout activityOrderNormalDetailSend;
    @Bind(R.id.tv_piaohao_show)
    TextView tvPiaohaoShow;
    @Bind(R.id.tv_product_num_show)
    TextView tvProductNumShow;
    @Bind(R.id.tv_product_num)
    TextView tvProductNum;
    @Bind(R.id.tv_product_price)
    TextView tvProductPrice;
    @Bind(R.id.tv_product_price_show)
    TextView tvProductPriceShow;
    @Bind(R.id.rl_piaohao_input_line)
    View rlPiaohaoInputLine;
    @Bind(R.id.rl_piaohao_input)
    RelativeLayout rlPiaohaoInput;
    @Bind(R.id.tv_baoguonum_show)
    TextView tvBaoguonumShow;
    @Bind(R.id.iv_count_minus)
    ImageView ivCountMinus;
    @Bind(R.id.et_count)
    EditText etCount;
    @Bind(R.id.iv_count_add)
    ImageView ivCountAdd;
    @Bind(R.id.tv_create_label)
    TextView tvCreateLabel;
    @Bind(R.id.ll_label_item)
    LinearLayout llLabelItem;
    @Bind(R.id.ll_label_item_show)
    LinearLayout llLabelItemShow;
    /**
     * Shows the sum of the package rows. For firms flagged by logisticIsXiuxiu, submit parses this
     * text and requires it to equal productNum.
     */
    @Bind(R.id.tv_total_size)
    TextView tvTotalSize;
    @Bind(R.id.tv_show_tip)
    TextView tvShowTip;
    @Bind(R.id.rl_select_logic_img)
    RelativeLayout rlSelectLogicImg;
    @Bind(R.id.iv_arrow_right_logic_date)
    ImageView ivArrowRightLogicDate;
    @Bind(R.id.tv_show_logic_date)
    TextView tvShowLogicDate;
    @Bind(R.id.rl_select_logic_date)
    RelativeLayout rlSelectLogicDate;
    @Bind(R.id.iv_arrow_right_logic_shifts)
    ImageView ivArrowRightLogicShifts;
    @Bind(R.id.tv_show_logic_shifts)
    TextView tvShowLogicShifts;
    @Bind(R.id.rl_select_logic_shifts)
    RelativeLayout rlSelectLogicShifts;
    /**
     * Clicking it sets its tag to -1, which marks the picked image as the logistics image rather
     * than a goods photo.
     */
    @Bind(R.id.iv_fapiao)
    RoundImageView ivFapiao;
    @Bind(R.id.ll_sfz)
    LinearLayout llSfz;
    /**
     * Its tag holds the uploaded logistics image URL, and only a String tag lets submit proceed.
     * It is shown once an image is loaded and hidden again when clicked.
     */
    @Bind(R.id.iv_card_face_del)
    ImageView ivCardFaceDel;
    @Bind(R.id.rl_fapiao)
    RelativeLayout rlFapiao;
    @Bind(R.id.tv_product_img)
    TextView tvProductImg;
    @Bind(R.id.iv_img_1)
    RoundImageView ivImg1;
    @Bind(R.id.ll_iamge_1)
    LinearLayout llIamge1;
    @Bind(R.id.iv_img_delete_1)
    ImageView ivImgDelete1;
    @Bind(R.id.iv_img_2)
    RoundImageView ivImg2;
    @Bind(R.id.ll_iamge_2)
    LinearLayout llIamge2;
    @Bind(R.id.iv_img_delete_2)
    ImageView ivImgDelete2;
    @Bind(R.id.iv_img_3)
    RoundImageView ivImg3;
    @Bind(R.id.ll_iamge_3)
    LinearLayout llIamge3;
    @Bind(R.id.iv_img_delete_3)
    ImageView ivImgDelete3;
    @Bind(R.id.iv_img_4)
    RoundImageView ivImg4;
    @Bind(R.id.ll_iamge_4)
    LinearLayout llIamge4;
    @Bind(R.id.iv_img_delete_4)
    ImageView ivImgDelete4;
    @Bind(R.id.iv_img_5)
    RoundImageView ivImg5;
    @Bind(R.id.ll_iamge_5)
    LinearLayout llIamge5;
    @Bind(R.id.iv_img_delete_5)
    ImageView ivImgDelete5;
    @Bind(R.id.iv_img_6)
    RoundImageView ivImg6;
    @Bind(R.id.ll_iamge_6)
    LinearLayout llIamge6;
    @Bind(R.id.iv_img_delete_6)
    ImageView ivImgDelete6;
    /**
     * Always prints two decimals, for example 12.5 becomes "12.50" and 3 becomes "3.00".
     */
    private DecimalFormat twoformat = new DecimalFormat("0.00");
    private String supplierOrderId;
    /**
     * Parallel to ivDeleteImages: the picture at index i pairs with the delete icon at index i.
     * Each picture's tag holds that index, 0 to 5.
     */
    private List<ImageView> ivImages = new ArrayList<>();
    private List<ImageView> ivDeleteImages = new ArrayList<>();
    /**
     * The picture view clicked most recently. SelectPicTask draws the finished thumbnail into it
     * and reads its tag to find the matching delete icon, so only one pending pick is tracked at a
     * time.
     */
    private ImageView tampImageView;
    /**
     * Shared by the six goods photo views and by ivFapiao. Their tags must hold an Integer,
     * because the handler casts the tag to int.
     */
    private View.OnClickListener mPictureClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            position = (int) v.getTag();
            tampImageView = (ImageView) v;
            // The -1 tag from ivFapiao is passed through as -1. Every photo slot passes 0, because
            // the slot index is already kept in position and on the view's tag.
            if (position == -1)
                showPickDialog(-1);
            else
                showPickDialog(0);
        }
    };
    /**
     * Last picture tag seen by mPictureClickListener. SelectPicTask declares its own position
     * field, so this one is not read there.
     */
    private int position = 0;
    /**
     * Written by SelectPicTask on its worker thread and read in onPostExecute. AsyncTask makes the
     * write visible there once doInBackground returns.
     */
    private File uploadImage;
    /**
     * Taken from the "num" extra, or 0 when absent. It is the upper bound for etCount, for the
     * label request and for the summed package rows.
     */
    private int productNum;
    /**
     * Starts from the intent extra and is replaced by each logistics selection. When true, submit
     * requires the label rows to add up to exactly productNum.
     */
    private boolean logisticIsXiuxiu;
    /**
     * Captured when the activity is created, so the date picker always opens on that date rather
     * than the one last chosen.
     */
    private Calendar c = Calendar.getInstance();
    /**
     * editTextNums, sns and seqNames hold one entry per generated label, in the same order.
     * submitData pairs them by index and sends them only when all three sizes match.
     */
    private List<EditText> editTextNums=new ArrayList<>();
    private List<String> sns=new ArrayList<>();
    private List<String> seqNames=new ArrayList<>();
    /**
     * Stays empty until labels are generated. submitData sends batchId only when it is non-empty.
     */
    private String batchId = "";
    private String logisticId="";
    /**
     * An empty name blocks submit with a toast, so a firm must come either from the extras or from
     * the selection screen.
     */
    private String logisticName="";
    /**
     * Set from the server's flagged default or from the schedule dialog, and cleared whenever a
     * new firm is chosen. It may still be null at submit time.
     */
    private String vehicleScheduleSn;
    /**
     * Passed through unchanged to both the label request and the submit request.
     */
    private String ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because binding looks up views in the
        // inflated tree and fails on any missing id.
        setContentView(R.layout.activity_order_normal_detail_send);
        ButterKnife.bind(this);
        initUI();
    }

    private void initUI() {
        tvTitle.setText("发货确认");

        supplierOrderId = getIntent().getStringExtra("supplierOrderId");

        String sn = getIntent().getStringExtra("sn");
        String invoiceType = getIntent().getStringExtra("invoiceType");
        // When the extra is absent, date is 0 and the displayed time is the epoch in the device's
        // time zone.
        long date = getIntent().getLongExtra("date", 0);
        String membername = getIntent().getStringExtra("membername");
        String username = getIntent().getStringExtra("username");
        String cosignee = getIntent().getStringExtra("cosignee");
        String areaname = getIntent().getStringExtra("areaname");
        String address = getIntent().getStringExtra("address");
        String memo = getIntent().getStringExtra("memo");
        // A price of 0 hides both price rows. Any other value, negative ones included, is
        // formatted and shown.
        final double acprice = getIntent().getDoubleExtra("acprice", 0);
        productNum = getIntent().getIntExtra("num", 0);
        logisticIsXiuxiu = getIntent().getBooleanExtra("isXiuxiuLogistics", false);
        logisticName = getIntent().getStringExtra("logisticsFirmName");
        logisticId = getIntent().getStringExtra("logisticsFirmId");
        if(logisticIsXiuxiu){
            tvShowLogic.setText(Html.fromHtml(logisticName+"<font color='#e60012'>(统配)</font>"));
            tvShowTip.setText("注意：统配物流必须生成标签才可发货 ");
        }else {
            tvShowLogic.setText(Html.fromHtml(logisticName == null ? "" : logisticName));
            tvShowTip.setText("注意：如需打包成多件，请输入件数，会生成多个条码！ ");
        }
        if (acprice != 0) {
            // The formatted amount fills the R.string.price template, so an acprice of 12.5 is
            // inserted as "12.50".
            tvProductPrice.setText(String.format(getResources().getString(R.string.price), twoformat.format(acprice)));
            tvProductPrice.setVisibility(View.VISIBLE);
            tvProductPriceShow.setVisibility(View.VISIBLE);
        } else {
            tvProductPrice.setVisibility(View.GONE);
            tvProductPriceShow.setVisibility(View.GONE);
        }
        tvProductNum.setText(String.valueOf(productNum));

        final String garagephone = getIntent().getStringExtra("garagephone");
        final String imusername = getIntent().getStringExtra("imusername");
        ids = getIntent().getStringExtra("ids");
        ivOrderStatus.setImageResource(R.drawable.icon_dingdan_pic_daifahuo);
        tvOrderSn.setText(sn);
        // An empty or missing invoiceType shows the fallback text instead. Either way the text is
        // wrapped in square brackets.
        tvOrderFapiao.setText("[" + (TextUtils.isEmpty(invoiceType) ? "不要发票" : invoiceType) + "]");
        tvOrderDate.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(new Date(date)));
        tvGarageName.setText(membername);
        tvGarageUserName.setText(username);
        tvOrderUser.setText(cosignee);
        // areaname and address are joined with one space. A missing extra is printed by string
        // concatenation as the text null.
        tvOrderAddress.setText(areaname + " " + address);
        tvOrderNote.setText(memo);

        ivGarageCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callPhone(garagephone);
            }
        });

        ivGarageChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyChatActivity.navToChat(OrderNormalDetailSendActivity.this, imusername);
            }
        });
        ivImages.add(ivImg1);
        ivImages.add(ivImg2);
        ivImages.add(ivImg3);
        ivImages.add(ivImg4);
        ivImages.add(ivImg5);
        ivImages.add(ivImg6);
        // Each picture gets its list index as its tag. mPictureClickListener, SelectPicTask and
        // onPostExecute use that index to find the same slot's delete icon.
        for (int i = 0; i < ivImages.size(); i++) {
            ivImages.get(i).setTag(i);
            ivImages.get(i).setOnClickListener(mPictureClickListener);
        }
        ivDeleteImages.add(ivImgDelete1);
        ivDeleteImages.add(ivImgDelete2);
        ivDeleteImages.add(ivImgDelete3);
        ivDeleteImages.add(ivImgDelete4);
        ivDeleteImages.add(ivImgDelete5);
        ivDeleteImages.add(ivImgDelete6);
        // Deleting a slot hides the icon, clears the uploaded URL kept in its tag so submitData
        // skips the slot, and restores the dashed placeholder. The picture keeps its index tag, so
        // the slot can be filled again.
        ivImgDelete1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                v.setTag(null);
                ivImages.get(0).setImageResource(R.drawable.shape_dash_image_upload_line);
            }
        });
        ivImgDelete2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                v.setTag(null);
                ivImages.get(1).setImageResource(R.drawable.shape_dash_image_upload_line);
            }
        });
        ivImgDelete3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                v.setTag(null);
                ivImages.get(2).setImageResource(R.drawable.shape_dash_image_upload_line);
            }
        });
        ivImgDelete4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                v.setTag(null);
                ivImages.get(3).setImageResource(R.drawable.shape_dash_image_upload_line);
            }
        });
        ivImgDelete5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                v.setTag(null);
                ivImages.get(4).setImageResource(R.drawable.shape_dash_image_upload_line);
            }
        });
        ivImgDelete6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setVisibility(View.GONE);
                v.setTag(null);
                ivImages.get(5).setImageResource(R.drawable.shape_dash_image_upload_line);
            }
        });

        // Defaults the shipping date to today in SIMPLE_DATE_FORMAT, the same format submitData
        // parses it with.
        tvShowLogicDate.setText(DateUtil.SIMPLE_DATE_FORMAT.format(new Date()));
        // Schedules are only fetched when a firm id came with the intent. Otherwise the schedule
        // row keeps the binder's click listener until a firm is selected.
        if(!TextUtils.isEmpty(logisticId))
        getLogicShifts(logisticId);
    }

    void callPhone(String phone) {
        // ACTION_DIAL opens the dialer with the number filled in, and the user still has to place
        // the call.
        Intent myCallIntent = new Intent(Intent.ACTION_DIAL,
                Uri.parse("tel:" + phone));
        myCallIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(myCallIntent);
    }

    /**
     * Loads the vehicle schedules for one firm id. It preselects the server's flagged entry and
     * installs a picker on the schedule row. A progress indicator covers the request from onStart
     * to onFinish.
     */
    private void getLogicShifts(String logicId) {
        String url = String.format("https://www.parts-platform.example/api/common/logistics/vehicle/schedules.jhtml?logisticsFirmId=%1$s",logicId);
        RestRequest rest = new RestRequest.Builder<OrderLogicShiftVO>().method(1).url(url)
                .setContext(this)
                .clazz(OrderLogicShiftVO.class).build();
        rest.request(new SupplierRestCallback<OrderLogicShiftVO>() {
            @Override
            public void onStart() {
                showProgress("正在提交...");
            }

            @Override
            public void onSuccess(final OrderLogicShiftVO vo) {
                // Nothing is changed when the response reports failure, so the schedule row keeps
                // whatever listener and text it had.
                if (vo.isSuccess()) {
                    // preselect the schedule the server flags as default
                    for (int i=0;i<vo.getData().getRetList().size();i++){
                        // Every entry flagged "1" overwrites the previous one, so the last flagged
                        // entry wins. If none is flagged, the label and vehicleScheduleSn keep
                        // their current values.
                        if(TextUtils.equals(vo.getData().getRetList().get(i).getFlag(),"1")){
                            tvShowLogicShifts.setText(vo.getData().getRetList().get(i).getFullName());
                            vehicleScheduleSn = vo.getData().getRetList().get(i).getSn();
                        }
                    }

                    // This replaces the debounced listener ButterKnife set on this row, because a
                    // view keeps only one click listener. It captures this response, so the picker
                    // lists this firm's schedules until the next fetch.
                    rlSelectLogicShifts.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            // The names are rebuilt from the captured list on each tap. Dialog
                            // position i therefore maps directly to retList index i.
                            String[] users = new String[vo.getData().getRetList().size()];
                            for (int i = 0; i < vo.getData().getRetList().size(); i++) {
                                users[i] = vo.getData().getRetList().get(i).getFullName();
                            }
                            AlertDialog.Builder listDialog=new AlertDialog.Builder(OrderNormalDetailSendActivity.this);
                            listDialog.setTitle("请选择班次");
                            listDialog.setItems(users, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    tvShowLogicShifts.setText(vo.getData().getRetList().get(i).getFullName());
                                    vehicleScheduleSn = vo.getData().getRetList().get(i).getSn();
                                }
                            });

                            listDialog.show();
                        }
                    });

                }
            }

            @Override
            public void onFinish(Object... tags) {
                stopProgress();
            }
        });
    }

    /**
     * The single debounced handler for nine ids, all installed by the binder.
     * rl_select_logic_shifts has no branch here, so tapping that row before a schedule fetch
     * succeeds does nothing.
     */
    @OnClick({R.id.btn_submit, R.id.rl_select_logic, R.id.rl_select_logic_date, R.id.rl_select_logic_shifts
            , R.id.iv_fapiao,R.id.iv_card_face_del,R.id.iv_count_minus, R.id.iv_count_add, R.id.tv_create_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                // The checks run in order and the first failure shows its own toast and returns:
                // firm name, then the package total for flagged firms, then the logistics image.
                if(TextUtils.isEmpty(logisticName)){
                    showToast("请选择物流");
                    return;
                }
                if(logisticIsXiuxiu) {
                    try {
                        // A total label that is not a number is reported as missing labels. A
                        // number that differs from productNum is refused, for example total 4
                        // against productNum 5.
                        int isEqualNum = Integer.parseInt(tvTotalSize.getText().toString());
                        if (isEqualNum != productNum) {
                            showToast("包裹所含配件数量合计错误，请重新填写！");
                            return;
                        }
                    }catch (Exception e){
                        showToast("请生成包裹标签");
                        return;
                    }
                }

                // Passes only when the tag is a String, which happens after a successful upload
                // has stored its URL there. A null tag also fails, because instanceof is false for
                // null.
                if (!(ivCardFaceDel.getTag()!=null&&ivCardFaceDel.getTag() instanceof String)) {
                    showToast("请上传物流单号图片");
                    return;
                }

                submitData();

                break;
            case R.id.rl_select_logic:
                Intent logisticSelect = new Intent(this, OrderSendLogisticsSelectActivity.class);
                logisticSelect.putExtra("supplierOrderId",supplierOrderId);
                // Request code 100 is the code onActivityResult checks before applying the
                // returned firm.
                startActivityForResult(logisticSelect, 100);
                break;
            case R.id.rl_select_logic_date:
                new DatePickerDialog(OrderNormalDetailSendActivity.this, R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
                            @Override
                            public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                                // DatePicker months are zero-based, hence the +1: picking March
                                // shows 3. Day and month are written without zero padding.
                                tvShowLogicDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                            }
                        }
                        , c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
                break;
            case R.id.iv_fapiao:
                // Tagging ivFapiao with -1 before forwarding makes mPictureClickListener call
                // showPickDialog(-1). SelectPicTask later treats that -1 as the logistics image.
                view.setTag(-1);
                tampImageView= (ImageView) view;
                mPictureClickListener.onClick(view);
                break;
            case R.id.iv_card_face_del:
                // Hides the icon, clears its URL tag so submit is blocked again, and puts back the
                // upload button image on ivFapiao.
                ivCardFaceDel.setVisibility(View.GONE);
                ivCardFaceDel.setTag(null);
                ivFapiao.setImageResource(R.drawable.button_shangchuan);

                break;
            case R.id.iv_count_minus:
                try {
                    // The lower bound is 1, so 3 becomes 2 and 1 only shows a toast. Text that is
                    // not a number is replaced with "0".
                    int barSize = Integer.parseInt(etCount.getText().toString());
                    if (barSize > 1) {
                        etCount.setText(String.valueOf(barSize - 1));
                    } else {
                        showToast("不能再小了");
                    }
                } catch (Exception e) {
                    etCount.setText("0");
                    e.printStackTrace();
                }
                break;
            case R.id.iv_count_add:
                try {
                    // The upper bound is productNum. With productNum 4, the value 2 becomes 3, and
                    // a value of 4 or more (even 7) is reset to 4 with a toast. Text that is not a
                    // number becomes "1".
                    int barSize = Integer.parseInt(etCount.getText().toString());
                    if (barSize < productNum) {
                        etCount.setText(String.valueOf(barSize + 1));
                    } else {
                        etCount.setText(String.valueOf(productNum));
                        showToast("不能再大了");
                    }
                } catch (Exception e) {
                    etCount.setText("1");
                    e.printStackTrace();
                }
                break;
            case R.id.tv_create_label:
                if(TextUtils.isEmpty(etCount.getText().toString()))
                    return;
                try{
                // A package count outside 1 to productNum shows a toast. Non-numeric text throws
                // and is only logged, so no request is made.
                int barSize=Integer.parseInt(etCount.getText().toString());
                if(barSize>0&&barSize<=productNum)
                createLabelData(barSize);
                else
                    showToast("包裹数不能大于商品数量");
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * Asks the server to split this order's items into barSize barcode labels. A successful
     * response is passed to updateLabel; a failure shows the server message. The wait box is
     * removed in onFinish, whatever the outcome.
     */
    private void createLabelData(int barSize) {
        String url = String.format("https://www.parts-platform.example/api/suppliers/orders/shipping/genBarCodeInfo.jhtml");
        Map<String, String> map = new HashMap<>();
        map.put("supplierUserId", String.valueOf(PreferenceUtil.getInstance().getUserId()));
        map.put("supplierOrderId", supplierOrderId);
        map.put("orderItemIds", ids);
        map.put("barSize", String.valueOf(barSize));
        RestRequest restRequest = new RestRequest.Builder<OrderSendBarcodeVO>()
                .url(url)
                .method(3)
                .clazz(OrderSendBarcodeVO.class)
                .paramJSON(map)
                .flag("UploadImageActivity")
                .setContext(this)
                .build();
        restRequest.request(new RestCallback<OrderSendBarcodeVO>() {
            @Override
            public void onStart() {
                UI.showWaitBox("加载中...");
            }

            @Override
            public void onSuccess(OrderSendBarcodeVO result) {
                // The tip is hidden only after labels exist. onActivityResult rewrites its text
                // but does not make it visible again.
                if (result.isSuccess()) {
                    tvShowTip.setVisibility(View.GONE);
                    updateLabel(result);

                } else
                    Toast.makeText(OrderNormalDetailSendActivity.this,
                            result.getMsg(),
                            Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(OrderNormalDetailSendActivity.this,
                        message,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(Object... tags) {
                UI.removeWaitBox();
            }
        });
    }

    /**
     * Rebuilds the label section from a label response. It clears the previous rows and both lists
     * before adding new ones, so generating again replaces the rows instead of appending to them.
     * One row is inflated per barcode.
     */
    private void updateLabel(OrderSendBarcodeVO result) {
        llLabelItemShow.setVisibility(View.VISIBLE);
        editTextNums.clear();
        seqNames.clear();
        llLabelItem.removeAllViews();
        batchId=result.getData().getLabelInfo().getBatchId();
        sns=result.getData().getLabelInfo().getBarCodeArray();
        // With a single barcode, all productNum items go into that one package. With several, the
        // total label starts from the response's barcode size while each row starts at 1.
        if(result.getData().getLabelInfo().getBarCodeArray().size()==1){
            tvTotalSize.setText(String.valueOf(productNum));
        }else {
            tvTotalSize.setText(String.valueOf(result.getData().getLabelInfo().getBarCodeSize()));
        }

        for (int i = 0; i < result.getData().getLabelInfo().getBarCodeArray().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_order_detail_send_label, null);
            TextView tv_label_sn = (TextView) view.findViewById(R.id.tv_label_sn);
            TextView tv_label_num = (TextView) view.findViewById(R.id.tv_label_num);
            ImageView iv_count_minus = (ImageView) view.findViewById(R.id.iv_count_minus);
            final EditText et_count = (EditText) view.findViewById(R.id.et_count);
            ImageView iv_count_add = (ImageView) view.findViewById(R.id.iv_count_add);

            tv_label_sn.setText(result.getData().getLabelInfo().getBarCodeArray().get(i));
            tv_label_num.setText(result.getData().getLabelInfo().getBarCodeSize() + "-" + (i + 1));
            // The row caption, for example "3-2" for the second row of a size-3 batch, is also
            // stored in seqNames and sent as that label's seq.
            seqNames.add(result.getData().getLabelInfo().getBarCodeSize() + "-" + (i + 1));
            if(result.getData().getLabelInfo().getBarCodeArray().size()==1){
                // These setText calls run before the row's TextWatcher is attached, so they do not
                // fire it. The total label keeps the value set above until a row is edited.
                et_count.setText(String.valueOf(productNum));
            }else {
                et_count.setText("1");
                }
            llLabelItem.addView(view);
            // Rows are appended in barcode order, which keeps editTextNums aligned by index with
            // sns and seqNames for submitData.
            editTextNums.add(et_count);

            iv_count_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The lower bound for a row is 1. A successful decrement relies on the
                        // TextWatcher to refresh the total.
                        int barSize = Integer.parseInt(et_count.getText().toString());
                        if (barSize > 1) {
                            et_count.setText(String.valueOf(barSize - 1));
                        } else {
                            showToast("不能再小了");
                        }
                    } catch (Exception e) {
                        et_count.setText("0");
                        setTotalSize();
                        e.printStackTrace();
                    }
                }
            });
            iv_count_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        int barSize = Integer.parseInt(et_count.getText().toString());
                        // The check is on the total label rather than on this row. With productNum
                        // 5 and a total of 5, no row can grow until another row shrinks.
                        int totalnum = Integer.parseInt(tvTotalSize.getText().toString());
                        if (totalnum < productNum) {
                            et_count.setText(String.valueOf(barSize + 1));
                        } else {
                            showToast("不能再大了");
                        }
                    } catch (Exception e) {
                        et_count.setText("1");
                        setTotalSize();
                        e.printStackTrace();
                    }
                }
            });

            et_count.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Rows that do not parse as numbers add 0 to the sum.
                    int total = 0;
                    for (int i = 0; i < editTextNums.size(); i++) {
                        try {
                            int sigleNum = Integer.parseInt(editTextNums.get(i).getText().toString());
                            total += sigleNum;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // clamp this field so the package total never exceeds the product count
                    if (total > productNum) {
                        // Takes the excess off this row. With productNum 5 and rows 2 and 2,
                        // typing 4 here gives a total of 8, so the row becomes 4 + 5 - 8 = 1. That
                        // setText runs the watcher again, which then writes the total 5.
                        et_count.setText(String.valueOf(Integer.parseInt(et_count.getText().toString()) + productNum - total));
                    } else {
                        tvTotalSize.setText(String.valueOf(total));
                    }

                }
            });

        }


    }

    /**
     * Same sum as the row watcher but without clamping: rows "2", "x" and "3" give 5.
     */
    private void setTotalSize() {
        int total = 0;
        for (int i = 0; i < editTextNums.size(); i++) {
            try {
                int sigleNum = Integer.parseInt(editTextNums.get(i).getText().toString());
                total += sigleNum;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        tvTotalSize.setText(String.valueOf(total));
    }

    /**
     * Collects every piece of the form into one JSON map and posts it. It is only called after
     * onViewClicked's checks pass, so the logistics image tag is already a String here.
     */
    private void submitData() {
        String url = String.format("https://www.parts-platform.example/api/suppliers/orders/shipping/shipOrder/create.jhtml");
        Map<String,Object> map=new HashMap<>();
        map.put("supplierUserId",String.valueOf(PreferenceUtil.getInstance().getUserId()));
        map.put("supplierOrderId",supplierOrderId);
        map.put("orderItemIds",ids);
        if(!TextUtils.isEmpty(batchId))
        map.put("batchId",String.valueOf(batchId));
        // String.valueOf turns a null firm id into the text null instead of leaving it out.
        map.put("logisticsFirmId",String.valueOf(logisticId));
        map.put("logisticsFirmName",logisticName);
        map.put("logisticsNo",etPiaohao.getText().toString());
        String goodsImg="";
        // Joins the URLs of the filled slots with a trailing comma, for example slots 1 and 3 give
        // "u1,u3,". When no slot has a URL the key is left out.
        for (int i=0;i<ivDeleteImages.size();i++){
            if(ivDeleteImages.get(i).getTag()!=null&&ivDeleteImages.get(i).getTag() instanceof String) {
                goodsImg += ivDeleteImages.get(i).getTag() + ",";
            }
        }
        if(!TextUtils.isEmpty(goodsImg))
        map.put("goodsImg",goodsImg);
        map.put("logisticsNoImg",ivCardFaceDel.getTag());
        long logisticDate =0;
        try {
            // If the label does not parse in SIMPLE_DATE_FORMAT, the exception is only logged and
            // logisticsDate is sent as 0.
            logisticDate = DateUtil.SIMPLE_DATE_FORMAT.parse(tvShowLogicDate.getText().toString()).getTime();
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("logisticsDate",logisticDate);
        map.put("vehicleScheduleSn",vehicleScheduleSn);
        List<Map<String,String>> list=new ArrayList<>();

        // The barcode list is filled only when all three lists have the same size. Without labels
        // all three are empty and an empty list is sent.
        if(editTextNums.size()==sns.size()&&sns.size()==seqNames.size())
            for (int i=0;i<sns.size();i++){
                Map<String,String> childMap=new HashMap<>();
                childMap.put("sn",sns.get(i));
                childMap.put("seq",seqNames.get(i));
                // The package count is sent as the row's raw text, not as a parsed number.
                childMap.put("prdNum",editTextNums.get(i).getText().toString());
                list.add(childMap);
            }
        map.put("barCodeList",list);
        Logger.i(map.toString());
        RestRequest restRequest = new RestRequest.Builder<SettlementLogisticsSelect>()
                .url(url)
                .method(3)
                .clazz(SettlementLogisticsSelect.class)
                .flag("UploadImageActivity")
                .paramJSON(map)
                .setContext(this)
                .build();
        restRequest.request(new RestCallback<SettlementLogisticsSelect>() {
            @Override
            public void onStart() {
                UI.showWaitBox("加载中...");
            }

            @Override
            public void onSuccess(SettlementLogisticsSelect result) {
                if (result.isSuccess()) {
                    // The event is posted before finish so other screens listening on the bus can
                    // refresh after the shipment.
                    BusProvider.getInstance().post(new OrderSendSuccessEvent());
                    OrderNormalDetailSendActivity.this.finish();
                    showToast("发货成功");
                } else
                    Toast.makeText(OrderNormalDetailSendActivity.this,
                            result.getMsg(),
                            Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(OrderNormalDetailSendActivity.this,
                        message,
                        Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(Object... tags) {
                UI.removeWaitBox();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled selection or any other request code leaves the current firm, schedule and
        // labels unchanged.
        if (resultCode == RESULT_OK && requestCode == 100) {
            logisticId = data.getStringExtra("logisticId");
            logisticName = data.getStringExtra("logisticName");
            logisticIsXiuxiu = data.getBooleanExtra("logisticIsXiuxiu",false);
            if(logisticIsXiuxiu){
                tvShowLogic.setText(Html.fromHtml(logisticName+"<font color='#e60012'>(统配)</font>"));
                tvShowTip.setText("注意：统配物流必须生成标签才可发货 ");
            }else {
                tvShowLogic.setText(Html.fromHtml(logisticName));
                tvShowTip.setText("注意：如需打包成多件，请输入件数，会生成多个条码！ ");
            }
            // The old schedule belonged to the previous firm, so it is cleared before the new list
            // is fetched. That fetch may preselect the new firm's flagged schedule.
            vehicleScheduleSn = null;
            tvShowLogicShifts.setText("");
            getLogicShifts(logisticId);
        }
    }

    @Override
    protected void selectedFile(String filePath, int tag) {
        Logger.i(filePath);
        // The int tag is boxed into the Object varargs and unboxed again in doInBackground.
        new SelectPicTask().execute(filePath,tag);
    }
    /**
     * Loads a chosen image off the main thread into a 160x160 thumbnail and a compressed file,
     * then draws the thumbnail and starts the upload. Its own position field shadows the
     * activity's field.
     */
    class SelectPicTask extends AsyncTask<Object, Void, Bitmap> {
        int position;
        @Override
        protected void onPreExecute() {
            UI.showWaitBox("加载中...");
        }

        @Override
        protected Bitmap doInBackground(Object... params) {
            String filePath = (String) params[0];
            position=(int)params[1];
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_4444 uses two bytes per pixel instead of four, which lowers the memory needed
            // to decode large photos.
            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
            Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
            // A file that cannot be decoded yields null. onPostExecute then only removes the wait
            // box, and no icon is shown and nothing is uploaded.
            if (bmp == null)
                return null;
            // The full-size dimensions are read before the bitmap is recycled; getCompassPic uses
            // them to choose the orientation.
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            // extractThumbnail scales and center-crops to exactly 160x160, whatever the source
            // shape.
            Bitmap res = ThumbnailUtils.extractThumbnail(bmp,
                    160, 160);
            bmp.recycle();
            uploadImage=getCompassPic(filePath,width,height);
            return res;
        }

        @Override
        protected void onPostExecute(Bitmap bmp) {
            UI.removeWaitBox();
            if (bmp == null)
                return;
            // For a goods photo, the picture's Integer tag selects the delete icon to show and to
            // receive the URL. For -1 that role goes to ivCardFaceDel.
            if(position!=-1) {
                tampImageView.setImageBitmap(bmp);
                // The delete icon appears before the upload completes. Submit therefore checks the
                // URL tag, not visibility, to know an upload succeeded.
                ivDeleteImages.get((int) tampImageView.getTag()).setVisibility(View.VISIBLE);
                uploadImage(uploadImage,ivDeleteImages.get((int) tampImageView.getTag()));
            }else {
                tampImageView.setImageBitmap(bmp);
                ivCardFaceDel.setVisibility(View.VISIBLE);
                uploadImage(uploadImage,ivCardFaceDel);
            }
        }
    }

    /**
     * Landscape sources (wider than tall) are bounded at 1920x1080 and all others, squares
     * included, at 1080x1920. A 4000x3000 photo gets the 1920x1080 bounds.
     */
    private File getCompassPic(String filePath, int imgWidth, int imgHeight) {
        int maxWidth = 1080;
        int maxHeight = 1920;
        if (imgWidth > imgHeight) {
            maxWidth = 1920;
            maxHeight = 1080;
        }
        String path = Image.compressImage(filePath, maxWidth, maxHeight);
        return new File(path);
    }

    /**
     * Uploads one file under the "image" key. On success the first returned URL becomes
     * imageView's tag, which submitData and the submit checks read back.
     */
    private void uploadImage(File imageFile, final ImageView imageView) {
        UI.removeWaitBox();
        Map<String,Object> map=new HashMap<>();
        map.put("image",imageFile);
        RestRequestUpload requestUpload = new RestRequestBuilder<UploadImageVO>()
                .clazz(UploadImageVO.class)
                .method(2)
                .url("https://www.parts-platform.example/api/common/upload/uploadImage.jhtml")
                .setContext(this)
                .params((Map) map)
                .build();
        requestUpload.uploadFile(new SupplierRestCallback<UploadImageVO>() {

            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(UploadImageVO vo) {
                // the uploaded URL is kept as the view's tag and read back on submit
                if(vo.isSuccess()){
                    // Only the first URL in the response is kept. When the upload fails, the view
                    // keeps its earlier tag, which is null after a delete or the previous URL
                    // after a replacement.
                    imageView.setTag(vo.getData().get(0).getUrl());
                }else{
                    showToast(vo.getMsg());
                }
            }
        });
    }
}
