/*
 * Wires the seventeen views of the quote screen into the activity's fields and clears them again.
 * bind looks up each view by its resource id in source through the finder, casts it to the field's
 * widget type and stores it on target. unbind sets the same seventeen fields back to null. The two
 * methods must name the same fields, and bind must run before the activity touches any of them.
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

public class ShopGoodsOfferActivity$$ViewBinder<T extends net.velrotia.supplier.ui.goods.ShopGoodsOfferActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView treats a missing id as an error instead of leaving the field null. The quoted
   * field name passed with each id is the label used in that error, and castView uses it too when
   * a view is not the expected widget type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The single view local is reused for every lookup, because each found view is cast and stored
    // on target right away; the pairs are independent, so their order does not matter.
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_xx_code, "field 'tvXxCode'");
    target.tvXxCode = (TextView) finder.castView(view, R.id.tv_xx_code, "field 'tvXxCode'");
    view = finder.findRequiredView(source, R.id.rb_yes, "field 'rbYes'");
    target.rbYes = (RadioButton) finder.castView(view, R.id.rb_yes, "field 'rbYes'");
    view = finder.findRequiredView(source, R.id.rb_no, "field 'rbNo'");
    target.rbNo = (RadioButton) finder.castView(view, R.id.rb_no, "field 'rbNo'");
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = (RadioGroup) finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.et_product_num, "field 'etProductNum'");
    target.etProductNum = (EditText) finder.castView(view, R.id.et_product_num, "field 'etProductNum'");
    view = finder.findRequiredView(source, R.id.ll_offer, "field 'llOffer'");
    target.llOffer = (LinearLayout) finder.castView(view, R.id.ll_offer, "field 'llOffer'");
    view = finder.findRequiredView(source, R.id.et_book_num, "field 'etBookNum'");
    target.etBookNum = (EditText) finder.castView(view, R.id.et_book_num, "field 'etBookNum'");
    view = finder.findRequiredView(source, R.id.ll_book, "field 'llBook'");
    target.llBook = (LinearLayout) finder.castView(view, R.id.ll_book, "field 'llBook'");
    view = finder.findRequiredView(source, R.id.et_first_price_xx, "field 'etFirstPriceXx'");
    target.etFirstPriceXx = (EditText) finder.castView(view, R.id.et_first_price_xx, "field 'etFirstPriceXx'");
    view = finder.findRequiredView(source, R.id.tv_payment_days, "field 'tvPaymentDays'");
    target.tvPaymentDays = (TextView) finder.castView(view, R.id.tv_payment_days, "field 'tvPaymentDays'");
    view = finder.findRequiredView(source, R.id.et_give_coin_num, "field 'etGiveCoinNum'");
    target.etGiveCoinNum = (EditText) finder.castView(view, R.id.et_give_coin_num, "field 'etGiveCoinNum'");
    view = finder.findRequiredView(source, R.id.tv_offer_price, "field 'tvOfferPrice'");
    target.tvOfferPrice = (TextView) finder.castView(view, R.id.tv_offer_price, "field 'tvOfferPrice'");
    view = finder.findRequiredView(source, R.id.tv_good_will, "field 'tvGoodWill'");
    target.tvGoodWill = (TextView) finder.castView(view, R.id.tv_good_will, "field 'tvGoodWill'");
    view = finder.findRequiredView(source, R.id.tv_last_time_offer, "field 'tvLastTimeOffer'");
    target.tvLastTimeOffer = (TextView) finder.castView(view, R.id.tv_last_time_offer, "field 'tvLastTimeOffer'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm'");
    target.btnConfirm = (Button) finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
  }

  /**
   * Nulls each field that bind set, so the activity stops holding its views once unbound. This
   * list has to stay in step with bind whenever a field is added or removed.
   */
  @Override public void unbind(T target) {
    target.tvProductName = null;
    target.tvName = null;
    target.tvXxCode = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rg = null;
    target.etProductNum = null;
    target.llOffer = null;
    target.etBookNum = null;
    target.llBook = null;
    target.etFirstPriceXx = null;
    target.tvPaymentDays = null;
    target.etGiveCoinNum = null;
    target.tvOfferPrice = null;
    target.tvGoodWill = null;
    target.tvLastTimeOffer = null;
    target.btnConfirm = null;
  }
}
