/*
 * Copies the views of a ReOfferActivity layout into the activity's fields and later clears them.
 * bind looks up each id in source through the Finder, which fails with the given field description
 * if the view is absent, and then casts the view to the field's widget type. unbind sets the same
 * twenty-two fields back to null. bind has to run after the activity's content view is set,
 * because every lookup goes through source.
 */
package net.velrotia.supplier.ui.goods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

/**
 * The type parameter lets one binder serve ReOfferActivity and its subclasses. The fields are
 * assigned directly, so they must not be private in the activity.
 */
public class ReOfferActivity$$ViewBinder<T extends ReOfferActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Each pair of lines first looks up the view as required, so a missing id fails here instead of
   * leaving the field null. It then casts the view to the field's type. The description string
   * only names the field in the failure message.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View tv_title = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(tv_title, R.id.tv_title, "field 'tvTitle'");
    View tv_product_name = (View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = (TextView) finder.castView(tv_product_name, R.id.tv_product_name, "field 'tvProductName'");
    View tv_name = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(tv_name, R.id.tv_name, "field 'tvName'");
    View tv_xx_code = (View) finder.findRequiredView(source, R.id.tv_xx_code, "field 'tvXxCode'");
    target.tvXxCode = (TextView) finder.castView(tv_xx_code, R.id.tv_xx_code, "field 'tvXxCode'");
    // rbYes and rbNo are bound on their own, apart from their group rg, so the activity can set
    // each button's check state directly.
    View rb_yes = (View) finder.findRequiredView(source, R.id.rb_yes, "field 'rbYes'");
    target.rbYes = (RadioButton) finder.castView(rb_yes, R.id.rb_yes, "field 'rbYes'");
    View rb_no = (View) finder.findRequiredView(source, R.id.rb_no, "field 'rbNo'");
    target.rbNo = (RadioButton) finder.castView(rb_no, R.id.rb_no, "field 'rbNo'");
    View et_product_num = (View) finder.findRequiredView(source, R.id.et_product_num, "field 'etProductNum'");
    target.etProductNum = (EditText) finder.castView(et_product_num, R.id.et_product_num, "field 'etProductNum'");
    View et_first_price_xx = (View) finder.findRequiredView(source, R.id.et_first_price_xx, "field 'etFirstPriceXX'");
    target.etFirstPriceXX = (EditText) finder.castView(et_first_price_xx, R.id.et_first_price_xx, "field 'etFirstPriceXX'");
    View et_third_price_market = (View) finder.findRequiredView(source, R.id.et_third_price_market, "field 'etThirdPriceMarket'");
    target.etThirdPriceMarket = (EditText) finder.castView(et_third_price_market, R.id.et_third_price_market, "field 'etThirdPriceMarket'");
    View tv_payment_days = (View) finder.findRequiredView(source, R.id.tv_payment_days, "field 'tvPaymentDays'");
    target.tvPaymentDays = (TextView) finder.castView(tv_payment_days, R.id.tv_payment_days, "field 'tvPaymentDays'");
    View tv_offer_price = (View) finder.findRequiredView(source, R.id.tv_offer_price, "field 'tvOfferPrice'");
    target.tvOfferPrice = (TextView) finder.castView(tv_offer_price, R.id.tv_offer_price, "field 'tvOfferPrice'");
    View tv_good_will = (View) finder.findRequiredView(source, R.id.tv_good_will, "field 'tvGoodWill'");
    target.tvGoodWill = (TextView) finder.castView(tv_good_will, R.id.tv_good_will, "field 'tvGoodWill'");
    View tv_last_time_offer = (View) finder.findRequiredView(source, R.id.tv_last_time_offer, "field 'tvLastTimeOffer'");
    target.tvLastTimeOffer = (TextView) finder.castView(tv_last_time_offer, R.id.tv_last_time_offer, "field 'tvLastTimeOffer'");
    View btn_confirm = (View) finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = (Button) finder.castView(btn_confirm, R.id.btn_confirm, "field 'btnConfirm'");
    // The field is named radioGroup while the id is rg, so the description names the field rather
    // than the id.
    View rg = (View) finder.findRequiredView(source, R.id.rg, "field 'radioGroup'");
    target.radioGroup = (RadioGroup) finder.castView(rg, R.id.rg, "field 'radioGroup'");
    View ll_book = (View) finder.findRequiredView(source, R.id.ll_book, "field 'llBook'");
    target.llBook = (LinearLayout) finder.castView(ll_book, R.id.ll_book, "field 'llBook'");
    View ll_offer = (View) finder.findRequiredView(source, R.id.ll_offer, "field 'llOffer'");
    target.llOffer = (LinearLayout) finder.castView(ll_offer, R.id.ll_offer, "field 'llOffer'");
    View et_book_num = (View) finder.findRequiredView(source, R.id.et_book_num, "field 'etBookNum'");
    target.etBookNum = (EditText) finder.castView(et_book_num, R.id.et_book_num, "field 'etBookNum'");
    View et_first_xx_min_num = (View) finder.findRequiredView(source, R.id.et_first_xx_min_num, "field 'etFirstXXMinNum'");
    target.etFirstXXMinNum = (EditText) finder.castView(et_first_xx_min_num, R.id.et_first_xx_min_num, "field 'etFirstXXMinNum'");
    View et_third_market_min_num = (View) finder.findRequiredView(source, R.id.et_third_market_min_num, "field 'etThirdMarketMinNum'");
    target.etThirdMarketMinNum = (EditText) finder.castView(et_third_market_min_num, R.id.et_third_market_min_num, "field 'etThirdMarketMinNum'");
    // The id keeps the spelling 'sencond', which must match the layout resource, while the field
    // keeps its own spelling. Renaming either side alone breaks the R lookup or the assignment.
    View et_sencond_channel_price = (View) finder.findRequiredView(source, R.id.et_sencond_channel_price, "field 'etSecondChannelPrice'");
    target.etSecondChannelPrice = (EditText) finder.castView(et_sencond_channel_price, R.id.et_sencond_channel_price, "field 'etSecondChannelPrice'");
    View et_sencond_channel_min_num = (View) finder.findRequiredView(source, R.id.et_sencond_channel_min_num, "field 'etSecondChannelMinNum'");
    target.etSecondChannelMinNum = (EditText) finder.castView(et_sencond_channel_min_num, R.id.et_sencond_channel_min_num, "field 'etSecondChannelMinNum'");
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity drops its view references.
   * The fields must not be used again until bind runs.
   */
  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.tvProductName = null;
    target.tvName = null;
    target.tvXxCode = null;
    target.rbYes = null;
    target.rbNo = null;
    target.etProductNum = null;
    target.etFirstPriceXX = null;
    target.etThirdPriceMarket = null;
    target.tvPaymentDays = null;
    target.tvOfferPrice = null;
    target.tvGoodWill = null;
    target.tvLastTimeOffer = null;
    target.btnConfirm = null;
    target.radioGroup = null;
    target.llBook = null;
    target.llOffer = null;
    target.etBookNum = null;
    target.etFirstXXMinNum = null;
    target.etThirdMarketMinNum = null;
    target.etSecondChannelPrice = null;
    target.etSecondChannelMinNum = null;
  }
}
