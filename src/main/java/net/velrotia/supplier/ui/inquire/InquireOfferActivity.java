/*
 * Screen that answers one item of an enquiry with priced product offers. onCreate reads the
 * enquiry bean and the item index from the launching intent; initView fills the garage card and
 * header; initData shows that item's details and reference images; initquality loads the quality
 * list every row's spinner uses. Each offered product becomes a row held by an ItemViewHolder,
 * with holders in itemViewHolders and views in inquireContainer kept in step, and each row edit
 * recomputes the totals through updateTotalAmount. sendQuote validates the rows, turns the checked
 * ones into QuoteItemInfo entries and posts them.
 */
package net.velrotia.supplier.ui.inquire;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.http.logger.Logger;
import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.InquireOrderDetailVTwoVO;
import net.velrotia.supplier.model.VO.InquiryQualityVO;
import net.velrotia.supplier.model.VO.InquiryShiwuVO;
import net.velrotia.supplier.model.VO.InquiryZhuangpeiVO;
import net.velrotia.supplier.model.VO.QuickCreateGoodsVO;
import net.velrotia.supplier.model.VO.QuoteItemInfo;
import net.velrotia.supplier.model.VO.SelectQuoteProductVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.common.GarageCardHandler;
import net.velrotia.supplier.ui.common.ImagePagerActivity;

/**
 * @description 询货单报价
 */
public class InquireOfferActivity extends BaseActivity {
    /**
     * Holds one row view per ItemViewHolder; rows are added and removed here together with
     * itemViewHolders, because totals, validation and the request are read from the holders, not
     * from these views.
     */
    @Bind(R.id.inquireContainer)
    LinearLayout inquireContainer;
    @Bind(R.id.garage_info_layout)
    ViewGroup garageInfoView;
    @Bind(R.id.tv_vehicle_name)
    TextView tvVehicleName;
    @Bind(R.id.tv_inquire_product_count)
    TextView tvInquireProductCount;
    @Bind(R.id.btn_add_product)
    TextView btnAddProduct;
    @Bind(R.id.btn_quick_add_product)
    TextView bntQuickAddProduct;
    @Bind(R.id.et_inquire_offer_note)
    EditText etInquireOfferNote;
    @Bind(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @Bind(R.id.tv_total_items_count)
    TextView tvTotalItemsCount;
    @Bind(R.id.btn_send)
    TextView btnSend;

    @Bind(R.id.btn_back)
    TextView btnBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.img_garage)
    ImageView imgGarage;
    @Bind(R.id.tv_garage_name)
    TextView tvGarageName;
    @Bind(R.id.tv_contact)
    TextView tvContact;
    @Bind(R.id.btn_chat)
    ImageButton btnChat;
    @Bind(R.id.btn_call)
    ImageButton btnCall;
    @Bind(R.id.tv_part_index)
    TextView tvPartIndex;
    @Bind(R.id.tv_inquiry_name)
    TextView tvInquiryName;
    @Bind(R.id.tv_inquiry_quality)
    TextView tvInquiryQuality;
    @Bind(R.id.tv_inquiry_num)
    TextView tvInquiryNum;
    @Bind(R.id.tv_inquiry_desc)
    TextView tvInquiryDesc;
    @Bind(R.id.iv_img_1)
    ImageView ivImg1;
    @Bind(R.id.iv_img_2)
    ImageView ivImg2;
    @Bind(R.id.iv_img_3)
    ImageView ivImg3;
    @Bind(R.id.iv_yima_none)
    ImageView ivYimaNone;
    @Bind(R.id.tv_part_oem)
    TextView tvPartOem;
    @Bind(R.id.tv_part_name)
    TextView tvPartName;
    @Bind(R.id.tv_none_img)
    TextView tvNoneImg;
    @Bind(R.id.iv_zhuangpei)
    ImageView ivZhuangpei;
    @Bind(R.id.iv_peijian)
    ImageView ivPeijian;
    @Bind(R.id.tv_ssss_price)
    TextView tvSsssPrice;
    @Bind(R.id.tv_shuoming)
    TextView tvShuoming;
    @Bind(R.id.ll_part_info)
    LinearLayout llPartInfo;
    @Bind(R.id.ll_yima_detail)
    LinearLayout llYimaDetail;


    /**
     * Built in initquality once the quality list arrives and null until then; each row's spinner
     * receives whatever value this has at the moment its product is set.
     */
    private ArrayAdapter<String> arr_adapter;
    /**
     * Fills the garage card inside garageInfoView from the enquiry's garage fields; set up once in
     * initView.
     */
    GarageCardHandler cardHandler;

    private Context context;
    /**
     * Start as the enquiry's own vehicle ids in onCreate and change only on a vehicle result whose
     * make and model ids are both non-zero.
     */
    private int selectedMakeId;
    private int selectedModelId;
    private int selectedVehicleId;

