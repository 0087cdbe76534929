/*
 * Shows one parts enquiry to a supplier: it loads the enquiry by id, removes bids with status
 * created and cancelled items, then fills the header, the item rows with their bid sub-rows, the
 * garage card and a bottom bar. What the screen offers depends on bean.isSaw(), meaning the
 * supplier has paid coins for the customer info, and on a status of bidding. Paying goes through
 * showPayDialog and sawCustomerInfo, which reloads everything. Claiming calls the claim endpoint
 * and updates the label. Quoting opens InquireOfferActivity for a result and reloads on success.
 * The voice note is downloaded to a local file for its length and played through one shared
 * MediaPlayer, and extra part images are fetched when their icons are tapped.
 */
package net.velrotia.supplier.ui.inquire;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.velrotia.http.RestCallback;
import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierApplication;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.application.UI;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.ClaimDetailSuccessEvent;
import net.velrotia.supplier.event.otto.InquireStatusEvent;
import net.velrotia.supplier.model.VO.InquireOrderDetailVTwoVO;
import net.velrotia.supplier.model.VO.InquireSawCustomerInfoVO;
import net.velrotia.supplier.model.VO.InquiryClaimVO;
import net.velrotia.supplier.model.VO.InquiryShiwuVO;
import net.velrotia.supplier.model.VO.InquiryZhuangpeiVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.ui.common.GarageCardHandler;
import net.velrotia.supplier.ui.common.ImagePagerActivity;
import net.velrotia.supplier.ui.common.MoreMenuHandler;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;
import net.velrotia.supplier.util.TimeSpan;

public class InquireOrderDetailActivity extends BaseActivity {
    @Bind(R.id.right_btn)
    View moreBtn;
    @Bind(R.id.inquireContainer)
    LinearLayout inquireContainer;
    @Bind(R.id.btn_offer_num)
    TextView btnOfferNum;
    @Bind(R.id.btn_to_offer)
    TextView btnToOffer;
    @Bind(R.id.layout_offer_button)
    LinearLayout layoutOfferButton;
    @Bind(R.id.layout_offer_tip)
    LinearLayout layoutOfferTip;
    @Bind(R.id.tv_inquire_order_num)
    TextView tvInquireOrderNum;
    @Bind(R.id.tv_order_date)
    TextView tvOrderDate;
    @Bind(R.id.item_hour)
    TextView itemHour;
    @Bind(R.id.item_minute)
    TextView itemMinute;
    @Bind(R.id.layout_end_time)
    LinearLayout layoutEndTime;
    @Bind(R.id.garage_info_layout)
    LinearLayout garageInfoLayout;
    @Bind(R.id.tv_inquire_type)
    TextView tvInquireType;
    @Bind(R.id.tv_inquire_chexing)
    TextView tvInquireChexing;
    @Bind(R.id.tv_chejiahao)
    TextView tvChejiahao;
    @Bind(R.id.tv_chejiahao_img)
    TextView tvChejiahaoImage;
    @Bind(R.id.tv_inquire_note)
    TextView tvInquireNote;
    @Bind(R.id.tv_order_status)
    TextView tvOrderStatus;
    @Bind(R.id.tv_inquire_count)
    TextView tvInquireCount;
    @Bind(R.id.tv_tip_1)
    TextView tvTip1;
    @Bind(R.id.tv_tip_2)
    TextView tvTip2;
    @Bind(R.id.bottomLayout)
    View bottomLayout;
    @Bind(R.id.tv_yuyin_length)
    TextView tvYnyinLength;
    @Bind(R.id.btn_yuyin)
    View btnYuyin;
    @Bind(R.id.layout_loading)
    View layoutLoading;
    @Bind(R.id.img_yuyin)
    ImageView imgYuyin;
    @Bind(R.id.tv_baojia_name)
    TextView tvBaojiaName;
    @Bind(R.id.btn_claim)
    Button btnClaim;

    @Bind(R.id.tv_inquire_chepai)
    TextView tvInquireChepai;
    @Bind(R.id.tv_inquire_fapiao)
    TextView tvInquireFapiao;
    @Bind(R.id.tv_inquire_beizhu)
    TextView tvInquireBeizhu;

    @Bind(R.id.tv_quehuo_strs)
    TextView tvQuehuoStrs;
    @Bind(R.id.ll_quehuo)
    LinearLayout llQuehuo;


    List<TextView> tvImagesList = new ArrayList<>();
    /**
     * Formats a bid's expiry as year-month-day only; getItemView appends a fixed 23:59 to the
     * result.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    GarageCardHandler garageHandler;
    /**
     * Enquiry from the latest successful load. It is null until setData2View runs and is replaced
     * on every reload. Handlers attached in setData2View and getItemView read it when clicked, not
     * when attached.
     */
    InquireOrderDetailVTwoVO.DataBean.EnquiryBean bean;
    /**
     * Read from the enquiryId extra in onCreate and used in the detail and claim URLs.
     */
    long inquireId;
    boolean isPlaying;

    /**
     * Taken from imgYuyin's background each time playVoice runs; the completion listener and
     * onDestroy stop it.
     */
    AnimationDrawable yuyinAnim;

    private Context context;
    /**
     * Progress dialog shared by the two part-image requests: shown in their onStart and dismissed
     * in their onFinish.
     */
    private ProgressDialog dialog;
    /**
     * Request code for the per-item offer screen; onActivityResult reloads only for this code
     * together with RESULT_OK.
     */
    public static final int REQUEST_CODE_QUOTE = 100;

