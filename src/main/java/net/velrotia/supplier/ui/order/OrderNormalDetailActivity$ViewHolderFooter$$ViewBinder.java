/*
 * Fills the ten TextView fields of the order detail footer holder from a view tree, looking each
 * one up by id and casting it to the field's declared type. unbind sets the same ten fields back
 * to null. The activity's ViewHolderFooter constructor calls ButterKnife.bind(this, view) with the
 * inflated footer, and that footer is the source searched here. Every lookup is required, so a
 * footer layout that lacks any id fails at bind time with a message naming the field, instead of
 * leaving a null to fail later when the activity writes amounts into it.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class OrderNormalDetailActivity$ViewHolderFooter$$ViewBinder<T extends net.velrotia.supplier.ui.order.OrderNormalDetailActivity.ViewHolderFooter> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each castView checks the found view against the field's type, so a layout that uses some
    // other widget class for one of these ids also fails here, at bind time.
    view = finder.findRequiredView(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'");
    target.tvOrderPayType = finder.castView(view, R.id.tv_order_pay_type, "field 'tvOrderPayType'");
    view = finder.findRequiredView(source, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'");
    target.tvOrderTotalPrice = finder.castView(view, R.id.tv_order_total_price, "field 'tvOrderTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_promotion_discount, "field 'tvOrderPromotionDiscount'");
    target.tvOrderPromotionDiscount = finder.castView(view, R.id.tv_order_promotion_discount, "field 'tvOrderPromotionDiscount'");
    view = finder.findRequiredView(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'");
    target.tvOrderCoupon = finder.castView(view, R.id.tv_order_coupon, "field 'tvOrderCoupon'");
    view = finder.findRequiredView(source, R.id.tv_order_balance, "field 'tvOrderBalance'");
    target.tvOrderBalance = finder.castView(view, R.id.tv_order_balance, "field 'tvOrderBalance'");
    view = finder.findRequiredView(source, R.id.tv_order_online, "field 'tvOrderOnline'");
    target.tvOrderOnline = finder.castView(view, R.id.tv_order_online, "field 'tvOrderOnline'");
    view = finder.findRequiredView(source, R.id.tv_order_yunfei_show, "field 'tvOrderYunfeiShow'");
    target.tvOrderYunfeiShow = finder.castView(view, R.id.tv_order_yunfei_show, "field 'tvOrderYunfeiShow'");
    view = finder.findRequiredView(source, R.id.tv_order_ac_price, "field 'tvOrderAcPrice'");
    target.tvOrderAcPrice = finder.castView(view, R.id.tv_order_ac_price, "field 'tvOrderAcPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_show_price, "field 'tvOrderShowPrice'");
    target.tvOrderShowPrice = finder.castView(view, R.id.tv_order_show_price, "field 'tvOrderShowPrice'");
    // The activity fills tvNum with the number of item entries and the total piece count of the
    // order.
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
  }

  /**
   * Releasing all ten references means this holder no longer keeps the footer views reachable once
   * the list is gone.
   */
  @Override
  public void unbind(T target) {
    target.tvOrderPayType = null;
    target.tvOrderTotalPrice = null;
    target.tvOrderPromotionDiscount = null;
    target.tvOrderCoupon = null;
    target.tvOrderBalance = null;
    target.tvOrderOnline = null;
    target.tvOrderYunfeiShow = null;
    target.tvOrderAcPrice = null;
    target.tvOrderShowPrice = null;
    target.tvNum = null;
  }
}
