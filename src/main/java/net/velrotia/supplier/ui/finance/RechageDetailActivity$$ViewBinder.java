/*
 * Binds the eighteen views of the top-up account detail screen to same-named fields of
 * RechageDetailActivity and clears them again on unbind. Each step looks up one id in the given
 * source with findRequiredView and casts the result with castView. The description string passed
 * to both calls only names the field in the error raised when the id is missing or the view has
 * the wrong type. No click listener is attached anywhere in this binder.
 */
package net.velrotia.supplier.ui.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class RechageDetailActivity$$ViewBinder<T extends net.velrotia.supplier.ui.finance.RechageDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. In each pair of lines, both calls must use the same id
    // so that any error names the right field.
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (TextView) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_sub, "field 'ivTitleSub'");
    target.ivTitleSub = (ImageView) finder.castView(view, R.id.iv_title_sub, "field 'ivTitleSub'");
    // Unlike the payment transfer binder, layout_title gets no click listener here.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = (LinearLayout) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.tv_unexpire_price, "field 'tvUnexpirePrice'");
    target.tvUnexpirePrice = (TextView) finder.castView(view, R.id.tv_unexpire_price, "field 'tvUnexpirePrice'");
    view = finder.findRequiredView(source, R.id.tv_custom_name, "field 'tvCustomName'");
    target.tvCustomName = (TextView) finder.castView(view, R.id.tv_custom_name, "field 'tvCustomName'");
    view = finder.findRequiredView(source, R.id.tv_custom_type, "field 'tvCustomType'");
    target.tvCustomType = (TextView) finder.castView(view, R.id.tv_custom_type, "field 'tvCustomType'");
    view = finder.findRequiredView(source, R.id.tv_kemu_name, "field 'tvKemuName'");
    target.tvKemuName = (TextView) finder.castView(view, R.id.tv_kemu_name, "field 'tvKemuName'");
    view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'");
    target.tvOrderSn = (TextView) finder.castView(view, R.id.tv_order_sn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tv_pay_type, "field 'tvPayType'");
    target.tvPayType = (TextView) finder.castView(view, R.id.tv_pay_type, "field 'tvPayType'");
    view = finder.findRequiredView(source, R.id.tv_order_created_time, "field 'tvOrderCreatedTime'");
    target.tvOrderCreatedTime = (TextView) finder.castView(view, R.id.tv_order_created_time, "field 'tvOrderCreatedTime'");
    view = finder.findRequiredView(source, R.id.tv_order_jilu_time, "field 'tvOrderJiluTime'");
    target.tvOrderJiluTime = (TextView) finder.castView(view, R.id.tv_order_jilu_time, "field 'tvOrderJiluTime'");
    view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tvOrderPrice'");
    target.tvOrderPrice = (TextView) finder.castView(view, R.id.tv_order_price, "field 'tvOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_coupon, "field 'tvOrderCoupon'");
    target.tvOrderCoupon = (TextView) finder.castView(view, R.id.tv_order_coupon, "field 'tvOrderCoupon'");
    view = finder.findRequiredView(source, R.id.tv_order_online_discount, "field 'tvOrderOnlineDiscount'");
    target.tvOrderOnlineDiscount = (TextView) finder.castView(view, R.id.tv_order_online_discount, "field 'tvOrderOnlineDiscount'");
    view = finder.findRequiredView(source, R.id.tv_order_online_poundage, "field 'tvOrderOnlinePoundage'");
    target.tvOrderOnlinePoundage = (TextView) finder.castView(view, R.id.tv_order_online_poundage, "field 'tvOrderOnlinePoundage'");
    view = finder.findRequiredView(source, R.id.tv_send_price, "field 'tvSendPrice'");
    target.tvSendPrice = (TextView) finder.castView(view, R.id.tv_send_price, "field 'tvSendPrice'");
    // Each lookup is independent, so the order does not matter. If one lookup throws, the fields
    // assigned before it stay set.
    view = finder.findRequiredView(source, R.id.activity_unexpire_detail, "field 'activityUnexpireDetail'");
    target.activityUnexpireDetail = (LinearLayout) finder.castView(view, R.id.activity_unexpire_detail, "field 'activityUnexpireDetail'");
  }

  @Override
  public void unbind(T target) {
    // Resets every field that bind set, in the same order, so the activity keeps no view
    // references after unbinding. Any field added to bind needs a matching line here.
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
    target.tvSendPrice = null;
    target.activityUnexpireDetail = null;
  }
}