    private View.OnClickListener mTvImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (int) v.getTag();
            InquireOrderDetailVTwoVO.DataBean.EnquiryBean.ItemsBean itemsBean = bean.getItems().get(position);
            if (!bean.isSaw()) {
                if (itemsBean.isSeeImage()) {
                    //未支付时只能查看部分图片
                    int count = itemsBean.getSeeImageCount();
                    List<String> imgsList = new ArrayList<>(count);
                    for (int i = 0; i < count; i++) {
                        imgsList.add(itemsBean.getImages().get(i));
                    }
                    UI.showBigImages(imgsList);
                    if (count < itemsBean.getImages().size()) {
                        showToast("支付修车币后可查看全部图片");
                    }
                } else {
                    showPayDialog();
                }
            } else {
                UI.showBigImages(itemsBean.getImages());
            }
        }
    };

    /**
     * Order matters here. setContentView must come before ButterKnife.bind so the ids resolve.
     * initView must run before loadData, because the load callback uses garageHandler and the
     * views it prepares.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_inquire_order_detail);
        ButterKnife.bind(this);
        setTitle("询货单详情");
        MoreMenuHandler.init(this, moreBtn);

        // A missing extra reads as 0. That only shows a toast; onCreate carries on and loadData
        // runs with 0 in the URL.
        inquireId = getIntent().getLongExtra("enquiryId", 0);
        if (inquireId == 0) {
            showToast("询货id获取失败");
        }

        supplierUserId = String.valueOf(PreferenceUtil.getInstance().getUserId());

        initView();
        loadData();
    }

    //音频播放器

    MediaPlayer mediaPlayer;
    //语音文件存储位置
    private String voiceFilePath;

    /**
     * Puts the screen in its pre-load state: the garage card is hidden, the pay tip shows instead
     * of the offer buttons, and the loading overlay stays until setData2View hides it. It also
     * creates the MediaPlayer that playVoice resets before each play.
     */
    private void initView() {
        context = this;
        dialog = new ProgressDialog(this);
        dialog.setMessage("请稍后..");


        garageHandler = new GarageCardHandler(this, garageInfoLayout);
        garageHandler.hideGarageInfo();

        layoutOfferButton.setVisibility(View.GONE);
        layoutOfferTip.setVisibility(View.VISIBLE);

        layoutLoading.setVisibility(View.VISIBLE);

        //音频播放
        mediaPlayer = new MediaPlayer();
    }

    /**
     * Fetches the enquiry detail and, on success, rebuilds the whole screen through setData2View.
     * It runs from onCreate, after a successful payment and after a quote returns RESULT_OK.
     */
    private void loadData() {
        long userId = PreferenceUtil.getInstance().getUserId();
        // The enquiry id goes into the path through %d, and the user id is handed to
        // RequestUtil.buildUrl under the key supplierUserId.
        String url = RequestUtil.buildUrl(String.format("https://www.autoparts.example/api/supplier/enquiry/%d.jhtml", inquireId), "supplierUserId", userId);

        request(url, null, 1, InquireOrderDetailVTwoVO.class, new SupplierRestCallback<InquireOrderDetailVTwoVO>() {
            @Override
            public void onSuccess(InquireOrderDetailVTwoVO inquireOrderDetailVTwoVO) {

                // A reply that reports failure shows the server message and leaves the loading
                // overlay up, because setData2View is not called.
                if (inquireOrderDetailVTwoVO.isSuccess()) {
                    setData2View(inquireOrderDetailVTwoVO.getData());
                } else {
                    showToast(inquireOrderDetailVTwoVO.getMsg());
                }

            }
        });
    }

    private String supplierUserId;

    /**
     * Applies one load to every part of the screen. It first prunes the bid and item lists, then
     * sets the header, voice, bottom bar, item rows, garage card, countdown, claim area, plate,
     * invoice, remarks and out-of-stock names.
     */
    private void setData2View(InquireOrderDetailVTwoVO.DataBean data) {
        // bean is set first because updateBottomStatus, initInquireList and getItemView read it
        // instead of taking the data as an argument.
        bean = data.getEnquiry();

        //开始去除报价过后的报价为未成功状态的报价内容
        for (int i = 0; i < data.getEnquiry().getItems().size(); i++) {
            // Each bid list is walked from the end, so removing index j never shifts a bid that is
            // still to be checked. With statuses [created, created], j=1 and then j=0 are both
            // removed, whereas a forward walk would skip the second.
            for (int j = data.getEnquiry().getItems().get(i).getBidList().size() - 1; j >= 0; j--) {
                if (!TextUtils.isEmpty(data.getEnquiry().getItems().get(i).getBidList().get(j).getStatus())) {
                    if (TextUtils.equals(data.getEnquiry().getItems().get(i).getBidList().get(j).getStatus(), "created")) {
                        data.getEnquiry().getItems().get(i).getBidList().remove(j);
                    }
                }
            }
        }
        //去除已取消的配件
        for (int i = data.getEnquiry().getItems().size() - 1; i >= 0; i--) {
            // Same backward walk, this time over items whose status is cancelled. The count text
            // and item rows below read getItems() after this, so row numbers and indexes follow
            // the remaining items.
            if (TextUtils.equals(data.getEnquiry().getItems().get(i).getEnquiryItemstatus(), "cancelled")) {
                data.getEnquiry().getItems().remove(i);
            }

        }
        tvInquireOrderNum.setText(bean.getSn());

        // From the one argument, %1$tF prints year-month-day and %1$tR prints 24-hour
        // hours:minutes.
        tvOrderDate.setText(String.format("%1$tF %1$tR", bean.getCreateDate()));
        tvInquireType.setText(bean.getTypeText());
        tvInquireChexing.setText(bean.getVehicleName());


        // Three cases. With neither a VIN nor a VIN image, the text shows 无. A VIN shows its text.
        // An image alone hides the VIN text and shows the image link, which is styled and opens
        // the picture only when isSaw is true.
        if (bean.getVinImage() == null && bean.getVin() == null) {
            tvChejiahao.setVisibility(View.VISIBLE);
            tvChejiahao.setText("无");
        } else {
            if (bean.getVin() != null) {
                tvChejiahao.setVisibility(View.VISIBLE);
                tvChejiahao.setText(bean.getVin());
            } else {
                tvChejiahao.setVisibility(View.GONE);
            }
            if (bean.getVinImage() != null) {
                tvChejiahaoImage.setVisibility(View.VISIBLE);
                tvChejiahaoImage.setText("车架号图片");
                if (bean.isSaw()) {
                    tvChejiahaoImage.setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                    tvChejiahaoImage.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
                tvChejiahaoImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (bean.isSaw()) {
                            UI.showBigImage(bean.getVinImage());
                        }
                    }
                });
            } else {
                tvChejiahaoImage.setText(null);
            }
        }

        // Counts the items left after pruning: for example, 5 items with 1 cancelled shows 共4项.
        tvInquireCount.setText(String.format("共%d项", bean.getItems().size()));
        setDescriptionInfo(bean.getDescription(), bean.getVoice());
        updateBottomStatus();

        initInquireList();
        garageHandler.setData(bean.getGarageId(), bean.getGarageName(), bean.getGarageUserId(),
                bean.getGarageUserName(), bean.getGarageTel(), bean.getGarageHornUsername(), bean.isShiledFlag());
        // The runnable given to the garage card opens the same pay dialog that the tip bar uses.
        garageHandler.setOnLookTipCallbak(new Runnable() {
            @Override
            public void run() {
                showPayDialog();
            }
        });

        // The loading overlay is cleared only here, once the data has been applied.
        layoutLoading.setVisibility(View.GONE);

        //设置倒计时
        if (data.getEnquiry().getExpireSeconds() > 0) {
            layoutEndTime.setVisibility(View.VISIBLE);
            tvOrderStatus.setVisibility(View.GONE);

            // expireSeconds is turned into milliseconds for TimeSpan, so 5400 s gives 5,400,000
            // ms. Its hour and minute parts are then padded to two digits by %02d.
            long closeTime = bean.getExpireSeconds() * 1000;
            TimeSpan ts = new TimeSpan(closeTime);
            itemHour.setText(String.format("%02d", ts.getHourPart()));
            itemMinute.setText(String.format("%02d", ts.getMinutePart()));
        } else {
            layoutEndTime.setVisibility(View.GONE);
            tvOrderStatus.setVisibility(View.VISIBLE);
        }

        // The claim button shows, with its listener, only when the quote admin id is null or 0 and
        // time has not run out.
        if (data.getEnquiry().getExpireSeconds() <= 0 && data.getEnquiry().getQuoteAdminId() == null) {
            // Reached only with no time left and a null id. An id of 0 with no time left goes to
            // the next branch and shows the claim button.
            btnClaim.setVisibility(View.GONE);
            tvBaojiaName.setVisibility(View.GONE);
            // The claim branches replace or clear the listener on every load, so a reload does not
            // leave a claim click from an earlier state on the button.
            btnClaim.setOnClickListener(null);
        } else if (data.getEnquiry().getQuoteAdminId() == null || data.getEnquiry().getQuoteAdminId() == 0) {
            btnClaim.setVisibility(View.VISIBLE);
            tvBaojiaName.setVisibility(View.GONE);
            btnClaim.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    claimInquiry(inquireId);
                }
            });
        } else {
            tvBaojiaName.setVisibility(View.VISIBLE);
            btnClaim.setVisibility(View.GONE);
            tvBaojiaName.setText("认领人：" + data.getEnquiry().getQuotedPerson());
            btnClaim.setOnClickListener(null);
        }

        if (!TextUtils.isEmpty(data.getEnquiry().getPlateNumber())){
            tvInquireChepai.setText(data.getEnquiry().getPlateNumber());
        }
        // An empty invoice type maps to 无, and none, simple and particular map to their labels.
        // Any other value leaves the text as it was.
        if (TextUtils.isEmpty(data.getEnquiry().getInvoiceType())){
            tvInquireFapiao.setText("无");
        }else if (TextUtils.equals(data.getEnquiry().getInvoiceType(),"none")){
            tvInquireFapiao.setText("不需要发票");
        }else if (TextUtils.equals(data.getEnquiry().getInvoiceType(),"simple")){
            tvInquireFapiao.setText("普通发票");
        }else if (TextUtils.equals(data.getEnquiry().getInvoiceType(),"particular")){
            tvInquireFapiao.setText("专用发票");
        }
        // Remarks fall back to 无 when the description is empty.
        tvInquireBeizhu.setText(TextUtils.isEmpty(data.getEnquiry().getDescription())?"无":data.getEnquiry().getDescription());

        // Out-of-stock names show only for enquiries whose type is not part and that have at least
        // one name. The names are joined with " , " and nothing follows the last one, so A, B and
        // C give "A , B , C".
        if (TextUtils.equals(bean.getType(),"part")){
            llQuehuo.setVisibility(View.GONE);
        }else{
            if (data.getOutStockItemNames().size() != 0) {
                llQuehuo.setVisibility(View.VISIBLE);
                String quehuoStrs = "";
                for (int j = 0; j < data.getOutStockItemNames().size(); j++) {
                    if (j == data.getOutStockItemNames().size() - 1) {
                        quehuoStrs += data.getOutStockItemNames().get(j).getItemName();
                    } else {
                        quehuoStrs += data.getOutStockItemNames().get(j).getItemName() + " , ";
                    }
                }
                tvQuehuoStrs.setText(quehuoStrs);
            } else {
                llQuehuo.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Claims the enquiry for the current supplier user. On success it swaps the claim button for
     * the claimer's name and stores the claimer's id and name in bean, so the bean passed to the
     * offer screen carries them. It then posts ClaimDetailSuccessEvent on the shared bus. A failed
     * claim shows the server message.
     */
    private void claimInquiry(long t) {
        // %1$s takes the id after it has already been turned into a string.
        String url = String.format("https://www.autoparts.example/api/supplier/enquiry/%1$s/claim.jhtml", String.valueOf(t));

        request(url, null, 1, InquiryClaimVO.class, new SupplierRestCallback<InquiryClaimVO>() {
            @Override
            public void onSuccess(final InquiryClaimVO o) {
                if (o.isSuccess()) {
                    if (o != null) {
                        tvBaojiaName.setVisibility(View.VISIBLE);
                        btnClaim.setVisibility(View.GONE);
                        tvBaojiaName.setText("负责人：" + o.getData().getSupplierUserName());
                        btnClaim.setOnClickListener(null);
                        bean.setQuoteAdminId(o.getData().getSupplierUserId());
                        bean.setQuotedPerson(o.getData().getSupplierUserName());

                        BusProvider.getInstance().post(new ClaimDetailSuccessEvent());
                    }
                } else {
                    showToast(o.getMsg());
                }

            }
        });
    }

    /**
     * Sets up the voice note: setVoiceSecond fills in its length, and the play button plays only
     * when isSaw is true, otherwise opening the pay dialog.
     */
    private void setDescriptionInfo(String note, String voice) {
        setVoiceSecond(voice);
        btnYuyin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (bean.isSaw()) {
                    playVoice(bean.getVoice());
                } else {
                    showPayDialog();
                }
            }
        });

    }


    /**
     * An empty URL hides the play button and shows 无. Otherwise the voice is downloaded to a file
     * whose name joins the cache directory path, an underscore and the current milliseconds, so
     * playVoice can use a local copy. A short-lived MediaPlayer opened on that file only reads the
     * duration and is then released.
     */
    private void setVoiceSecond(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            btnYuyin.setVisibility(View.GONE);
            tvYnyinLength.setText("无");
        } else {
            btnYuyin.setVisibility(View.VISIBLE);
            imgYuyin.setBackgroundResource(R.drawable.yuyin_icon);

            String path;
            // getExternalCacheDir returns null when shared storage is unavailable, so the internal
            // cache path is the fallback.
            if (getExternalCacheDir() != null) {
                path = getExternalCacheDir().getAbsolutePath();
            } else {
                path = getCacheDir().getAbsolutePath();
            }
            //将语音文件保存到本地
            voiceFilePath = path + "_" + System.currentTimeMillis();
            HttpUtils httpUtils = new HttpUtils();
            httpUtils.download(filePath, voiceFilePath, new RequestCallBack<File>() {
                @Override
                public void onSuccess(ResponseInfo<File> responseInfo) {
                    MediaPlayer mediaPlayer2 = MediaPlayer.create(InquireOrderDetailActivity.this, Uri.fromFile(new File(voiceFilePath)));
                    // MediaPlayer.create returns null when the file cannot be opened, and the
                    // label is then left unchanged.
                    if (mediaPlayer2 != null) {
                        // Milliseconds become whole seconds by truncation: 4700 ms gives 4 and
                        // shows 4", while anything under 1000 ms gives 0 and an empty label.
                        int sec = (int) (mediaPlayer2.getDuration() / 1000.0f);
                        tvYnyinLength.setText(sec <= 0 ? "" : String.format("%d\"", sec));
                        mediaPlayer2.release();
                    }
                }

                @Override
                public void onFailure(HttpException error, String msg) {
                    // A failed download leaves the label empty; playVoice checks for the local
                    // file and otherwise falls back to the URL.
                    tvYnyinLength.setText("");
                }
            });
        }
    }

    /**
     * Plays the voice on the speaker through the shared mediaPlayer and animates the icon
     * meanwhile. reset() returns the player to idle so a new source can be set after an earlier
     * play. The local file from setVoiceSecond is preferred, with the passed URL as the fallback,
     * and prepare() blocks until the source is ready.
     */
    private void playVoice(String filePath) {
        isPlaying = true;
        AudioManager audiomanage = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        audiomanage.setMode(AudioManager.MODE_NORMAL);
        audiomanage.setSpeakerphoneOn(true);

        imgYuyin.setBackgroundResource(R.drawable.anim_voice_paly);
        // The cast holds only while anim_voice_paly is an animation-list drawable, and it must be
        // read after setBackgroundResource so it refers to the new background.
        yuyinAnim = (AnimationDrawable) imgYuyin.getBackground();
        try {
            mediaPlayer.reset();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            File file = new File(voiceFilePath);
            if (file.exists()) {
                mediaPlayer.setDataSource(this, Uri.fromFile(file));
            } else {
                mediaPlayer.setDataSource(filePath);
            }
            mediaPlayer.prepare();
            mediaPlayer.start();
            yuyinAnim.start();
            // When playback ends, the player is released and replaced with a new one, the
            // animation stops and the static icon returns, so the next tap starts from a fresh
            // player.
            mediaPlayer
                    .setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                        @Override
                        public void onCompletion(MediaPlayer mp) {
                            try {
                                mediaPlayer.release();
                                mediaPlayer = new MediaPlayer();
                                isPlaying = false;
                                yuyinAnim.stop();
                                imgYuyin.setBackgroundResource(R.drawable.yuyin_icon);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

        } catch (IOException e) {
            e.printStackTrace();
            // A source that cannot be set or prepared stops the animation that was about to run.
            yuyinAnim.stop();

        } finally {
            isPlaying = false;
        }

    }

    /**
     * stop() throws IllegalStateException on a player that was never prepared, such as the one
     * from initView or the one created after completion. The catch keeps that from skipping
     * super.onDestroy().
     */
    @Override
    protected void onDestroy() {
        try {
            if (mediaPlayer != null) {
                mediaPlayer.stop();
                isPlaying = false;
                if (yuyinAnim != null) {
                    yuyinAnim.stop();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Views of one bid sub-row; the constructor binds them from the inflated product row through
     * ButterKnife.
     */
    static class ViewHolderProduct {
        @Bind(R.id.tv_Product_name)
        TextView tvProductName;
        @Bind(R.id.tv_product_origin)
        TextView tvProductOrigin;
        @Bind(R.id.tv_product_brand)
        TextView tvProductBrand;
        @Bind(R.id.tv_product_type)
        TextView tvProductType;
        @Bind(R.id.tv_product_type_show)
        TextView tvProductTypeShow;
        @Bind(R.id.tv_product_reserve_day)
        TextView tvProductReserveDay;
        @Bind(R.id.tv_product_price)
        TextView tvProductPrice;
        @Bind(R.id.tv_baojia_effective_time)
        TextView tvBaojiaEffectiveTime;
        @Bind(R.id.tv_product_warranty)
        TextView tvProductWarranty;
        @Bind(R.id.tv_product_remark)
        TextView tvProductRemark;
        @Bind(R.id.tv_baojia_show)
        TextView tvBaojiaShow;
        @Bind(R.id.tv_quote_show)
        TextView tvQuoteShow;
        @Bind(R.id.tv_goods_sn)
        TextView tvGoodsSn;
        @Bind(R.id.tv_product_quality)
        TextView tvProductQuality;
        @Bind(R.id.tv_product_xiuxiu_sn)
        TextView tvProductXiuxiuSn;

        ViewHolderProduct(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of one item row; the constructor binds them from the inflated item row, and
     * getItemView fills them.
     */
    static class ViewHolderItem {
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
        @Bind(R.id.ll_inquire_product)
        LinearLayout llInquireProduct;
        @Bind(R.id.btn_baojia)
        Button btnBaojia;

        @Bind(R.id.tv_quehuo)
        ImageView tv_quehuo;

        @Bind(R.id.rl_root_view)
        RelativeLayout rl_root_view;

        ViewHolderItem(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Rebuilds the item list on every load, and removeAllViews drops the rows from a previous
     * load. Dividers go only between rows, so 3 items give item, divider, item, divider, item.
     */
    private void initInquireList() {
        inquireContainer.removeAllViews();
        tvImagesList.clear();

        int size = bean.getItems().size();
        for (int i = 0; i < size; i++) {
            inquireContainer.addView(getItemView(i));
            if (i < (size - 1)) {
                inquireContainer.addView(getDiver());
            }
        }

        if (bean.isSaw()) {
            for (int i = 0; i < tvImagesList.size(); i++) {
                tvImagesList.get(i).setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                tvImagesList.get(i).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            }
        } else {
            for (int i = 0; i < tvImagesList.size(); i++) {
                if (bean.getItems().get(i).isSeeImage()) {
                    tvImagesList.get(i).setTextColor(getResources().getColor(android.R.color.holo_blue_dark));
                    tvImagesList.get(i).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                }
            }
        }

    }

    private View getDiver() {
        View view = new View(this);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, UI.dip2px(0.5f)));
        view.setBackgroundColor(getResources().getColor(R.color.devide_line_color));
        return view;
    }

    /**
     * Builds the row for bean's item at index: thumbnails, part details, image shortcuts, one
     * sub-row per bid and, when paid and bidding, a quote button. The row is inflated with a null
     * parent, so the inflater does not apply the root layout params from the row's XML.
     */
    private View getItemView(int index) {
        final InquireOrderDetailVTwoVO.DataBean.EnquiryBean.ItemsBean itemsBean = bean.getItems().get(index);
        View view = LayoutInflater.from(this).inflate(R.layout.item_inquire_order_detail_list, null);
        ViewHolderItem viewHolderItem = new ViewHolderItem(view);
        // The block holding rl_root_view shows only for enquiries of type part.
        if (TextUtils.equals(bean.getType(), "part")) {
            viewHolderItem.rl_root_view.setVisibility(View.VISIBLE);
        } else {
            viewHolderItem.rl_root_view.setVisibility(View.GONE);
        }
        // Row numbers start at 1, so index 0 shows 1.
        viewHolderItem.tvPartIndex.setText(String.valueOf(index + 1));
        viewHolderItem.tvInquiryName.setText(itemsBean.getName());
        viewHolderItem.tvInquiryQuality.setText(itemsBean.getQualityText());
        viewHolderItem.tvInquiryNum.setText(String.valueOf(itemsBean.getAmount()));
        if (!TextUtils.isEmpty(itemsBean.getSsssPrice())) {
            viewHolderItem.tvSsssPrice.setText(itemsBean.getSsssPrice());
        } else {
            viewHolderItem.tvSsssPrice.setText("-");
        }

        if (!TextUtils.isEmpty(itemsBean.getDescription())) {
            viewHolderItem.tvInquiryDesc.setText(itemsBean.getDescription());
        } else {
            viewHolderItem.tvInquiryDesc.setText("");
        }

        if (itemsBean.isOutStockItem()) {
            viewHolderItem.tv_quehuo.setVisibility(View.VISIBLE);
        } else {
            viewHolderItem.tv_quehuo.setVisibility(View.GONE);
        }

        List<ImageView> images = new ArrayList<>();
        images.add(viewHolderItem.ivImg1);
        images.add(viewHolderItem.ivImg2);
        images.add(viewHolderItem.ivImg3);
        viewHolderItem.ivImg1.setVisibility(View.GONE);
        viewHolderItem.ivImg2.setVisibility(View.GONE);
        viewHolderItem.ivImg3.setVisibility(View.GONE);
        int imageNum;
        // At most three thumbnails: 5 images fill all three slots, while 2 images fill two and
        // leave the third hidden.
        if (itemsBean.getImages().size() > 3) {
            imageNum = 3;
        } else {
            imageNum = itemsBean.getImages().size();
        }
        for (int i = 0; i < imageNum; i++) {
            images.get(i).setVisibility(View.VISIBLE);
            Glide.with(this).load(itemsBean.getImages().get(i)).into(images.get(i));
            // The tag holds the slot number, so a tap opens the pager at that image. The pager
            // receives every URL of the item, not only the three shown.
            images.get(i).setTag(i);
            images.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    ArrayList<CharSequence> urls = new ArrayList<CharSequence>();
                    for (int j = 0; j < itemsBean.getImages().size(); j++) {
                        urls.add(itemsBean.getImages().get(j));
                    }
                    Intent intent = new Intent(InquireOrderDetailActivity.this, ImagePagerActivity.class);
                    intent.putCharSequenceArrayListExtra("image_urls", urls);
                    intent.putExtra("image_index", index);
                    startActivity(intent);
                    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                }
            });
        }

        viewHolderItem.ivYimaNone.setVisibility(View.GONE);
        viewHolderItem.llYimaDetail.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(itemsBean.getSpecialDesc())) {
            viewHolderItem.tvShuoming.setText(itemsBean.getSpecialDesc());
        } else {
            viewHolderItem.tvShuoming.setText("-");
        }
        if (!TextUtils.isEmpty(itemsBean.getOem())) {
            viewHolderItem.tvPartOem.setText(itemsBean.getOem());
        } else {
            viewHolderItem.tvPartOem.setText("-");
        }

        //配件是否可用
        if (TextUtils.equals(itemsBean.getIsUsable(), "0")) {
            // An isUsable value of 0 puts an icon left of the OEM text, and tapping that text
            // opens a dialog saying the part does not fit the current vehicle.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_inquiry_usable);
            /// 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolderItem.tvPartOem.setCompoundDrawables(drawable, null, null, null);
            viewHolderItem.tvPartOem.setCompoundDrawablePadding(20);
            viewHolderItem.tvPartOem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(InquireOrderDetailActivity.this);
                    builder.setTitle("提示");
                    builder.setMessage("此配件不适用于当前车辆");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.create().show(); // 创建并显示对话框
                }
            });
        } else {
            viewHolderItem.tvPartOem.setCompoundDrawables(null, null, null, null);
            viewHolderItem.tvPartOem.setOnClickListener(null);
        }

        // The part name prefers the group name, then the part name, then "-".
        if (!TextUtils.isEmpty(itemsBean.getPartGroupName())) {
            viewHolderItem.tvPartName.setText(itemsBean.getPartGroupName());
        } else if (!TextUtils.isEmpty(itemsBean.getPartName())) {
            viewHolderItem.tvPartName.setText(itemsBean.getPartName());
        } else {
            viewHolderItem.tvPartName.setText("-");
        }

        if (!TextUtils.isEmpty(itemsBean.getRealFlag()) && TextUtils.equals(itemsBean.getRealFlag(), "1")) {
            // The tag carries the item index, so the click looks the item up in bean at click
            // time; the assembly icon below does the same.
            viewHolderItem.ivPeijian.setTag(index);
            viewHolderItem.ivPeijian.setVisibility(View.VISIBLE);
            viewHolderItem.ivPeijian.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    getShiwuImg(bean.getItems().get(index));
                }
            });
        } else {
            viewHolderItem.ivPeijian.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(itemsBean.getImageFlag()) && TextUtils.equals(itemsBean.getImageFlag(), "1")) {
            viewHolderItem.ivZhuangpei.setTag(index);
            viewHolderItem.ivZhuangpei.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (int) v.getTag();
                    getZhuangpeiImg(bean.getItems().get(index));
                }
            });
            viewHolderItem.ivZhuangpei.setVisibility(View.VISIBLE);
        } else {
            viewHolderItem.ivZhuangpei.setVisibility(View.GONE);
        }

        // The no-image text appears only when both image shortcuts are hidden.
        if (viewHolderItem.ivZhuangpei.getVisibility() == View.GONE && viewHolderItem.ivPeijian.getVisibility() == View.GONE) {
            viewHolderItem.tvNoneImg.setVisibility(View.VISIBLE);
        } else {
            viewHolderItem.tvNoneImg.setVisibility(View.GONE);
        }

        // One sub-row per bid left after pruning; an item with no bids gets none.
        for (int i = 0; i < itemsBean.getBidList().size(); i++) {
            final InquireOrderDetailVTwoVO.DataBean.EnquiryBean.ItemsBean.BidListBean bidListBean = itemsBean.getBidList().get(i);

            View itemViewProduct = LayoutInflater.from(this).inflate(R.layout.item_inquire_order_detail_product, null);
            ViewHolderProduct viewHolderProduct = new ViewHolderProduct(itemViewProduct);

            // Only the matching label is made visible; the other keeps the visibility set in the
            // product layout.
            if (bidListBean.isIsImmediatelyQuote()) {
                viewHolderProduct.tvQuoteShow.setVisibility(View.VISIBLE);
            } else {
                viewHolderProduct.tvBaojiaShow.setVisibility(View.VISIBLE);
            }

            viewHolderProduct.tvProductName.setText(bidListBean.getName());
            viewHolderProduct.tvProductOrigin.setText(TextUtils.isEmpty(bidListBean.getOriginalLocation()) ? "无" : bidListBean.getOriginalLocation());
            viewHolderProduct.tvProductBrand.setText(TextUtils.isEmpty(bidListBean.getBrandName()) ? "无" : bidListBean.getBrandName());
            // Reserved bids label supplyInfo as days to book, and in-stock bids as stock quantity;
            // the same value fills either label.
            if (bidListBean.isIsReserve()) {
                viewHolderProduct.tvProductType.setText("预定");
                viewHolderProduct.tvProductTypeShow.setText("预定天数：");
            } else {
                viewHolderProduct.tvProductType.setText("现货");
                viewHolderProduct.tvProductTypeShow.setText("库存数量：");
            }

            viewHolderProduct.tvProductReserveDay.setText(String.valueOf(bidListBean.getSupplyInfo()));
            // R.string.price is used as a format string, with the price passed in as a string.
            String price = getResources().getString(R.string.price);
            viewHolderProduct.tvProductPrice.setText(String.format(price, String.valueOf(bidListBean.getPrice())));
            viewHolderProduct.tvProductWarranty.setText(bidListBean.getWarrantyName());
            viewHolderProduct.tvProductRemark.setText(bidListBean.getRemark());
            viewHolderProduct.tvBaojiaEffectiveTime.setText(simpleDateFormat.format(new Date(bidListBean.getExpireDate())) + " 23:59");
            if (!TextUtils.isEmpty(bidListBean.getOriginalPartNoDesc())) {
                viewHolderProduct.tvGoodsSn.setVisibility(View.VISIBLE);
                viewHolderProduct.tvGoodsSn.setText(bidListBean.getOriginalPartNoDesc());
            } else {
                viewHolderProduct.tvGoodsSn.setVisibility(View.GONE);
            }

            viewHolderProduct.tvProductQuality.setText(bidListBean.getQualityText());
            viewHolderProduct.tvProductXiuxiuSn.setText(bidListBean.getProductSn());

            viewHolderItem.llInquireProduct.addView(itemViewProduct);
        }

        // Each item is quoted on its own offer screen, once the customer info is paid for and while
        // the enquiry takes bids.
        if (bean.isSaw() && TextUtils.equals(bean.getStatusX(), "bidding")) {
            viewHolderItem.btnBaojia.setVisibility(View.VISIBLE);
            // The tag becomes the position extra, which is sent along with the whole bean.
            viewHolderItem.btnBaojia.setTag(index);
            viewHolderItem.btnBaojia.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(InquireOrderDetailActivity.this, InquireOfferActivity.class);
                    intent.putExtra("data", bean);
                    intent.putExtra("position", (int) v.getTag());
                    // Started for a result so that onActivityResult can reload after a quote.
                    startActivityForResult(intent, REQUEST_CODE_QUOTE);
                }
            });
        } else {
            viewHolderItem.btnBaojia.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Picks the bottom bar from isSaw and status. Paid and bidding shows the quote count and the
     * offer button. Paid but not bidding shows the count alone when quotedCount > 0, and otherwise
     * hides the whole bar. Unpaid shows the tip bar with a prompt that depends on bidding, plus
     * the coin price.
     */
    private void updateBottomStatus() {
        if (bean.isSaw()) {
            bottomLayout.setVisibility(View.VISIBLE);
            layoutOfferTip.setVisibility(View.GONE);
            layoutOfferButton.setVisibility(View.VISIBLE);
            if (bean.getStatusX().equals("bidding")) {
                btnOfferNum.setVisibility(View.VISIBLE);
                btnToOffer.setVisibility(View.VISIBLE);
                btnOfferNum.setText(String.format("已报价(%d)", bean.getQuotedCount()));
            } else {
                btnToOffer.setVisibility(View.GONE);
                if (bean.getQuotedCount() > 0) {
                    btnOfferNum.setText(String.format("已报价(%d)", bean.getQuotedCount()));
                    btnOfferNum.setVisibility(View.VISIBLE);
                } else {
                    bottomLayout.setVisibility(View.GONE);
                }
            }
        } else {
            layoutOfferTip.setVisibility(View.VISIBLE);
            layoutOfferButton.setVisibility(View.GONE);

            if (bean.getStatusX().equals("bidding")) {
                tvTip1.setText("查看客户信息后可报价，立即查看");
            } else {
                tvTip1.setText("询货已结束，查看客户信息");
            }


            int coin = bean.getSeeCoin();
            // The coin count starts at index 4, after the bracket and three characters, and the
            // span covers only its digits: a coin value of 15 gives a span from 4 to 6 over "15".
            SpannableStringBuilder ssb = new SpannableStringBuilder(String.format("(需支付%d个修车币)", coin));
            ForegroundColorSpan greenSpan = new ForegroundColorSpan(getResources().getColor(android.R.color.holo_red_light));
            ssb.setSpan(greenSpan, 4, 4 + String.valueOf(coin).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvTip2.setText(ssb);
        }

    }

    /**
     * Bound by ButterKnife for three ids. The count button opens the quote list only when at least
     * one quote exists, and the tip bar opens the pay dialog.
     */
    @OnClick({R.id.btn_offer_num, R.id.btn_to_offer, R.id.layout_offer_tip})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_offer_num:
                if (bean.getQuotedCount() > 0) {
                    UI.startActivity(InquireBaojiadanActivity.class, "enquiryId", (long) bean.getId());
                }
                break;
            case R.id.layout_offer_tip:
                showPayDialog();
                break;
            default:
                break;
        }
    }


    /**
     * 显示支付dialog
     */
    private void showPayDialog() {
        // The price comes from seeCoin. The Runnable passed to showDialogMessage along with the
        // 是/否 labels calls sawCustomerInfo.
        int seeCoin = bean.getSeeCoin();
        String tip = String.format("支付%d个修车币即可查看客户及询货相关信息，是否支付？", seeCoin);

        showDialogMessage("提示", tip, "是", "否", true, new Runnable() {
            @Override
            public void run() {
                sawCustomerInfo();
            }
        });
    }


    /**
     * Pays to see the customer info, sending the supplier id and user id as parameters. On success
     * it reloads the whole screen and posts InquireStatusEvent with bean's current status. The
     * server message is shown whether the call succeeds or not.
     */
    private void sawCustomerInfo() {
        String url = String.format("https://www.autoparts.example/api/supplier/enquiry/%d/sawCustomerInfo.jhtml", bean.getId());

        Map<String, Object> params = new HashMap<>();
        params.put("supplierId", SupplierApplication.getInstance().getSupplierID());
        params.put("supplierUserId", PreferenceUtil.getInstance().getUserId());

        request(url, params, 2, InquireSawCustomerInfoVO.class, new SupplierRestCallback<InquireSawCustomerInfoVO>() {
            @Override
            public void onSuccess(InquireSawCustomerInfoVO inquireSawCustomerInfoVO) {
                if (inquireSawCustomerInfoVO.isSuccess()) {

                    loadData();
                    BusProvider.getInstance().post(new InquireStatusEvent(bean.getStatusX()));
                }

                showToast(inquireSawCustomerInfoVO.getMsg());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A quote sent from an item's offer screen reloads the enquiry.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_QUOTE) {
            loadData();
        }
    }

    /**
     * 获取实物图片
     */
    private void getShiwuImg(InquireOrderDetailVTwoVO.DataBean.EnquiryBean.ItemsBean translateResultBean) {
        // Requests real photos of the item's part using its facNumber, its brandNumber and its OEM
        // sent as partNumber. Only the first result's URLs open in the pager, and an empty result
        // list or empty URL list opens nothing.
        Map<String, Object> map = new HashMap<>();
        map.put("facNumber", translateResultBean.getFacNumber());
        map.put("brandNumber", translateResultBean.getBrandNumber());
        map.put("partNumber", translateResultBean.getOem());

        // Unlike the request() calls above, this request has onStart and onFinish hooks, which
        // show and dismiss the shared progress dialog.
        RestRequest restRequest = new RestRequest.Builder<InquiryShiwuVO>()
                .url("https://www.autoparts.example/api/epc/part/realImage.jhtml")
                .method(3)
                .clazz(InquiryShiwuVO.class)
                .flag(TAG)
                .paramJSON(map)
                .setContext(this)
                .build();

        restRequest.request(new RestCallback<InquiryShiwuVO>() {
            @Override
            public void onStart() {
                dialog.show();
            }

            @Override
            public void onSuccess(InquiryShiwuVO result) {
                if (result.isSuccess()) {
                    if (result.getData() != null && result.getData().size() != 0) {
                        if (result.getData().get(0).getImageUrl().size() != 0) {
                            ArrayList<CharSequence> urls = new ArrayList<>();
                            for (int j = 0; j < result.getData().get(0).getImageUrl().size(); j++) {
                                urls.add(result.getData().get(0).getImageUrl().get(j));
                            }
                            Intent intent = new Intent(context, ImagePagerActivity.class);
                            intent.putCharSequenceArrayListExtra("image_urls", urls);
                            startActivity(intent);
                        }
                    }
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String e) {
                // An empty failure message shows no toast.
                if (!TextUtils.isEmpty(e)) {
                    Toast.makeText(context, e, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... e) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

        });
    }

    /**
     * 获取装配图片
     */
    private void getZhuangpeiImg(final InquireOrderDetailVTwoVO.DataBean.EnquiryBean.ItemsBean translateResultBean) {
        // Requests the item's assembly image and opens InquiryAssemblyImageActivity with the
        // image, point number, OEM, VIN and vehicle name. It opens only when the URL and all four
        // coordinates are non-empty. Each coordinate must parse as a double, such as "12.5",
        // because Double.parseDouble throws NumberFormatException on other text.
        Map<String, Object> map = new HashMap<>();
        map.put("facNumber", translateResultBean.getFacNumber());
        map.put("seriesNumber", translateResultBean.getSeriesNumber());
        map.put("imageNumber", translateResultBean.getImageNumber());
        map.put("pageNumber", translateResultBean.getPageNumber());
        map.put("potsNumber", translateResultBean.getPotsNumber());

        RestRequest restRequest = new RestRequest.Builder<InquiryZhuangpeiVO>()
                .url("https://www.autoparts.example/api/epc/part/assemblyImage.jhtml")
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
                    if (!TextUtils.isEmpty(result.getData().getImageUrl()) && !TextUtils.isEmpty(result.getData().getPotsX1()) && !TextUtils.isEmpty(result.getData().getPotsX2()) && !TextUtils.isEmpty(result.getData().getPotsY1()) && !TextUtils.isEmpty(result.getData().getPotsY2())) {
                        Intent intent = new Intent(context, InquiryAssemblyImageActivity.class);
                        intent.putExtra("x1", Double.parseDouble(result.getData().getPotsX1()));
                        intent.putExtra("x2", Double.parseDouble(result.getData().getPotsX2()));
                        intent.putExtra("y1", Double.parseDouble(result.getData().getPotsY1()));
                        intent.putExtra("y2", Double.parseDouble(result.getData().getPotsY2()));
                        intent.putExtra("img", result.getData().getImageUrl());
                        intent.putExtra("potsNumber", result.getData().getPotsNumber());
                        intent.putExtra("oem", translateResultBean.getOem());
                        intent.putExtra("vin", bean.getVin());
                        intent.putExtra("carModel", bean.getVehicleName());
                        startActivity(intent);
                    }
                } else {
                    Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(String e) {
                if (!TextUtils.isEmpty(e)) {
                    Toast.makeText(context, e, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish(Object... e) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

        });

    }
}
