/*
 * Edits one supplier product. It fetches the product's current values for the supplierItemId
 * passed in the intent and fills the form. The user can change fields, pick units, a warranty and
 * combo attribute values in other activities, and replace up to five pictures; the whole form is
 * then posted back. A picked picture is thumbnailed and compressed on a background task and
 * uploaded at once, and only the URL that the upload returns is kept for submission. The arrays
 * pics, btnClears, uploadImgs and imageUrls run in parallel, one index per picture slot.
 */
package net.velrotia.supplier.ui.goods;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.http.RestRequestBuilder;
import net.velrotia.http.RestRequestUpload;
import net.velrotia.supplier.R;
import net.velrotia.supplier.adapter.CommonAdapter;
import net.velrotia.supplier.adapter.ViewHolder;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.ReGoodEditEvent;
import net.velrotia.supplier.model.VO.GoodsEditVO;
import net.velrotia.supplier.model.VO.UploadImageVO;
import net.velrotia.supplier.ui.common.UploadImageActivity;
import net.velrotia.supplier.util.MapBean;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.view.CommonListView;
import net.velrotia.wenda.util.Image;
import net.velrotia.wenda.vo.BaseVO;

public class ShopGoodsEditActivity extends UploadImageActivity {


    /**
     * Flag attached to the load request so that onDestroy can cancel it by the same value.
     */
    private static final String TAG = "ShopGoodsEditActivity";
    @Bind(R.id.productName)
    TextView productName;
    @Bind(R.id.tv_channel_price)
    TextView tvChannelPrice;
    @Bind(R.id.tv_surplus_stock)
    TextView tvSurplusStock;
    @Bind(R.id.tv_garage_price)
    TextView tvGaragePrice;
    @Bind(R.id.tv_surplus_stocks)
    TextView tvSurplusStocks;
    @Bind(R.id.tv_supply_num)
    TextView tvSupplyNum;
    @Bind(R.id.tv_reserve)
    TextView tvReserve;
    @Bind(R.id.topScrollView)
    ScrollView topScrollView;
    @Bind(R.id.lv_attribute)
    CommonListView lvAttribute;
    /**
     * Built in initViews over attributeList and refilled whenever that list is replaced or one of
     * its entries changes.
     */
    private CommonAdapter<GoodsEditVO.DataEntity.AttributeListEntity> attributeAdapter;
    @Bind(R.id.et_shop_model)
    EditText etShopMode;
    @Bind(R.id.tv_after_sales_value)
    TextView tvAfterSalesValue;
    @Bind(R.id.et_inner_count)
    EditText etInnerCount;
    @Bind(R.id.tv_warn_name)
    TextView tvWarnName;
    @Bind(R.id.tv_red_star)
    TextView tvRedStar;
    @Bind(R.id.et_attribute_value)
    EditText etAttributeValue;
    @Bind(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @Bind(R.id.rl_warn_num)
    RelativeLayout rlWarnNum;
    @Bind(R.id.tv_shop_model)
    TextView tvShopModel;
    @Bind(R.id.rl_shop_model)
    RelativeLayout rlShopModel;
    @Bind(R.id.tv_after_sales)
    TextView tvAfterSales;
    @Bind(R.id.iv_right_arrow1)
    ImageView ivRightArrow1;
    @Bind(R.id.rl_after_sales)
    RelativeLayout rlAfterSales;
    @Bind(R.id.tv_inner_count)
    TextView tvInnerCount;
    @Bind(R.id.tv_min_unit)
    TextView tvMinUnit;
    @Bind(R.id.tv_min_unit_value)
    TextView tvMinUnitValue;
    @Bind(R.id.iv_right_arrow2)
    ImageView ivRightArrow2;
    @Bind(R.id.tv_sales_unit)
    TextView tvSalesUnit;
    @Bind(R.id.tv_sales_unit_value)
    TextView tvSalesUnitValue;
    @Bind(R.id.iv_right_arrow3)
    ImageView ivRightArrow3;
    @Bind(R.id.tv_weight)
    TextView tvWeight;
    @Bind(R.id.et_weight)
    EditText etWeight;
    @Bind(R.id.tv_long)
    TextView tvLong;
    @Bind(R.id.et_long)
    EditText etLong;
    @Bind(R.id.tv_width)
    TextView tvWidth;
    @Bind(R.id.et_width)
    EditText etWidth;
    @Bind(R.id.tv_height)
    TextView tvHeight;
    @Bind(R.id.et_height)
    EditText etHeight;
    @Bind(R.id.btn_commit)
    Button btnCommit;
    @Bind(R.id.rl_min_unit)
    RelativeLayout rlMinUnit;
    @Bind(R.id.rl_sales)
    RelativeLayout rlSales;
    @Bind(R.id.layout_imgs)
    LinearLayout layoutImgs;
    @Bind(R.id.et_apply_car)
    EditText etApplyCar;
    @Bind(R.id.et_oem_num)
    EditText etOemNum;
    @Bind(R.id.et_product_address)
    EditText etProductAddress;
    @Bind(R.id.et_beizhu_1)
    EditText etBeizhu1;
    @Bind(R.id.et_beizhu_2)
    EditText etBeizhu2;
    @Bind(R.id.et_beizhu_3)
    EditText etBeizhu3;
    /**
     * Picture slots: index i in each of these four arrays refers to the same slot. initPicture
     * fills pics and btnClears. uploadImgs holds the compressed file picked for a slot, and
     * imageUrls holds the server URL that doConfirm submits.
     */
    ImageView[] pics = new ImageView[5];
    Button[] btnClears = new Button[5];
    File[] uploadImgs = new File[5];
    String[] imageUrls = new String[5];
    @Bind(R.id.et_supplier_goods_sn)
    EditText etSupplierGoodsSn;

    /**
     * Read from the launching intent in onCreate and used as the query parameter of the load
     * request.
     */
    private String supplierItemId = "";
    /**
     * priceType, id and productCategoryId are copied from the loaded detail in setData2Views and
     * sent back unchanged by doConfirm; none of them is shown in the form.
     */
    private String priceType;
    private int id;
    private int productCategoryId;
    /**
     * Starts as the loaded warranty id converted to text and is replaced when the warranty picker,
     * request code 1002, returns.
     */
    private String warrantyId = "";


    /**
     * The order matters here. Views must be bound before initViews and initPicture use them, and
     * initPicture must fill the slot arrays before setGoodsImages writes into them from the load
     * response.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods_edit);
        ButterKnife.bind(this);

        setTitle("商品编辑");

        supplierItemId = getIntent().getStringExtra("supplierItemId");

        initViews();
        initPicture();
        loadData();
        BusProvider.getInstance().register(this);


    }

    /**
     * Cancels requests flagged with TAG, which includes the load, and undoes the bus registration
     * made in onCreate before the activity is torn down.
     */
    @Override
    protected void onDestroy() {
        RestRequest.cancelRequest(TAG);
        BusProvider.getInstance().unregister(this);
        super.onDestroy();
    }

    /**
     * Requests the edit data for supplierItemId. The callback fills the views only when the
     * response reports success; otherwise it shows the server's message and the form stays empty.
     */
    public void loadData() {
        String url = "https://www.supplier-portal.example/api/suppliers/products/preEdit.jhtml?supplierItemId="+supplierItemId;
        RestRequest userInfoRest = new RestRequest.Builder().clazz(GoodsEditVO.class)
                .method(1).url(url).setContext(this).flag(TAG).build();

        userInfoRest.request(new SupplierRestCallback<GoodsEditVO>() {
            @Override
            public void onSuccess(GoodsEditVO o) {
                if (o.isSuccess()) {
                    setData2Views(o);
                } else {
                    showToast(o.getMsg());
                }
            }
        });

    }

    /**
     * Copies the loaded product into the form and keeps the hidden values that doConfirm needs.
     * Prices get a ¥ prefix, the minimum quantities and the supply count get fixed labels, and the
     * reserve flag is shown as 预定 (reserved) or 现货 (in stock).
     */
    private void setData2Views(GoodsEditVO vo) {
        GoodsEditVO.DataEntity.ProductDetailEntity productDetail = vo.getData().getProductDetail();
        priceType = productDetail.getPriceType();
        // Images fill the slots in list order, with the first image going to slot 0.
        setGoodsImages(productDetail.getProductImageData());
        productName.setText(productDetail.getName());
        etAttributeValue.setText(String.valueOf(vo.getData().getSalesDetail().getStockAlarmNum()));

        etOemNum.setText(productDetail.getOemInfo());
        etSupplierGoodsSn.setText(productDetail.getSpProductNo());

        etApplyCar.setText(productDetail.getFitVehicleInfo());
        etProductAddress.setText(productDetail.getOriginalLocation());
        etBeizhu1.setText(productDetail.getRemark1());
        etBeizhu2.setText(productDetail.getRemark2());
        etBeizhu3.setText(productDetail.getRemark3());
        tvChannelPrice.setText("¥" + String.valueOf(vo.getData().getSalesDetail().getPriceForXX()));
        tvGaragePrice.setText("¥" + String.valueOf(vo.getData().getSalesDetail().getPriceForMarket()));
        tvSurplusStock.setText("最小采购数量  " + String.valueOf(vo.getData().getSalesDetail().getMinChannelQuantity()));
        tvSurplusStocks.setText("最小采购数量  "+ String.valueOf(vo.getData().getSalesDetail().getMinGarageQuantity()));
        tvSupplyNum.setText("供货数量  "+ String.valueOf(vo.getData().getSalesDetail().getSupplyNum()));
        tvReserve.setText(vo.getData().getSalesDetail().isReserve() ? "预定" : "现货");

        // The field is replaced by the loaded list, so the adapter, the row text watchers and
        // doConfirm all work on this new list from here on.
        attributeList = vo.getData().getAttributeList();
        attributeAdapter.loadDataList(attributeList);

        etShopMode.setText(productDetail.getPn());
        tvAfterSalesValue.setText(productDetail.getWarranty());
        etInnerCount.setText(String.valueOf(productDetail.getInnerCount()));
        tvMinUnitValue.setText(String.valueOf(productDetail.getInnerUnit()));
        tvSalesUnitValue.setText(String.valueOf(productDetail.getSaleUnit()));
        // weight comes in grams and is edited in kilograms
        etWeight.setText(String.valueOf(Double.valueOf(String.valueOf(productDetail.getWeight() / 1000.0))));
        etLong.setText(String.valueOf(productDetail.getLength()));
        etWidth.setText(String.valueOf(productDetail.getWidth()));
        etHeight.setText(String.valueOf(productDetail.getHeight()));

        // Kept only for the save request.
        id = productDetail.getId();
        productCategoryId = productDetail.getProductCategoryId();
        warrantyId = String.valueOf(productDetail.getWarrantyId());

    }

    /**
     * Shared by the adapter, the inline text watchers, the combo picker result and doConfirm. Each
     * entry's current value is what gets submitted, so edits must be written back into these
     * entries.
     */
    private List<GoodsEditVO.DataEntity.AttributeListEntity> attributeList = new ArrayList<>();
    /**
     * Moves the cursor to the end of the text when an edit field gains focus.
     */
    private View.OnFocusChangeListener mEditViewFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus && (v instanceof EditText)) {
                ((EditText) v).setSelection(((EditText) v).getText().length());
            }
        }
    };
    /**
     * Makes the same cursor move on a click, which covers taps on a field that already has focus
     * and so gets no focus change.
     */
    private View.OnClickListener mEditViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v instanceof EditText) {
                ((EditText) v).setSelection(((EditText) v).getText().length());
            }
        }
    };

    public void initViews() {

        // Renders one attribute row. Type "combo" shows the value as text with an arrow, because
        // that value is picked in another screen; any other type shows an editable field holding
        // the value.
        attributeAdapter = new CommonAdapter<GoodsEditVO.DataEntity.AttributeListEntity>(this, attributeList, R.layout.item_goods_edit_attribute) {
            @Override
            public void convert(final ViewHolder holder, GoodsEditVO.DataEntity.AttributeListEntity entity) {

                holder.setText(R.id.tv_attribute_name, entity.getAttributeName());
                // The red star is shown only for attributes marked as required.
                if (entity.isIsMustInput()) {
                    holder.setVisible(R.id.tv_red_star, true);
                } else {
                    holder.setVisible(R.id.tv_red_star, false);
                }
                holder.setText(R.id.tv_attribute_value, entity.getAttributeValue());

                if (entity.getAttributeType().equals("combo")) {
                    holder.setVisible(R.id.iv_right_arrow, true);
                    holder.setVisible(R.id.tv_attribute_value, true);
                    holder.setVisible(R.id.et_attribute_value, false);

                } else {
                    holder.setVisible(R.id.iv_right_arrow, false);
                    holder.setVisible(R.id.tv_attribute_value, false);
                    holder.setVisible(R.id.et_attribute_value, true);
                    holder.setText(R.id.et_attribute_value, entity.getAttributeValue());

                    // Typed text is written back into attributeList at the row's position, because
                    // doConfirm reads attribute values from the list, not from the row views.
                    holder.setTextChangedListener(R.id.et_attribute_value, new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            attributeList.get(holder.getPosition()).setAttributeValue(s.toString());
                        }
                    });



                }


            }
        };
        lvAttribute.setAdapter(attributeAdapter);
        // Row clicks act only on combo rows; see itemClickListener.
        lvAttribute.setOnItemClickListener(itemClickListener);

        // All four views share one listener that dispatches on the view id.
        rlAfterSales.setOnClickListener(clickListener);
        rlMinUnit.setOnClickListener(clickListener);
        rlSales.setOnClickListener(clickListener);
        btnCommit.setOnClickListener(clickListener);


        setCursor2End();
    }

    /**
     * Attaches both cursor listeners to the seven fields that take typed values. The goods number,
     * OEM, vehicle, origin and remark fields do not get them.
     */
    private void setCursor2End() {

        etAttributeValue.setOnFocusChangeListener(mEditViewFocusChangeListener);
        etAttributeValue.setOnClickListener(mEditViewClickListener);

        etShopMode.setOnFocusChangeListener(mEditViewFocusChangeListener);
        etShopMode.setOnClickListener(mEditViewClickListener);

        etInnerCount.setOnFocusChangeListener(mEditViewFocusChangeListener);
        etInnerCount.setOnClickListener(mEditViewClickListener);

        etWeight.setOnFocusChangeListener(mEditViewFocusChangeListener);
        etWeight.setOnClickListener(mEditViewClickListener);

        etLong.setOnFocusChangeListener(mEditViewFocusChangeListener);
        etLong.setOnClickListener(mEditViewClickListener);

        etWidth.setOnFocusChangeListener(mEditViewFocusChangeListener);
        etWidth.setOnClickListener(mEditViewClickListener);

        etHeight.setOnFocusChangeListener(mEditViewFocusChangeListener);
        etHeight.setOnClickListener(mEditViewClickListener);
    }

    /**
     * Removes focus from whichever view inside the scroll view holds it; does nothing if no view
     * does. It is called after a unit picker is launched.
     */
    private void clearFocus() {
        View focusView = topScrollView.findFocus();
        if (focusView != null) {
            focusView.clearFocus();
        }
    }

    /**
     * The request codes tie each picker to its branch in onActivityResult: 1002 for warranty, 1007
     * for inner unit, 1008 for sale unit. The attribute picker uses 1001.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.rl_after_sales) {
                Intent intent = new Intent(ShopGoodsEditActivity.this, AfterSalesListActivity.class);
                startActivityForResult(intent, 1002);
            } else if (v.getId() == R.id.rl_min_unit) {
                Intent intent = new Intent(ShopGoodsEditActivity.this, UnitListActivity.class);
                startActivityForResult(intent, 1007);
                clearFocus();
            } else if (v.getId() == R.id.rl_sales) {
                Intent intent = new Intent(ShopGoodsEditActivity.this, UnitListActivity.class);
                startActivityForResult(intent, 1008);
                clearFocus();
            } else if(v.getId()==R.id.btn_commit)  {
                doConfirm();
            }

        }
    };

    /**
     * Builds the save form and sends it only when every required field is filled. The checks run
     * in this order: goods number, weight, length, width, height. The first empty one shows its
     * message and nothing is sent. pn, stockAlarmNum and innerCount are left out when empty, while
     * OEM, vehicle, origin and remark fields are always sent, even as empty strings.
     */
    private void doConfirm() {

        MapBean map = new MapBean();
        map.put("userId", PreferenceUtil.getInstance().getUserId() + "");
        map.put("productCategoryId", productCategoryId + "");
        map.put("id", id + "");
        map.put("priceType", priceType);
        // Reads the same intent extra that onCreate stored in supplierItemId.
        map.put("supplierItemId", getIntent().getStringExtra("supplierItemId"));
        if (TextUtils.isEmpty(etSupplierGoodsSn.getText().toString())) {
            showToast("商品编号不能为空");
        } else {
        map.put("spProductNo", etSupplierGoodsSn.getText().toString());


        if (!TextUtils.isEmpty(etShopMode.getText().toString())) {
            map.put("pn", etShopMode.getText().toString());
        }

        if (!TextUtils.isEmpty(etAttributeValue.getText().toString())) {
            map.put("stockAlarmNum", etAttributeValue.getText().toString());
        }

        // Sends the warranty id as loaded, or as chosen through request code 1002.
        map.put("warranty.id", warrantyId);


        // Each attribute adds two keys built from its id; for example, id 12 gives attribute_12_id
        // and attribute_12_name. An empty value is sent as an empty name, not left out.
        for (int i = 0; i < attributeList.size(); i++) {
            GoodsEditVO.DataEntity.AttributeListEntity entity = attributeList.get(i);
            map.put("attribute_" + entity.getAttributeId() + "_id", String.valueOf(entity.getAttributeValueId()));
            if(TextUtils.isEmpty(entity.getAttributeValue())) {
                map.put("attribute_" + entity.getAttributeId() + "_name", "");
            }else {
                map.put("attribute_" + entity.getAttributeId() + "_name", entity.getAttributeValue());
            }
        }

        if (!TextUtils.isEmpty(etInnerCount.getText().toString())) {
            map.put("innerCount", etInnerCount.getText().toString());
        }
        // Both units are sent from their labels, which hold either the loaded names or the names
        // returned by a unit picker.
        map.put("innerUnit", tvMinUnitValue.getText().toString());
        map.put("unit", tvSalesUnitValue.getText().toString());
        if (TextUtils.isEmpty(etWeight.getText().toString())) {
            showToast("毛重不能为空");
        }else {
            map.put("weightKg", etWeight.getText().toString());

            // Converts kilograms back to grams; for example, "2.5" gives 2500. The cast to long
            // drops any fraction of a gram.
            map.put("weight", (long) (Double.valueOf(etWeight.getText().toString()) * 1000) + "");

            if (TextUtils.isEmpty(etLong.getText().toString())) {
                showToast("长度不能为空");
            } else {
                map.put("length", etLong.getText().toString());

                if (TextUtils.isEmpty(etWidth.getText().toString())) {
                    showToast("宽不能为空");
                }else {
                    map.put("width", etWidth.getText().toString());
                    if (TextUtils.isEmpty(etHeight.getText().toString())) {
                        showToast("高度不能为空");
                    }else {
                        map.put("height", etHeight.getText().toString());

                        map.put("oemInfo", etOemNum.getText().toString());

                        map.put("fitVehicleInfo", etApplyCar.getText().toString());

                        map.put("originalLocation", etProductAddress.getText().toString());

                        map.put("remark1", etBeizhu1.getText().toString());
                        map.put("remark2", etBeizhu2.getText().toString());
                        map.put("remark3", etBeizhu3.getText().toString());

                        // index counts only filled slots, so the sent list has no gaps. For
                        // example, URLs in slots 0 and 3 go out as productImages[0] and
                        // productImages[1].
                        int index = 0;
                        for (int i = 0; i < 5; i++) {
                            if (imageUrls[i] != null) {
                                map.put(String.format("productImages[%d].source", index), imageUrls[i]);
                                index += 1;
                            }
                        }
           Log.i("jlf",map.toString());
                        // The progress box is shown on start and removed in onFinish, whichever
                        // way the request ends.
                        request("https://www.supplier-portal.example/api/suppliers/products/updateProduct.jhtml", map, 2, BaseVO.class, new RestCallback<BaseVO>() {
                            @Override
                            public void onStart() {
                                showProgress("正在保存...");
                            }

                            @Override
                            public void onSuccess(BaseVO o) {
                                // On success the screen closes and a ReGoodEditEvent is posted so
                                // that subscribers can react to the edit. Otherwise the screen
                                // stays open and shows the message.
                                if (o.isSuccess()) {
                                    showToast(o.getMsg());
                                    finish();
                                    ReGoodEditEvent event =new  ReGoodEditEvent();
                                    BusProvider.getInstance().post(event);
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
                }
            }

        }
        }
    }


    /**
     * Applies picker results by request code. A result other than RESULT_OK, such as a cancelled
     * picker, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // position defaults to 0 when the extra is missing and selects the attribute entry to
            // update. Integer.valueOf needs attributeId to be numeric text.
            int position = data.getIntExtra("position", 0);
            String attributeName = data.getStringExtra("attributeName");
            String attributeId = data.getStringExtra("attributeId");

            attributeList.get(position).setAttributeValue(attributeName);
            attributeList.get(position).setAttributeValueId(Integer.valueOf(attributeId));

            // Reloads the adapter so that the row shows the picked name.
            attributeAdapter.loadDataList(attributeList);
        } else if (requestCode == 1002 && resultCode == RESULT_OK) {

            String afterSalesName = data.getStringExtra("afterSalesName");
            // The new warranty id replaces the loaded one and is what doConfirm sends.
            warrantyId = data.getStringExtra("warrantyId");
            tvAfterSalesValue.setText(afterSalesName);


        } else if (requestCode == 1007 && resultCode == RESULT_OK) {
            // doConfirm reads the unit back from this label.
            tvMinUnitValue.setText(data.getStringExtra("unitName"));
        } else if (requestCode == 1008 && resultCode == RESULT_OK) {
            tvSalesUnitValue.setText(data.getStringExtra("unitName"));
        }
    }

    /**
     * Opens the attribute value picker only for combo rows, passing the attribute id, its name and
     * the row position. Other types are edited inline in the row.
     */
    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            GoodsEditVO.DataEntity.AttributeListEntity entity = (GoodsEditVO.DataEntity.AttributeListEntity) parent.getItemAtPosition(position);
            if (entity.getAttributeType().equals("combo")) {
                Intent intent = new Intent(ShopGoodsEditActivity.this, AttributeListActivity.class);
                intent.putExtra("attributeId", String.valueOf(entity.getAttributeId()));
                intent.putExtra("name", entity.getAttributeName());
                intent.putExtra("positionFrom", position);
                startActivityForResult(intent, 1001);

            }

        }
    };

    /**
     * Puts loaded image i into slot i. It stores the image's URL so the image is resubmitted
     * unchanged, displays it, and shows the slot's delete button. The slot arrays hold five
     * entries.
     */
    private void setGoodsImages(List<GoodsEditVO.DataEntity.ProductDetailEntity.ProductImageDataEntity> productImageDataList) {
        for (int i = 0; i < productImageDataList.size(); i++) {

            String url = productImageDataList.get(i).getSource();
            imageUrls[i] = url;

            ImageLoader.getInstance().displayImage(url, pics[i]);
            btnClears[i].setVisibility(View.VISIBLE);
        }
    }

    /**
     * Finds the tapped slot by comparing view identity and falls back to slot 0 if none matches.
     * The slot index is passed on to showPickDialog.
     */
    private View.OnClickListener mPictureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
           int position = 0;

            for (int i = 0; i < pics.length; i++) {
                if (pics[i] == v) {
                    position = i;
                }
            }


            showPickDialog(position);
        }
    };

    /**
     * Asks for confirmation, then empties the tapped slot. The file and URL are cleared so that
     * doConfirm skips the slot, the picture goes back to the add image, and the delete button is
     * hidden.
     */
    private View.OnClickListener mBtnClearClickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            showDialogMessage("提示", "是否删除此图片？", "确定", "取消", true, new Runnable() {
                @Override
                public void run() {

                    int position = 0;

                    for (int i = 0; i < btnClears.length; i++) {
                        if (btnClears[i] == v) {
                            position = i;
                        }
                    }

                    uploadImgs[position] = null;
                    imageUrls[position] = null;

                    pics[position].setImageDrawable(null);

                    pics[position].setBackgroundResource(R.drawable.img_add);
                    v.setVisibility(View.GONE);
                }
            });
        }
    };

    /**
     * Each child of layoutImgs is one slot holding a pic image and a btn_del_img button, and child
     * i becomes slot i. The arrays hold five slots, so the layout must not have more than five
     * children.
     */
    private void initPicture() {
        for (int i = 0; i < layoutImgs.getChildCount(); i++) {
            ViewGroup parent = (ViewGroup) layoutImgs.getChildAt(i);
            pics[i] = (ImageView) parent.findViewById(R.id.pic);
            btnClears[i] = (Button) parent.findViewById(R.id.btn_del_img);
            pics[i].setOnClickListener(mPictureClickListener);
            btnClears[i].setOnClickListener(mBtnClearClickListener);
        }
    }

    /**
     * Handles a picked file for slot tag. It scrolls to the bottom first, then rejects a file
     * equal to one already stored in uploadImgs (File.equals compares paths). Otherwise it
     * processes the file on a background task.
     */
    @Override
    protected void selectedFile(String filePath, int tag) {
        topScrollView.fullScroll(ScrollView.FOCUS_DOWN);
        File file = new File(filePath);
        if (Arrays.asList(uploadImgs).contains(file)) {
            showToast("此图片已被添加过");
            return;
        } else {
            new SelectPicTask().execute(filePath, tag);
        }
    }

    /**
     * Takes a file path and a slot index. It decodes and thumbnails the image in the background,
     * then shows the thumbnail and starts the upload on the main thread. position is set in
     * doInBackground and read in onPostExecute, which AsyncTask runs afterwards.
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
            position = (int) params[1];
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Asks for the 16-bit ARGB_4444 format to cut the memory used by the full-size decode.
            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
            Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

            // The dimensions are read before recycle, because the bitmap cannot be used after
            // that; they choose the compression bounds.
            int width = bmp.getWidth();
            int height = bmp.getHeight();

            // Makes the 160 by 160 preview for the slot; extractThumbnail scales the image and
            // crops it to that size.
            Bitmap res = ThumbnailUtils.extractThumbnail(bmp, 160, 160);
            bmp.recycle();

            // The compressed file, not the original, is stored for the slot and uploaded.
            uploadImgs[position] = getCompassPic(filePath, width, height);
            return res;
        }

        @Override
        protected void onPostExecute(Bitmap bmp) {
            UI.removeWaitBox();
            pics[position].setImageBitmap(bmp);
            btnClears[position].setVisibility(View.VISIBLE);
            // The upload starts at once, and the slot's URL is set later, when the upload
            // succeeds.
            uploadImage(uploadImgs[position], position);

        }
    }

    /**
     * Chooses the compression bounds by orientation. An image wider than tall gets 1920 by 1080;
     * otherwise, including a square image, it gets 1080 by 1920. For example, a 4000 by 3000 photo
     * uses 1920 by 1080. The method returns a File for the path that Image.compressImage gives
     * back.
     */
    private File getCompassPic(String filePath, int imgWidth, int imgHeight) {

        int width = 1080;
        int height = 1920;
        if (imgWidth > imgHeight) {
            width = 1920;
            height = 1080;
        }
        String path = Image.compressImage(filePath, width, height);

        return new File(path);
    }
    /**
     * Uploads one slot's file with a watermark text taken from the saved supplierShortName
     * preference, or an empty string if that is unset. On success the first returned URL becomes
     * imageUrls[index], which doConfirm submits. On an unsuccessful response the slot's URL is
     * left as it was and the message is shown.
     */
    private void uploadImage(final File imageFile, final int index) {

        Map<String ,Object> map=new HashMap<>();
        map.put("image",imageFile);
        map.put("watermark", PreferenceUtil.getInstance().get().getString("supplierShortName", ""));

        RestRequestUpload goodEditRest = new RestRequestBuilder().clazz(UploadImageVO.class)
                .method(2).url("https://www.supplier-portal.example/api/common/upload/uploadImage.jhtml").setContext(this)
                .params(map).build();


        goodEditRest.uploadFile(new SupplierRestCallback<UploadImageVO>() {
            @Override
            public void onSuccess(UploadImageVO vo) {
                if (vo.isSuccess()) {
                    imageUrls[index] = vo.getData().get(0).getUrl();
                } else {
                    showToast(vo.getMsg());
                }
            }
        });

    }

}
