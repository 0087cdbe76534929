/*
 * Shows one shipment order's details and drives its label and logistics actions. onCreate binds
 * views, initUI reads the shipOrderSn and supplierOrderId extras, and initData fetches the order
 * for updateDate to fill the screen, build the label history and wire the supplementary-info
 * dialog. Label generation goes createLabelData then updateLabel, which fills batchId, sns,
 * seqNames and editTextNums; submitData later sends those same lists, so labels must be generated
 * before sending. Picture slots share state: a click stores the target in tampImageView,
 * selectedFile hands the chosen file to SelectPicTask, and uploadImage tags the view with the
 * returned URL for the dialog's confirm step.
 */
package net.velrotia.supplier.ui.order;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.http.RestRequestBuilder;
import net.velrotia.http.RestRequestUpload;
import net.velrotia.http.logger.Logger;
import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.model.VO.OrderSendBarcodeVO;
import net.velrotia.supplier.model.VO.OrderSendDetailVO;
import net.velrotia.supplier.model.VO.SettlementLogisticsSelect;
import net.velrotia.supplier.model.VO.UploadImageVO;
import net.velrotia.supplier.ui.common.ImagePagerActivity;
import net.velrotia.supplier.ui.common.UploadImageActivity;
import net.velrotia.supplier.util.DateUtil;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.view.RoundImageView;
import net.velrotia.wenda.util.Image;

/**
 * Extends UploadImageActivity, which supplies showPickDialog and declares the selectedFile hook
 * overridden below to receive the chosen file path.
 */