    /**
     * Request codes for startActivityForResult; onActivityResult switches on these and on the
     * literal 1003 used for the brand picker.
     */
    public static final int REQUEST_CODE_SELECT = 1;
    public static final int REQUEST_CODE_ADD = 2;
    public static final int REQUEST_CODE_CREATE = 3;
    public static final int REQUEST_CODE_VEHICLE = 4;
    /**
     * One progress dialog shared by getShiwuImg and getZhuangpeiImg: each shows it in onStart and
     * dismisses it in onFinish if it is still showing.
     */
    private ProgressDialog dialog;
    /**
     * Index of the enquiry item being quoted, from the "position" extra with -1 as default;
     * initData, the two image buttons and sendQuote all index bean.getItems() with it, so the
     * launching intent must supply a valid index.
     */
    private int position;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inquire_offer);
        ButterKnife.bind(this);
        setTitle("询货单报价");
        // The "data" extra must be present: bean is dereferenced on the next lines and throughout
        // initView.
        bean = (InquireOrderDetailVTwoVO.DataBean.EnquiryBean) getIntent().getSerializableExtra("data");
        position = getIntent().getIntExtra("position",-1);
        selectedMakeId = bean.getVehicleMakeId();
        selectedModelId = bean.getVehicleModelId();
        selectedVehicleId = bean.getVehicleSubmodelId();
        // Runs last because initView and initData read both bean and position.
        initView();
    }

    /**
     * The toolbar back action and the system back key share one confirmation path.
     */
    @Override
    public void onBack(View view) {
        showConfirmBackDialog();
    }

    @Override
    public void onBackPressed() {
        showConfirmBackDialog();
    }


    /**
     * Asks before leaving only when at least one row holds a product. The loop returns right after
     * showing the dialog, so the finish below runs only when no row has one; choosing yes in the
     * dialog finishes the activity.
     */
    private void showConfirmBackDialog() {
        for (int i = 0; i < itemViewHolders.size(); i++) {
            if (itemViewHolders.get(i).product != null) {
                showDialogMessage("提示", "是否放弃本次报价？", "是", "否", true, new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
                return;
            }
        }
        finish();
    }

    /**
     * Enquiry handed in by the caller; source of the header, the garage card, the item details and
     * the ids sent with the quote.
     */
    InquireOrderDetailVTwoVO.DataBean.EnquiryBean bean;

    private void initView() {
        context = this;
        // Created before any request is started so the part-image requests can show it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后..");
        cardHandler = new GarageCardHandler(this, garageInfoView);
        cardHandler.setData(bean.getGarageId(), bean.getGarageName(), bean.getGarageUserId(), bean.getGarageUserName(), bean.getGarageTel(), bean.getGarageHornUsername(), bean.isShiledFlag());
        tvVehicleName.setText(bean.getVehicleName());
        // %d takes the item list size: an enquiry with 3 items puts 3 into the count text.
        tvInquireProductCount.setText(String.format("共%d项", bean.getItems().size()));
        // initData fills the screen synchronously, while initquality only starts a request, so
        // qualityBeans and arr_adapter stay null until its callback arrives.
        initData();
        initquality();
    }


    /**
     * Quality options as loaded; index i here matches index i in arr_adapter's text list, which
     * lets the spinner listener map a selected position back to a bean.
     */
    private List<InquiryQualityVO.DataBean> qualityBeans;
    private void initquality() {
        // Sends no parameters. On success it keeps the data list and builds the adapter's texts in
        // the same order; a response that is not successful only shows the server message and
        // leaves both fields null.
        request("https://www.supplier-parts.example/api/enquiry/qualities.jhtml",null, 1, InquiryQualityVO.class, new SupplierRestCallback<InquiryQualityVO>() {
            @Override
            public void onSuccess(InquiryQualityVO result) {
                if (result.isSuccess()) {
                    qualityBeans = result.getData();
                    List<String> dataList = new ArrayList<>();
                    for (int i = 0; i < result.getData().size(); i++) {
                        dataList.add(result.getData().get(i).getText());
                    }
                    // Rows filled before this point keep a spinner without an adapter; only rows
                    // filled afterwards receive this one.
                    arr_adapter = new ArrayAdapter<String>(InquireOfferActivity.this, R.layout.layout_special_desc_text_show, dataList);
                    // 为适配器设置下拉列表下拉时的菜单样式。
                    arr_adapter.setDropDownViewResource(R.layout.layout_special_desc_text);
                } else {
                    showToast(result.getMsg());
                }
            }
        });

    }

    private void initData() {
        // The item at position drives the whole detail block; the amount is shown through
        // String.valueOf and an empty 4S price falls back to "-".
        final InquireOrderDetailVTwoVO.DataBean.EnquiryBean.ItemsBean itemsBean = bean.getItems().get(position);
        tvPartIndex.setText( String.valueOf( position + 1));
        tvInquiryName.setText(itemsBean.getName());
        tvInquiryQuality.setText(itemsBean.getQualityText());
        tvInquiryNum.setText(String.valueOf(itemsBean.getAmount()));
        if (!TextUtils.isEmpty(itemsBean.getSsssPrice())) {
            tvSsssPrice.setText(itemsBean.getSsssPrice());
        } else {
            tvSsssPrice.setText("-");
        }
        if (!TextUtils.isEmpty(itemsBean.getDescription())) {
            tvInquiryDesc.setText(itemsBean.getDescription());
        }else {
            tvInquiryDesc.setText("");
        }
        // Three fixed image slots: all are hidden first, then one slot is shown per image URL, in
        // list order.
        List<ImageView> images = new ArrayList<>();
        images.add(ivImg1);
        images.add(ivImg2);
        images.add(ivImg3);
        ivImg1.setVisibility(View.GONE);
        ivImg2.setVisibility(View.GONE);
        ivImg3.setVisibility(View.GONE);
        for (int i = 0; i < itemsBean.getImages().size(); i++) {
            images.get(i).setVisibility(View.VISIBLE);
            Glide.with(this).load(itemsBean.getImages().get(i)).into(images.get(i));
            // The tag stores the slot index for the click handler: tapping the second image yields
            // tag 1, and the pager opens at index 1 with all of the item's URLs.
            images.get(i).setTag(i);
            images.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // This i shadows the loop variable and comes from the tag at click time, not
                    // from the loop.
                    int i = (int) v.getTag();
                    ArrayList<CharSequence> urls = new ArrayList<CharSequence>();
                    for (int j = 0; j < itemsBean.getImages().size(); j++) {
                        urls.add(itemsBean.getImages().get(j));
                    }
                    Intent intent = new Intent(InquireOfferActivity.this, ImagePagerActivity.class);
                    intent.putCharSequenceArrayListExtra("image_urls", urls);
                    intent.putExtra("image_index", i);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });
        }


        // && binds tighter than ||, so the detail block shows when the OEM is non-empty and not
        // "-", or when the part name is non-empty and not "-". OEM "-" with part name "Brake pad"
        // shows it; both "-" or empty shows ivYimaNone instead.
        if (!TextUtils.isEmpty(itemsBean.getOem()) && !TextUtils.equals("-", itemsBean.getOem()) || (!TextUtils.isEmpty(itemsBean.getPartName()) && !TextUtils.equals("-", itemsBean.getPartName()))) {
            ivYimaNone.setVisibility(View.GONE);
            llYimaDetail.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(itemsBean.getSpecialDesc())) {
                tvShuoming.setText(itemsBean.getSpecialDesc());
            } else {
                tvShuoming.setText("-");
            }
            if (!TextUtils.isEmpty(itemsBean.getOem())) {
                tvPartOem.setText(itemsBean.getOem());
            } else {
                tvPartOem.setText("-");
            }
            // An isUsable of "0" adds an icon left of the OEM text and makes a tap open an
            // explanation dialog; any other value removes both the icon and the listener.
            if (TextUtils.equals(itemsBean.getIsUsable(), "0")) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_inquiry_usable);
                // setCompoundDrawables draws with the drawable's existing bounds, so they are set
                // to its minimum size first; with empty bounds the icon would not appear.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPartOem.setCompoundDrawables(drawable, null, null, null);
                tvPartOem.setCompoundDrawablePadding(20);
                tvPartOem.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(InquireOfferActivity.this);
                        builder.setTitle("提示");
                        builder.setMessage("此配件不适用于当前车辆");
                        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.create().show();
                    }
                });
            } else {
                tvPartOem.setCompoundDrawables(null, null, null, null);
                tvPartOem.setOnClickListener(null);
            }
            // Name preference: part group name, then part name, then "-".
            if (!TextUtils.isEmpty(itemsBean.getPartGroupName())) {
                tvPartName.setText(itemsBean.getPartGroupName());
            } else if (!TextUtils.isEmpty(itemsBean.getPartName())) {
                tvPartName.setText(itemsBean.getPartName());
            } else {
                tvPartName.setText("-");
            }
            // A realFlag of exactly "1" shows the button; a tap re-reads the item at position and
            // fetches its images through getShiwuImg.
            if (!TextUtils.isEmpty(itemsBean.getRealFlag()) && TextUtils.equals(itemsBean.getRealFlag(), "1")) {
                ivPeijian.setVisibility(View.VISIBLE);
                ivPeijian.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getShiwuImg(bean.getItems().get(position));
                    }
                });
            } else {
                ivPeijian.setVisibility(View.GONE);
            }
            // Same rule for imageFlag: "1" shows the button that fetches the assembly image
            // through getZhuangpeiImg.
            if (!TextUtils.isEmpty(itemsBean.getImageFlag()) && TextUtils.equals(itemsBean.getImageFlag(), "1")) {
                ivZhuangpei.setVisibility(View.VISIBLE);
                ivZhuangpei.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getZhuangpeiImg(bean.getItems().get(position));
                    }
                });
            } else {
                ivZhuangpei.setVisibility(View.GONE);
            }
            // tvNoneImg is shown only when both image buttons are hidden, so the block never shows
            // the placeholder next to a button.
            if (ivZhuangpei.getVisibility() == View.GONE && ivPeijian.getVisibility() == View.GONE) {
                tvNoneImg.setVisibility(View.VISIBLE);
            } else {
                tvNoneImg.setVisibility(View.GONE);
            }
        } else {
            ivYimaNone.setVisibility(View.VISIBLE);
            llYimaDetail.setVisibility(View.GONE);
        }

    }

    /**
     * Rebuilds the list from scratch: the container and the holder list are both cleared before
     * one empty row is inflated per enquiry item, keeping the two aligned.
     */
    private void initInquireListLayout() {
        inquireContainer.removeAllViews();
        itemViewHolders.clear();
        for (int i = 0; i < bean.getItems().size(); i++) {
            inquireContainer.addView(getItemView(i));
        }
    }

    /**
     * Every row's holder in display order; updateTotalAmount, validation, buildQuoteItemList and
     * showConfirmBackDialog all walk this list.
     */
    List<ItemViewHolder> itemViewHolders = new ArrayList<>();

    /**
     * Inflates with no parent, so the root gets default layout params once added to
     * inquireContainer. The holder's constructor hides the offer section; the holder is registered
     * here and the caller adds the view.
     */
    private View getItemView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_inquire_qoute_list, null);
        ItemViewHolder holder = new ItemViewHolder(view);
        itemViewHolders.add(holder);
        return view;
    }


    /**
     * The row is filled before its holder is registered. The checkbox set during filling fires
     * updateTotalAmount while this holder is not yet in itemViewHolders, so callers recompute the
     * totals afterwards.
     */
    private void addQuotedItem(SelectQuoteProductVO.DataBean product) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_inquire_qoute_list, null);
        ItemViewHolder itemHolder = new ItemViewHolder(view);
        itemHolder.setAddQuotedProduct(product);
        inquireContainer.addView(view);
        itemViewHolders.add(itemHolder);
    }


    @OnClick({R.id.btn_add_product, R.id.btn_quick_add_product, R.id.btn_send, R.id.tv_vehicle_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_send:
                sendQuote();
                break;
            case R.id.btn_add_product:
                UI.startActivityForResult(SelectQuoteProductActivity.class, REQUEST_CODE_ADD);
                break;
            case R.id.btn_quick_add_product:
                UI.startActivityForResult(QuickCreateProductActivity.class, REQUEST_CODE_CREATE,
                        "vehicleMakeId", bean.getVehicleMakeId(),
                        "vehicleModelId", bean.getVehicleModelId(),
                        "vehicleSubmodelId", bean.getVehicleSubmodelId()
                );
                break;
        }
    }

    /**
     * Counts only rows that have a product and are checked: typeSize counts those rows, itemCount
     * adds their counts and totalPrice adds price × count. Rows priced 12.5 × 2 and 3 × 4 give 2
     * rows, 6 parts and 37.0.
     */
    private void updateTotalAmount() {
        int typeSize = 0, itemCount = 0;
        double totalPrice = 0;
        for (int i = 0; i < itemViewHolders.size(); i++) {
            if (itemViewHolders.get(i).product != null && itemViewHolders.get(i).checkBox.isChecked()) {
                typeSize++;
                itemCount += itemViewHolders.get(i).mQuotedCount;
                totalPrice += itemViewHolders.get(i).mQuotedPrice * itemViewHolders.get(i).mQuotedCount;
            }
        }
        // %,.2f groups digits by the default locale, so 1234.5 shows as "¥1,234.50" in an English
        // locale.
        tvTotalAmount.setText(String.format("¥%,.2f", totalPrice));
        tvTotalItemsCount.setText(String.format("%d项%d个配件", typeSize, itemCount));
    }

    /**
     * One quote row. product stays null while the row carries no offer, and every total, check and
     * build step skips such rows. The m-prefixed fields and stockNum mirror the editors and are
     * what totals and the request read.
     */
    class ItemViewHolder {
        @Bind(R.id.iv_product)
        ImageView imageProduct;
        @Bind(R.id.tv_goods_sn)
        TextView tvGoodsSn;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.checkbox)
        CheckBox checkBox;
        @Bind(R.id.tv_product_sn)
        TextView tvProductSn;

        @Bind(R.id.et_number)
        EditText etNumber;
        @Bind(R.id.et_price)
        EditText etPrice;
        @Bind(R.id.tv_xunhuo_item_name)
        TextView tvXunhuoItemName;
        @Bind(R.id.tv_xunhuo_item_param_1)
        TextView tvXunhuoItemParam1;
        @Bind(R.id.tv_xunhuo_item_param_2)
        TextView tvXunhuoItemParam2;
        @Bind(R.id.tv_inquire_need_count)
        TextView tvInquireNeedCount;
        @Bind(R.id.tv_inquire_images)
        TextView tvInquireImages;

        @Bind(R.id.btn_count_sub)
        Button btnCountSub;
        @Bind(R.id.btn_count_add)
        Button btnCountAdd;
        @Bind(R.id.et_valid_days)
        EditText etValidDays;
        @Bind(R.id.btn_delete)
        ImageButton btnDelete;
        @Bind(R.id.edit_note)
        EditText editNote;
        @Bind(R.id.tv_sanbao)
        TextView tvSanbao;
        @Bind(R.id.et_chandi)
        EditText EtChandi;
        @Bind(R.id.layout_inquire)
        View layoutInquire;
        SelectQuoteProductVO.DataBean product;
        @Bind(R.id.layout_offer)
        View layoutOffer;
        @Bind(R.id.rb_xianhuo)
        RadioButton rbXianhuo;
        @Bind(R.id.rb_yuding)
        RadioButton rbYuding;
        @Bind(R.id.rb_gonghuo_type)
        RadioGroup rbGonghuoType;
        @Bind(R.id.qualitiSpinner)
        Spinner qualitiSpinner;
        @Bind(R.id.stockShowText)
        TextView stockShowText;
        @Bind(R.id.stockNumText)
        EditText stockNumText;
        @Bind(R.id.stockUnitText)
        TextView stockUnitText;
        @Bind(R.id.tv_product_brand)
        TextView tvProductBrand;
        @Bind(R.id.tv_toltal_price)
        TextView tvTotalPrice;

        /**
         * Updated by the watchers and the count buttons; buildQuoteItemList reads these fields
         * rather than the EditText contents.
         */
        private String mNote;
        private int mQuotedCount;
        private int mQuotedValidDay;
        private double mQuotedPrice;
        private String mQuality;
        private String mQualityText;
        private int stockNum;

        /**
         * When null, deleting the row removes it entirely; when set, deleting only clears the
         * offer and keeps the row. The image click listener also reads it.
         */
        InquireOrderDetailVTwoVO.DataBean.EnquiryBean.ItemsBean itemData;
        View rootView;

        /**
         * Binding must come first because initialize attaches listeners to the bound fields.
         */
        ItemViewHolder(View view) {
            ButterKnife.bind(this, view);
            rootView = view;
            initialize();
        }

        void setQuotedProduct(final SelectQuoteProductVO.DataBean product) {
            // Assigned before any setText below, because the EtChandi watcher fired by those calls
            // writes into product.
            this.product = product;
            mQuotedCount = 1;
            // etPrice.setText below fires the price watcher, which parses the same value back into
            // mQuotedPrice and recomputes totals.
            mQuotedPrice = product.getPrice();
            etNumber.setText(String.valueOf(mQuotedCount));
            mQuotedValidDay = 1;
            // setText fires the valid-days watcher, which stores 1 again; stockNumText below
            // likewise sets stockNum through its watcher.
            etValidDays.setText(String.valueOf(mQuotedValidDay));
            stockNum = product.getSupplyNum();
            layoutOffer.setVisibility(View.VISIBLE);
            tvName.setText(product.getProductName());
            if (!TextUtils.isEmpty(product.getOriginalPartNoDesc())) {
                tvGoodsSn.setVisibility(View.VISIBLE);
                tvGoodsSn.setText(product.getOriginalPartNoDesc());
            } else {
                tvGoodsSn.setVisibility(View.GONE);
            }
            etPrice.setText(String.valueOf(product.getPrice()));
            etPrice.requestFocus();
            if (!TextUtils.isEmpty(product.getImage())) {
                ImageLoader.getInstance().displayImage(product.getImage(), imageProduct, SupplierApplication.options);
            }
            // Checking a radio button fires the group listener, which sets the same labels as the
            // branch below.
            rbYuding.setChecked(product.isReserve());
            rbXianhuo.setChecked(!product.isReserve());
            if (product.isReserve()) {
                stockShowText.setText("预定");
                stockUnitText.setText("天");
            } else {
                stockShowText.setText("库存");
                stockUnitText.setText("件");
            }
            tvSanbao.setText(product.getWarrantyName());
            if (TextUtils.isEmpty(product.getOriginalLocation())) {
                EtChandi.setText("");
            } else {
                EtChandi.setText(product.getOriginalLocation());
            }
            // Fires the checkbox listener and with it updateTotalAmount.
            checkBox.setChecked(true);
            qualitiSpinner.setAdapter(arr_adapter);
            // The spinner position indexes qualityBeans directly, which relies on arr_adapter
            // having been built from that list in the same order.
            qualitiSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    TextView textView = ((TextView) view);
                    textView.setTextColor(getResources().getColor(R.color.cor10));
                    mQualityText = qualityBeans.get(position).getText();
                    mQuality = qualityBeans.get(position).getName();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            // Defaults from the product; they hold until the spinner reports a selection, which
            // replaces them with the chosen bean's values.
            mQualityText = product.getQualityText();
            mQuality = product.getQuality();
            // Preselects the option whose text equals the product's quality text; when
            // qualityBeans has not loaded yet, nothing is preselected.
            if (qualityBeans != null) {
                for (int i = 0; i < qualityBeans.size(); i++) {
                    if (TextUtils.equals(product.getQualityText(), qualityBeans.get(i).getText())) {
                        qualitiSpinner.setSelection(i);
                        break;
                    }
                }
            }
            tvProductBrand.setText(product.getBrandName());
            stockNumText.setText(String.valueOf(product.getSupplyNum()));
            tvProductSn.setText(product.getProductSn());
            // Row total starts as price × 1; later count changes multiply the quoted price.
            tvTotalPrice.setText(String.valueOf( product.getPrice()));
        }

        /**
         * Used for rows added after start: the enquiry part of the row is hidden and only the
         * offer part shows.
         */
        void setAddQuotedProduct(final SelectQuoteProductVO.DataBean product) {
            setQuotedProduct(product);
            layoutInquire.setVisibility(View.GONE);
            layoutOffer.setVisibility(View.VISIBLE);
        }


        /**
         * The offer section stays hidden until setQuotedProduct shows it.
         */
        private void initialize() {
            layoutOffer.setVisibility(View.GONE);
            etNumber.setInputType(InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
            btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialogMessage("提示", "确定要删除该商品吗？", "是", "否", true, new Runnable() {
                        @Override
                        public void run() {
                            // A row without itemData is removed from both the list and the
                            // container; otherwise the offer is hidden and product set to null, so
                            // the row drops out of totals, validation and the request. Totals are
                            // recomputed in either case.
                            if (itemData == null) {
                                itemViewHolders.remove(ItemViewHolder.this);
                                inquireContainer.removeView(rootView);
                            } else {
                                layoutOffer.setVisibility(View.GONE);
                                product = null;
                                mQuotedPrice = 0;
                                mQuotedCount = 0;
                            }
                            updateTotalAmount();
                        }
                    });
                }
            });
            // Typing into etNumber alone does not change mQuotedCount; the value is read only when
            // one of these buttons is pressed.
            btnCountAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An empty or non-digit field is ignored. Otherwise the count is taken from
                    // the text, so typed values count.
                    if (etNumber.getText().toString().length() > 0 && TextUtils.isDigitsOnly(etNumber.getText())) {
                        mQuotedCount = Integer.valueOf(etNumber.getText().toString());
                        mQuotedCount++;
                        etNumber.setText(String.valueOf(mQuotedCount));
                        // Subtraction is enabled only above 1: text "3" becomes 4 and enables the
                        // minus button.
                        btnCountSub.setEnabled(mQuotedCount > 1);
                        tvTotalPrice.setText(String.valueOf(mQuotedPrice * mQuotedCount));
                        updateTotalAmount();
                    }
                }
            });
            btnCountSub.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Text "1" stays 1 and disables subtraction, "0" stays 0; empty or non-digit
                    // text such as "2.5" is ignored.
                    if (etNumber.getText().toString().length() > 0 && TextUtils.isDigitsOnly(etNumber.getText())) {
                        mQuotedCount = Integer.valueOf(etNumber.getText().toString());
                        if (mQuotedCount > 1) {
                            mQuotedCount--;
                            etNumber.setText(String.valueOf(mQuotedCount));
                        }
                        btnCountSub.setEnabled(mQuotedCount > 1);
                        // The row total uses the current price, so a price typed earlier is
                        // reflected here.
                        tvTotalPrice.setText(String.valueOf(mQuotedPrice * mQuotedCount));
                        updateTotalAmount();
                    }
                }
            });
            // Tapping the images label shows itemData's images in the large image viewer.
            tvInquireImages.setOnClickListener(mTvImageClickListener);
            etPrice.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text keeps the last price. "12.5" parses to 12.5. On bad text the
                    // field is cleared, which refires this watcher with empty text and does
                    // nothing, and the price drops to 0 so validation rejects the row. Only the
                    // bottom total is refreshed here, not tvTotalPrice.
                    if (s.length() > 0) {
                        try {
                            mQuotedPrice = Double.valueOf(s.toString());
                            updateTotalAmount();
                        } catch (NumberFormatException e) {
                            etPrice.setText(null);
                            mQuotedPrice = 0;
                            showToast("输入格式有误");
                        }
                    }
                }
            });

            etValidDays.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Empty text keeps the last value; bad text restores the last good value, and
                    // that setText refires this watcher, which then parses cleanly.
                    if (s.length() > 0) {
                        try {
                            mQuotedValidDay = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            etValidDays.setText(String.valueOf(mQuotedValidDay));
                            showToast("输入格式有误");
                        }
                    }
                }
            });

            stockNumText.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same rule for the stock or reserve number, which is sent as supplyNum.
                    if (s.length() > 0) {
                        try {
                            stockNum = Integer.parseInt(s.toString());
                        } catch (NumberFormatException e) {
                            stockNumText.setText(String.valueOf(stockNum));
                            showToast("输入格式有误");
                        }
                    }
                }
            });


            editNote.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Text over 16 characters only warns and mNote keeps the last accepted value;
                    // clearing the field also leaves mNote unchanged.
                    if (s.length() > 0) {
                        if (s.length() > 16) {
                            showToast("已超出16个字");
                        } else {
                            mNote = s.toString();
                        }
                    }
                }
            });
            EtChandi.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Writes the origin straight into product, from which buildQuoteItemList reads
                    // it.
                    product.setOriginalLocation(s.toString());
                }
            });
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Checking or unchecking a row decides whether it counts in the totals and the
                    // request.
                    updateTotalAmount();
                }
            });

            rbGonghuoType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Only the labels change; the reserve flag sent is read from rbYuding at build
                    // time.
                    if (checkedId == R.id.rb_xianhuo) {
                        stockShowText.setText("库存");
                        stockUnitText.setText("件");
                    } else if (checkedId == R.id.rb_yuding) {
                        stockShowText.setText("预定");
                        stockUnitText.setText("天");
                    }
                }
            });

            tvProductBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Remembers this row and opens the brand picker.
                    onToSelectBrand(ItemViewHolder.this);
                }
            });

        }

        /**
         * Opens itemData's images in the large viewer.
         */
        private View.OnClickListener mTvImageClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UI.showBigImages(itemData.getImages());
            }
        };


    }

    //验证报价信息是否完整
    private boolean validation() {
        // Checks each row with a product in order and stops at the first problem, focusing the
        // offending field and showing a toast. Unchecked rows are checked too: price must be above
        // 0, and the valid-days and stock fields must not be empty.
        int quotedSize = 0,
                selectedSize = 0;
        for (int i = 0; i < itemViewHolders.size(); i++) {
            if (itemViewHolders.get(i).product != null) {
                quotedSize++;
                if (itemViewHolders.get(i).checkBox.isChecked()) {
                    selectedSize++;
                }
                if (itemViewHolders.get(i).mQuotedPrice <= 0) {
                    itemViewHolders.get(i).etPrice.requestFocus();
                    showToast("价格必须大于0");
                    return false;
                }
                // EditText.length() is the text length, so this rejects only an empty field.
                if(itemViewHolders.get(i).etValidDays.length() == 0){
                    itemViewHolders.get(i).etValidDays.requestFocus();
                    showToast("请填写有效天数");
                    return false;
                }
                if(itemViewHolders.get(i).stockNumText.length() == 0){
                    itemViewHolders.get(i).stockNumText.requestFocus();
                    if(itemViewHolders.get(i).rbYuding.isChecked()){
                        showToast("请填写预定天数");
                    }else{
                        showToast("请填写库存数量");
                    }
                    return false;
                }
            }
        }
        // Passes once at least one row has a product, whether or not any row is checked.
        if (quotedSize == 0) {
            showToast("请先报价");
            return false;
        }
        return true;

    }

    /**
     * Runs only after validation succeeds; the callbacks show progress while the request runs and
     * report the server's answer in a dialog.
     */
    private void sendQuote() {
        if (validation()) {
            Map<String, Object> params = new HashMap<>();
            // buildQuoteItemList takes the checked rows that have a product.
            params.put("items", buildQuoteItemList());
            params.put("orderForGarage", false);
            params.put("enquirySn", bean.getSn());
            // The enquiry item's id is sent as a string, while enquiryId is sent as the bean
            // returns it.
            params.put("enquiryItemId", String.valueOf(bean.getItems().get(position).getId()));
            params.put("enquiryId", bean.getId());
            // Builds the list a second time for the log line; both lists come from the same holder
            // state.
            Logger.i(buildQuoteItemList().toString());
            request("https://www.supplier-parts.example/api/supplier/enquiry/saveBidInfo.jhtml", params, 3, BaseVO.class, new RestCallback<BaseVO>() {
                @Override
                public void onStart() {
                    showProgress("正在提交...");
                }

                @Override
                public void onSuccess(final BaseVO result) {
                    String title = result.isSuccess() ? "提交成功" : "提交失败";
                    showDialogMessage(title, result.getMsg(), new Runnable() {
                        @Override
                        public void run() {
                            // Only a successful response sets RESULT_OK and closes the screen;
                            // otherwise the dialog just closes and the rows stay editable.
                            if (result.isSuccess()) {
                                setResult(RESULT_OK);
                                finish();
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
                    // Stops the progress shown in onStart.
                    stopProgress();
                }
            });
        }

    }

    //获取报价数据
    private List<QuoteItemInfo> buildQuoteItemList() {
        // Uses the same filter as updateTotalAmount: rows with a product that are checked.
        List<QuoteItemInfo> itemInfoList = new ArrayList<>();
        for (int i = 0; i < itemViewHolders.size(); i++) {
            ItemViewHolder holder = itemViewHolders.get(i);
            if (holder.product != null && holder.checkBox.isChecked()) {
                QuoteItemInfo item = new QuoteItemInfo();
                item.setProductId(holder.product.getId());
                item.setSupplierProductSn(holder.product.getSupplierProductSn());
                item.setProductName(holder.product.getProductName());
                item.setWarrantyName(holder.product.getWarrantyName());
                item.setWarrantyId(holder.product.getWarrantyId());
                item.setBrandId(holder.product.getBrandId());
                item.setBrandName(holder.product.getBrandName());
                item.setQuantity(holder.mQuotedCount);
                item.setQuality(holder.mQuality);
                item.setQualityText(holder.mQualityText);
                // The reserve flag comes from the radio button, not from the product.
                item.setReserve(holder.rbYuding.isChecked());
                item.setSupplyNum(holder.stockNum);
                item.setQuotationPrice(holder.mQuotedPrice);
                item.setQuoteValidDays(holder.mQuotedValidDay);
                item.setOriginalLocation(holder.product.getOriginalLocation());
                // mNote stays null when the note field was never filled.
                item.setRemark(holder.mNote);
                itemInfoList.add(item);
            }
        }
        return itemInfoList;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ADD:
                if (resultCode == RESULT_OK) {
                    // Expects the picker to return a SelectQuoteProductVO.DataBean under
                    // "product".
                    SelectQuoteProductVO.DataBean selProduct = (SelectQuoteProductVO.DataBean) data.getSerializableExtra("product");
                    addQuotedItem(selProduct);
                    // Recomputed after the add, because the new row was not yet in the list while
                    // it was being filled.
                    updateTotalAmount();
                }
                break;
            case REQUEST_CODE_CREATE:
                if (resultCode == RESULT_OK) {
                    // Converts the quick-created product into a SelectQuoteProductVO.DataBean so
                    // the row handles both sources alike; isSupplyWay becomes the reserve flag.
                    QuickCreateGoodsVO.DataBean product = (QuickCreateGoodsVO.DataBean) data.getSerializableExtra("product");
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
                    // getSupplyNum returns text here; Integer.parseInt throws
                    // NumberFormatException when it is not a whole number.
                    _product.setSupplyNum(Integer.parseInt(product.getSupplyNum()));
                    _product.setProductSn(product.getProductSn());
                    _product.setPrice(product.getProductPrice());
                    _product.setOriginalPartNoDesc(product.getOriginalPartNo());
                    addQuotedItem(_product);
                    updateTotalAmount();
                }
                break;
            case REQUEST_CODE_VEHICLE:
                // This branch acts on result code 0 and keeps the current vehicle unless both make
                // and model ids are non-zero; an empty title leaves the shown name unchanged.
                if (resultCode == 0) {
                    int makeId = data.getIntExtra("makeId", 0);
                    int modelId = data.getIntExtra("modelId", 0);
                    int vid = data.getIntExtra("vehicleId", 0);
                    if (makeId != 0 && modelId != 0) {
                        selectedMakeId = makeId;
                        selectedModelId = modelId;
                        selectedVehicleId = vid;
                        String selectedVehicleName = data.getStringExtra("title");
                        if (!TextUtils.isEmpty(selectedVehicleName)) {
                            tvVehicleName.setText(selectedVehicleName);
                        }
                    }
                }
                break;
            // Handled whenever data is present, whatever the result code; a brandId of -1, the
            // default when the extra is missing, is ignored.
            case 1003:// 选品牌
                if (data != null) {
                    int brandId = data.getIntExtra("brandId", -1);
                    String brandName = data.getStringExtra("brandName");
                    if (brandId != -1) {
                        String qualityText = data.getStringExtra("qualityText");
                        String quality = data.getStringExtra("quality");
                        onToSelectBranded(brandId, brandName, qualityText, quality);
                    }
                }
                break;
        }
    }

    //选择品牌
    private ItemViewHolder onSelectBrandView;

    /**
     * onSelectBrandView holds one pending row; a second pick started before the first returns
     * sends the result to the later row.
     */
    private void onToSelectBrand(ItemViewHolder item) {
        onSelectBrandView = item;
        Intent intentBrand = new Intent(context, InquireSelectBrandActivity.class);
        startActivityForResult(intentBrand, 1003);
    }

    /**
     * Writes into the row's product. Needs onSelectBrandView with a non-null product; the
     * spinner is preselected only once qualityBeans has loaded.
     */
    public void onToSelectBranded(int brandId, String brandName, String qualityText, String quality) {
        onSelectBrandView.product.setBrandId(brandId);
        onSelectBrandView.product.setBrandName(brandName);
        onSelectBrandView.tvProductBrand.setText(brandName);
        // buildQuoteItemList reads the holder's mQuality and mQualityText, not these product
        // fields, so the spinner selection decides what is sent.
        if (!TextUtils.isEmpty(qualityText)) {
            onSelectBrandView.product.setQualityText(qualityText);
            onSelectBrandView.product.setQuality(quality);
            for (int i = 0; qualityBeans != null && i < qualityBeans.size(); i++){
                if (TextUtils.equals(qualityText,qualityBeans.get(i).getText())) {
                    onSelectBrandView.qualitiSpinner.setSelection(i);
                    break;
                }
            }
        }
    }

    //实物图
    private void getShiwuImg(InquireOrderDetailVTwoVO.DataBean.EnquiryBean.ItemsBean translateResultBean) {
        // Looks up part images by the item's fac number, brand number and OEM, sent as JSON.
        Map<String, Object> map = new HashMap();
        map.put("facNumber", translateResultBean.getFacNumber());
        map.put("brandNumber", translateResultBean.getBrandNumber());
        map.put("partNumber", translateResultBean.getOem());
        RestRequest restRequest = new RestRequest.Builder<InquiryShiwuVO>()
                .url("https://www.supplier-parts.example/api/epc/part/realImage.jhtml")
                .method(3)
                .clazz(InquiryShiwuVO.class)
                .flag(TAG)
                .paramJSON(map)
                .setContext(this)
                .build();
        restRequest.request(new RestCallback<InquiryShiwuVO>() {
            @Override
            public void onStart() {
                // Uses the shared progress dialog, so two image requests at once share one
                // spinner.
                dialog.show();
            }

            @Override
            public void onSuccess(InquiryShiwuVO result) {
                // Opens the pager with the URLs of the first data entry and no start index; null
                // or empty data does nothing.
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        if (result.getData().size() != 0) {
                            if (result.getData().get(0).getImageUrl().size() != 0) {
                                ArrayList<CharSequence> urls = new ArrayList<CharSequence>();
                                for (int j = 0; j < result.getData().get(0).getImageUrl().size(); j++) {
                                    urls.add(result.getData().get(0).getImageUrl().get(j));
                                }
                                Intent intent = new Intent(context, ImagePagerActivity.class);
                                intent.putCharSequenceArrayListExtra("image_urls", urls);
                                startActivity(intent);
                            }
                        }
                    }
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                // Empty error messages are dropped without a toast.
                if (!TextUtils.isEmpty(errMsg)) {
                    Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                if (dialog.isShowing()) dialog.dismiss();
            }
        });
    }

    //装配图
    private void getZhuangpeiImg(final InquireOrderDetailVTwoVO.DataBean.EnquiryBean.ItemsBean translateResultBean) {
        // Looks up the assembly image by the item's fac, series, image, page and pots numbers,
        // sent as JSON.
        Map<String, Object> map = new HashMap();
        map.put("facNumber", translateResultBean.getFacNumber());
        map.put("seriesNumber", translateResultBean.getSeriesNumber());
        map.put("imageNumber", translateResultBean.getImageNumber());
        map.put("pageNumber", translateResultBean.getPageNumber());
        map.put("potsNumber", translateResultBean.getPotsNumber());
        RestRequest restRequest = new RestRequest.Builder<InquiryZhuangpeiVO>()
                .url("https://www.supplier-parts.example/api/epc/part/assemblyImage.jhtml")
                .method(3)
                .clazz(InquiryZhuangpeiVO.class)
                .flag(TAG)
                .paramJSON(map)
                .setContext(this)
                .build();
        restRequest.request(new RestCallback<InquiryZhuangpeiVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(InquiryZhuangpeiVO result) {
                if (result.isSuccess()) {
                    // Opens the viewer only when the image URL and all four coordinates are
                    // non-empty; each coordinate is parsed as a double, otherwise nothing happens.
                    if (!TextUtils.isEmpty(result.getData().getImageUrl()) && !TextUtils.isEmpty(result.getData().getPotsX1())
                            && !TextUtils.isEmpty(result.getData().getPotsX2()) && !TextUtils.isEmpty(result.getData().getPotsY1())
                            && !TextUtils.isEmpty(result.getData().getPotsY2())) {
                        Intent intent = new Intent(context, InquiryAssemblyImageActivity.class);
                        intent.putExtra("x1", Double.parseDouble(result.getData().getPotsX1()));
                        intent.putExtra("x2", Double.parseDouble(result.getData().getPotsX2()));
                        intent.putExtra("y1", Double.parseDouble(result.getData().getPotsY1()));
                        intent.putExtra("y2", Double.parseDouble(result.getData().getPotsY2()));
                        intent.putExtra("img", result.getData().getImageUrl());
                        intent.putExtra("potsNumber", result.getData().getPotsNumber());
                        intent.putExtra("oem", translateResultBean.getOem());
                        // The VIN and vehicle name come from the enquiry bean, not from the item.
                        intent.putExtra("vin", bean.getVin());
                        intent.putExtra("carModel", bean.getVehicleName());
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String errMsg) {
                if (!TextUtils.isEmpty(errMsg)) {
                    Toast.makeText(context, errMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... tags) {
                if (dialog.isShowing()) dialog.dismiss();
            }
        });
    }
}
