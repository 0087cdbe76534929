/*
 * Shows one supplier quotation, loaded by the id passed as the "quotationId" extra, and lets the
 * user edit, send or cancel it, or place an order on the customer's behalf. Loading is chained:
 * the part-quality list is fetched first, and only its success triggers the detail request.
 * setData2View then spreads that result over the bound views and over a freshly built
 * BaojiaGoodsHandler that owns the item rows. Edit mode is read from the edit button's label, so
 * updateEditStatus, onClick and the vehicle tap all compare that text. Saving, ordering and
 * cancelling each post to the server; on success they reload the detail and post a
 * BaojiaStatusEvent on the bus this activity joins in onCreate.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestCallback;
import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.event.otto.BaojiaStatusEvent;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.model.VO.BaojiadanDetailVO;
import net.velrotia.supplier.model.VO.InquiryQualityVO;
import net.velrotia.supplier.model.VO.QuoteItemInfoVTwo;
import net.velrotia.supplier.model.VO.SelectQuoteProductVO;
import net.velrotia.supplier.model.VO.WuliuLevelVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.common.GarageCardHandler;
import net.velrotia.supplier.ui.inquire.InquireOrderDetailActivity;
import net.velrotia.supplier.ui.inquire.SelectQuoteProductActivity;
import net.velrotia.supplier.ui.saleorder.SaleOrderDetailActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;
import net.velrotia.supplier.util.TimeSpan;
import net.velrotia.supplier.view.XcrDialog;
import net.velrotia.wenda.QuestionVehicleActivity;

public class BaojiadanDetailActivity extends BaseActivity {

    /**
     * These status strings are compared with quotationBean.getStatus() and used as switch labels
     * in updateBottomStatus, so they must match the server's values character for character.
     */
    public final static String STATUS_CREATED = "created";

    public final static String STATUS_QOUTED = "quoted";

    public final static String STATUS_ORDERED = "ordered";

    public final static String STATUS_CANCELED = "canceled";

    public final static String STATUS_UNCONFIRMED = "unconfirmed";

    /**
     * Vehicle names, either loaded or picked. commitQuoteOrder sends them only when both
     * selectedMakeId and selectedModelId are non-zero.
     */
    private String makeName;
    private String modelName;
    private String subModelName;
    private int selectedMakeId;
    private int selectedModelId;
    // 常数
    private static final int CODE_SELECT_PRODUCT = 1;
    /**
     * Request codes for the product and vehicle pickers. onActivityResult routes on these two and
     * on a literal 1003 whose result carries brand and quality extras.
     */
    private static final int CODE_SELECT_VEHICLE = 2;


    @Bind(R.id.right_btn)
    TextView rightBtn;

    @Bind(R.id.garage_info_layout)
    ViewGroup garageLayout;

    @Bind(R.id.items_container)
    LinearLayout itemsContainer;

    @Bind(R.id.tv_total_amount)
    TextView tvTotalAmount;

    @Bind(R.id.tv_total_items_count)
    TextView tvTotalItemsCount;

    @Bind(R.id.btn_edit)
    TextView btnEdit;

    @Bind(R.id.btn_save)
    TextView btnSave;

    @Bind(R.id.btn_send)
    TextView btnSend;

    @Bind(R.id.tv_order_number)
    TextView tvOrderNumber;

    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;

    @Bind(R.id.tv_vehicle_name)
    TextView tvVehicleName;

    @Bind(R.id.tv_quote_note)
    EditText tvQuoteNote;

    @Bind(R.id.tv_quote_from)
    TextView tvQuoteFrom;

    @Bind(R.id.tv_create_date)
    TextView tvCreateDate;

    @Bind(R.id.tv_quote_date)
    TextView tvQuoteDate;

    @Bind(R.id.tv_quote_user)
    TextView tvQuoteUser;

    @Bind(R.id.tv_inquire_order)
    TextView tvInquireOrder;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.layout_loading)
    ViewGroup layoutLoading;

    @Bind(R.id.btn_add_product)
    TextView btnAddProduct;

    @Bind(R.id.tv_sale_order)
    TextView tvSaleOrder;

    @Bind(R.id.btn_replace_order)
    TextView btnReplaceOrder;

    @Bind(R.id.iv_select_vehicle)
    ImageView ivVehicleArraw;

    @Bind(R.id.layout_order)
    ViewGroup layoutOrder;

    @Bind(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Bind(R.id.item_hour)
    TextView itemHour;

    @Bind(R.id.item_minute)
    TextView itemMinute;

    @Bind(R.id.layout_end_time)
    LinearLayout layoutEndTime;

    @Bind(R.id.tv_vehicle_vin)
    TextView tvVehicleVin;

    @Bind(R.id.tv_vehicle_plate)
    TextView tvVehiclePlate;

    @Bind(R.id.et_quote_valid_days)
    EditText etQuoteValidDays;


    /*
   * 快运时效、物流列表
   * 根据http请求返回数据加载物流列表
   * */
    List<WuliuLevelVO.DataBean.LogisticsLevelListBean> wuliuData;
    /**
     * The logistics picker is created on first use and then reused, so it keeps the wuliuData list
     * it was built with.
     */
    WuliuShixiaoDialog wuliuShixiaoDialog;
    /**
     * Index into receiversList of the chosen delivery address. It starts at 0, which matches the
     * first address that tipReplaceOrderDialog displays, and is read when the order is placed.
     */
    private int addrIndex;
    /**
     * The logistics level name sent with the on-behalf order. It is set to the default level when
     * the order dialog is first built and is replaced by any pick in the logistics picker.
     */
    private String wuliuLevelName;
    private boolean isDaishouHuokuan;
    /**
     * Delivery addresses from the latest detail response, replaced on every reload. The order
     * dialog, the address picker and the order request all index into it.
     */
    private List<BaojiadanDetailVO.DataBean.ReceiversBean> receiversList;
    /**
     * Built once by tipReplaceOrderDialog and shown again afterwards, so the checkbox, logistics
     * level and address chosen earlier are still there next time.
     */
    private Dialog replaceOrderDialog;

    /**
     * Helpers for the garage card, the item rows and the overflow menu. goodsHandler is null until
     * the first detail load and is rebuilt on each reload.
     */
    GarageCardHandler garageCardHandler;
    BaojiaGoodsHandler goodsHandler;
    BaojiaMoreMenuHandler moreMenuHandler;
    /**
     * Taken from the launching intent, defaulting to 0 when the extra is absent, and formatted
     * into the detail URL with %d.
     */
    private long quotationId;
    /**
     * The last loaded quotation. It stays null until a detail request succeeds, and the action
     * handlers read it, so they expect the detail to have loaded.
     */
    private BaojiadanDetailVO.DataBean.QuotationBean quotationBean;
    /**
     * Part qualities, fetched before the detail and passed to each new BaojiaGoodsHandler.
     */
    private List<InquiryQualityVO.DataBean> qualityBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baojiadan_detail);
        ButterKnife.bind(this);
        BusProvider.getInstance().register(this);
        setTitle("报价单详情");

        quotationId = getIntent().getLongExtra("quotationId", 0L);

        // initView must run before initquality. The load chain ends in setData2View, which uses
        // the garageCardHandler and moreMenuHandler created in initView.
        initView();
        initquality();
    }

    /**
     * Shows the loading overlay, which setData2View hides later. Also creates the garage and menu
     * helpers and wires up delete and pull-to-refresh.
     */
    private void initView() {
        // 加载中：
        layoutLoading.setVisibility(View.VISIBLE);
        garageCardHandler = new GarageCardHandler(this, garageLayout);

        moreMenuHandler = new BaojiaMoreMenuHandler(this, rightBtn);
        moreMenuHandler.setOnDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A quotation already in the canceled status only gets a toast. Otherwise,
                // confirming the dialog runs deleteOrder.
                if (!quotationBean.getStatus().equals(STATUS_CANCELED)) {
                    showDialogMessage("提示", "确定要作废此报价单吗？", "是", "否", true, new Runnable() {
                        @Override
                        public void run() {
                            deleteOrder();
                        }
                    });
                } else {
                    showToast("此报价单已是作废状态");
                }
            }
        });
        // 下拉控件：
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        // Pull-to-refresh reloads only the detail and reuses the quality list from the first load.
        // The spinner is stopped in loadData's onFinish.
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //重新获取事项数据
                loadData();
            }
        });

    }

    /**
     * 根据状态更新底部栏
     *
     * @param status
     */
    private void updateBottomStatus(String status) {
        // The label is reset first because edit mode is read from this text elsewhere. Every
        // reload therefore puts the edit button back on its view-mode label.
        btnEdit.setText("编辑报价单");
        // Five statuses are handled; any other status leaves the buttons' visibility as it was.
        // For example, "created" shows edit and a send-to-customer button, while "quoted" shows
        // edit alone.
        switch (status) {
            case STATUS_CREATED:
                moreMenuHandler.showDelete(true);
                btnEdit.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.GONE);
                btnSend.setText("发送报价给客户");
                btnSend.setVisibility(View.VISIBLE);
                break;
            case STATUS_QOUTED:
                moreMenuHandler.showDelete(true);
                btnEdit.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.GONE);
                btnSend.setVisibility(View.GONE);
                break;
            // Unconfirmed reuses the send button with a confirm label and does not change the
            // delete menu entry.
            case STATUS_UNCONFIRMED:
                btnEdit.setVisibility(View.VISIBLE);
                btnSave.setVisibility(View.GONE);
                btnSend.setText("确认");
                btnSend.setVisibility(View.VISIBLE);
                break;
            // Ordered and canceled quotations get no edit, save or send button, and no delete
            // entry.
            case STATUS_ORDERED:
            case STATUS_CANCELED:
                moreMenuHandler.showDelete(false);
                btnEdit.setVisibility(View.GONE);
                btnSend.setVisibility(View.GONE);
                btnSave.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * true enters edit mode and false leaves it. The item handler is switched first. The label
     * check below still sees the old label, because the label changes only at the end of each
     * branch, so the revert runs only when leaving edit mode.
     */
    private void updateEditStatus(boolean editableStatus) {
        goodsHandler.setEditStatus(editableStatus);
        // Leaving edit mode discards unsaved changes. Items, note, validity days, the vehicle
        // label and the vehicle ids are restored from the last loaded quotationBean.
        if (btnEdit.getText().equals("取消编辑")) {
            // 取消编辑：
            goodsHandler.cancelEdit();
            tvQuoteNote.setText(quotationBean.getDescription());
            etQuoteValidDays.setText(String.valueOf(quotationBean.getValidDays()));
            tvVehicleName.setText(quotationBean.getVehicleName());
            selectedMakeId = quotationBean.getVehicleMakeId();
            selectedModelId = quotationBean.getVehicleModelId();
            // Names are restored with the ids, so a vehicle picked during the cancelled edit is
            // not submitted on the next save.
            makeName = quotationBean.getMakeName();
            modelName = quotationBean.getModelName();
            subModelName = quotationBean.getVehicleName();
            selectedVehicleId = quotationBean.getVehicleSubmodelId();
        }
        // Edit mode makes the note and validity days editable and shows save, add-product and the
        // vehicle arrow. It hides send and replace-order, so save is the only way to submit.
        if (editableStatus) {
            tvQuoteNote.setFocusable(true);
            tvQuoteNote.setFocusableInTouchMode(true);
            if (tvQuoteNote.length() == 0) {
                tvQuoteNote.setHint("输入报价备注");
            }
            etQuoteValidDays.setFocusable(true);
            etQuoteValidDays.setFocusableInTouchMode(true);
            btnEdit.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.VISIBLE);
            btnAddProduct.setVisibility(View.VISIBLE);
            ivVehicleArraw.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
            btnEdit.setText("取消编辑");
            btnReplaceOrder.setVisibility(View.GONE);
        } else {
            tvQuoteNote.setFocusable(false);
            tvQuoteNote.setHint(null);
            etQuoteValidDays.setFocusable(false);
            etQuoteValidDays.setHint(null);
            btnEdit.setVisibility(View.VISIBLE);
            btnSave.setVisibility(View.GONE);
            ivVehicleArraw.setVisibility(View.GONE);
            btnAddProduct.setVisibility(View.GONE);
            if (quotationBean.getStatus().equals(STATUS_CREATED) || quotationBean.getStatus().equals(STATUS_UNCONFIRMED)) {
                btnSend.setVisibility(View.VISIBLE);
            } else {
                btnSend.setVisibility(View.GONE);
            }

            btnEdit.setText("编辑报价单");
            if (quotationBean.getStatus().equals(STATUS_QOUTED) && quotationBean.isCanOrderForGarage()) {
                btnReplaceOrder.setVisibility(View.VISIBLE);
            } else {
                btnReplaceOrder.setVisibility(View.GONE);
            }
        }
    }

    /**
     * One handler for all seven click targets wired by the view binder, told apart by view id.
     */
    @OnClick({R.id.btn_edit, R.id.btn_save, R.id.btn_send, R.id.btn_replace_order, R.id.layout_order, R.id.tv_vehicle_name, R.id.btn_add_product})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_edit:
                // The current label decides the direction: the view-mode label enters editing, and
                // the cancel label leaves editing and reverts.
                updateEditStatus(btnEdit.getText().equals("编辑报价单"));
                break;
            case R.id.btn_save:
                // 草稿时保存不给客户发送
                if (quotationBean.getStatus().equals(STATUS_CREATED)) {
                    // Any status other than created is saved with quoteAfter true, so saving it
                    // also sends it.
                    commitQuoteOrder(false);
                } else {
                    commitQuoteOrder(true);
                }
                break;
            case R.id.btn_send:
                // Send always submits with quoteAfter true, including when the button carries the
                // confirm label for unconfirmed quotations.
                commitQuoteOrder(true);
                break;
            case R.id.btn_replace_order:
                // Logistics levels are fetched on the first replace-order tap.
                // tipReplaceOrderDialog reads wuliuData while it builds the dialog, so it runs
                // only once the list is present.
                if (wuliuData == null) {
                    loadLogisticsLevel(new Runnable() {
                        @Override
                        public void run() {
                            tipReplaceOrderDialog();
                        }
                    });
                } else {
                    tipReplaceOrderDialog();
                }
                break;
            case R.id.layout_order:
                // Opens the sale order by its id; this row is visible only for ordered quotations.
                UI.startActivity(SaleOrderDetailActivity.class, "orderId", quotationBean.getSaleOrderId());
                break;
            case R.id.tv_vehicle_name:
                // A vehicle can be picked only while the button shows the cancel label. The picker
                // is started with the year_unlimited extra set to true.
                if (btnEdit.getText().equals("取消编辑")) {
                    UI.startActivityForResult(QuestionVehicleActivity.class, CODE_SELECT_VEHICLE, "year_unlimited", true);
                }
                break;
            case R.id.btn_add_product:
                // The picked product comes back through onActivityResult and is appended as a new
                // item.
                UI.startActivityForResult(SelectQuoteProductActivity.class, CODE_SELECT_PRODUCT);
                break;
        }
    }

    /**
     * Builds the on-behalf order dialog on the first call and only shows it again on later calls,
     * so the listeners and defaults below are set up once.
     */
    private void tipReplaceOrderDialog() {
        if (replaceOrderDialog != null) {
            replaceOrderDialog.show();
        } else {
            View view = LayoutInflater.from(this).inflate(R.layout.activity_replace_order_confirm, null);
            replaceOrderDialog = XcrDialog.createDialog(view);
            replaceOrderDialog.show();

            View btnClose = view.findViewById(R.id.btn_close);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    replaceOrderDialog.dismiss();
                }
            });

            // 代收货款
            final CheckedTextView ctv = ((CheckedTextView) view.findViewById(R.id.checkTextView));
            // Collect-on-delivery starts checked. Tapping toggles it, and its state is read only
            // when confirm is tapped.
            ctv.setChecked(true);
            ctv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ctv.setChecked(!ctv.isChecked());
                }
            });

            // 选择物流级别
            View wuliuLayout = view.findViewById(R.id.layout_wuliu);
            wuliuLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectWuliu();
                }
            });

            ImageView image = (ImageView) view.findViewById(R.id.iconImg);
            TextView textView = (TextView) view.findViewById(R.id.tv_kuaiyun_shixiao);
            // Every level is scanned and each one marked default is applied, so with several
            // defaults the last one wins. With none, the text and icon keep the layout's content
            // and wuliuLevelName keeps its current value.
            for (int i = 0; i < wuliuData.size(); i++) {
                if (wuliuData.get(i).isIsDefault()) {
                    textView.setText(wuliuData.get(i).getText());
                    wuliuLevelName = wuliuData.get(i).getName();
                    ImageLoader.getInstance().displayImage(wuliuData.get(i).getIcon(), image);
                }
            }

            // 地址
            TextView tvAddress = (TextView) view.findViewById(R.id.tv_address);
            // The first address is shown to match addrIndex's starting value of 0. With no
            // receivers, the text stays as the layout has it.
            if (receiversList.size() > 0) {
                tvAddress.setText(receiversList.get(0).getAddress());
            }
            tvAddress.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSelectAddressDialog();
                }
            });

            // 确定按钮
            View btnConfirm = view.findViewById(R.id.btn_confirm);
            btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The checkbox state is copied to the field and passed on. The request uses
                    // wuliuLevelName and addrIndex as they stand at this moment.
                    isDaishouHuokuan = ctv.isChecked();
                    replaceCustomerToOrder(wuliuLevelName, isDaishouHuokuan);
                    replaceOrderDialog.dismiss();
                }
            });

        }
    }

    /**
     * Fetches the logistics levels for the quotation's garage. The callback runs only when the
     * response reports success; otherwise the message is toasted and the dialog is not opened.
     */
    private void loadLogisticsLevel(final Runnable callback) {
        String url = RequestUtil.buildUrl("https://www.parts-supplier.example/api/common/logistics//logisticsLevelList.jhtml", "garageId", quotationBean.getGarageId());
        request(url, null, 1, WuliuLevelVO.class, new SupplierRestCallback<WuliuLevelVO>() {
            @Override
            public void onSuccess(WuliuLevelVO response) {
                if (!response.isSuccess()) {
                    showToast(response.getMsg());
                    return;
                }
                wuliuData = response.getData().getLogisticsLevelList();
                callback.run();
            }
        });
    }

    /**
     * Opens the logistics picker; it does nothing while wuliuData is null.
     */
    private void showSelectWuliu() {
        if (wuliuData != null) {
            // 弹出选择物流的dialog
            if (wuliuShixiaoDialog == null) {
                wuliuShixiaoDialog = new WuliuShixiaoDialog(BaojiadanDetailActivity.this, wuliuData, new WuliuShixiaoDialog.OnItemSelectCallback() {
                    @Override
                    public void select(int position) {
                        // A pick updates the level name used at confirm and writes the level's
                        // text and icon straight into the order dialog's views, so
                        // replaceOrderDialog must already exist.
                        wuliuLevelName = wuliuData.get(position).getName();
                        TextView tv = (TextView) replaceOrderDialog.findViewById(R.id.tv_kuaiyun_shixiao);
                        tv.setText(wuliuData.get(position).getText());

                        // 加载图片
                        ImageView icon = (ImageView) replaceOrderDialog.findViewById(R.id.iconImg);
                        ImageLoader.getInstance().displayImage(wuliuData.get(position).getIcon(), icon);

                        wuliuShixiaoDialog.dismiss();
                    }
                });
            }
            wuliuShixiaoDialog.show();
        }
    }

    /**
     * Lists every receiver address as a single-choice list with the current addrIndex checked. A
     * tap applies at once, updating addrIndex and the address text in the order dialog. The OK
     * button only dismisses, so a choice already tapped survives closing by back or an outside
     * tap. Example: tapping the third row sets addrIndex to 2, and the order then uses
     * receiversList.get(2).
     */
    private void showSelectAddressDialog() {
        String[] items = new String[receiversList.size()];
        for (int i = 0; i < receiversList.size(); i++) {
            items[i] = receiversList.get(i).getAddress();
        }
        final ListView listView = new ListView(this);
        listView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        listView.setAdapter(new ArrayAdapter<String>(this, R.layout.item_signle_choice, items));
        listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        listView.setItemChecked(addrIndex, true);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addrIndex = position;
                listView.setItemChecked(position, true);
                TextView tv = (TextView) replaceOrderDialog.findViewById(R.id.tv_address);
                tv.setText(receiversList.get(addrIndex).getAddress());
            }
        });

        new AlertDialog.Builder(this)
                .setTitle("选择收货地址")
                .setView(listView)
                .setCancelable(true)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    // 初始化配件品质列表
    private void initquality() {
        // The quality list loads before the detail because setData2View passes qualityBeans into
        // the new BaojiaGoodsHandler. The detail request is sent only after this one reports
        // success.
        String url = "https://www.parts-supplier.example/api/enquiry/qualities.jhtml";
        request(url, null, 1, InquiryQualityVO.class, new SupplierRestCallback<InquiryQualityVO>() {
            @Override
            public void onSuccess(InquiryQualityVO response) {
                if (response.isSuccess()) {
                    qualityBeans = response.getData();
                    loadData();
                } else {
                    showToast(response.getMsg());
                }
            }
        });
    }


    /**
     * 加载数据：
     */
    private void loadData() {
        // quotationId goes into the path through %d, and the current user id is added as the
        // supplierUserId parameter.
        String url = RequestUtil.buildUrl(String.format("https://www.parts-supplier.example/api/supplier/quotation/%d.jhtml", quotationId), "supplierUserId", PreferenceUtil.getInstance().getUserId());
        request(url, null, 1, BaojiadanDetailVO.class, new SupplierRestCallback<BaojiadanDetailVO>() {
            @Override
            public void onSuccess(BaojiadanDetailVO response) {
                if (response.isSuccess()) {
                    BaojiadanDetailVO.DataBean detail = response.getData();
                    setData2View(detail);
                } else {
                    showToast(response.getMsg());
                }
            }

            @Override
            public void onFinish(Object... tags) {
                super.onFinish(tags);
                // Turns the refresh spinner off when the request finishes. The check skips the
                // call when no refresh is running, as on the first load.
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    /**
     * 设置数据到界面控件
     *
     * @param detail
     */
    private void setData2View(BaojiadanDetailVO.DataBean detail) {
        // VIN and plate fall back to the placeholder text when null or empty; TextUtils.isEmpty
        // covers both cases.
        if (!TextUtils.isEmpty(detail.getQuotation().getVin())) {
            tvVehicleVin.setText(detail.getQuotation().getVin());
        } else {
            tvVehicleVin.setText("无");
        }
        if (!TextUtils.isEmpty(detail.getQuotation().getPlateNumber())) {
            tvVehiclePlate.setText(detail.getQuotation().getPlateNumber());
        } else {
            tvVehiclePlate.setText("无");
        }
        // Stored before the bottom bar is updated; every later action reads this latest copy and
        // address list.
        quotationBean = detail.getQuotation();
        receiversList = detail.getReceivers();
        //底部按钮
        updateBottomStatus(quotationBean.getStatus());
        // updateBottomStatus leaves the replace-order button alone, so its visibility is set here.
        // It is shown only for a quoted quotation that isCanOrderForGarage allows.
        if (quotationBean.getStatus().equals(STATUS_QOUTED) && quotationBean.isCanOrderForGarage()) {
            btnReplaceOrder.setVisibility(View.VISIBLE);
        } else {
            btnReplaceOrder.setVisibility(View.GONE);
        }

        tvOrderNumber.setText(quotationBean.getSn());
        tvOrderStatus.setText(quotationBean.getStatusText());
        // The vehicle label and the cached names are set only when make, model and vehicle name
        // are all present; for example make A, model B and vehicle C show "A B C". Otherwise a
        // placeholder is shown and the cached names keep their previous values.
        if (!TextUtils.isEmpty(quotationBean.getVehicleName()) && !TextUtils.isEmpty(quotationBean.getModelName()) && !TextUtils.isEmpty(quotationBean.getMakeName())) {
            tvVehicleName.setText(quotationBean.getMakeName() + " " + quotationBean.getModelName() + " " + quotationBean.getVehicleName());
            makeName = quotationBean.getMakeName();
            modelName = quotationBean.getModelName();
            subModelName = quotationBean.getVehicleName();
        } else {
            tvVehicleName.setText("暂未填写");
        }

        tvQuoteFrom.setText(quotationBean.getSourceText());
        // 已下单时显示销售单号，并可以点击进入销售单
        if (quotationBean.getStatus().equals(STATUS_ORDERED)) {
            // The sale order row, and with it its click target, is visible only for ordered
            // quotations.
            layoutOrder.setVisibility(View.VISIBLE);
            tvSaleOrder.setText(quotationBean.getSaleOrderSn());
        } else {
            layoutOrder.setVisibility(View.GONE);
        }

        // The source is null-checked before equals. Only an "enquiry" source shows the enquiry
        // link, whose listener is set again on each reload and opens the enquiry by id.
        if (quotationBean.getSource() != null && quotationBean.getSource().equals("enquiry")) {
            tvInquireOrder.setVisibility(View.VISIBLE);
            tvInquireOrder.setText(String.format("询货单 %s", quotationBean.getEnquirySn()));
            tvInquireOrder.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UI.startActivity(InquireOrderDetailActivity.class, "enquiryId", quotationBean.getEnquiryId());
                }
            });
        } else {
            tvInquireOrder.setVisibility(View.GONE);
        }

        tvQuoteUser.setText(quotationBean.getQuoteUserName());
        // %1$tF %1$tR formats the same millisecond timestamp twice: first as an ISO date, then as
        // a 24-hour hour:minute.
        tvCreateDate.setText(String.format("%1$tF %1$tR", quotationBean.getCreateDate()));
        // A quote date that is not positive hides the row.
        if (quotationBean.getQuoteDate() > 0) {
            tvQuoteDate.setVisibility(View.VISIBLE);
            tvQuoteDate.setText(String.format("%1$tF %1$tR", quotationBean.getQuoteDate()));
        } else {
            tvQuoteDate.setVisibility(View.GONE);
        }
        tvQuoteNote.setText(quotationBean.getDescription());
        // Note and validity days start read-only; updateEditStatus makes them focusable again in
        // edit mode.
        tvQuoteNote.setFocusable(false);
        // 报价有效期
        etQuoteValidDays.setText(String.valueOf(quotationBean.getValidDays()));
        etQuoteValidDays.setFocusable(false);

        //刚打开页面不需要显示，点击编辑后才显示
        btnAddProduct.setVisibility(View.GONE);
        ivVehicleArraw.setVisibility(View.GONE);
        // The vehicle ids are reset to the loaded values, so a pick from an earlier unsaved edit
        // is not submitted later.
        selectedMakeId = quotationBean.getVehicleMakeId();
        selectedModelId = quotationBean.getVehicleModelId();
        selectedVehicleId = quotationBean.getVehicleSubmodelId();
        // The loaded total is shown as the server's value after a yuan sign. Once the items
        // change, the callback below reformats it with grouping and two decimals, so 1234.5
        // becomes "¥1,234.50".
        tvTotalAmount.setText(String.format("¥%s", quotationBean.getTotalPrice()));
        tvTotalItemsCount.setText(String.format("%d项%d个配件", quotationBean.getItemCount(), quotationBean.getTotalQuantity()));

        // garage
        garageCardHandler.setData(quotationBean.getGarageId(), quotationBean.getGarageName(),
                quotationBean.getGarageUserId(), quotationBean.getGarageUserName(), quotationBean.getGarageTel(), quotationBean.getGarageHornUsername(), false);
        // goods
        goodsHandler = new BaojiaGoodsHandler(this, itemsContainer, qualityBeans);
        // A new handler is built on every load, so the callback is attached again here. It
        // receives the recomputed total, the count of distinct items and the part quantity; for
        // example 3 and 7 give "3项7个配件".
        goodsHandler.setOnUpdateCallback(new BaojiaGoodsHandler.IUpdateItemsCallback() {
            @Override
            public void update(double totalPrice, int typeCount, int itemCount) {
                tvTotalAmount.setText(String.format("¥%,.2f", totalPrice));
                tvTotalItemsCount.setText(String.format("%d项%d个配件", typeCount, itemCount));
            }
        });
        // Items are added only after the handler and its callback exist.
        initQuoteItems();
        // Hides the loading overlay shown since initView.
        layoutLoading.setVisibility(View.GONE);

        // 倒计时，表明报价单到期时间
        long date = detail.getQuotation().getExpireDate() - new Date().getTime();
        // The remaining time is expireDate minus the current time in milliseconds, computed once
        // per load; a result that is not positive hides the countdown. The hour and minute parts
        // from TimeSpan are zero-padded, so 5 shows as "05".
        if (date > 0) {
            layoutEndTime.setVisibility(View.VISIBLE);
            TimeSpan ts = new TimeSpan(date);
            itemHour.setText(String.format("%02d", ts.getHourPart()));
            itemMinute.setText(String.format("%02d", ts.getMinutePart()));
        } else {
            layoutEndTime.setVisibility(View.GONE);
        }

    }

    /**
     * Clears the handler's rows, then converts each loaded item into a QuoteItemInfoVTwo and adds
     * it, so calling this again does not duplicate items.
     */
    private void initQuoteItems() {
        goodsHandler.clearAllItems();
        for (int i = 0; i < quotationBean.getItems().size(); i++) {
            BaojiadanDetailVO.DataBean.QuotationBean.ItemsBean item = quotationBean.getItems().get(i);

            QuoteItemInfoVTwo qitem = new QuoteItemInfoVTwo();
            // The numeric id is stored as a String.
            qitem.setId("" + item.getId());
            qitem.setProductId(item.getProductId());
            qitem.setProductName(item.getProductName());
            qitem.setSupplierProductSn(item.getSupplierProductSn());
            qitem.setOriginalLocation(item.getOriginalLocation());
            qitem.setWarrantyName(item.getWarrantyName());
            qitem.setRemark(item.getRemark());
            qitem.setReserve(item.isReserve());
            qitem.setSelected(item.isSelected());
            qitem.setSelectedText(item.getSelectedText());
            // A price string that does not parse, null included, leaves the numeric quotation
            // price unset without error. setProductPrice below still receives the raw string.
            try {
                double quotationPrice = Double.valueOf(item.getQuotationPrice());
                qitem.setQuotationPrice(quotationPrice);
            } catch (Exception e) {
            }
            qitem.setQuantity(item.getQuantity());
            // "update" marks items already saved on the server, as opposed to "add" for products
            // picked in this session.
            qitem.setAction("update");
            qitem.setProductImage(item.getProductImage());
            qitem.setWarrantyId(item.getWarrantyId());
            qitem.setQualityText(item.getQualityText());
            qitem.setBrandId(item.getBrandId());
            qitem.setBrandName(item.getBrandName());
            qitem.setQuality(item.getQuality());
            qitem.setSupplyNum(item.getSupplyNum());
            qitem.setProductSn(item.getProductSn());
            qitem.setProductPrice(item.getQuotationPrice());
            qitem.setTotalPrice(item.getSubTotalPrice());
            goodsHandler.addQuoteItem(qitem);
        }
    }

    /**
     * 提交报价信息时的动作。
     * <p/>
     * ** 提交的数据项：
     * * 车辆id、品牌型号、handler.items、备注
     *
     * @param sendToCustomer 是否发送给客户，值为true表示发送
     */
    private void commitQuoteOrder(boolean sendToCustomer) {
        // 先验证itemslist列表是否都填了必要的信息
        if (!goodsHandler.validation()) {
            return;
        }

        // The item handler's validation runs before any parameter is built, and nothing is sent if
        // it fails.
        Map<String, Object> params = new HashMap<>();
        // 先添加之前传过来的订单id
        params.put("id", quotationBean.getId());
        // The supplier, the current user and the customer user are identified on every edit
        // request.
        params.put("supplierId", SupplierApplication.getInstance().getSupplierID());
        params.put("supplierUserId", PreferenceUtil.getInstance().getUserId());
        params.put("garageUserId", quotationBean.getGarageUserId());
        // 车辆信息：
        if (selectedMakeId != 0 && selectedModelId != 0) {
            // Vehicle fields are sent only when both the make and model ids are non-zero. The
            // submodel id is added only when it is non-zero as well.
            params.put("vehicleMakeId", selectedMakeId);
            params.put("vehicleModelId", selectedModelId);
            if (selectedVehicleId != 0) {
                params.put("vehicleSubmodelId", selectedVehicleId);
            }
            params.put("vehicleName", subModelName);
            params.put("makeName", makeName);
            params.put("modelName", modelName);
        }
        params.put("source", quotationBean.getSource());
        // 备注信息
        String desc = tvQuoteNote.getText().toString();
        params.put("description", desc);

        // 报价有效期
        if (etQuoteValidDays.length() == 0) {
            // An empty validity field stops the save before any request is made. Otherwise the
            // value is sent as the entered text.
            showToast("请填写报价有效期");
            return;
        } else {
            String days = etQuoteValidDays.getText().toString();
            params.put("validDays", days);
        }

        // 来源为询货单时传询货单号sn
        if ("enquiry".equals(quotationBean.getSource())) {
            // Quotations that came from an enquiry also carry the enquiry serial number.
            params.put("enquirySn", quotationBean.getEnquirySn());
        }
        // quoteAfter tells the server whether to send the quotation to the customer after saving.
        params.put("quoteAfter", sendToCustomer);

        //items list：
        String itemJsonStr = new Gson().toJson(goodsHandler.getAllEditItems());
        // All items from the handler are serialized to JSON with Gson and sent as one string
        // parameter.
        params.put("itemList", itemJsonStr);
        request("https://www.parts-supplier.example/api/supplier/quotation/edit.jhtml", params, 2, BaseVO.class, new RestCallback<BaseVO>() {
            @Override
            public void onStart() {
                showProgress("正在提交...");
            }

            @Override
            public void onSuccess(BaseVO response) {
                // A successful save reloads the detail, which puts the edit button back on its
                // view-mode label, and posts an UPDATE event. The server's message is shown
                // whether or not the save succeeded.
                if (response.isSuccess()) {
                    loadData();
                    //广播
                    BusProvider.getInstance().post(new BaojiaStatusEvent(BaojiaStatusEvent.UPDATE));
                }
                showDialogMessage("提示", response.getMsg(), null);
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
     * 替客户下单
     *
     * @param logisticsLevel 物流等级
     * @param isDaishouHuokuan   是否代收货款
     */
    private void replaceCustomerToOrder(String logisticsLevel, boolean isDaishouHuokuan) {
        // Places the order for the garage using the chosen logistics level, collect-on-delivery
        // flag and address.
        String url = String.format("https://www.parts-supplier.example/api/supplier/quotation/forGarege/order/%d.jhtml", quotationBean.getId());
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", SupplierApplication.getInstance().getSupplierID());
        params.put("supplierUserId", PreferenceUtil.getInstance().getUserId());
        // Sends back the modify date from the last load.
        params.put("modifyDateTime", quotationBean.getModifyDate());
        params.put("orderSource", "android");
        params.put("logisticsLevel", logisticsLevel);
        // 是否代收货款
        params.put("isCollectMoney", isDaishouHuokuan);
        // 选择地址的id
        if (receiversList.size() > 0) {
            // The address id comes from addrIndex, and it is left out when there are no receivers.
            params.put("receiverId", receiversList.get(addrIndex).getId());
        }
        request(url, params, 2, BaseVO.class, new RestCallback<BaseVO>() {
            @Override
            public void onStart() {
                showProgress("正在提交...");
            }

            @Override
            public void onSuccess(BaseVO response) {
                // Success is handled as for a save: reload, post an UPDATE event, then show the
                // server's message.
                if (response.isSuccess()) {
                    loadData();
                    //广播
                    BusProvider.getInstance().post(new BaojiaStatusEvent(BaojiaStatusEvent.UPDATE));
                }
                showDialogMessage("提示", response.getMsg(), null);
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
     * 作废报价单
     */
    private void deleteOrder() {
        // Runs only after the user confirms in the dialog opened from the delete menu entry.
        String url = String.format("https://www.parts-supplier.example/api/supplier/quotation/%d/cancel.jhtml", quotationBean.getId());
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", SupplierApplication.getInstance().getSupplierID());
        params.put("supplierUserId", PreferenceUtil.getInstance().getUserId());
        request(url, params, 2, BaseVO.class, new RestCallback<BaseVO>() {
            @Override
            public void onStart() {
                showProgress("删除中...");
            }

            @Override
            public void onSuccess(BaseVO response) {
                if (response.isSuccess()) {
                    // On success, the reload and the DELETE event are handed to the message dialog
                    // as its callback instead of running here. A failed response only shows a
                    // toast.
                    showDialogMessage("提示", response.getMsg(), new Runnable() {
                        @Override
                        public void run() {
                            loadData();
                            BusProvider.getInstance().post(new BaojiaStatusEvent(BaojiaStatusEvent.DELETE));
                        }
                    });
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
    }

    /**
     * Submodel id of the chosen vehicle. 0 means none, and then it is left out of the save
     * request.
     */
    private int selectedVehicleId;

    /**
     * Handles results from the product picker, the vehicle picker and request code 1003.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 选择配件
            case CODE_SELECT_PRODUCT:
                if (resultCode == RESULT_OK) {
                    // The product arrives as a Serializable extra and is appended as a new row
                    // with quantity 1.
                    SelectQuoteProductVO.DataBean selProduct = (SelectQuoteProductVO.DataBean) data.getSerializableExtra("product");
                    goodsHandler.addQuoteItem(getQuoteItemWithProduct(selProduct));
                }
                break;
            case CODE_SELECT_VEHICLE:
                // The vehicle choice is read when the picker returns RESULT_CANCELED. Missing id
                // extras default to 0, and the pick is applied only when both the make and model
                // ids are non-zero.
                if (resultCode == RESULT_CANCELED) {
                    int makeId = data.getIntExtra("makeId", 0);
                    int modelId = data.getIntExtra("modelId", 0);
                    int vid = data.getIntExtra("vehicleId", 0);
                    if (makeId != 0 && modelId != 0) {
                        selectedMakeId = makeId;
                        selectedModelId = modelId;
                        selectedVehicleId = vid;
                        makeName = data.getStringExtra("makeName");
                        modelName = data.getStringExtra("modelName");
                        subModelName = data.getStringExtra("subModelName");
                        String selectedVehicleName = data.getStringExtra("title");
                        // The label changes only when a non-empty title came back, but the ids and
                        // names update either way.
                        if (!TextUtils.isEmpty(selectedVehicleName)) {
                            tvVehicleName.setText(selectedVehicleName);
                        }
                    }
                }
                break;
            case 1003:
                if (data != null) {
                    int brandId = data.getIntExtra("brandId", -1);
                    String brandName = data.getStringExtra("brandName");
                    // brandId defaults to -1 when absent, and such a result is ignored. Otherwise
                    // the brand and quality extras go to the item handler.
                    if (brandId != -1) {
                        String qualityText = data.getStringExtra("qualityText");
                        String quality = data.getStringExtra("quality");
                        goodsHandler.onToSelectBranded(brandId, brandName, qualityText, quality);
                    }
                }
                break;
        }
    }

    /**
     * Maps a picked product to a new item with quantity 1, marked selected, with action "add". The
     * product price is set as both the quotation price and the price.
     */
    private QuoteItemInfoVTwo getQuoteItemWithProduct(SelectQuoteProductVO.DataBean product) {
        QuoteItemInfoVTwo itemInfo = new QuoteItemInfoVTwo();
        itemInfo.setProductId(product.getId());
        itemInfo.setProductName(product.getProductName());
        itemInfo.setSupplierProductSn(product.getSupplierProductSn());
        itemInfo.setQuotationPrice(product.getPrice());
        itemInfo.setQuantity(1);
        itemInfo.setWarrantyName(product.getWarrantyName());
        itemInfo.setOriginalLocation(product.getOriginalLocation());
        itemInfo.setReserve(product.isReserve());
        itemInfo.setProductImage(product.getImage());
        itemInfo.setSelected(true);
        itemInfo.setWarrantyId(product.getWarrantyId());
        itemInfo.setQualityText(product.getQualityText());
        itemInfo.setBrandId(product.getBrandId());
        itemInfo.setBrandName(product.getBrandName());
        itemInfo.setQuality(product.getQuality());
        itemInfo.setSupplyNum(product.getSupplyNum());
        itemInfo.setProductSn(product.getProductSn());
        itemInfo.setPrice(product.getPrice());
        itemInfo.setAction("add");
        return itemInfo;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so the bus no longer delivers to this activity
        // once it is destroyed.
        BusProvider.getInstance().unregister(this);
    }
}
