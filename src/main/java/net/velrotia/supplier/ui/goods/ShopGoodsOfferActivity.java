/*
 * Shows and submits a supplier's quote for one product, identified by the supplierItemId extra.
 * onCreate binds the views and ends the screen at once when the extra is empty; otherwise it sets
 * up listeners and fetches the current quote, whose reply fills the form through setData2Views. A
 * radio group switches with a fade between an in-stock panel (supply quantity) and a reserve panel
 * (reservation days). Pressing confirm runs validateInput, posts every form field, and on success
 * shows a dialog whose callback closes the screen and posts a ReGoodEditEvent on the event bus.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.HashMap;
import java.util.Map;

import net.velrotia.http.RestCallback;
import net.velrotia.http.vo.BaseVO;
import net.velrotia.supplier.R;
import net.velrotia.supplier.application.SupplierRestCallback;
import net.velrotia.supplier.event.otto.BusProvider;
import net.velrotia.supplier.event.otto.ReGoodEditEvent;
import net.velrotia.supplier.model.VO.ReOfferVO;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.DateUtil;
import net.velrotia.supplier.util.PreferenceUtil;
import net.velrotia.supplier.util.RequestUtil;

//处理商品报价界面
public class ShopGoodsOfferActivity extends BaseActivity {
    /**
     * These fields are assigned by ButterKnife.bind in onCreate, so none of them can be used
     * before that call.
     */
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
    @Bind(R.id.tv_payment_days)
    TextView tvPaymentDays;
    @Bind(R.id.et_give_coin_num)
    EditText etGiveCoinNum;
    @Bind(R.id.tv_offer_price)
    TextView tvOfferPrice;
    @Bind(R.id.tv_good_will)
    TextView tvGoodWill;
    @Bind(R.id.tv_last_time_offer)
    TextView tvLastTimeOffer;
    @Bind(R.id.btn_confirm)
    Button btnConfirm;

    /**
     * Read once from the launching intent. It is both the lookup key in loadData and a submitted
     * parameter, and an empty value ends the screen before either can run.
     */
    String supplierItemId;//传递的是厂商商品ID


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_goods_offer);
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // was just inflated.
        ButterKnife.bind(this);
        setTitle("商品报价");

        supplierItemId = getIntent().getStringExtra("supplierItemId");
        // TextUtils.isEmpty treats a missing extra (null) the same as an empty string. finish does
        // not stop onCreate, so the else branch is what keeps initViews and loadData from running.
        if(TextUtils.isEmpty(supplierItemId)){
            finish();
        }else {
            initViews();
            loadData();
        }

    }

    /**
     * rbYes is checked before the change listener is attached, so this first selection starts no
     * fade. Panel visibility is then left to the layout until setData2Views sets it.
     */
    void initViews(){
        rbYes.setChecked(true);


        //监听radio事件,修改rb时给用户一个动画
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int radioId) {
                //一个隐藏的同时，一个慢慢显示
                if(radioId == R.id.rb_yes){
                    llOffer.animate().alpha(1f).setDuration(1000).setListener(null);
                    llOffer.setVisibility(View.VISIBLE);
                    llBook.animate().alpha(0f).setDuration(1000).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            // The panel becomes GONE as soon as its fade starts, so it drops out
                            // of the layout at once rather than after the 1000 ms.
                            llBook.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });

                }else if(radioId == R.id.rb_no){
                    llBook.animate().alpha(1f).setDuration(1000).setListener(null);
                    llBook.setVisibility(View.VISIBLE);
                    llOffer.animate().alpha(0f).setDuration(1000).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {
                            llOffer.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {

                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    });
                }
            }
        });

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSubmit();
            }
        });

        //为一些输入框添加滑动到文本尾部
        etBookNum.setOnFocusChangeListener(focusChangeListener);
        etProductNum.setOnFocusChangeListener(focusChangeListener);
        etFirstPriceXx.setOnFocusChangeListener(focusChangeListener);
        etGiveCoinNum.setOnFocusChangeListener(focusChangeListener);
    }

    /**
     * When focus is gained (b is true) on an EditText, the cursor moves to the end of its text; a
     * field holding "12" gets selection 2. Losing focus, and views that are not EditText, are
     * ignored. As a field, the listener is created with the activity, before onCreate, so
     * initViews can share one instance across four inputs.
     */
    private View.OnFocusChangeListener focusChangeListener=new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean b) {
            if(b&&view instanceof EditText){
                EditText editText= (EditText) view;
                editText.setSelection(editText.getText().length());
            }
        }
    };

    /**
     * Builds the request address from the stored user id and supplierItemId and sends no params
     * map. When the reply's success flag is false, its message is shown as a toast and the form is
     * left untouched.
     */
    private void loadData(){
        String url = RequestUtil.buildUrl("https://www.supplier-platform.example/api/suppliers/products/getQuoteInfo.jhtml","userId", PreferenceUtil.getInstance().getUserId(),
                "supplierItemId", supplierItemId);
        request(url, null, 1, ReOfferVO.class, new SupplierRestCallback<ReOfferVO>() {
            @Override
            public void onSuccess(ReOfferVO reOfferVO) {
                if(reOfferVO.isSuccess()){
                    setData2Views(reOfferVO);
                }else {
                    showToast(reOfferVO.getMsg());
                }
            }
        });

    }

    /**
     * Fills the form from the quote data. The reserve flag chooses which panel is visible and
     * which radio button is checked, and these checks also reach the group's listener, so the
     * matching fade runs as well.
     */
    private void setData2Views(ReOfferVO reOfferVO){
        tvName.setText(reOfferVO.getData().getProductName());
        tvXxCode.setText(reOfferVO.getData().getProductSn());
        if(reOfferVO.getData().isIsReserve()){
            llBook.setVisibility(View.VISIBLE);
            llOffer.setVisibility(View.GONE);
            rbYes.setChecked(false);
            rbNo.setChecked(true);
            etBookNum.setText(String.valueOf(reOfferVO.getData().getReservePeriod()));
            etBookNum.setSelection(String.valueOf(reOfferVO.getData().getReservePeriod()).length());
        }else {
            llBook.setVisibility(View.GONE);
            llOffer.setVisibility(View.VISIBLE);
            rbYes.setChecked(true);
            rbNo.setChecked(false);
            etProductNum.setText(String.valueOf(reOfferVO.getData().getSupplyNum()));

        }
        // A supply number of 0 is shown as an empty field rather than "0", so validation will ask
        // for a value if the in-stock option is kept. Any other number is shown with the cursor
        // after its last digit; 35 gives selection 2.
        if(reOfferVO.getData().getSupplyNum()==0){
            etProductNum.setText(null);
        }else{
            etProductNum.setText(String.valueOf(reOfferVO.getData().getSupplyNum()));
            etProductNum.setSelection(String.valueOf(reOfferVO.getData().getSupplyNum()).length());

        }

        // A price of 0 also leaves the field empty. Any other price is shown with one decimal
        // place in the default locale, so 12.5 shows as "12.5" and 8 shows as "8.0".
        if(reOfferVO.getData().getPriceForXX()==0){
            etFirstPriceXx.setText(null);
        }else{
            etFirstPriceXx.setText(String.format("%.1f",reOfferVO.getData().getPriceForXX()));

        }
        tvPaymentDays.setText(String.valueOf(reOfferVO.getData().getAccountPeriod()));
        tvOfferPrice.setText(String.valueOf(reOfferVO.getData().getBidStepInfo()));
        tvGoodWill.setText(String.valueOf(reOfferVO.getData().getGoodWill()) + "分");
        tvLastTimeOffer.setText(DateUtil.toDataStrCharactor(reOfferVO.getData().getLastQuoteDate()));
        etGiveCoinNum.setText(String.valueOf(reOfferVO.getData().getXiuxiuCoin()));

    }

    //验证输入的数据的合法性
    private boolean validateInput(){
        //同时选择了现货,并且报价数量未填写
        if (rbYes.isChecked() && TextUtils.isEmpty(etProductNum.getText().toString())){
            // Checks run in order and stop at the first failure, which gets an inline error and
            // the focus: quantity when in stock, days when reserving, then price, then coins. Only
            // the field of the checked option is required, so the hidden panel's field may stay
            // empty.
            etProductNum.setError("请输入报价数量");
            etProductNum.requestFocus();
        }else if(rbNo.isChecked() && TextUtils.isEmpty(etBookNum.getText().toString())){
            etBookNum.setError("请输入预定天数");
            etBookNum.requestFocus();
        }else if(etFirstPriceXx.length()==0){
            etFirstPriceXx.setError("请输入价格");
            etFirstPriceXx.requestFocus();
        }else if(etGiveCoinNum.length()>0&&Integer.valueOf(etGiveCoinNum.getText().toString())<2){
            // The coin field may be left empty. When it is filled, values below 2 are rejected:
            // "1" fails and "2" passes.
            etGiveCoinNum.setError("最少2个修车币");
            etGiveCoinNum.requestFocus();
        }else {
            return true;
        }
        // Reached only after one of the error branches above has run.
        return false;
    }

    //提交表单
    private void onSubmit() {
        // Nothing is sent unless validateInput passes. Every field is posted as text, including
        // the field of the hidden panel, and isReserve is true exactly when rbNo is checked. The
        // payment-days value comes from the TextView that setData2Views filled.
        if (validateInput()) {
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("supplierUserId", PreferenceUtil.getInstance().getUserId());	//用户ID

            params.put("supplierItemId", supplierItemId);	//厂商商品ID

            params.put("isReserve", rbNo.isChecked());	//是否为预定商品

            params.put("supplyNum", etProductNum.getText().toString());	//供货数量

            params.put("reservePeriod", etBookNum.getText().toString());	//预定周期

            params.put("accountPeriod", tvPaymentDays.getText().toString());	//账期

            params.put("priceForXX", etFirstPriceXx.getText().toString());	//给修修的价格

            params.put("productXiuxiuCoin", etGiveCoinNum.getText().toString());	//提供的修修币

            // The progress indicator is shown in onStart and removed in onFinish. A reply with a
            // false success flag shows its message as a toast, and onFailure shows the failure
            // text the same way.
            request("https://www.supplier-platform.example/api/suppliers/products/saveThirdPartQuoteInfo.jhtml", params, 2, BaseVO.class, new RestCallback<BaseVO>() {
            	@Override
            	public void onStart() {
            		showProgress("提交中...");
            	}

                @Override
                public void onSuccess(BaseVO baseVO) {
                    if(baseVO.isSuccess()){
                        showDialogMessage("提示", "保存成功！", new Runnable() {
                            @Override
                            public void run() {
                                // The screen is closed and then the saved quote is announced on
                                // the event bus, so subscribers to ReGoodEditEvent can react to
                                // it.
                                finish();
                                BusProvider.getInstance().post(new ReGoodEditEvent());
                            }
                        });
                    }else {
                        showToast(baseVO.getMsg());
                    }
                }

                @Override
                public void onFailure(String msg) {
                    showToast(msg);
                }

                @Override
                public void onFinish(Object... params) {
                	stopProgress();
                }
            });

        }
    }

}
