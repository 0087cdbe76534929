/*
 * Connects the views of UnexpireDetailActivity's layout to its fields, and later releases them.
 * bind walks a fixed list of view ids. For each id it finds the view in the source, casts it to
 * the field's declared type and stores it on the target. unbind sets the same fields back to null.
 * bind must run after the layout has been inflated, or the required lookups fail.
 */
package net.velrotia.supplier.ui.finance;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

/**
 * T is bounded by UnexpireDetailActivity, so the binder can write that class's package-private
 * view fields directly; this works only because both classes share a package.
 */
public class UnexpireDetailActivity$$ViewBinder<T extends net.velrotia.supplier.ui.finance.UnexpireDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, which is the activity itself when
   * ButterKnife.bind(this) is used. Each findRequiredView throws if its id is absent, so one
   * missing view aborts the whole binding, and the quoted field description names that view in the
   * error.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Reused for every lookup; it only carries the result of findRequiredView to the castView call
    // that follows.
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    // castView takes its target type from the field, here TextView. A layout element of another
    // class fails with an error naming btnBack rather than a bare ClassCastException.
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_sub, "field 'ivTitleSub'");
    target.ivTitleSub = finder.castView(view, R.id.iv_title_sub, "field 'ivTitleSub'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.tv_unexpire_price, "field 'tvUnexpirePrice'");
    target.tvUnexpirePrice = finder.castView(view, R.id.tv_unexpire_price, "field 'tvUnexpirePrice'");
    view = finder.findRequiredView(source, R.id.tv_custom_name, "field 'tvCustomName'");
    target.tvCustomName = finder.castView(view, R.id.tv_custom_name, "field 'tvCustomName'");
    view = finder.findRequiredView(source, R.id.tv_custom_type, "field 'tvCustomType'");
    target.tvCustomType = finder.castView(view, R.id.tv_custom_type, "field 'tvCustomType'");
    view = finder.findRequiredView(source, R.id.tv_kemu_name, "field 'tvKemuName'");
    target.tvKemuName = finder.castView(view, R.id.tv_kemu_name, "field 'tvKemuName'");
    view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tv_order_sn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_order_created_time, "field 'tvOrderCreatedTime'");
    target.tvOrderCreatedTime = finder.castView(view, R.id.tv_order_created_time, "field 'tvOrderCreatedTime'");
    view = finder.findRequiredView(source, R.id.tv_order_jilu_time, "field 'tvOrderJiluTime'");
    target.tvOrderJiluTime = finder.castView(view, R.id.tv_order_jilu_time, "field 'tvOrderJiluTime'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'");
    target.tvOrderCoupon = finder.castView(view, R.id.tv_order_coupon, "field 'tvOrderCoupon'");
    view = finder.findRequiredView(source, R.id.tv_order_online_discount, "field 'tvOrderOnlineDiscount'");
    target.tvOrderOnlineDiscount = finder.castView(view, R.id.tv_order_online_discount, "field 'tvOrderOnlineDiscount'");
    view = finder.findRequiredView(source, R.id.tv_order_online_poundage, "field 'tvOrderOnlinePoundage'");
    target.tvOrderOnlinePoundage = finder.castView(view, R.id.tv_order_online_poundage, "field 'tvOrderOnlinePoundage'");
    view = finder.findRequiredView(source, R.id.tv_commission, "field 'tvCommission'");
    target.tvCommission = finder.castView(view, R.id.tv_commission, "field 'tvCommission'");
    view = finder.findRequiredView(source, R.id.tv_commission_province, "field 'tvCommissionProvince'");
    target.tvCommissionProvince = finder.castView(view, R.id.tv_commission_province, "field 'tvCommissionProvince'");
    view = finder.findRequiredView(source, R.id.tv_give_custom, "field 'tvGiveCustom'");
    target.tvGiveCustom = finder.castView(view, R.id.tv_give_custom, "field 'tvGiveCustom'");
    view = finder.findRequiredView(source, R.id.tv_account_total, "field 'tvAccountTotal'");
    target.tvAccountTotal = finder.castView(view, R.id.tv_account_total, "field 'tvAccountTotal'");
    // The root layout is bound last, but each lookup is independent, so the order of these pairs
    // does not change the result.
    view = finder.findRequiredView(source, R.id.activity_unexpire_detail, "field 'activityUnexpireDetail'");
    target.activityUnexpireDetail = finder.castView(view, R.id.activity_unexpire_detail, "field 'activityUnexpireDetail'");
  }

  /**
   * Clears all 21 fields that bind filled, so the activity stops holding the views. After this
   * call the fields must not be used until bind runs again.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.ivTitleSub = null;
    target.layoutTitle = null;
    target.tvUnexpirePrice = null;
    target.tvCustomName = null;
    target.tvCustomType = null;
    target.tvKemuName = null;
    target.tvOrderSn = null;
    target.tvPayType = null;
    target.tvOrderCreatedTime = null;
    target.tvOrderJiluTime = null;
    target.tvOrderPrice = null;
    target.tvOrderCoupon = null;
    target.tvOrderOnlineDiscount = null;
    target.tvOrderOnlinePoundage = null;
    target.tvCommission = null;
    target.tvCommissionProvince = null;
    target.tvGiveCustom = null;
    target.tvAccountTotal = null;
    target.activityUnexpireDetail = null;
  }
}
