/*
 * Shows a supplier's current quote for one item, lets the user edit it, and sends it back.
 * onCreate binds the views and reads the user id from preferences and the item id from the
 * launching intent. It then wires the reserve/offer toggle and the caret handlers and requests the
 * current quote; the reply fills the form and stores the bid step. The confirm button runs
 * doConfirm, which checks for empty prices, then runs doVerifyBidStep, then posts the form fields.
 * On a successful save the activity finishes and posts a ReGoodEditEvent on the shared bus; it
 * registers with that bus in onCreate and unregisters in onDestroy.
 */
package net.velrotia.supplier.ui.goods;

import android.animation.Animator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.velrotia.http.RestRequest;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.bean.VerifyPrice;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.ReGoodEditEvent;
import net.velrotia.supplier.model.VO.CommonVO;
import net.velrotia.supplier.model.VO.ReOfferVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.DateUtil;
import net.velrotia.supplier.util.MapBean;
import net.velrotia.supplier.util.PreferenceUtil;

public class ReOfferActivity extends BaseActivity{
    /**
     * Passed as the flag to both RestRequest builders in this class.
     */
    public static final String TAG = ReOfferActivity.class.getSimpleName();

    /**
     * These fields stay package-visible because the ViewBinder assigns them directly.
     * ButterKnife.bind in onCreate sets every one of them.
     */
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_product_name)
    TextView tvProductName;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_xx_code)
    TextView tvXxCode;
    @Bind(R.id.rb_yes)
    RadioButton rbYes;
    @Bind(R.id.rb_no)
    RadioButton rbNo;
    @Bind(R.id.et_product_num)
    EditText etProductNum;
    @Bind(R.id.et_first_price_xx)
    EditText etFirstPriceXX;
    @Bind(R.id.et_third_price_market)
    EditText etThirdPriceMarket;
    @Bind(R.id.tv_payment_days)
    TextView tvPaymentDays;
    @Bind(R.id.tv_offer_price)
    TextView tvOfferPrice;
    @Bind(R.id.tv_good_will)
    TextView tvGoodWill;
    @Bind(R.id.tv_last_time_offer)
    TextView tvLastTimeOffer;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;
    @Bind(R.id.rg)
    RadioGroup radioGroup;
    @Bind(R.id.ll_book)
    LinearLayout llBook;
    @Bind(R.id.ll_offer)
    LinearLayout llOffer;
    @Bind(R.id.et_book_num)
    EditText etBookNum;
    @Bind(R.id.et_first_xx_min_num)
    EditText etFirstXXMinNum;
    @Bind(R.id.et_third_market_min_num)
    EditText etThirdMarketMinNum;
    @Bind(R.id.et_sencond_channel_price)
    EditText etSecondChannelPrice;
    @Bind(R.id.et_sencond_channel_min_num)
    EditText etSecondChannelMinNum;

    /**
     * getParams_2 fills these before loadData builds its URL. The empty defaults would only reach
     * the request if that call order changed.
     */
    private String userId = "";
    private String supplierItemId="";

    /**
     * Copied from a successful load reply. Until that reply arrives, all four stay at 0.0.
     */
    private double temp_price;
    private double temp_channel_price;
    private double temp_market_price;
    /**
     * doVerifyBidStep reads this value to count the allowed decimal places. If confirm is pressed
     * before the reply arrives, it is still 0.0, whose text '0.0' allows exactly one decimal
     * digit.
     */
    private double temp_bid_step;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_re_offer);
        // Binding must come before initViews and setData2Views, because both use the bound fields.
        ButterKnife.bind(this);
        // This registration is paired with the unregister call in onDestroy.
        BusProvider.getInstance().register(this);
        setTitle("重新报价");
        // The ids are read before loadData runs, because its URL embeds both of them.
        getParams_2();
        initViews();
        loadData();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        BusProvider.getInstance().unregister(this);
    }

    public void getParams_2(){
        // A missing preference gives the text '0'. A missing intent extra leaves supplierItemId
        // null, and string concatenation in loadData writes that as 'null'.
        userId = String.valueOf(PreferenceUtil.getInstance().get().getLong("userId", 0L));
        supplierItemId =  getIntent().getStringExtra("supplierItemId");
    }



    public void initViews() {
        // The button is checked before the listener is attached, so the initial state starts no
        // animation.
        rbYes.setChecked(true);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The panel being shown fades to alpha 1. The other panel is set GONE as soon as
                // its fade starts, so its fade-out is never visible, and its alpha ends at 0. The
                // next time it is shown, it fades in from 0.
                if (checkedId == R.id.rb_yes) {
                    // setListener(null) is needed because a view's property animator keeps its
                    // last listener. Without clearing it, the hide listener attached on the
                    // previous toggle would set this panel GONE again as it fades in.
                    llOffer.animate().alpha(1.0f).setDuration(1000).setListener(null);
                    llOffer.setVisibility(View.VISIBLE);
                    llBook.animate().alpha(0.0f).setDuration(1000).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            llBook.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                } else if (checkedId == R.id.rb_no) {
                    // Same steps as the rb_yes branch with the two panels swapped: clear the stale
                    // listener on the panel being shown, then hide the other panel when its fade
                    // starts.
                    llBook.animate().alpha(1.0f).setDuration(1000).setListener(null);
                    llBook.setVisibility(View.VISIBLE);
                    llOffer.animate().alpha(0.0f).setDuration(1000).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            llOffer.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });
                }
            }
        });
        // This one listener serves the button; it checks the view id itself before acting.
        btnConfirm.setOnClickListener(clickListener);

       setCursor2End();
    }

    /**
     * Gives each of the eight edit fields the same pair of handlers, which move the caret to the
     * end of its text, both on a tap and when the field gains focus.
     */
    private void setCursor2End(){
        etBookNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etBookNum.setSelection(etBookNum.getText().length());
            }
        });

        etBookNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The selection is posted rather than set directly, so it runs after the current
                // focus and touch handling, which would otherwise leave the caret where the user
                // tapped.
                if(hasFocus)
                    etBookNum.post(new Runnable() {
                        @Override
                        public void run() {
                            etBookNum.setSelection(etBookNum.getText().length());
                        }
                    });
            }
        });

        etProductNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etProductNum.setSelection(etProductNum.getText().length());
            }
        });

        etProductNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                    etProductNum.post(new Runnable() {
                        @Override
                        public void run() {
                            etProductNum.setSelection(etProductNum.getText().length());
                        }
                    });
            }
        });

        etFirstPriceXX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etFirstPriceXX.setSelection(etFirstPriceXX.getText().length());
            }
        });

        etFirstPriceXX.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                    etFirstPriceXX.post(new Runnable() {
                        @Override
                        public void run() {
                            etFirstPriceXX.setSelection(etFirstPriceXX.getText().length());
                        }
                    });
            }
        });


        etFirstXXMinNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etFirstXXMinNum.setSelection(etFirstXXMinNum.getText().length());
            }
        });

        etFirstXXMinNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                    etFirstXXMinNum.post(new Runnable() {
                        @Override
                        public void run() {
                            etFirstXXMinNum.setSelection(etFirstXXMinNum.getText().length());
                        }
                    });
            }
        });

        etSecondChannelPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSecondChannelPrice.setSelection(etSecondChannelPrice.getText().length());
            }
        });

        etSecondChannelPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                    etSecondChannelPrice.post(new Runnable() {
                        @Override
                        public void run() {
                            etSecondChannelPrice.setSelection(etSecondChannelPrice.getText().length());
                        }
                    });
            }
        });

        etSecondChannelMinNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSecondChannelMinNum.setSelection(etSecondChannelMinNum.getText().length());
            }
        });

        etSecondChannelMinNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                    etSecondChannelMinNum.post(new Runnable() {
                        @Override
                        public void run() {
                            etSecondChannelMinNum.setSelection(etSecondChannelMinNum.getText().length());
                        }
                    });
            }
        });

        etThirdPriceMarket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etThirdPriceMarket.setSelection(etThirdPriceMarket.getText().length());
            }
        });

        etThirdPriceMarket.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                    etThirdPriceMarket.post(new Runnable() {
                        @Override
                        public void run() {
                            etThirdPriceMarket.setSelection(etThirdPriceMarket.getText().length());
                        }
                    });
            }
        });

        etThirdMarketMinNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etThirdMarketMinNum.setSelection(etThirdMarketMinNum.getText().length());
            }
        });

        etThirdMarketMinNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if(hasFocus)
                    etThirdMarketMinNum.post(new Runnable() {
                        @Override
                        public void run() {
                            etThirdMarketMinNum.setSelection(etThirdMarketMinNum.getText().length());
                        }
                    });
            }
        });

    }

    public void loadData() {
        // Both ids are joined into the query string as plain text, with no encoding.
        String url = "https://www.parts-supplier.example/api/suppliers/products/getQuoteInfo.jhtml?userId="+userId+"&supplierItemId="+supplierItemId;
        RestRequest userInfoRest = new RestRequest.Builder<ReOfferVO>().method(1).url(url).setContext(this).flag(TAG).clazz(ReOfferVO.class).build();
        userInfoRest.request(new SupplierRestCallback<ReOfferVO>(){
            @Override
            public void onSuccess(ReOfferVO result){
                // If isSuccess is false, the reply only shows its message. The form keeps its
                // layout defaults, and temp_bid_step keeps its previous value.
                if (result.isSuccess()) {
                    // The views are filled first and then the four values are cached. Both steps
                    // read the same reply data.
                    setData2Views(result);
                    temp_price = result.getData().getPriceForXX();
                    temp_channel_price = result.getData().getPriceForChannel();
                    temp_market_price = result.getData().getPriceForMarket();
                    temp_bid_step = result.getData().getBidStep();
                }else{
                    Toast.makeText(ReOfferActivity.this,result.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Chooses the panel from isIsReserve but fills the fields of both panels either way. Numbers
     * are turned into text with String.valueOf, so a double price of 12 appears as '12.0'.
     */
    private void setData2Views(ReOfferVO reOfferVO){
        tvName.setText(reOfferVO.getData().getProductName());
        tvXxCode.setText(reOfferVO.getData().getProductSn());
        if (reOfferVO.getData().isIsReserve()){
            llBook.setVisibility(View.VISIBLE);
            llOffer.setVisibility(View.GONE);
            // Changing the checks here also fires the group listener from initViews, so the panels
            // animate toward the same state that the visibility lines set.
            rbYes.setChecked(false);
            rbNo.setChecked(true);
            etBookNum.setText(String.valueOf(reOfferVO.getData().getReservePeriod()));
            etBookNum.setSelection(String.valueOf(reOfferVO.getData().getReservePeriod()).length());
        }else{
            llBook.setVisibility(View.GONE);
            llOffer.setVisibility(View.VISIBLE);
            rbYes.setChecked(true);
            rbNo.setChecked(false);
            etProductNum.setText(String.valueOf(reOfferVO.getData().getSupplyNum()));
        }
        // supplyNum is written and its caret moved to the end whichever branch ran above.
        etProductNum.setText(String.valueOf(reOfferVO.getData().getSupplyNum()));
        etProductNum.setSelection(String.valueOf(reOfferVO.getData().getSupplyNum()).length());

        etFirstPriceXX.setText(String.valueOf(reOfferVO.getData().getPriceForXX()));
        etFirstXXMinNum.setText(String.valueOf(reOfferVO.getData().getMinFittedQuantity()));

        etSecondChannelPrice.setText(String.valueOf(reOfferVO.getData().getPriceForChannel()));
        etSecondChannelMinNum.setText(String.valueOf(reOfferVO.getData().getMinChannelQuantity()));
        etThirdPriceMarket.setText(String.valueOf(reOfferVO.getData().getPriceForMarket()));
        etThirdMarketMinNum.setText(String.valueOf(reOfferVO.getData().getMinGarageQuantity()));

        // The payment-days value is shown in a TextView, and doConfirm reads it back from there as
        // accountPeriod.
        tvPaymentDays.setText(String.valueOf(reOfferVO.getData().getAccountPeriod()));
        tvOfferPrice.setText(String.valueOf(reOfferVO.getData().getBidStepInfo()));

        // The good-will score is shown with a fixed unit character appended.
        tvGoodWill.setText(String.valueOf(reOfferVO.getData().getGoodWill())+"分");
        // The last quote date is passed through Long.valueOf and then formatted by DateUtil.
        tvLastTimeOffer.setText(DateUtil.toDataStrCharactor(Long.valueOf(reOfferVO.getData().getLastQuoteDate())));

    }

    /**
     * Only btn_confirm is routed to doConfirm; clicks with any other view id are ignored.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId() == R.id.btn_confirm){
                doConfirm();
            }
        }
    };

    /**
     * Checks run in a fixed order: XX price, then channel price, then market price, then the
     * bid-step and zero rules.
     * A request is sent only when all of them pass.
     */
    private void doConfirm(){
        // The prices are checked for emptiness in form order, so only the first empty one is
        // reported. doVerifyBidStep runs only after all three are filled, so it never parses empty
        // text.
        if(TextUtils.isEmpty(etFirstPriceXX.getText().toString())){
            Toast.makeText(ReOfferActivity.this,"渠道代理价不能为空",Toast.LENGTH_SHORT).show();
        }
        else if(TextUtils.isEmpty(etSecondChannelPrice.getText().toString())){
            Toast.makeText(ReOfferActivity.this,"二级大客户价不能为空",Toast.LENGTH_SHORT).show();
        }
        else if(TextUtils.isEmpty(etThirdPriceMarket.getText().toString())){
            Toast.makeText(ReOfferActivity.this,"汽修站进价不能为空",Toast.LENGTH_SHORT).show();
        }else if(!doVerifyBidStep().isVerify()){
            Toast.makeText(ReOfferActivity.this,doVerifyBidStep().getMsg(),Toast.LENGTH_SHORT).show();
        }
        else {
            MapBean map = new MapBean();
            map.put("userId", userId);
            map.put("supplierItemId", supplierItemId);
            // isReserve is 'true' when rb_no is checked and 'no' when rb_yes is checked. If
            // neither button is checked, the key is left out of the map.
            if(radioGroup.getCheckedRadioButtonId()==R.id.rb_no){
                map.put("isReserve", "true");
            }else if(radioGroup.getCheckedRadioButtonId() == R.id.rb_yes){
                map.put("isReserve", "no");
            }
            // supplyNum and reservePeriod are both sent whichever panel is visible, each with its
            // field's current text.
            map.put("supplyNum", etProductNum.getText().toString());
            map.put("reservePeriod", etBookNum.getText().toString());
            map.put("accountPeriod", tvPaymentDays.getText().toString());
            map.put("priceForXX", etFirstPriceXX.getText().toString());
            map.put("minFittedQuantity", etFirstXXMinNum.getText().toString());
            map.put("priceForChannel", etSecondChannelPrice.getText().toString());
            map.put("minChannelQuantity", etSecondChannelMinNum.getText().toString());
            map.put("priceForMarket", etThirdPriceMarket.getText().toString());
            map.put("minGarageQuantity", etThirdMarketMinNum.getText().toString());

            RestRequest doConfimRest = new RestRequest.Builder<CommonVO>().method(2).url("https://www.parts-supplier.example/api/suppliers/products/saveQuoteInfo.jhtml").flag(TAG).setContext(this).clazz(CommonVO.class).params(map).build();
            doConfimRest.request(new SupplierRestCallback<CommonVO>() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(CommonVO vo) {
                    // finish only schedules the activity's destruction, so the event below is
                    // still posted to the bus after it.
                    if (vo.isSuccess()) {
                        ReOfferActivity.this.finish();
                        BusProvider.getInstance().post(new ReGoodEditEvent());
                    } else {
                        // A rejected save leaves the activity open with the form unchanged, so the
                        // user can edit it and confirm again.
                        Toast.makeText(ReOfferActivity.this, vo.getMsg(), Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFinish(Object... tags) {
                }
            });
        }

    }

    // Each price may not have more decimal places than the bid step, and none may be 0
    private VerifyPrice doVerifyBidStep(){
        // All three prices are parsed before any rule is checked. Text that is not a number throws
        // NumberFormatException out through doConfirm, because doConfirm only screens for empty
        // fields.
        VerifyPrice entity = new VerifyPrice();

        double price = Double.valueOf(etFirstPriceXX.getText().toString());
        boolean step_price = false;
        // Decimal places are compared by the length of the text from the '.' onward. With a bid
        // step of 0.5 the suffix is '.5', length 2. A price of 12.25 gives '.25', length 3, and 2
        // >= 3 is false. A price of 12 prints as '12.0', giving '.0', length 2, which passes.
        int bid =String.valueOf(temp_bid_step).substring(String.valueOf(temp_bid_step).indexOf(".")).length();
        // String.valueOf uses E notation from 10^7 upward. So 12345678 prints as '1.2345678E7',
        // and its suffix '.2345678E7' has length 10.
        int etFrist = String.valueOf(price).substring(String.valueOf(price).indexOf(".")).length();
        if (bid>=etFrist){
            step_price = true;
        }else{
            step_price = false;
        }
        double channel_price = Double.valueOf(etSecondChannelPrice.getText().toString());
        boolean step_channel = false;
        int etSecond = String.valueOf(channel_price).substring(String.valueOf(channel_price).indexOf(".")).length();
        if (bid>=etSecond){
            step_channel = true;
        }else{
            step_channel = false;
        }
        double market_price = Double.valueOf(etThirdPriceMarket.getText().toString());
        boolean step_market = false;
        int etThird =  String.valueOf(market_price).substring(String.valueOf(market_price).indexOf(".")).length();
        if (bid>=etThird){
            step_market = true;
        }else{
            step_market = false;
        }
        // The zero checks come before the decimal checks. Among decimal failures, the message
        // follows the order price, then market, then channel.
        if (price == 0){
            entity.setVerify(false);
            entity.setMsg("一级专营店价不能为0");
        }else if (channel_price == 0){
            entity.setVerify(false);
            entity.setMsg("二级大客户价不能为0");
        }else if (market_price == 0){
            entity.setVerify(false);
            entity.setMsg("三级维修厂价不能为0");
        }else if (step_price&&step_market&&step_channel){
            entity.setVerify(true);
        }else if(!step_price){
            entity.setVerify(false);
            entity.setMsg("一级专营店价必须为报价调幅的整数倍");
        }else if (!step_market){
            entity.setVerify(false);
            entity.setMsg("三级维修厂价必须为报价调幅的整数倍");
        }else if(!step_channel){
            entity.setVerify(false);
            entity.setMsg("二级大客户价必须为报价调幅的整数倍");
        }else{
            entity = null;
        }
        return entity;
    }

}
