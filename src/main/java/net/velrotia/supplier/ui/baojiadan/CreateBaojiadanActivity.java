/*
 * Lets a supplier user build a quotation for a garage customer and submit it to the server. On
 * creation it loads the quality list; only after that succeeds is the goods handler built over the
 * items container, and the handler then owns the item rows and reports totals back through a
 * callback. Customer, vehicle and products return from child activities through onActivityResult,
 * which stores them in fields. commitQuoteOrder checks those fields and the form, posts everything
 * as one parameter map, and on success opens or refreshes the list screen before closing.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestCallback;
import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.AppManager;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.event.otto.BaojiaStatusEvent;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.model.VO.GarageUserListVO;
import net.velrotia.supplier.model.VO.InquiryQualityVO;
import net.velrotia.supplier.model.VO.QuickCreateGoodsVO;
import net.velrotia.supplier.model.VO.QuoteItemInfoVTwo;
import net.velrotia.supplier.model.VO.SelectQuoteProductVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.inquire.QuickCreateProductActivity;
import net.velrotia.supplier.ui.inquire.SelectQuoteProductActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.wenda.QuestionVehicleActivity;

public class CreateBaojiadanActivity extends BaseActivity {

    /**
     * Request codes that let onActivityResult tell which child screen returned; the literal 1003
     * there is handled as well but has no constant.
     */
    public static final int CODE_SELECT_CUSTOMER = 101;
    public static final int CODE_SELECT_VEHICLE = 102;
    public static final int CODE_SELECT_PRODUCT = 103;
    public static final int CODE_CREATE_GOODS = 104;

    @Bind(R.id.tv_garage_name)
    TextView tvGarageName;
    @Bind(R.id.tv_username_and_phone)
    TextView tvUsernameAndPhone;
    @Bind(R.id.layout_select_customer)
    LinearLayout layoutSelectCustomer;
    @Bind(R.id.tv_select_vehicle)
    TextView tvSelectVehicle;
    @Bind(R.id.items_container)
    LinearLayout itemsContainer;
    @Bind(R.id.btn_add_item)
    TextView btnAddItem;
    @Bind(R.id.et_quote_note)
    EditText etQuoteNote;
    @Bind(R.id.label_heji)
    TextView labelHeji;
    @Bind(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @Bind(R.id.tv_total_items_count)
    TextView tvTotalItemsCount;
    @Bind(R.id.btn_save)
    TextView btnSave;
    @Bind(R.id.btn_send)
    TextView btnSend;
    @Bind(R.id.btn_quick_add_product)
    TextView btnQuickAddProduct;
    @Bind(R.id.et_quote_valid_days)
    EditText etQuoteValidDays;

    /**
     * VIN and plate are editable and optional: commitQuoteOrder sends each only when non-empty.
     */
    @Bind(R.id.tv_order_vin)
    EditText tvOrderVin;
    @Bind(R.id.tv_order_plate)
    EditText tvOrderPlate;

    /**
     * Null until the quality request succeeds; every path that uses it either checks for null
     * first or runs only after a successful load.
     */
    BaojiaGoodsHandler baojiaGoodsHandler;
    /**
     * Set only from the customer picker's result; commitQuoteOrder refuses to submit while it is
     * null.
     */
    private GarageUserListVO.DataBean.CustomersBean selUser;
    private String makeName;
    private String modelName;
    private String subModelName;
    /**
     * Zero means no vehicle chosen. Make and model are only sent when both are non-zero, while the
     * sub-model id may stay zero and is then left out.
     */
    private int selectedMakeId;
    private int selectedModelId;
    private int selectedVehicleId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_baojiadan);
        // Keeps the keyboard hidden when the screen opens and resizes the window, rather than
        // panning it, when the keyboard does appear.
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        );
        // Must follow setContentView, since each required view lookup fails if the layout isn't
        // inflated yet.
        ButterKnife.bind(this);
        setTitle("新建报价单");

        // The goods handler is built only after the quality list loads, so until that request
        // succeeds baojiaGoodsHandler stays null and the add, submit and result paths that use it
        // do nothing.
        initquality();
    }

    /**
     * Server-provided quality options, handed to the goods handler when it is built.
     */
    private List<InquiryQualityVO.DataBean> qualityBeans;

    /**
     * Only onSuccess is handled here: a response flagged unsuccessful shows its message and leaves
     * the handler null, so products can't be added and submission stops at the handler check.
     */
    private void initquality(){
        String url = "https://www.supplier-api.example/api/enquiry/qualities.jhtml";
        request(url, null, 1, InquiryQualityVO.class, new SupplierRestCallback<InquiryQualityVO>() {
            @Override
            public void onSuccess(InquiryQualityVO o) {
                if (o.isSuccess()){
                    qualityBeans = o.getData();

                    initialize();
                }else {
                    showToast(o.getMsg());
                }
            }
        });
    }

    private void initialize() {
        // Editable mode is switched on because this screen creates a new quotation.
        baojiaGoodsHandler = new BaojiaGoodsHandler(this, itemsContainer,qualityBeans);
        baojiaGoodsHandler.setEditStatus(true);
        baojiaGoodsHandler.setOnUpdateCallback(new BaojiaGoodsHandler.IUpdateItemsCallback() {
            @Override
            public void update(double totalPrice, int typeCount, int itemCount) {
                // Example: totalPrice 1234.5, typeCount 2 and itemCount 5 display as "¥1,234.50"
                // and "2项5个配件"; %,.2f adds grouping separators and two decimals.
                tvTotalAmount.setText(String.format("¥%,.2f", totalPrice));
                tvTotalItemsCount.setText(String.format("%d项%d个配件", typeCount, itemCount));
            }
        });
    }

    @OnClick({R.id.btn_save, R.id.btn_send, R.id.layout_select_customer, R.id.tv_select_vehicle, R.id.btn_add_item, R.id.btn_quick_add_product})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                commitQuoteOrder(false);
                break;
            case R.id.btn_send:
                commitQuoteOrder(true);
                break;
            case R.id.layout_select_customer:
                UI.startActivityForResult(SelectQuoteCustomerActivity.class, CODE_SELECT_CUSTOMER);
                break;
            case R.id.tv_select_vehicle:
                // Passes year_unlimited as true to the vehicle picker, whose result comes back
                // under CODE_SELECT_VEHICLE.
                UI.startActivityForResult(QuestionVehicleActivity.class, CODE_SELECT_VEHICLE,"year_unlimited",true);
                break;
            case R.id.btn_add_item:
                UI.startActivityForResult(SelectQuoteProductActivity.class, CODE_SELECT_PRODUCT);
                break;
            case R.id.btn_quick_add_product:
                // Passes the current vehicle ids, which are still 0 if no vehicle has been chosen.
                UI.startActivityForResult(QuickCreateProductActivity.class, CODE_CREATE_GOODS, "vehicleMakeId", selectedMakeId, "vehicleModelId", selectedModelId, "vehicleSubmodelId", selectedVehicleId);
                break;
            default:
                break;
        }
    }

    /**
     * Copied from the customer picker's isNewCreated extra (default false) and sent as
     * orderForGarage.
     */
    private boolean isNewCreated;
    /**
     * Checks run in a fixed order: customer, then handler presence and its own validation, then
     * valid days. The first failing check returns before any request is made. Save and send differ
     * only in the quoteAfter flag.
     */
    private void commitQuoteOrder(boolean sendToCustomer) {
        if (selUser == null) {
            showToast("请选择客户");
            return;
        } else if (baojiaGoodsHandler == null || !baojiaGoodsHandler.validation()) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", SupplierApplication.getInstance().getSupplierID());
        params.put("supplierUserId", PreferenceUtil.getInstance().getUserId());
        params.put("garageUserId", selUser.getUserId());

        // 报价有效期validDays
        if (etQuoteValidDays.length() != 0) {
            // Sent as the raw text; no numeric check happens here.
            params.put("validDays", etQuoteValidDays.getText().toString());
        } else {
            showToast("请输入报价有效期");
            return;
        }
        // vin
        if (tvOrderVin.length() != 0) {
            params.put("vin", tvOrderVin.getText().toString());
        }
        //车牌
        if (tvOrderPlate.length() != 0) {
            params.put("plateNumber", tvOrderPlate.getText().toString());
        }

        // 车型提交
        if(selectedMakeId!=0 && selectedModelId !=0){
            params.put("vehicleMakeId", selectedMakeId);
            params.put("vehicleModelId", selectedModelId);
            if (selectedVehicleId != 0){
                params.put("vehicleSubmodelId", selectedVehicleId);
            }
            params.put("vehicleName", subModelName);
            params.put("makeName", makeName);
            params.put("modelName", modelName);
        }

        params.put("source", "other");

        params.put("description", etQuoteNote.getText().toString());
        params.put("quoteAfter", sendToCustomer);
        params.put("orderForGarage",isNewCreated);
        // Items are serialized to a JSON string, so the server receives the list as one string
        // parameter, not nested values.
        String itemJsonStr = new Gson().toJson(baojiaGoodsHandler.getItemList());
        params.put("itemList", itemJsonStr);
        String url = "https://www.supplier-api.example/api/supplier/quotation/create.jhtml";
        // The progress indicator is shown in onStart and hidden in onFinish.
        request(url, params, 2, BaseVO.class, new RestCallback<BaseVO>() {
            @Override
            public void onStart() {
                showProgress("正在提交...");
            }

            @Override
            public void onSuccess(final BaseVO o) {
                String s = o.isSuccess() ? "提交成功" : "提交失败";
                // The dialog appears for both outcomes; the runnable acts only on success, so
                // after a failure the user stays on the form with their input intact.
                showDialogMessage(s, o.getMsg(), new Runnable() {
                    @Override
                    public void run() {
                        if (o.isSuccess()) {
                            // If the list screen isn't open it is started; otherwise an update
                            // event lets the open instance refresh. Either way this screen then
                            // closes.
                            if (AppManager.getInstance().getActivity(BaojiaListActivity.class) == null) {
                                UI.startActivity(BaojiaListActivity.class);
                            } else {
                                BusProvider.getInstance().post(new BaojiaStatusEvent(BaojiaStatusEvent.UPDATE));
                            }
                            CreateBaojiadanActivity.this.finish();
                        }
                    }
                });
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_SELECT_CUSTOMER:
                if (resultCode == RESULT_OK) {
                    UI.hideKeyboard();
                    // The customer object must arrive as a serializable "user" extra; the labels
                    // below show its garage name, then user name, telephone and city separated by
                    // spaces.
                    selUser = (GarageUserListVO.DataBean.CustomersBean) data.getSerializableExtra("user");
                    isNewCreated = data.getBooleanExtra("isNewCreated",false);
                    tvGarageName.setText(selUser.getGarageName());
                    tvUsernameAndPhone.setVisibility(View.VISIBLE);
                    tvUsernameAndPhone.setText(String.format("%s %s %s",
                            selUser.getUserName(),
                            selUser.getTelephone(),
                            selUser.getCity()));
                }
                break;
            case CODE_SELECT_VEHICLE:
                // the vehicle picker reports its selection with result code 0
                if (resultCode == 0 && data != null) {

                    // Missing extras default to 0, and a zero make or model returns without
                    // changing the previous selection. The return leaves onActivityResult, which
                    // has no work after the switch.
                    int makeId = data.getIntExtra("makeId", 0);
                    int modelId = data.getIntExtra("modelId", 0);
                    int vid = data.getIntExtra("vehicleId", 0);

                    if (makeId == 0 || modelId == 0) {
                        return;
                    }
                    selectedMakeId = makeId;
                    selectedModelId = modelId;
                    // vid may be 0, meaning no sub-model, which commitQuoteOrder then omits.
                    selectedVehicleId = vid;
                    makeName = data.getStringExtra("makeName");
                    modelName = data.getStringExtra("modelName");
                    subModelName = data.getStringExtra("subModelName");
                    String selectedVehicleName = data.getStringExtra("title");
                    // An empty title keeps the existing label, so the label may still show the
                    // text from before this selection.
                    if (!TextUtils.isEmpty(selectedVehicleName)) {
                        tvSelectVehicle.setText(selectedVehicleName);
                    }
                }
                break;
            case CODE_SELECT_PRODUCT:
                // The null check drops a product chosen before the quality list has loaded.
                if (resultCode == RESULT_OK && baojiaGoodsHandler != null) {
                    SelectQuoteProductVO.DataBean selProduct = (SelectQuoteProductVO.DataBean) data.getSerializableExtra("product");
                    baojiaGoodsHandler.addQuoteItem(getQuoteItemWithProduct(selProduct));
                }
                break;
            case CODE_CREATE_GOODS:
                if (resultCode == RESULT_OK && baojiaGoodsHandler != null) {
                    QuickCreateGoodsVO.DataBean product = (QuickCreateGoodsVO.DataBean) data.getSerializableExtra("product");
                    // Copies the quick-created goods into the product shape that the picker
                    // returns, so both paths share getQuoteItemWithProduct. No image is copied.
                    SelectQuoteProductVO.DataBean _product = new SelectQuoteProductVO.DataBean();
                    _product.setId(product.getProductId());
                    _product.setSupplierProductSn(product.getSupplierProductSn());
                    _product.setPrice(product.getProductPrice());
                    _product.setWarrantyName(product.getWarrantyName());
                    _product.setOriginalLocation(product.getOriginalLocation());
                    _product.setUnit(product.getUnit());
                    _product.setProductName(product.getProductName());
                    _product.setReserve(product.isSupplyWay());
                    _product.setWarrantyId(product.getWarrantyId());
                    _product.setQualityText(product.getQualityText());
                    _product.setBrandId(product.getBrandId());
                    _product.setBrandName(product.getBrandName());
                    _product.setQuality(product.getQuality());
                    // getSupplyNum must be a decimal integer string; Integer.parseInt throws
                    // NumberFormatException otherwise.
                    _product.setSupplyNum(Integer.parseInt(product.getSupplyNum()));
                    _product.setProductSn(product.getProductSn());
                    _product.setPrice(product.getProductPrice());
                    _product.setOriginalPartNoDesc(product.getOriginalPartNo());
                    baojiaGoodsHandler.addQuoteItem(getQuoteItemWithProduct(_product));
                }
                break;
            case 1003://update品牌
            {
                if (data == null) {
                    break;
                }
                // -1 marks no brand chosen; only data carrying a real brand id is passed to the
                // handler with its name, quality text and quality.
                int brandId = data.getIntExtra("brandId", -1);
                String brandName = data.getStringExtra("brandName");

                if (brandId != -1) {
                    String qualityText = data.getStringExtra("qualityText");
                    String quality = data.getStringExtra("quality");
                    baojiaGoodsHandler.onToSelectBranded(brandId, brandName, qualityText, quality);
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Builds a new item from a chosen product with quantity 1, selected, and action "add". The
     * product price fills both quotationPrice and price, so an item starts quoted at the product's
     * price.
     */
    private QuoteItemInfoVTwo getQuoteItemWithProduct(SelectQuoteProductVO.DataBean product) {
        QuoteItemInfoVTwo item = new QuoteItemInfoVTwo();
        item.setProductId(product.getId());
        item.setProductName(product.getProductName());
        item.setSupplierProductSn(product.getSupplierProductSn());
        item.setQuotationPrice(product.getPrice());
        item.setQuantity(1);
        item.setWarrantyName(product.getWarrantyName());
        item.setOriginalLocation(product.getOriginalLocation());
        item.setReserve(product.isReserve());
        item.setProductImage(product.getImage());
        item.setSelected(true);
        item.setWarrantyId(product.getWarrantyId());
        item.setQualityText(product.getQualityText());
        item.setBrandId(product.getBrandId());
        item.setBrandName(product.getBrandName());
        item.setQuality(product.getQuality());
        item.setSupplyNum(product.getSupplyNum());
        item.setProductSn(product.getProductSn());
        item.setPrice(product.getPrice());
        item.setAction("add");
        item.setOriginalPartNoDesc(product.getOriginalPartNoDesc());
        return item;
    }
}
