/*
 * Collects a new shop product's fields from a form, lets the user attach up to five pictures, and
 * posts the whole set as one request. Picks that need a list (three-guarantee policy, sale unit,
 * minimum unit) open the nested SelectItemActivity, which calls updateText on this activity
 * directly; category and brand come back through onActivityResult. Each picture is decoded to a
 * thumbnail and compressed on a background task, then uploaded at once, and its returned address
 * is stored in the slot arrays that submit later reads. submit copies the form into mEntity with
 * setupEntity, checks it with validateInput, and only then sends.
 */
package net.velrotia.supplier.ui.shop;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.http.RestRequestBuilder;
import net.velrotia.http.RestRequestUpload;
import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.AppManager;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.ReGoodEditEvent;
import net.velrotia.supplier.model.VO.AfterSalesVO;
import net.velrotia.supplier.model.VO.UnitVO;
import net.velrotia.supplier.model.VO.UploadImageVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.common.UploadImageActivity;
import net.velrotia.supplier.ui.goods.CategoryActivity;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.wenda.util.Image;

/**
 * The pick dialog opened through showPickDialog and the selectedFile callback that receives the
 * chosen path both come from this base class.
 */
public class AddShopGoodsActivity extends UploadImageActivity {

    /**
     * Used as the request flag for submit and for the unit list request in SelectItemActivity, so
     * both requests carry the same tag.
     */
    private static final String TAG = AddShopGoodsActivity.class.getSimpleName();
    /**
     * Request codes: 102 and 103 go through startActivityForResult and return in onActivityResult;
     * 106, 806 and 816 are passed to SelectItemActivity as its "select" value and come back as
     * updateText's which.
     */
    private static final int SELECT_CATEGORY = 102;
    private static final int SELECT_BRAND = 103;
    private static final int SELECT_SANBAO_ZHENGCE = 106;
    private static final int SELECT_SALE_UNIT = 806;
    private static final int SELECT_MIN_UNIT = 816;
    @Bind(R.id.tv_goods_category)
    TextView tvGoodsCategory;
    @Bind(R.id.layout_goods_category)
    LinearLayout layoutGoodsCategory;
    @Bind(R.id.et_goods_name)
    EditText etGoodsName;
    @Bind(R.id.label_pinpai)
    TextView labelPinpai;
    @Bind(R.id.tv_pinpai)
    TextView tvPinpai;
    @Bind(R.id.tv_product_firm)
    TextView tvProductFirm;
    @Bind(R.id.et_oem_num)
    EditText etOemNum;
    @Bind(R.id.et_changjia_xinghao)
    EditText etChangjiaXinghao;
    @Bind(R.id.tv_sanbao)
    TextView tvSanbao;
    @Bind(R.id.layout_sanbao)
    LinearLayout layoutSanbao;
    @Bind(R.id.et_supplier_goods_sn)
    EditText etSupplierGoodsSn;
    @Bind(R.id.et_apply_car)
    EditText etApplyCar;
    @Bind(R.id.label_tiji)
    TextView labelTiji;
    @Bind(R.id.et_tiji_length)
    EditText etTijiLength;
    @Bind(R.id.et_tiji_width)
    EditText etTijiWidth;
    @Bind(R.id.et_tiji_height)
    EditText etTijiHeight;
    @Bind(R.id.labelWeight)
    TextView labelWeight;
    @Bind(R.id.et_weight)
    EditText etWeight;
    @Bind(R.id.tv_sale_unit)
    TextView tvSaleUnit;
    @Bind(R.id.layout_sale_unit)
    LinearLayout layoutSaleUnit;
    @Bind(R.id.tv_unit)
    TextView tvUnit;
    @Bind(R.id.layout_unit)
    LinearLayout layoutUnit;
    @Bind(R.id.et_inner_count)
    EditText etInnerCount;
    @Bind(R.id.et_product_address)
    EditText etProductAddress;
    @Bind(R.id.et_beizhu_1)
    EditText etBeizhu1;
    @Bind(R.id.et_beizhu_2)
    EditText etBeizhu2;
    @Bind(R.id.et_beizhu_3)
    EditText etBeizhu3;
    @Bind(R.id.layout_imgs)
    LinearLayout layoutImgs;
    @Bind(R.id.label_tupian_tip)
    TextView labelTupianTip;
    @Bind(R.id.content_layout)
    LinearLayout contentLayout;
    @Bind(R.id.bj_scrllview)
    ScrollView scrollView;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.layout_brand)
    View layoutBrand;
    /**
     * Four parallel arrays indexed by picture slot 0 to 4: the thumbnail view, its clear button,
     * the compressed file to upload, and the address the server returned for that file. A slot
     * counts as free when its file is null, and its address stays null until the upload succeeds.
     */
    ImageView[] pics = new ImageView[5];
    Button[] btnClears = new Button[5];
    File[] uploadImgs = new File[5];
    String[] imageUrls = new String[5];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_shop_goods);
        ButterKnife.bind(this);
        setTitle("新增商铺商品");
        initialize();
    }

    /**
     * Form state read by submit. setupEntity fills part of it from the text boxes and the pickers
     * fill the rest through updateText and onActivityResult, so picked values survive repeated
     * submits.
     */
    GoodsParamsEntity mEntity = new GoodsParamsEntity();

    /**
     * initPicture must run before any picture click because it fills pics and btnClears, and
     * setBiTianFlag needs the bound label views, so both come after ButterKnife.bind in onCreate.
     */
    private void initialize() {
        initPicture();
        setBiTianFlag();
        //默认最小单位 个

        mEntity.unit = "个";
        tvSaleUnit.setText("个");
        mEntity.innerUnit = "个";
        tvUnit.setText("个");
    }


    /**
     * For each direct child of contentLayout that is a group, takes its first child as the row
     * label, or that child's first child when the first child is itself a group. It then colours
     * the first "*" in the label red. Example: a label reading "*商品名称" gets a red span over index
     * 0 to 1 and the rest keeps its colour; a label with two asterisks has only the first one
     * coloured.
     */
    private void setBiTianFlag() {
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            View child = contentLayout.getChildAt(i);
            if (child instanceof ViewGroup) {
                View v = ((ViewGroup) child).getChildAt(0);
                TextView tv = null;
                if (v instanceof TextView) {
                    tv = (TextView) v;
                } else if (v instanceof ViewGroup) {
                    //只要一级循环
                    v = ((ViewGroup) v).getChildAt(0);
                    if (v instanceof TextView) {
                        tv = (TextView) v;
                    }
                }
                if (tv != null) {
                    String txt = tv.getText().toString();
                    if (txt.contains("*")) {
                        SpannableStringBuilder ssb = new SpannableStringBuilder(txt);
                        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(android.R.color.holo_red_light));
                        // The span covers exactly one character, from the first "*" up to but not
                        // including the next one; EXCLUSIVE_EXCLUSIVE keeps it from growing when
                        // text is inserted at either edge.
                        ssb.setSpan(span, txt.indexOf("*"), txt.indexOf("*") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tv.setText(ssb);
                    }

                }
            }
        }
    }


    /**
     * One handler for all six clickable rows, split by view id; the two unit rows also drop focus
     * from whichever field in the scroll view holds it.
     */
    @OnClick({R.id.btn_submit, R.id.layout_goods_category, R.id.layout_brand, R.id.layout_sanbao, R.id.layout_sale_unit, R.id.layout_unit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit:
                submit();
                break;
            case R.id.layout_goods_category:
                UI.startActivityForResult(CategoryActivity.class, SELECT_CATEGORY);
                break;
            case R.id.layout_brand:
                UI.startActivityForResult(SelectBrandActivity.class, SELECT_BRAND);
                break;
            case R.id.layout_sanbao:
                // The request code is passed under "select", which SelectItemActivity reads back
                // from its extras to choose the list; the pick returns through updateText, not
                // onActivityResult.
                UI.startActivity(SelectItemActivity.class, "select", SELECT_SANBAO_ZHENGCE);
                break;
            case R.id.layout_sale_unit:
                UI.startActivity(SelectItemActivity.class, "select", SELECT_SALE_UNIT);
                clearFocus();
                break;
            case R.id.layout_unit:
                UI.startActivity(SelectItemActivity.class, "select", SELECT_MIN_UNIT);
                clearFocus();
                break;
        }
    }

    /**
     * Looks only inside scrollView, and does nothing when no view there has focus.
     */
    private void clearFocus() {
        View focusView = scrollView.findFocus();
        if (focusView != null)
            focusView.clearFocus();
    }


    /**
     * Copies the text boxes into mEntity. Numeric fields are set only when their box is non-empty,
     * so an empty box keeps the value from an earlier call; validateInput checks the box text
     * itself for emptiness, so such a kept value still fails validation. Name and brand are
     * trimmed, and the other strings are stored as typed.
     */
    private void setupEntity() {
        mEntity.name = etGoodsName.getText().toString().trim();
        mEntity.brandName = tvPinpai.getText().toString().trim();
        mEntity.partNo = etOemNum.getText().toString();
        mEntity.madeNo = etChangjiaXinghao.getText().toString();
        mEntity.fitmodes = etApplyCar.getText().toString();
        mEntity.spProductNo = etSupplierGoodsSn.getText().toString();
        if (!TextUtils.isEmpty(etTijiLength.getText().toString())) {
            mEntity.length = Integer.valueOf(etTijiLength.getText().toString());
        }
        if (!TextUtils.isEmpty(etTijiWidth.getText().toString())) {
            mEntity.width = Integer.valueOf(etTijiWidth.getText().toString());
        }
        if (!TextUtils.isEmpty(etTijiHeight.getText().toString())) {
            mEntity.height = Integer.valueOf(etTijiHeight.getText().toString());
        }
        // Weight alone is parsed inside a catch: text such as "." that Double cannot read becomes
        // 0, and validateInput then reports it.
        if (!TextUtils.isEmpty(etWeight.getText().toString())) {
            try {
                mEntity.weightKg = Double.valueOf(etWeight.getText().toString());
            } catch (NumberFormatException e) {
                mEntity.weightKg = 0d;
            }
        }
        if (!TextUtils.isEmpty(etInnerCount.getText().toString())) {
            mEntity.innerCount = Integer.valueOf(etInnerCount.getText().toString());
        }
        mEntity.originalLocation = etProductAddress.getText().toString();
        mEntity.remark1 = etBeizhu1.getText().toString();
        mEntity.remark2 = etBeizhu2.getText().toString();
        mEntity.remark3 = etBeizhu3.getText().toString();
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, which gets either a toast
     * or an error on its box, and usually focus; returns true only when every check passes.
     * Expects setupEntity to have run first, since most checks read mEntity. Example: category
     * set, name "Filter", supplier number empty, so the number box gets "商品编号不能为空" and the checks
     * after it are not reached.
     */
    private boolean validateInput() {
        boolean valid = false;
        if (TextUtils.isEmpty(tvGoodsCategory.getText().toString())) {
            tvGoodsCategory.requestFocus();
            showToast("商品分类不能为空");
        } else if (TextUtils.isEmpty(mEntity.name)) {
            etGoodsName.requestFocus();
            etGoodsName.setError("商品名称不能为空");
        } else if (TextUtils.isEmpty(mEntity.spProductNo)) {
            etSupplierGoodsSn.requestFocus();
            etSupplierGoodsSn.setError("商品编号不能为空");
        } else if (TextUtils.isEmpty(mEntity.brandName)) {
            tvPinpai.requestFocus();
            showToast("请选择商品品牌");
        } else if (mEntity.threeGuaranteesId == 0) {//默认值
            showToast("请选择三包");
            tvSanbao.requestFocus();
        } else if (etTijiLength.getText().toString().isEmpty() || etTijiWidth.getText().toString().isEmpty() || etTijiHeight.getText().toString().isEmpty()) {
            showToast("请输入长宽高");
        } else if (mEntity.width < 1 || mEntity.height < 1 || mEntity.length < 1) {
            showToast("长宽高必须大于0");
        } else if (etWeight.getText().toString().isEmpty()) {
            etWeight.requestFocus();
            etWeight.setError("请输入产品重量");
        } else if (etWeight.getText().toString().equals(".")) {
            etWeight.setError("输入格式不正确");
        } else if (mEntity.weightKg == 0) {
            etWeight.setError("产品重量必须大于0");
            etWeight.requestFocus();
        } else if (TextUtils.isEmpty(mEntity.unit)) {
            showToast("请选择售卖单位");
            tvSaleUnit.requestFocus();
        } else if (TextUtils.isEmpty(mEntity.innerUnit)) {
            showToast("请选择最小单位");
            tvUnit.requestFocus();
        } else if (TextUtils.isEmpty(etInnerCount.getText().toString())) {
            etInnerCount.requestFocus();
            etInnerCount.setError("请输入内含单件数");
        } else if (mEntity.innerCount == 0) {
            etInnerCount.requestFocus();
            etInnerCount.setError("内含单件数必须大于0");
        } else {
            valid = true;
        }
        return valid;
    }


    /**
     * Sends nothing when validation fails. Otherwise it builds a flat parameter map and posts it,
     * showing progress between the callback's onStart and onFinish.
     */
    private void submit() {
        setupEntity();
        if (validateInput()) {
            Map<String, Object> params = new HashMap<>();
            // The supplier and user ids come from app-wide state, not from the form.
            params.put("supplierId", SupplierApplication.getInstance().getSupplierID());
            params.put("supplierUserId", PreferenceUtil.getInstance().getUserId());
            params.put("supplierItemCategoryId", mEntity.supplierItemCategoryId);
            params.put("name", mEntity.name);
            params.put("brandName", mEntity.brandName);
            // Sent under the dotted key "brand.id"; the value is the id returned by the brand
            // screen, and -1 until one comes back.
            params.put("brand.id", mEntity.brandId);
            params.put("threeGuaranteesId", mEntity.threeGuaranteesId);
            params.put("spProductNo", mEntity.spProductNo);
            params.put("fitmodes", mEntity.fitmodes);
            // Part and maker numbers are left out of the map when empty; the other strings are
            // sent even when empty.
            if (!TextUtils.isEmpty(mEntity.partNo))
                params.put("partNo", mEntity.partNo);
            if (!TextUtils.isEmpty(mEntity.madeNo))
                params.put("madeNo", mEntity.madeNo);
            params.put("weightKg", mEntity.weightKg);
            params.put("length", mEntity.length);
            params.put("width", mEntity.width);
            params.put("height", mEntity.height);
            params.put("unit", mEntity.unit);
            params.put("innerUnit", mEntity.innerUnit);
            params.put("innerCount", mEntity.innerCount);
            params.put("originalLocation", mEntity.originalLocation);
            params.put("remark1", mEntity.remark1);
            params.put("remark2", mEntity.remark2);
            params.put("remark3", mEntity.remark3);
            // Packs the uploaded addresses into consecutive indices whatever their slot: with
            // addresses only in slots 1 and 3, the map gets productImages[0].source and
            // productImages[1].source. Slots whose upload has not returned yet, or failed, have no
            // address and are skipped.
            int index = 0;
            for (int i = 0; i < 5; i++) {
                if (imageUrls[i] != null) {
                    params.put(String.format("productImages[%d].source", index), imageUrls[i]);
                    index++;
                }
            }
            RestRequestUpload request = new RestRequestBuilder<BaseVO>()
                    .clazz(BaseVO.class)
                    .setContext(this)
                    .method(2)
                    .url("https://www.parts-supply.example/api/suppliers/products/createShopProduct.jhtml")
                    .requestFlag(TAG)
                    .params((Map) params)
                    .build();

            request.uploadFile(new RestCallback<BaseVO>() {

                @Override
                public void onStart() {
                    showProgress("正在上传中...");
                }

                @Override
                public void onSuccess(BaseVO result) {
                    // On success a dialog shows, and its action closes this screen and posts
                    // ReGoodEditEvent on the shared bus; a server-side failure shows the server
                    // message and keeps the form open for another try.
                    if (result.isSuccess()) {
                        showDialogMessage("提示", "新增商铺商品提交成功!", new Runnable() {
                            @Override
                            public void run() {
                                finish();
                                BusProvider.getInstance().post(new ReGoodEditEvent());
                            }
                        });
                    } else
                        showDialogMessage("提交失败", result.getMsg());
                }

                @Override
                public void onFailure(String errMsg) {
                    showToast(errMsg);
                }

                @Override
                public void onFinish(Object... tags) {
                    // Closes the progress box opened in onStart.
                    stopProgress();
                }
            });
        }
    }


    /**
     * Expects layoutImgs to hold at most five children, each containing a pic image and a
     * btn_del_img button, since the slot arrays have five entries.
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
     * Finds the slot of the tapped image by identity and opens the pick dialog for it; a view not
     * found in pics falls back to slot 0.
     */
    private View.OnClickListener mPictureClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int position = 0;
            for (int i = 0; i < pics.length; i++) {
                if (pics[i] == v)
                    position = i;
            }
            showPickDialog(position);
        }
    };

    /**
     * Empties the slot of the tapped clear button: its file and address become null, the thumbnail
     * is replaced by the add placeholder, and the button hides itself. Because uploadImage checks
     * the slot before storing, an upload still running for this slot then leaves it empty.
     */
    private View.OnClickListener mBtnClearClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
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
    };

    /**
     * Receives a chosen file path. It refuses the path when a File equal to it is already held in
     * uploadImgs; otherwise it loads the file into the lowest free slot on a background task.
     * Example: slots 0 and 1 filled and slot 2 free gives position 2.
     */
    @Override
    protected void selectedFile(String filePath, int tag) {

        File file = new File(filePath);
        if (!Arrays.asList(uploadImgs).contains(file)) {
            int position = 0;
            for (int i = 0; i < 5; i++) {
                if (uploadImgs[i] == null) {
                    position = i;
                    break;
                }
            }
            new SelectPicTask().execute(filePath, position);
        } else
            showToast("此图片已被添加过");
    }

    /**
     * Picks compression bounds by orientation: an image wider than tall gets 1920 by 1080, and
     * anything else, including a square, gets 1080 by 1920. Example: a 4000×3000 photo uses 1920
     * by 1080. Returns a File for whatever path Image.compressImage gives back.
     */
    @SuppressWarnings("deprecation")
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
     * Loads one picture off the main thread. doInBackground stores the slot index and the
     * compressed file, and onPostExecute on the main thread shows the thumbnail and starts the
     * upload; a wait box covers the whole run.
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
            position = (Integer) params[1];
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_4444 takes two bytes per pixel instead of the default four, halving the memory
            // of the full-size decode, which is only needed to make a thumbnail.
            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
            // decodeFile returns null for a file it cannot decode; that case and running out of
            // memory both leave the slot empty.
            Bitmap bmp;
            try {
                bmp = BitmapFactory.decodeFile(filePath, options);
            } catch (OutOfMemoryError e) {
                bmp = null;
            }
            if (bmp == null) {
                return null;
            }
            // Size is read before recycle frees the pixels, because getCompassPic needs it to
            // choose the orientation.
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            // Scales and centre-crops to an exact 160 by 160 thumbnail.
            Bitmap res = ThumbnailUtils.extractThumbnail(bmp, 160, 160);
            bmp.recycle();
            // Written on the background thread; onPostExecute reads it back through the same
            // position field.
            uploadImgs[position] = getCompassPic(filePath, width, height);

            return res;
        }

        @Override
        protected void onPostExecute(Bitmap bmp) {
            UI.removeWaitBox();
            // A failed decode only removes the wait box; the slot stays free and nothing is
            // uploaded.
            if (bmp == null) {
                return;
            }
            pics[position].setImageBitmap(bmp);
            btnClears[position].setVisibility(View.VISIBLE);

            // The upload starts right after the thumbnail shows; submit includes this picture only
            // once the upload's success has stored its address.
            uploadImage(uploadImgs[position], position);
        }
    }

    /**
     * Sends one compressed file, with the supplier's short name from preferences as watermark text
     * (empty when none is stored). On success it keeps the first returned address for the slot;
     * otherwise it toasts the server message.
     */
    private void uploadImage(final File imageFile, final int index) {

        Map<String, Object> map = new HashMap<>();
        map.put("image", imageFile);
        map.put("watermark", PreferenceUtil.getInstance().get().getString("supplierShortName", ""));
        RestRequestUpload requestUpload = new RestRequestBuilder<UploadImageVO>()
                .clazz(UploadImageVO.class)
                .method(2)
                .url("https://www.parts-supply.example/api/common/upload/uploadImage.jhtml")
                .setContext(this)
                .params((Map) map)
                .build();
        requestUpload.uploadFile(new SupplierRestCallback<UploadImageVO>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(UploadImageVO vo) {
                if (vo.isSuccess()) {
                    // Writes into the captured index only if that slot still holds this file,
                    // so a slot cleared or refilled while the upload ran is left alone.
                    if (imageFile.equals(uploadImgs[index])) {
                        imageUrls[index] = vo.getData().get(0).getUrl();
                    }
                } else {
                    showToast(vo.getMsg());
                }
            }
        });
    }

    /**
     * Entry point for SelectItemActivity's choice, and which picks the target. 106 stores the text
     * and the given id as the three-guarantee policy; 806 and 816 store the text as the sale unit
     * or the minimum unit and ignore id; any other value does nothing.
     */
    public void updateText(@SelectType int which, String value, int id) {
        switch (which) {
            case SELECT_SANBAO_ZHENGCE:
                tvSanbao.setText(value);
                mEntity.threeGuaranteesId = id;
                break;
            case SELECT_SALE_UNIT:
                mEntity.unit = value;
                tvSaleUnit.setText(value);
                break;
            case SELECT_MIN_UNIT:
                mEntity.innerUnit = value;
                tvUnit.setText(value);
                break;
        }
    }

    /**
     * Brand is applied only when the result is OK and the returned id is positive; a missing id
     * reads as -1 and changes nothing. For category, a missing id defaults to 0, and a missing
     * name leaves the category box empty, which validateInput rejects.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == SELECT_BRAND && resultCode == RESULT_OK) {
            int brandId = data.getIntExtra("brandId", -1);
            if (brandId > 0) {
                String brandName = data.getStringExtra("brandName");
                String firm = data.getStringExtra("firm");
                tvPinpai.setText(brandName);
                tvProductFirm.setText(firm);
                mEntity.brandId = brandId;
                mEntity.brandName = brandName;
            }
        }
        if (requestCode == SELECT_CATEGORY && resultCode == RESULT_OK) {
            mEntity.supplierItemCategoryId = data.getIntExtra("categoryId", 0);
            tvGoodsCategory.setText(data.getStringExtra("categoryName"));
        }
    }

    /**
     * Source-only marker placed on updateText's which parameter; nothing of it remains after
     * compilation.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectType {
    }

    /**
     * Holds one product's values between setupEntity, the pickers and submit. validateInput reads
     * zero in threeGuaranteesId, weightKg and innerCount as not chosen or not entered; brandId
     * starts at -1 until a brand comes back.
     */
    class GoodsParamsEntity {
        int brandId = -1;
        int supplierItemCategoryId;
        String name;
        String brandName;
        String partNo;
        String madeNo;
        String remark3;
        String fitmodes;
        String spProductNo;
        int threeGuaranteesId;

        double weightKg;
        int length;
        int height;
        int width;

        String unit;
        String innerUnit;
        int innerCount;
        String originalLocation;
        String remark1;
        String remark2;

    }

    /**
     * Single-choice list for the three pickers. The fetched lists and their display strings live
     * in static fields, so they outlive this screen and later instances reuse them without another
     * request.
     */
    public static class SelectItemActivity extends BaseActivity {

        @Bind(R.id.listview)
        ListView listview;
        String[] items = new String[]{};
        int select;
        /**
         * Shared by every instance. itemMap keys are the select codes, and its values are the
         * strings shown for that code.
         */
        static List<AfterSalesVO.DataEntity.WarrantyListEntity> sanBaoList;
        static List<UnitVO.DataEntity.ProductUnitsEntity> unitList;
        static Map<Integer, String[]> itemMap = new HashMap<>(5);

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_select_item);
            ButterKnife.bind(this);
            select = getIntent().getExtras().getInt("select");
            switch (select) {
                case SELECT_SANBAO_ZHENGCE:
                    // The three-guarantee cache is used only when both the strings and the list
                    // are present, because a click needs the list to map a row to its id.
                    if (itemMap.containsKey(select) && sanBaoList != null) {
                        items = itemMap.get(select);
                    } else {
                        loadSanBaoData();
                    }
                    setTitle("选择三包政策");
                    break;
                case SELECT_SALE_UNIT://售卖单位
                case SELECT_MIN_UNIT:
                    // Sale unit and minimum unit share one list, so whichever code was cached
                    // first serves both. Example: opening sale unit loads and caches under 806;
                    // opening minimum unit later finds unitList set and reuses the 806 entry.
                    if (unitList != null) {
                        if (itemMap.containsKey(SELECT_SALE_UNIT)) {
                            items = itemMap.get(SELECT_SALE_UNIT);
                        } else if (itemMap.containsKey(SELECT_MIN_UNIT)) {
                            items = itemMap.get(SELECT_MIN_UNIT);
                        }
                    } else {
                        loadUnit();
                    }
                    break;
            }
            // When a load was started, items is still the empty array here, so the list starts
            // blank until the load's success replaces the adapter.
            ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, items);
            listview.setAdapter(adapter);
            listview.setItemsCanFocus(false);
            listview.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Only the three-guarantee pick has an id; the unit picks send 0, which
                    // updateText ignores for them.
                    int paramsId = 0;
                    if (select == SELECT_SANBAO_ZHENGCE) {
                        paramsId = sanBaoList.get(position).getId();
                    }

                    // Returns the choice by calling the running add-goods screen, found through
                    // AppManager, instead of through an activity result.
                    AddShopGoodsActivity activity = (AddShopGoodsActivity) AppManager.getInstance().getActivity(AddShopGoodsActivity.class);
                    activity.updateText(select, items[position], paramsId);

                    // Closes this screen 100 ms after the click rather than at once.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 100);
                }
            });
        }

        /**
         * Fetches the warranty list, fills items with the entries' names, caches both the list and
         * the strings under this screen's select code, and swaps in a new adapter; a failed result
         * only shows its message.
         */
        void loadSanBaoData() {
            String url = "https://www.parts-supply.example/api/suppliers/products/listWarranty.jhtml";
            RestRequest request = new RestRequest.Builder<AfterSalesVO>()
                    .clazz(AfterSalesVO.class)
                    .method(1)
                    .url(url)
                    .setContext(this)
                    .build();
            request.request(new SupplierRestCallback<AfterSalesVO>() {
                @Override
                public void onSuccess(AfterSalesVO result) {
                    if (result.isSuccess()) {
                        sanBaoList = result.getData().getWarrantyList();
                        items = new String[sanBaoList.size()];
                        for (int i = 0; i < sanBaoList.size(); i++) {
                            items[i] = sanBaoList.get(i).getName();
                        }
                        // items is also replaced, and the click listener reads it, so row
                        // positions match both items and sanBaoList.
                        itemMap.put(select, items);
                        listview.setAdapter(new ArrayAdapter<>(SelectItemActivity.this, android.R.layout.simple_list_item_1, items));
                    } else {
                        showToast(result.getMsg());
                    }
                }
            });
        }

        /**
         * Same flow for units, using each unit's TEXT for the row and caching under the current
         * select code, 806 or 816; this is why onCreate checks both keys.
         */
        void loadUnit() {
            String url = "https://www.parts-supply.example/api/suppliers/products/unitList.jhtml";

            RestRequest userInfoRest = new RestRequest.Builder<UnitVO>()
                    .clazz(UnitVO.class)
                    .method(1)
                    .url(url)
                    .setContext(this)
                    .flag(TAG)
                    .build();

            userInfoRest.request(new SupplierRestCallback<UnitVO>() {
                @Override
                public void onSuccess(UnitVO result) {
                    if (result.isSuccess()) {
                        unitList = result.getData().getProductUnits();
                        items = new String[unitList.size()];
                        for (int i = 0; i < unitList.size(); i++) {
                            items[i] = unitList.get(i).getTEXT();
                        }
                        itemMap.put(select, items);
                        listview.setAdapter(new ArrayAdapter<>(SelectItemActivity.this, android.R.layout.simple_list_item_1, items));
                    } else {
                        showToast(result.getMsg());
                    }
                }
            });
        }
    }

}
