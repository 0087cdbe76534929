/*
 * Collects a form for a new product and posts it to a quick-create endpoint, then returns the
 * created product to the calling screen. onCreate inflates the layout, binds the views, marks
 * required labels with a red asterisk and wires the listeners. Brand, quality and warranty are
 * picked on separate screens whose results arrive in onActivityResult and are kept in fields. On
 * submit, validateInput must pass before onSubmit packs the form into a one-item JSON list and
 * posts it. A successful reply goes back through setResult with RESULT_OK.
 */
package net.velrotia.supplier.ui.inquire;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestCallback;
import net.velrotia.supplier.R;
import net.velrotia.supplier.model.VO.QuickCreateGoodsVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.goods.AfterSalesListActivity;
import net.velrotia.supplier.util.PreferenceUtil;

//快捷创建商品
public class QuickCreateProductActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.content_layout)
    LinearLayout contentLayout;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.et_goods_name)
    EditText etGoodsName;
    @Bind(R.id.et_supplier_goods_sn)
    EditText etSupplierGoodsSn;
    @Bind(R.id.rb_yes)
    RadioButton rbYes;
    @Bind(R.id.rb_no)
    RadioButton rbNo;
    @Bind(R.id.rg)
    RadioGroup rg;
    @Bind(R.id.et_product_num)
    EditText etProductNum;
    @Bind(R.id.ll_offer)
    LinearLayout llOffer;
    @Bind(R.id.et_book_num)
    EditText etBookNum;
    @Bind(R.id.ll_book)
    LinearLayout llBook;
    @Bind(R.id.et_first_price_xx)
    EditText etFirstPriceXx;
    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.ll_brand_name_show)
    LinearLayout llBrandNameShow;
    @Bind(R.id.et_goods_brand)
    EditText etGoodsBrand;
    @Bind(R.id.rl_brand_show)
    RelativeLayout rlBrandShow;
    @Bind(R.id.ll_quality_name_show)
    LinearLayout llQualityNameShow;
    @Bind(R.id.et_goods_quality)
    EditText etGoodsQuality;
    @Bind(R.id.rl_quality_show)
    RelativeLayout rlQualityShow;
    @Bind(R.id.ll_warranty_name_show)
    LinearLayout llWarrantyNameShow;
    @Bind(R.id.et_goods_warranty)
    EditText etGoodsWarranty;
    @Bind(R.id.rl_warranty_show)
    RelativeLayout rlWarrantyShow;
    @Bind(R.id.activity_quick_create_product)
    LinearLayout activityQuickCreateProduct;
    @Bind(R.id.et_car_model)
    EditText etCarModel;
    @Bind(R.id.et_product_oem)
    EditText etProductOem;
    @Bind(R.id.et_product_location)
    EditText etProductLocation;
    /**
     * Set from the warranty screen's result; validation refuses to submit while it is empty, and
     * onSubmit parses it as an int.
     */
    private String warrantyId;
    /**
     * Display text and code of the chosen quality come from the quality screen or together with a
     * brand that carries an ID; only the code is validated and sent.
     */
    private String qualityText;
    private String quality;
    /**
     * Holds -1 when a brand result carried no ID, and then only the brand name is sent; it stays 0
     * until a brand result arrives.
     */
    private int brandId;
    /**
     * Read from the launching intent in onCreate, with 0 when the extra is absent.
     */
    int vehicleMakeId;
    int vehicleModelId;
    int vehicleSubmodelId;

    /**
     * Shown in the brand field and sent as both brandName and fullBrandName.
     */
    private String brandName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quick_create_product);
        // Keeps the keyboard hidden when the screen opens and resizes the window to make room for
        // it when it shows.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // Binding must follow setContentView, since it looks views up in the inflated layout, and
        // precede initView, which uses the bound fields.
        ButterKnife.bind(this);

        setTitle("快捷创建商品");

        initView();

        vehicleMakeId = getIntent().getIntExtra("vehicleMakeId", 0);
        vehicleModelId = getIntent().getIntExtra("vehicleModelId", 0);
        vehicleSubmodelId = getIntent().getIntExtra("vehicleSubmodelId", 0);
    }

    private void initView() {
        setBiTianFlag();
        //切换供货方式
        rbYes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // When rbYes is checked the quantity block shows and the booking-days block hides.
                // Checking rbNo unchecks rbYes through the radio group, which calls this with
                // false and swaps the two blocks.
                llOffer.setVisibility(b ? View.VISIBLE : View.GONE);
                llBook.setVisibility(b ? View.GONE : View.VISIBLE);
            }
        });

        // The listener is registered first, so this initial check also sets the visibility of both
        // blocks when it changes the state; the yes option is the default supply mode.
        rbYes.setChecked(true);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmit();
            }
        });
        // The three selector rows share the activity's onClick, which tells them apart by view ID.
        rlWarrantyShow.setOnClickListener(this);
        rlBrandShow.setOnClickListener(this);
        rlQualityShow.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each selector starts with its own request code, and onActivityResult matches the same
        // codes: 1003 brand, 1009 quality, 1002 warranty. A code changed here must change there
        // too.
        switch (view.getId()) {
            case R.id.rl_brand_show:
                //选择品牌
                Intent intentBrand = new Intent(QuickCreateProductActivity.this, InquireSelectBrandActivity.class);
                startActivityForResult(intentBrand, 1003);
                break;
            case R.id.rl_quality_show:
                //选择品质
                Intent intentQuality = new Intent(QuickCreateProductActivity.this, InquireQualitySelectActivity.class);
                startActivityForResult(intentQuality, 1009);
                break;
            case R.id.rl_warranty_show:
                //选择三包
                Intent intentWarranty = new Intent(QuickCreateProductActivity.this, AfterSalesListActivity.class);
                startActivityForResult(intentWarranty, 1002);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择三包
        if (requestCode == 1002 && resultCode == RESULT_OK) {
            // Cancelled results and other codes are ignored. A warranty result sets both the
            // displayed name and the ID that validation and submit rely on.
            String afterSalesName = data.getStringExtra("afterSalesName");
            warrantyId = data.getStringExtra("warrantyId");
            etGoodsWarranty.setText(afterSalesName);

            //选择品牌
        } else if (requestCode == 1003 && resultCode == RESULT_OK) {
            // A brand result without a brandId extra yields -1. Only a result with an ID also
            // replaces the quality, so picking such a brand overwrites any quality chosen earlier.
            brandId = data.getIntExtra("brandId", -1);
            brandName = data.getStringExtra("brandName");

            if (brandId != -1) {
                //选择品牌时同时带回品质
                qualityText = data.getStringExtra("qualityText");
                quality = data.getStringExtra("quality");
                etGoodsQuality.setText(qualityText);
            }
            // The brand name is shown even when no ID came back, and the brand check in
            // validateInput looks only at this field's text.
            etGoodsBrand.setText(brandName);

        } else if (requestCode == 1009 && resultCode == RESULT_OK) {
            // A quality result replaces both quality fields; picking a brand with an ID afterwards
            // replaces them again.
            qualityText = data.getStringExtra("qualityText");
            quality = data.getStringExtra("quality");
            etGoodsQuality.setText(qualityText);
        }
    }

    /**
     * Walks the direct children of contentLayout and, for each ViewGroup child, takes its first
     * child as the label, or that child's first child when the first child is itself a group. If
     * the label text contains "*", only the first asterisk gets a red foreground span; for "*Name"
     * the span covers index 0 to 1.
     */
    private void setBiTianFlag() {
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            View v = contentLayout.getChildAt(i);
            if (v instanceof ViewGroup) {
                View v2 = ((ViewGroup) v).getChildAt(0);
                TextView tv = null;
                if (v2 instanceof TextView) {
                    tv = (TextView) v2;
                } else if (v2 instanceof ViewGroup) {
                    View v3 = ((ViewGroup) v2).getChildAt(0);
                    if (v3 instanceof TextView) {
                        tv = (TextView) v3;
                    }
                }
                if (tv != null) {
                    String txt = tv.getText().toString();
                    if (txt.contains("*")) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder(txt);
                        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(android.R.color.holo_red_light));
                        // The end index is exclusive, so indexOf + 1 spans exactly one character.
                        ssb.setSpan(span, txt.indexOf("*"), txt.indexOf("*") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        tv.setText(ssb);
                    }
                }
            }
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so the user sees one message at a
     * time. The order is name, brand text, quality code, warranty ID, then the quantity or
     * booking-days field for the checked supply mode, then price. Text fields get an inline error
     * and focus, while the three selections only show a toast. Returns true only when every check
     * passes.
     */
    private boolean validateInput() {
        if (etGoodsName.length() < 1) {
            etGoodsName.requestFocus();
            etGoodsName.setError("商品名称不能为空");
        } else if (etGoodsBrand.length() < 1) {
            showToast("请选择品牌");
        } else if (TextUtils.isEmpty(quality)) {
            showToast("请选择品质");
        } else if (TextUtils.isEmpty(warrantyId)) {
            showToast("请选择三包");
        } else if (rbYes.isChecked() && TextUtils.isEmpty(etProductNum.getText().toString())) {
            etProductNum.setError("请输入商品数量");
            etProductNum.requestFocus();
        } else if (rbNo.isChecked() && TextUtils.isEmpty(etBookNum.getText().toString())) {
            etBookNum.setError("请输入预定天数");
            etBookNum.requestFocus();
        } else if (etFirstPriceXx.length()==0) {
            etFirstPriceXx.setError("请输入价格");
            etFirstPriceXx.requestFocus();
        } else {
            return true;
        }

        return false;
    }

    private void onSubmit() {
        if (validateInput()) {

            // The single product map is wrapped in a one-element list, so Gson turns it into a
            // JSON array holding one object.
            List<Map<String, Object>> mapList = new ArrayList<>();
            Map<String, Object> goodsInfo = new HashMap<>();
            //自定义商品编号
            goodsInfo.put("supplierProductSn", etSupplierGoodsSn.getText().toString());
            goodsInfo.put("productName", etGoodsName.getText().toString());
            //供货方式
            goodsInfo.put("supplyWay", rbNo.isChecked());
            // supplyWay above is true when rbNo is checked; supplyNum then comes from the
            // booking-days field, otherwise from the quantity field, both as strings.
            if (rbNo.isChecked()) {
                goodsInfo.put("supplyNum", etBookNum.getText().toString());
            } else {
                goodsInfo.put("supplyNum", etProductNum.getText().toString());
            }
            goodsInfo.put("price", etFirstPriceXx.getText().toString());

            goodsInfo.put("brandName", brandName);

            goodsInfo.put("fullBrandName", brandName);

            // brandId is left out when the brand result had no ID; the two name fields are sent
            // either way.
            if (brandId != -1)
                goodsInfo.put("brandId", brandId);
            goodsInfo.put("quality", quality);
            // warrantyId is sent as a number, so the string from the warranty screen must hold an
            // integer.
            goodsInfo.put("warrantyId", Integer.parseInt(warrantyId));

            // Optional fields are added only when filled, so empty ones are absent from the JSON
            // rather than sent as empty strings.
            if (etProductLocation.length() > 0) {
                goodsInfo.put("originalLocation", etProductLocation.getText().toString());
            }

            if (etCarModel.length() > 0) {
                goodsInfo.put("fitVehicleInfo", etCarModel.getText().toString());
            }

            if (etProductOem.length() > 0) {
                goodsInfo.put("originalPartNo", etProductOem.getText().toString());
            }
            mapList.add(goodsInfo);

            String goodsInfoJson = new Gson().toJson(mapList);

            Map<String, Object> params = new HashMap<>();
            // The product JSON goes as a string parameter alongside the user ID from
            // PreferenceUtil.
            params.put("supplierUserId", PreferenceUtil.getInstance().getUserId());
            params.put("productJson", goodsInfoJson);
            Log.i("jlf", params.toString());
            //快捷创建商品接口
            request("https://www.supplier.example/api/suppliers/products/quickCreateShopProduct.jhtml", params, 2, QuickCreateGoodsVO.class, new RestCallback<QuickCreateGoodsVO>() {
                // onStart and onFinish bracket the request with a progress indicator, whichever
                // way it ends.
                @Override
                public void onStart() {
                    showProgress("提交中...");
                }

                @Override
                public void onSuccess(final QuickCreateGoodsVO o) {
                    // A reply can arrive with success false; its message is then shown as a toast,
                    // and the screen stays open with the form intact.
                    if (o.isSuccess()) {
                        showDialogMessage("提示", o.getMsg(), new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                // Once the dialog's action runs, the first product in the reply's
                                // data is returned under the key "product" and the screen closes.
                                // The cast requires that element to be Serializable.
                                intent.putExtra("product", (Serializable) o.getData().get(0));
                                setResult(RESULT_OK, intent);
                                finish();
                            }
                        });
                    } else {
                        showToast(o.getMsg());
                    }
                }

                @Override
                public void onFailure(String errMsg) {
                    // On failure only the message is shown; the form keeps its contents, so
                    // submitting again is possible.
                    showToast(errMsg);
                }

                @Override
                public void onFinish(Object... tags) {
                    // Runs after success or failure alike, so the progress indicator from onStart
                    // is always dismissed.
                    stopProgress();
                }
            });
        }
    }
}
