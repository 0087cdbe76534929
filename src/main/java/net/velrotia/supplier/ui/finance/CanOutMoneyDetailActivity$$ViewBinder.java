/*
 * Connects CanOutMoneyDetailActivity's annotated view fields to the views of its inflated detail
 * layout, and clears them again. bind resolves each resource id in the source in a fixed order,
 * casts the view to its field's declared type and assigns it. unbind sets the same twenty-three
 * fields back to null. Every field assigned here must exist on the activity with a compatible view
 * type, and every id must be present in the layout, or binding fails.
 */
package net.velrotia.supplier.ui.finance;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class CanOutMoneyDetailActivity$$ViewBinder<T extends net.velrotia.supplier.ui.finance.CanOutMoneyDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Lookups run top to bottom. If one id is missing, findRequiredView throws with that field's
   * description; the fields before it keep their views and the ones after it stay unassigned.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The title-bar views come first, with the same ids that CanOutMoneyActivity's binder uses.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    // The list screen fetches iv_title_sub with findViewById, but this screen binds it as a
    // required view, so its layout must contain that id.
    view = finder.findRequiredView(source, R.id.iv_title_sub, "field 'ivTitleSub'");
    target.ivTitleSub = finder.castView(view, R.id.iv_title_sub, "field 'ivTitleSub'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // tvUnexpirePrice and tvAccountTotal both receive the signed amount set by the activity. Each
    // of the other text views that follow shows a single record field.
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
    // The two time views are assigned formatted dates by the activity, not raw timestamps.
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
    // The field is a LinearLayout, so castView requires the view with this id to be a LinearLayout
    // or a subclass of it.
    view = finder.findRequiredView(source, R.id.activity_unexpire_detail, "field 'activityUnexpireDetail'");
    target.activityUnexpireDetail = finder.castView(view, R.id.activity_unexpire_detail, "field 'activityUnexpireDetail'");
    // The two status views are bound last. The activity fills them from the record's received flag
    // and its apply date.
    view = finder.findRequiredView(source, R.id.tv_tixian_status, "field 'tvTixianStatus'");
    target.tvTixianStatus = finder.castView(view, R.id.tv_tixian_status, "field 'tvTixianStatus'");
    view = finder.findRequiredView(source, R.id.tv_tixian_date, "field 'tvTixianDate'");
    target.tvTixianDate = finder.castView(view, R.id.tv_tixian_date, "field 'tvTixianDate'");
  }

  /**
   * Clears the fields in the order they were bound. After this, any activity code that touches
   * them must expect null.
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
    target.tvTixianStatus = null;
    target.tvTixianDate = null;
  }
}