public class OrderNormalSendDetailActivity extends UploadImageActivity {


    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.layout_title)
    LinearLayout layoutTitle;
    @Bind(R.id.activity_order_normal_send_detail)
    LinearLayout activityOrderNormalSendDetail;

    /***
     * 物流信息
     */

    @Bind(R.id.tv_send_sn_show)
    TextView tvSendSnShow;
    @Bind(R.id.tv_send_sn)
    TextView tvSendSn;
    @Bind(R.id.tv_send_date)
    TextView tvSendDate;

    /**
     * Shipment number from the launching intent. It is used in the detail query, the
     * supplementary-info submit and the label resubmit, and stays null if the extra is absent.
     */
    private String shipOrderSn;
    @Bind(R.id.tv_send_logic_show)
    TextView tvSendLogicShow;
    @Bind(R.id.tv_send_logic)
    TextView tvSendLogic;
    @Bind(R.id.tv_send_logic_no)
    TextView tvSendLogicNo;
    @Bind(R.id.tv_send_logic_no_show)
    TextView tvSendLogicNoShow;
    @Bind(R.id.tv_send_pkg_num_show)
    TextView tvSendPkgNumShow;
    @Bind(R.id.tv_send_pkg_num)
    TextView tvSendPkgNum;
    @Bind(R.id.tv_send_product_num_show)
    TextView tvSendProductNumShow;
    @Bind(R.id.tv_send_product_num)
    TextView tvSendProductNum;
    @Bind(R.id.tv_send_collect_money)
    TextView tvSendCollectMoney;
    @Bind(R.id.tv_send_collect_money_show)
    TextView tvSendCollectMoneyShow;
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
    @Bind(R.id.ll_history_show)
    LinearLayout llHistoryShow;
    @Bind(R.id.ll_label_item)
    LinearLayout llLabelItem;
    @Bind(R.id.tv_total_size)
    TextView tvTotalSize;
    @Bind(R.id.ll_label_item_show)
    LinearLayout llLabelItemShow;
    @Bind(R.id.ll_reprint_label)
    LinearLayout llReprintLabel;
    @Bind(R.id.tv_send_goods)
    TextView tvSendGoods;
    @Bind(R.id.iv_piaohao)
    RoundImageView ivPiaohao;
    @Bind(R.id.ll_piaohao)
    LinearLayout llPiaohao;
    @Bind(R.id.tv_logic_date_show)
    TextView tvLogicDateShow;
    @Bind(R.id.tv_logic_date)
    TextView tvLogicDate;
    @Bind(R.id.tv_logic_schedule_show)
    TextView tvLogicScheduleShow;
    @Bind(R.id.tv_logic_schedule)
    TextView tvLogicSchedule;
    @Bind(R.id.tv_supply_logic_info)
    TextView tvSupplyLogicInfo;
    @Bind(R.id.tv_product_img)
    TextView tvProductImg;
    @Bind(R.id.iv_img_1)
    RoundImageView ivImg1;
    @Bind(R.id.ll_iamge_1)
    LinearLayout llIamge1;
    @Bind(R.id.iv_img_2)
    RoundImageView ivImg2;
    @Bind(R.id.ll_iamge_2)
    LinearLayout llIamge2;
    @Bind(R.id.iv_img_3)
    RoundImageView ivImg3;
    @Bind(R.id.ll_iamge_3)
    LinearLayout llIamge3;
    @Bind(R.id.iv_img_4)
    RoundImageView ivImg4;
    @Bind(R.id.ll_iamge_4)
    LinearLayout llIamge4;
    @Bind(R.id.iv_img_5)
    RoundImageView ivImg5;
    @Bind(R.id.ll_iamge_5)
    LinearLayout llIamge5;
    @Bind(R.id.iv_img_6)
    RoundImageView ivImg6;
    @Bind(R.id.ll_iamge_6)
    LinearLayout llIamge6;
    @Bind(R.id.ll_goods_img)
    LinearLayout llGoodsImg;
    @Bind(R.id.rl_select_logic_img)
    LinearLayout rlSelectLogicImg;
    /**
     * Index-aligned lists of the six goods-image views and their containers, filled in initUI.
     * updateDate addresses both lists with the same index i, so their order must match.
     */
    List<ImageView> imageViews = new ArrayList<>();
    List<LinearLayout> imageViewLLs = new ArrayList<>();
    /**
     * Taken from the intent and sent both when labels are generated and when they are resubmitted.
     */
    private String supplierOrderId;
    /**
     * Total product count of the shipment, set by updateDate. It stays 0 until the detail has
     * loaded. Until then create-label rejects every count, and the add button clamps the count to
     * 0.
     */
    private int productNum;
    /**
     * Order item ids from the detail response, passed unchanged as orderItemIds when labels are
     * generated.
     */
    private String ids;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_normal_send_detail);
        // Views must be bound before initUI, which adds the bound fields to the image lists;
        // binding later would put nulls into those lists.
        ButterKnife.bind(this);
        initUI();
        initData();
    }

    private void initUI() {
        tvTitle.setText("发货详情");
        // The extras are read once here rather than in initData, so each reload after a submit or
        // cancel reuses the same values.
        shipOrderSn = getIntent().getStringExtra("shipOrderSn");
        supplierOrderId = getIntent().getStringExtra("supplierOrderId");
        imageViews.add(ivImg1);
        imageViews.add(ivImg2);
        imageViews.add(ivImg3);
        imageViews.add(ivImg4);
        imageViews.add(ivImg5);
        imageViews.add(ivImg6);

        imageViewLLs.add(llIamge1);
        imageViewLLs.add(llIamge2);
        imageViewLLs.add(llIamge3);
        imageViewLLs.add(llIamge4);
        imageViewLLs.add(llIamge5);
        imageViewLLs.add(llIamge6);
    }


    private void initData() {

        String url = "https://www.parts-supplier.example/api/suppliers/orders/shipping/shipOrderInfo.jhtml";
        // The shipment number and the stored user id both go in the query string.
        url += "?shipOrderSn=" + shipOrderSn + "&"
                + "supplierUserId=" + PreferenceUtil.getInstance().getUserId();
        RestRequest rest = new RestRequest.Builder<OrderSendDetailVO>()
                .clazz(OrderSendDetailVO.class)
                .method(1)
                .url(url)
                .flag("UploadImageActivity")
                .setContext(this)
                .build();
        // The wait box is shown in onStart and removed in onFinish. A successful envelope goes to
        // updateDate; an unsuccessful one toasts the server message.
        rest.request(new SupplierRestCallback<OrderSendDetailVO>() {

            @Override
            public void onStart() {
                UI.showWaitBox("加载中...");

            }

            @Override
            public void onSuccess(final OrderSendDetailVO o) {
                if (o.isSuccess()) {
                    updateDate(o);
                } else {
                    showToast("加载失败：" + o.getMsg());
                }


            }

            @Override
            public void onFailure(String err) {
                showToast("加载失败");
            }

            @Override
            public void onFinish(Object... tags) {
                UI.removeWaitBox();
            }
        });

    }

    /**
     * Fills the screen from one detail response. It can run several times, because initData
     * repeats after edits and cancels. For that reason every section is reset rather than assumed
     * fresh: views are removed, visibility is set both ways, and listeners are replaced or
     * cleared.
     */
    private void updateDate(final OrderSendDetailVO o) {
        // productNum and ids are cached for the label controls; both come from the same
        // shipOrderInfo shown in the fields below.
        productNum = o.getData().getShipOrderInfo().getTotalPrdNum();
        ids = o.getData().getShipOrderInfo().getOrderItemIds();
        tvSendSn.setText(o.getData().getShipOrderInfo().getSn());
        tvSendDate.setText(DateUtil.ALL_SIMPLE_DATE_FORMAT.format(o.getData().getShipOrderInfo().getCreateDate()));
        if (!TextUtils.isEmpty(o.getData().getShipOrderInfo().getLogisticsFirmName())) {
            // A flagged logistics firm gets a red suffix through Html.fromHtml; an empty firm name
            // shows a fixed placeholder instead.
            if (o.getData().getShipOrderInfo().isIsXiuxiuLogistics()) {
                tvSendLogic.setText(Html.fromHtml(o.getData().getShipOrderInfo().getLogisticsFirmName() + "<font color='#e60012'>(统配)</font>"));
            } else {
                tvSendLogic.setText(o.getData().getShipOrderInfo().getLogisticsFirmName());
            }
        } else {
            tvSendLogic.setText("无");
        }

        tvSendLogicNo.setText(o.getData().getShipOrderInfo().getLogisticsNo());
        tvSendPkgNum.setText(String.valueOf(o.getData().getShipOrderInfo().getPackageNum()));
        tvSendProductNum.setText(String.valueOf(o.getData().getShipOrderInfo().getTotalPrdNum()));
        tvSendCollectMoney.setText(String.valueOf(o.getData().getShipOrderInfo().getCollectAmount()));

        // Clearing first keeps a reload from appending a second copy of the history.
        llHistoryShow.removeAllViews();
        // Records whether a cancelled group has already shown the section heading, so only the
        // first cancelled group displays it. For example, groups [active, cancelled, cancelled]
        // show the heading on the second group only.
        boolean isShowhistory = false;
        for (int i = 0; i < o.getData().getShipOrderInfo().getLabelGroupList().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_order_send_detail_history, null);
            TextView tv_print_date = (TextView) view.findViewById(R.id.tv_print_date);
            TextView tv_pkg_num = (TextView) view.findViewById(R.id.tv_pkg_num);
            TextView tv_has_delete = (TextView) view.findViewById(R.id.tv_has_delete);
            TextView tv_delete = (TextView) view.findViewById(R.id.tv_delete);
            TextView tv_show_history_name = (TextView) view.findViewById(R.id.tv_show_history_name);
            LinearLayout ll_label_item = (LinearLayout) view.findViewById(R.id.ll_label_item);
            tv_print_date.setText(o.getData().getShipOrderInfo().getLabelGroupList().get(i).getPrintTime());
            tv_pkg_num.setText(String.valueOf(o.getData().getShipOrderInfo().getLabelGroupList().get(i).getLabelSize()));
            if (o.getData().getShipOrderInfo().getLabelGroupList().get(i).isCanCancel()) {
                // The batch id is captured in a final string, so each delete link cancels its own
                // group. The link appears only when the server marks the group cancellable.
                final String groupBatchId = String.valueOf(o.getData().getShipOrderInfo().getLabelGroupList().get(i).getBatchId());
                tv_delete.setVisibility(View.VISIBLE);
                tv_delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteLabel(groupBatchId);
                    }
                });
            } else {
                tv_delete.setVisibility(View.GONE);
            }
            // The status is compared with TextUtils.equals, so a null status counts as not
            // cancelled.
            if (TextUtils.equals("cancelled", o.getData().getShipOrderInfo().getLabelGroupList().get(i).getStatusX())) {
                if (!isShowhistory) {
                    isShowhistory = true;
                    tv_show_history_name.setVisibility(View.VISIBLE);
                }
                tv_has_delete.setVisibility(View.VISIBLE);
            } else {
                tv_show_history_name.setVisibility(View.GONE);
                tv_has_delete.setVisibility(View.GONE);
            }
            // Each group's labels are inflated into that group's own ll_label_item, not into the
            // activity field of the same name.
            for (int j = 0; j < o.getData().getShipOrderInfo().getLabelGroupList().get(i).getSpoPrintLabels().size(); j++) {
                View viewChild = LayoutInflater.from(this).inflate(R.layout.layout_order_send_detail_child, null);
                TextView tv_label_sn = (TextView) viewChild.findViewById(R.id.tv_label_sn);
                TextView tv_label_num = (TextView) viewChild.findViewById(R.id.tv_label_num);
                TextView tv_pro_num = (TextView) viewChild.findViewById(R.id.tv_pro_num);
                tv_label_sn.setText(o.getData().getShipOrderInfo().getLabelGroupList().get(i).getSpoPrintLabels().get(j).getSn());
                tv_label_num.setText(o.getData().getShipOrderInfo().getLabelGroupList().get(i).getSpoPrintLabels().get(j).getBarSeq());
                tv_pro_num.setText(String.valueOf(o.getData().getShipOrderInfo().getLabelGroupList().get(i).getSpoPrintLabels().get(j).getLabelPrdnum()));
                ll_label_item.addView(viewChild);
            }

            llHistoryShow.addView(view);
        }


        // Only the value 1 shows the reprint section and the send button; any other value hides
        // both.
        if (o.getData().getShipOrderInfo().getIsCanRePrint() == 1) {
            llReprintLabel.setVisibility(View.VISIBLE);
            tvSendGoods.setVisibility(View.VISIBLE);
        } else {
            llReprintLabel.setVisibility(View.GONE);
            tvSendGoods.setVisibility(View.GONE);
        }
        // The image is requested even for an empty URL. The viewer click is attached only for a
        // non-empty URL and is cleared otherwise, so a listener from an earlier load cannot reopen
        // the old image.
        ImageLoader.getInstance().displayImage(o.getData().getShipOrderInfo().getLogisticsNoImg(), ivPiaohao, SupplierApplication.options);
        if (!TextUtils.isEmpty(o.getData().getShipOrderInfo().getLogisticsNoImg())) {
            ivPiaohao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ArrayList<CharSequence> urls = new ArrayList<>();
                    urls.add(o.getData().getShipOrderInfo().getLogisticsNoImg());
                    Intent intent = new Intent(OrderNormalSendDetailActivity.this, ImagePagerActivity.class);
                    intent.putCharSequenceArrayListExtra("image_urls", urls);
                    startActivity(intent);
                }
            });
        } else {
            ivPiaohao.setOnClickListener(null);
        }

        // A logistics date of 0 is treated as unset and shows as an empty string.
        if (o.getData().getShipOrderInfo().getLogisticsDate() != 0) {

            tvLogicDate.setText(DateUtil.SIMPLE_DATE_FORMAT.format(o.getData().getShipOrderInfo().getLogisticsDate()));
        } else {
            tvLogicDate.setText("");
        }

        tvLogicSchedule.setText(o.getData().getShipOrderInfo().getVehicleScheduleInfo());

        // All six containers are hidden first, so images from a previous load do not remain
        // visible.
        for (int i = 0; i < imageViewLLs.size(); i++) {
            imageViewLLs.get(i).setVisibility(View.GONE);
        }
        if (o.getData().getShipOrderInfo().getGoodsImgs() == null || o.getData().getShipOrderInfo().getGoodsImgs().size() == 0) {
            llGoodsImg.setVisibility(View.GONE);
        } else {
            llGoodsImg.setVisibility(View.VISIBLE);
            for (int i = 0; i < o.getData().getShipOrderInfo().getGoodsImgs().size(); i++) {
                // Only indices 0 to 5 have views. With eight images, the first six are shown and
                // the last two are skipped.
                if (i <= 5) {
                    imageViewLLs.get(i).setVisibility(View.VISIBLE);
                    ImageLoader.getInstance().displayImage(o.getData().getShipOrderInfo().getGoodsImgs().get(i), imageViews.get(i), SupplierApplication.options);
                    // Copied into a final local so each click opens its own image in the pager.
                    final String url = o.getData().getShipOrderInfo().getGoodsImgs().get(i);
                    imageViews.get(i).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ArrayList<CharSequence> urls = new ArrayList<>();
                            urls.add(url);
                            Intent intent = new Intent(OrderNormalSendDetailActivity.this, ImagePagerActivity.class);
                            intent.putCharSequenceArrayListExtra("image_urls", urls);
                            startActivity(intent);
                        }
                    });
                }


            }
        }

        // Every click builds a fresh dialog and ViewHolder, so nothing entered in an earlier
        // dialog carries over.
        tvSupplyLogicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final View layoutDialog = LayoutInflater.from(OrderNormalSendDetailActivity.this).inflate(R.layout.layout_order_send_apply, null);
                final ViewHolder viewHolder = new ViewHolder(layoutDialog);
                // The dialog is shown before its window content is replaced, because an
                // AlertDialog installs its own layout when first shown. Clearing the two focus
                // flags lets the EditText take focus and bring up the soft keyboard.
                final Dialog dialogNum = new AlertDialog.Builder(OrderNormalSendDetailActivity.this).create();
                dialogNum.show();
                dialogNum.getWindow().setContentView(layoutDialog);
                dialogNum.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
                dialogNum.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
                // Local lists of the dialog's six image slots and their delete icons, matched by
                // index.
                List<ImageView> imageViews = new ArrayList<>();
                imageViews.add(viewHolder.ivImg1);
                imageViews.add(viewHolder.ivImg2);
                imageViews.add(viewHolder.ivImg3);
                imageViews.add(viewHolder.ivImg4);
                imageViews.add(viewHolder.ivImg5);
                imageViews.add(viewHolder.ivImg6);

                List<ImageView> imageViewDels = new ArrayList<>();
                imageViewDels.add(viewHolder.ivImgDelete1);
                imageViewDels.add(viewHolder.ivImgDelete2);
                imageViewDels.add(viewHolder.ivImgDelete3);
                imageViewDels.add(viewHolder.ivImgDelete4);
                imageViewDels.add(viewHolder.ivImgDelete5);
                imageViewDels.add(viewHolder.ivImgDelete6);
                if (o.getData().getShipOrderInfo().getGoodsImgs() != null) {
                    for (int i = 0; i < o.getData().getShipOrderInfo().getGoodsImgs().size(); i++) {
                        if (i <= 5) {

                            ImageLoader.getInstance().displayImage(o.getData().getShipOrderInfo().getGoodsImgs().get(i), imageViews.get(i), SupplierApplication.options);
                            // Prefilled images get their URL as the tag, and the tag is what
                            // confirm collects. Without it, existing images would be dropped on
                            // submit unless uploaded again.
                            imageViews.get(i).setTag(o.getData().getShipOrderInfo().getGoodsImgs().get(i));
                            imageViewDels.get(i).setVisibility(View.VISIBLE);
                        }

                    }
                }

                viewHolder.tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogNum.dismiss();
                    }
                });

                viewHolder.tvConfire.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Joins every String tag into a comma list with a trailing comma; tags a
                        // and b give "a,b,". Slots with no tag, including those whose upload has
                        // not yet succeeded, are left out.
                        String goodsImg = "";
                        List<ImageView> ivImages = new ArrayList<>();
                        ivImages.add(viewHolder.ivImg1);
                        ivImages.add(viewHolder.ivImg2);
                        ivImages.add(viewHolder.ivImg3);
                        ivImages.add(viewHolder.ivImg4);
                        ivImages.add(viewHolder.ivImg5);
                        ivImages.add(viewHolder.ivImg6);

                        for (int i = 0; i < ivImages.size(); i++) {
                            if (ivImages.get(i).getTag() != null) {
                                if (ivImages.get(i).getTag() instanceof String) {
                                    goodsImg += ivImages.get(i).getTag() + ",";
                                }
                            }

                        }
                        // Submits only when at least one of these is present: the typed number, a
                        // receipt picture tag or a goods image. Otherwise a toast asks for data.
                        if (TextUtils.isEmpty(viewHolder.etPiaohao.getText()) && (viewHolder.ivFapiao.getTag() == null || !(viewHolder.ivFapiao.getTag() instanceof String)) && TextUtils.isEmpty(goodsImg)) {
                            showToast("请加入补充数据");
                        } else {
                            // The receipt URL stays null when absent, and editSubmitData then
                            // leaves that key out of the request.
                            String piaohaoImg = null;
                            if (viewHolder.ivFapiao.getTag() != null && viewHolder.ivFapiao.getTag() instanceof String) {
                                piaohaoImg = (String) viewHolder.ivFapiao.getTag();
                            }
                            editSubmitData(goodsImg, piaohaoImg, viewHolder.etPiaohao.getText().toString(), dialogNum);
                        }


                    }
                });

                viewHolder.ivFapiao.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The target image and its delete icon are stored before the picker opens.
                        // The result arrives later in SelectPicTask, which updates whatever these
                        // fields hold at that time.
                        tampImageView = (ImageView) v;
                        tampDeleteImageView = viewHolder.ivCardFaceDel;
                        mPictureClickListener.onClick(v);
                    }
                });

                // Each goods slot follows the same pattern, pairing its image with the delete icon
                // of the same number.
                viewHolder.ivImg1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tampImageView = (ImageView) v;
                        tampDeleteImageView = viewHolder.ivImgDelete1;
                        mPictureClickListener.onClick(v);
                    }
                });

                viewHolder.ivImg2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tampImageView = (ImageView) v;
                        tampDeleteImageView = viewHolder.ivImgDelete2;
                        mPictureClickListener.onClick(v);
                    }
                });

                viewHolder.ivImg3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tampImageView = (ImageView) v;
                        tampDeleteImageView = viewHolder.ivImgDelete3;
                        mPictureClickListener.onClick(v);
                    }
                });

                viewHolder.ivImg4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tampImageView = (ImageView) v;
                        tampDeleteImageView = viewHolder.ivImgDelete4;
                        mPictureClickListener.onClick(v);
                    }
                });
                viewHolder.ivImg5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tampImageView = (ImageView) v;
                        tampDeleteImageView = viewHolder.ivImgDelete5;
                        mPictureClickListener.onClick(v);
                    }
                });

                viewHolder.ivImg6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tampImageView = (ImageView) v;
                        tampDeleteImageView = viewHolder.ivImgDelete6;
                        mPictureClickListener.onClick(v);
                    }
                });


                // Clearing removes the tag so confirm no longer sends the picture, and it restores
                // the upload placeholder.
                viewHolder.ivCardFaceDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.ivCardFaceDel.setVisibility(View.GONE);
                        viewHolder.ivFapiao.setTag(null);
                        viewHolder.ivFapiao.setImageResource(R.drawable.button_shangchuan);
                    }
                });

                // Goods slot 1 is cleared the same way; slots 2 to 6 below repeat this with the
                // goods placeholder instead of the receipt one.
                viewHolder.ivImgDelete1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.ivImgDelete1.setVisibility(View.GONE);
                        viewHolder.ivImg1.setTag(null);
                        viewHolder.ivImg1.setImageResource(R.drawable.pic_bulu_shangchuan);
                    }
                });

                viewHolder.ivImgDelete2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.ivImgDelete2.setVisibility(View.GONE);
                        viewHolder.ivImg2.setTag(null);
                        viewHolder.ivImg2.setImageResource(R.drawable.pic_bulu_shangchuan);
                    }
                });

                viewHolder.ivImgDelete3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.ivImgDelete3.setVisibility(View.GONE);
                        viewHolder.ivImg3.setTag(null);
                        viewHolder.ivImg3.setImageResource(R.drawable.pic_bulu_shangchuan);
                    }
                });

                viewHolder.ivImgDelete4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.ivImgDelete4.setVisibility(View.GONE);
                        viewHolder.ivImg4.setTag(null);
                        viewHolder.ivImg4.setImageResource(R.drawable.pic_bulu_shangchuan);
                    }
                });

                viewHolder.ivImgDelete5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.ivImgDelete5.setVisibility(View.GONE);
                        viewHolder.ivImg5.setTag(null);
                        viewHolder.ivImg5.setImageResource(R.drawable.pic_bulu_shangchuan);
                    }
                });

                viewHolder.ivImgDelete6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewHolder.ivImgDelete6.setVisibility(View.GONE);
                        viewHolder.ivImg6.setTag(null);
                        viewHolder.ivImg6.setImageResource(R.drawable.pic_bulu_shangchuan);
                    }
                });
            }
        });
    }


    /**
     * Sends the dialog's data. shipOrderSn is always included, while the receipt image, goods
     * images and logistics number are added only when non-empty, so the server sees absent keys
     * rather than empty ones.
     */
    private void editSubmitData(String goodImgs, String piaohaoImg, String piaohaoStr, final Dialog dialog) {
        String url = "https://www.parts-supplier.example/api/suppliers/orders/shipping/logistics/images.jhtml";
        Map<String, Object> map = new HashMap<>();
        map.put("shipOrderSn", shipOrderSn);
        if (!TextUtils.isEmpty(piaohaoImg)) {
            map.put("logisticsNoImg", piaohaoImg);
        }

        if (!TextUtils.isEmpty(goodImgs)) {
            map.put("goodsImg", goodImgs);
        }

        if (!TextUtils.isEmpty(piaohaoStr)) {
            map.put("logisticsNo", piaohaoStr);
        }

        Logger.i(map.toString());

        RestRequest restRequest = new RestRequest.Builder<>()
                .url(url)
                .method(3)
                .clazz(BaseVO.class)
                .flag("UploadImageActivity")
                .paramJSON(map)
                .setContext(OrderNormalSendDetailActivity.this)
                .build();
        // On success the dialog closes and initData reloads the detail so the new images and
        // number appear. A failed envelope or request keeps the dialog open and shows a toast.
        restRequest.request(new RestCallback<BaseVO>() {


            @Override
            public void onStart() {
                UI.showWaitBox("加载中...");
            }

            @Override
            public void onSuccess(BaseVO result) {
                if (result.isSuccess()) {
                    dialog.dismiss();
                    initData();
                } else {
                    Toast.makeText(OrderNormalSendDetailActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(OrderNormalSendDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(Object... tags) {
                UI.removeWaitBox();
            }
        });
    }

    /**
     * Cancels the label batch of the tapped group.
     */
    private void deleteLabel(String batchId) {
        // An empty batch id sends nothing. After a successful cancel, initData reloads the detail
        // so the group shows as cancelled.
        if (!TextUtils.isEmpty(batchId)) {

            String url = "https://www.parts-supplier.example/api/suppliers/orders/shipping/shipOrder/cancel.jhtml";
            url += "?batchId=" + batchId;
            RestRequest rest = new RestRequest.Builder<OrderSendDetailVO>()
                    .clazz(OrderSendDetailVO.class)
                    .method(1)
                    .url(url)
                    .flag("UploadImageActivity")
                    .setContext(this)
                    .build();
            rest.request(new SupplierRestCallback<OrderSendDetailVO>() {

                @Override
                public void onStart() {
                    UI.showWaitBox("加载中...");
                }

                @Override
                public void onSuccess(final OrderSendDetailVO o) {
                    if (o.isSuccess()) {
                        initData();
                    } else {
                        showToast("加载失败：" + o.getMsg());
                    }


                }

                @Override
                public void onFailure(String err) {
                    showToast("加载失败");
                }

                @Override
                public void onFinish(Object... tags) {
                    UI.removeWaitBox();
                }
            });
        }
    }


    /**
     * One handler for the four ids the binder wires, chosen by view id; barSize is shared by the
     * count cases.
     */
    @OnClick({R.id.tv_send_goods, R.id.iv_count_minus, R.id.iv_count_add, R.id.tv_create_label})
    public void onViewClicked(View view) {
        int barSize;
        switch (view.getId()) {
            // Sending requires a parsable label total equal to productNum. With productNum 5, rows
            // of 2 and 3 give a total of 5 and submit, while 2 and 2 give 4 and show a toast. An
            // empty or non-numeric total shows a prompt to generate labels instead.
            case R.id.tv_send_goods:
                int totalnum;
                try {
                    totalnum = Integer.parseInt(tvTotalSize.getText().toString());
                } catch (Exception e) {
                    showToast("请生成包裹标签");
                    break;
                }
                if(totalnum==productNum){
                    submitData();
                }else{
                    showToast("包裹所含配件数量合计错误，请重新填写！");
                }

                break;
            // Decrements the count down to 1 only; a non-numeric count is reset to 0.
            case R.id.iv_count_minus:
                try {
                    barSize = Integer.parseInt(etCount.getText().toString());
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
            // Increments the count up to productNum; a count at or above it is clamped, so with
            // productNum 5 a typed 7 becomes 5. A non-numeric count is reset to 1.
            case R.id.iv_count_add:
                try {
                    barSize = Integer.parseInt(etCount.getText().toString());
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
            // An empty count does nothing and a non-numeric one is ignored silently; only counts
            // from 1 to productNum reach createLabelData.
            case R.id.tv_create_label:
                if (!TextUtils.isEmpty(etCount.getText().toString())) {
                    try {
                        barSize = Integer.parseInt(etCount.getText().toString());

                        if (barSize > 0 && barSize <= productNum) {
                            createLabelData(barSize);
                        } else {
                            showToast("包裹数不能大于商品数量");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }


                break;
        }
    }

    /**
     * Posts the label rows from the last updateLabel together with its batchId. Rows are added
     * only when editTextNums, sns and seqNames have equal sizes; otherwise barCodeList goes out
     * empty. Each row pairs a barcode, its sequence name and the count currently typed in its
     * field.
     */
    private void submitData() {
        String url = "https://www.parts-supplier.example/api/suppliers/orders/shipping/reGenBarCodeInfo.jhtml";
        Map<String, Object> map = new HashMap<>();
        map.put("supplierUserId", String.valueOf(PreferenceUtil.getInstance().getUserId()));
        map.put("supplierOrderId", supplierOrderId);
        map.put("batchId", String.valueOf(batchId));
        map.put("shipOrderSn", String.valueOf(shipOrderSn));
        List<Map<String, String>> list = new ArrayList<>();
        if (editTextNums.size() == sns.size() && sns.size() == seqNames.size()) {
            for (int i = 0; i < sns.size(); i++) {
                Map<String, String> childMap = new HashMap<>();
                childMap.put("sn", sns.get(i));
                childMap.put("seq", seqNames.get(i));
                childMap.put("prdNum", editTextNums.get(i).getText().toString());
                list.add(childMap);
            }
        }
        map.put("barCodeList", list);
        Logger.i(map.toString());

        RestRequest restRequest = new RestRequest.Builder<>()
                .url(url)
                .method(3)
                .clazz(SettlementLogisticsSelect.class)
                .flag("UploadImageActivity")
                .paramJSON(map)
                .setContext(OrderNormalSendDetailActivity.this)
                .build();
        restRequest.request(new RestCallback<SettlementLogisticsSelect>() {


            @Override
            public void onStart() {
                UI.showWaitBox("加载中...");
            }

            @Override
            public void onSuccess(SettlementLogisticsSelect result) {
                // Success closes the screen. A failed envelope or request only toasts the message
                // and leaves the rows as they are.
                if (result.isSuccess()) {
                    finish();
                    showToast("重新生成标签成功");
                } else {
                    Toast.makeText(OrderNormalSendDetailActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(OrderNormalSendDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(Object... tags) {
                UI.removeWaitBox();
            }
        });
    }

    /**
     * Asks the server for barSize barcodes covering the cached order item ids. A successful
     * response goes to updateLabel, which replaces any labels already shown.
     */
    private void createLabelData(final int barSize) {
        String url = "https://www.parts-supplier.example/api/suppliers/orders/shipping/genBarCodeInfo.jhtml";
        Map<String, String> map = new HashMap<>();
        map.put("supplierUserId", String.valueOf(PreferenceUtil.getInstance().getUserId()));
        map.put("supplierOrderId", supplierOrderId);
        map.put("orderItemIds", ids);
        map.put("barSize", String.valueOf(barSize));
        RestRequest restRequest = new RestRequest.Builder<>()
                .url(url)
                .method(3)
                .clazz(OrderSendBarcodeVO.class)
                .paramJSON(map)
                .flag("UploadImageActivity")
                .setContext(OrderNormalSendDetailActivity.this)
                .build();
        restRequest.request(new RestCallback<OrderSendBarcodeVO>() {


            @Override
            public void onStart() {
                UI.showWaitBox("加载中...");
            }

            @Override
            public void onSuccess(OrderSendBarcodeVO result) {
                if (result.isSuccess()) {
                    updateLabel(result);
                } else {
                    Toast.makeText(OrderNormalSendDetailActivity.this, result.getMsg(), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFailure(String message) {
                Toast.makeText(OrderNormalSendDetailActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish(Object... tags) {
                UI.removeWaitBox();
            }
        });
    }

    /**
     * Parallel per-label lists: index i of editTextNums, sns and seqNames describes the same label
     * row. batchId names the batch these labels belong to. All four are refilled by updateLabel
     * and read by submitData.
     */
    private List<EditText> editTextNums = new ArrayList<>();
    private List<String> sns = new ArrayList<>();
    private List<String> seqNames = new ArrayList<>();
    private String batchId = "";

    private void updateLabel(OrderSendBarcodeVO result) {
        llLabelItemShow.setVisibility(View.VISIBLE);
        // Two lists are cleared and sns is replaced before the rows are rebuilt, which keeps all
        // three index-aligned with the new rows.
        editTextNums.clear();
        seqNames.clear();
        llLabelItem.removeAllViews();
        batchId = result.getData().getLabelInfo().getBatchId();
        sns = result.getData().getLabelInfo().getBarCodeArray();
        // With one barcode, the whole productNum goes in that package. Otherwise the total starts
        // at the server's barcode size; for example, a size of 3 gives a total of 3 with each row
        // at 1.
        if (result.getData().getLabelInfo().getBarCodeArray().size() == 1) {
            tvTotalSize.setText(String.valueOf(productNum));
        } else {

            tvTotalSize.setText(String.valueOf(result.getData().getLabelInfo().getBarCodeSize()));
        }

        for (int i = 0; i < result.getData().getLabelInfo().getBarCodeArray().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.layout_order_detail_send_label, null);
            TextView tv_label_sn = (TextView) view.findViewById(R.id.tv_label_sn);
            TextView tv_label_num = (TextView) view.findViewById(R.id.tv_label_num);
            final ImageView iv_count_minus = (ImageView) view.findViewById(R.id.iv_count_minus);
            final EditText et_count = (EditText) view.findViewById(R.id.et_count);
            ImageView iv_count_add = (ImageView) view.findViewById(R.id.iv_count_add);
            tv_label_sn.setText(result.getData().getLabelInfo().getBarCodeArray().get(i));
            // Sequence names take the form size-index, so a size of 3 gives 3-1, 3-2 and 3-3. The
            // same string is shown in the row and stored for submitData.
            tv_label_num.setText(result.getData().getLabelInfo().getBarCodeSize() + "-" + (i + 1));
            seqNames.add(result.getData().getLabelInfo().getBarCodeSize() + "-" + (i + 1));
            if (result.getData().getLabelInfo().getBarCodeArray().size() == 1) {
                // The initial count is set before the text watcher is attached, so it does not
                // trigger the clamp logic below.
                et_count.setText(String.valueOf(productNum));
            } else {
                et_count.setText("1");
            }


            llLabelItem.addView(view);
            // The field joins editTextNums before any of its listeners can run, so the watcher's
            // sum includes this row.
            editTextNums.add(et_count);
            iv_count_minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    int barSize = 0;
                    try {
                        barSize = Integer.parseInt(et_count.getText().toString());
                        // Row counts stop at 1; a non-numeric value is reset to 0 and the total is
                        // recomputed.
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
                    int barSize = 0;
                    try {
                        barSize = Integer.parseInt(et_count.getText().toString());
                        int totalnum = Integer.parseInt(tvTotalSize.getText().toString());
                        // The limit here is the overall total, not this row's count. With
                        // productNum 5 and a total already at 5, no row can grow. A non-numeric
                        // row resets to 1.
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
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int total = 0;
                    for (int i = 0; i < editTextNums.size(); i++) {
                        try {
                            int sigleNum = Integer.parseInt(editTextNums.get(i).getText().toString());
                            total += sigleNum;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    if (total > productNum) {
                        et_count.setText(String.valueOf(Integer.parseInt(et_count.getText().toString()) + productNum - total));
                    } else {
                        tvTotalSize.setText(String.valueOf(total));
                    }

                }
            });


        }
    }

    /**
     * Sums all parsable row counts into the total, without the clamp the watcher applies; called
     * after a row was reset from non-numeric input.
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
     * Target slot for the next picked image and its delete icon. The dialog's click handlers set
     * them, and SelectPicTask reads them when it finishes.
     */
    private ImageView tampImageView;
    private ImageView tampDeleteImageView;
    /**
     * Compressed file produced on the background thread and read in onPostExecute of the same
     * task.
     */
    private File uploadImage;
    private int position = 0;
    /**
     * Stores the clicked view again and opens the base class picker through showPickDialog with
     * argument 0.
     */
    private View.OnClickListener mPictureClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            tampImageView = (ImageView) v;
            showPickDialog(0);
        }
    };

    @Override
    protected void selectedFile(String filePath, int tag) {
        // Decoding and compression run off the main thread; the path and tag are passed to the
        // task as its parameters.
        new SelectPicTask().execute(filePath, tag);
    }

    /**
     * Turns a picked file into a 160 by 160 thumbnail for the slot and a compressed copy for
     * upload.
     */
    class SelectPicTask extends AsyncTask<Object, Void, Bitmap> {
        int position;

        @Override
        protected void onPreExecute() {
            /*
             * 显示一个正在加载的对话框
             */
            UI.showWaitBox("加载中...");
        }

        @Override
        protected Bitmap doInBackground(Object... params) {
            /*
             * 生成用于显示的缩略图，并压缩待上传的图片
             */
            String filePath = (String) params[0];
            position = (int) params[1];
            BitmapFactory.Options options = new BitmapFactory.Options();
            // ARGB_4444 uses two bytes per pixel instead of four, which halves the memory of the
            // full-size decode.
            options.inPreferredConfig = Bitmap.Config.ARGB_4444;
            // decodeFile returns null for an unreadable file, which is passed on as a null result.
            Bitmap bmp = BitmapFactory.decodeFile(filePath, options);
            if (bmp == null) {
                return null;
            }
            // The dimensions are read before recycle, since the bitmap must not be used after it.
            // They decide the orientation in getCompassPic.
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            Bitmap res = ThumbnailUtils.extractThumbnail(bmp, 160, 160);
            bmp.recycle();
            uploadImage = getCompassPic(filePath, width, height);
            return res;
        }

        @Override
        protected void onPostExecute(Bitmap bmp) {
            /* 显示在界面上，隐藏正在加载的对话框，并上传图片 */
            UI.removeWaitBox();
            if (bmp == null) {
                return;
            }
            // Shows the thumbnail, reveals the delete icon and starts the upload. The slot's tag
            // changes only when the upload succeeds.
            tampImageView.setImageBitmap(bmp);
            tampDeleteImageView.setVisibility(View.VISIBLE);
            uploadImage(uploadImage, tampImageView);
        }
    }

    /**
     * 按图片横竖方向压缩到不超过1080x1920的大小
     *
     * @param filePath 文件路径
     * @param imgWidth 图片宽度
     * @param imgHeight 图片高度
     * @return 图片文件
     */
    private File getCompassPic(String filePath, int imgWidth, int imgHeight) {

        int maxWidth = 1080;
        int maxHeight = 1920;
        // Landscape images swap the limits, so 4000 by 3000 gets 1920 by 1080. A square image
        // keeps the portrait limits of 1080 by 1920.
        if (imgWidth > imgHeight) {
            maxWidth = 1920;
            maxHeight = 1080;
        }


        String path = Image.compressImage(filePath, maxWidth, maxHeight);
        return new File(path);
    }

    private void uploadImage(File imageFile, final ImageView imageView) {
        UI.removeWaitBox();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("image", imageFile);
        // Sends the file as the image parameter; the callback overrides only onStart and
        // onSuccess.
        RestRequestUpload requestUpload = new RestRequestBuilder<UploadImageVO>()
                .clazz(UploadImageVO.class).method(2)
                .url("https://www.parts-supplier.example/api/common/upload/uploadImage.jhtml").setContext(OrderNormalSendDetailActivity.this).params((Map) map).build();

        requestUpload
                .uploadFile(new SupplierRestCallback<UploadImageVO>() {

                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(UploadImageVO vo) {
                        if (vo.isSuccess()) {
                            // The first returned URL becomes the view's tag, which the dialog's
                            // confirm collects. On failure a toast is shown and the previous tag
                            // stays in place.
                            imageView.setTag(vo.getData().get(0).getUrl());

                        } else {
                            showToast(vo.getMsg());
                        }
                    }
                });


    }

    /**
     * Holds the supplementary-info dialog's views. ButterKnife.bind(this, view) in the constructor
     * fills the fields from the inflated layout.
     */
    static class ViewHolder {


        @Bind(R.id.iv_card_face_del)
        ImageView ivCardFaceDel;
        @Bind(R.id.iv_fapiao)
        RoundImageView ivFapiao;
        @Bind(R.id.iv_img_1)
        RoundImageView ivImg1;
        @Bind(R.id.iv_img_delete_1)
        ImageView ivImgDelete1;
        @Bind(R.id.iv_img_2)
        RoundImageView ivImg2;
        @Bind(R.id.iv_img_delete_2)
        ImageView ivImgDelete2;
        @Bind(R.id.iv_img_3)
        RoundImageView ivImg3;
        @Bind(R.id.iv_img_delete_3)
        ImageView ivImgDelete3;
        @Bind(R.id.iv_img_4)
        RoundImageView ivImg4;
        @Bind(R.id.iv_img_delete_4)
        ImageView ivImgDelete4;
        @Bind(R.id.iv_img_5)
        RoundImageView ivImg5;
        @Bind(R.id.iv_img_delete_5)
        ImageView ivImgDelete5;
        @Bind(R.id.iv_img_6)
        RoundImageView ivImg6;
        @Bind(R.id.iv_img_delete_6)
        ImageView ivImgDelete6;
        @Bind(R.id.tv_cancel)
        TextView tvCancel;
        @Bind(R.id.tv_confire)
        TextView tvConfire;
        @Bind(R.id.ll_sfz)
        LinearLayout llSfz;
        @Bind(R.id.et_piaohao)
        EditText etPiaohao;
        @Bind(R.id.rl_fapiao)
        RelativeLayout rlFapiao;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
