/*
 * Connects each view field of OrderReturnDetailActivity to its view in the layout and later clears
 * those fields again. bind looks up every id through the Finder's findRequiredView and then
 * converts the view to the field's declared type with castView. viewLine is the exception: it is a
 * plain View and is assigned without a cast. unbind sets the same fields back to null so the
 * activity stops holding the views. The activity reaches this binder through
 * ButterKnife.bind(this) in onCreate, and it must do so after setContentView and before any bound
 * field is read.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

/**
 * Writes the activity's fields directly. This works only because those fields are package-private
 * and this class sits in the same package. The type bound lets it also serve subclasses of the
 * activity.
 */
public class OrderReturnDetailActivity$$ViewBinder<T extends OrderReturnDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * When called from ButterKnife.bind(this), both target and source are the activity. The Finder
   * resolves each id against source.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup. Each find is followed at once by the cast for the same
    // id and description.
    View view;
    // The third argument is only the description used in the failure message. If a field is
    // renamed, this text must be changed to match.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.iv_order_status, "field 'ivOrderStatus'");
    target.ivOrderStatus = finder.castView(view, R.id.iv_order_status, "field 'ivOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tv_order_sn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tv_order_fapiao, "field 'tvOrderFapiao'");
    target.tvOrderFapiao = finder.castView(view, R.id.tv_order_fapiao, "field 'tvOrderFapiao'");
    view = finder.findRequiredView(source, R.id.ll_order_sn, "field 'llOrderSn'");
    target.llOrderSn = finder.castView(view, R.id.ll_order_sn, "field 'llOrderSn'");
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, R.id.ll_order_date, "field 'llOrderDate'");
    target.llOrderDate = finder.castView(view, R.id.ll_order_date, "field 'llOrderDate'");
    view = finder.findRequiredView(source, R.id.tv_garage_name, "field 'tvGarageName'");
    target.tvGarageName = finder.castView(view, R.id.tv_garage_name, "field 'tvGarageName'");
    view = finder.findRequiredView(source, R.id.tv_garage_user_name, "field 'tvGarageUserName'");
    target.tvGarageUserName = finder.castView(view, R.id.tv_garage_user_name, "field 'tvGarageUserName'");
    view = finder.findRequiredView(source, R.id.iv_garage_call, "field 'ivGarageCall'");
    target.ivGarageCall = finder.castView(view, R.id.iv_garage_call, "field 'ivGarageCall'");
    view = finder.findRequiredView(source, R.id.iv_garage_chat, "field 'ivGarageChat'");
    target.ivGarageChat = finder.castView(view, R.id.iv_garage_chat, "field 'ivGarageChat'");
    view = finder.findRequiredView(source, R.id.ll_garage_info, "field 'llGarageInfo'");
    target.llGarageInfo = finder.castView(view, R.id.ll_garage_info, "field 'llGarageInfo'");
    // viewLine is declared as View, so the found view is stored as is, with no cast.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_order_return_date, "field 'tvOrderReturnDate'");
    target.tvOrderReturnDate = finder.castView(view, R.id.tv_order_return_date, "field 'tvOrderReturnDate'");
    view = finder.findRequiredView(source, R.id.tv_order_return_reason, "field 'tvOrderReturnReason'");
    target.tvOrderReturnReason = finder.castView(view, R.id.tv_order_return_reason, "field 'tvOrderReturnReason'");
    view = finder.findRequiredView(source, R.id.tv_order_return_audi_staff, "field 'tvOrderReturnAudiStaff'");
    target.tvOrderReturnAudiStaff = finder.castView(view, R.id.tv_order_return_audi_staff, "field 'tvOrderReturnAudiStaff'");
    view = finder.findRequiredView(source, R.id.tv_order_return_date_audi_remark, "field 'tvOrderReturnDateAudiRemark'");
    target.tvOrderReturnDateAudiRemark = finder.castView(view, R.id.tv_order_return_date_audi_remark, "field 'tvOrderReturnDateAudiRemark'");
    view = finder.findRequiredView(source, R.id.tv_order_return_finish_staff, "field 'tvOrderReturnFinishStaff'");
    target.tvOrderReturnFinishStaff = finder.castView(view, R.id.tv_order_return_finish_staff, "field 'tvOrderReturnFinishStaff'");
    view = finder.findRequiredView(source, R.id.tv_order_return_finish_date, "field 'tvOrderReturnFinishDate'");
    target.tvOrderReturnFinishDate = finder.castView(view, R.id.tv_order_return_finish_date, "field 'tvOrderReturnFinishDate'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_status, "field 'tvProductStatus'");
    target.tvProductStatus = finder.castView(view, R.id.tv_product_status, "field 'tvProductStatus'");
    view = finder.findRequiredView(source, R.id.tv_product_num, "field 'tvProductNum'");
    target.tvProductNum = finder.castView(view, R.id.tv_product_num, "field 'tvProductNum'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_is_yuding, "field 'tvProductIsYuding'");
    target.tvProductIsYuding = finder.castView(view, R.id.tv_product_is_yuding, "field 'tvProductIsYuding'");
    view = finder.findRequiredView(source, R.id.tv_product_oem, "field 'tvProductOem'");
    target.tvProductOem = finder.castView(view, R.id.tv_product_oem, "field 'tvProductOem'");
    view = finder.findRequiredView(source, R.id.tv_product_quality, "field 'tvProductQuality'");
    target.tvProductQuality = finder.castView(view, R.id.tv_product_quality, "field 'tvProductQuality'");
    view = finder.findRequiredView(source, R.id.tv_product_warranty, "field 'tvProductWarranty'");
    target.tvProductWarranty = finder.castView(view, R.id.tv_product_warranty, "field 'tvProductWarranty'");
    view = finder.findRequiredView(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'");
    target.tvOrderPayType = finder.castView(view, R.id.tv_order_pay_type, "field 'tvOrderPayType'");
    view = finder.findRequiredView(source, R.id.tv_order_apply, "field 'tvOrderApply'");
    target.tvOrderApply = finder.castView(view, R.id.tv_order_apply, "field 'tvOrderApply'");
    view = finder.findRequiredView(source, R.id.tv_order_submit, "field 'tvOrderSubmit'");
    target.tvOrderSubmit = finder.castView(view, R.id.tv_order_submit, "field 'tvOrderSubmit'");
    view = finder.findRequiredView(source, R.id.tv_order_customer, "field 'tvOrderCustomer'");
    target.tvOrderCustomer = finder.castView(view, R.id.tv_order_customer, "field 'tvOrderCustomer'");
    view = finder.findRequiredView(source, R.id.tv_order_service, "field 'tvOrderService'");
    target.tvOrderService = finder.castView(view, R.id.tv_order_service, "field 'tvOrderService'");
    // Every id here, including this one, must exist in the layout passed to setContentView.
    // Otherwise binding fails before initUI runs.
    view = finder.findRequiredView(source, R.id.activity_order_normal_detail, "field 'activityOrderNormalDetail'");
    target.activityOrderNormalDetail = finder.castView(view, R.id.activity_order_normal_detail, "field 'activityOrderNormalDetail'");
    view = finder.findRequiredView(source, R.id.tv_order_submit_return_num, "field 'tvOrderSubmitReturnNum'");
    target.tvOrderSubmitReturnNum = finder.castView(view, R.id.tv_order_submit_return_num, "field 'tvOrderSubmitReturnNum'");
    // This field keeps its underscore name, and the description string repeats it exactly.
    view = finder.findRequiredView(source, R.id.tv_product_vehicle, "field 'tv_product_vehicle'");
    target.tv_product_vehicle = finder.castView(view, R.id.tv_product_vehicle, "field 'tv_product_vehicle'");
  }

  /**
   * Nulls every field that bind sets, in the same order. A field added to bind needs a matching
   * line here.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.layoutTitle = null;
    target.ivOrderStatus = null;
    target.tvOrderSn = null;
    target.tvOrderFapiao = null;
    target.llOrderSn = null;
    target.tvOrderDate = null;
    target.llOrderDate = null;
    target.tvGarageName = null;
    target.tvGarageUserName = null;
    target.ivGarageCall = null;
    target.ivGarageChat = null;
    target.llGarageInfo = null;
    target.viewLine = null;
    target.tvOrderReturnDate = null;
    target.tvOrderReturnReason = null;
    target.tvOrderReturnAudiStaff = null;
    target.tvOrderReturnDateAudiRemark = null;
    target.tvOrderReturnFinishStaff = null;
    target.tvOrderReturnFinishDate = null;
    target.tvProductName = null;
    target.tvProductStatus = null;
    target.tvProductNum = null;
    target.tvProductPrice = null;
    target.tvProductIsYuding = null;
    target.tvProductOem = null;
    target.tvProductQuality = null;
    target.tvProductWarranty = null;
    target.tvOrderPayType = null;
    target.tvOrderApply = null;
    target.tvOrderSubmit = null;
    target.tvOrderCustomer = null;
    target.tvOrderService = null;
    target.activityOrderNormalDetail = null;
    target.tvOrderSubmitReturnNum = null;
    target.tv_product_vehicle = null;
  }
}
