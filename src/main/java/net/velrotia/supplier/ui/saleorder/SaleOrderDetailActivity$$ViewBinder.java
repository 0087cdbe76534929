/*
 * Wires the order detail screen's views into the fields of a SaleOrderDetailActivity. bind finds
 * each view by resource id under the given source and casts it into the matching field. unbind
 * sets the same thirteen fields back to null. bind must run after the layout is set, because every
 * lookup is required: a missing id or a view of the wrong type makes the finder fail with an error
 * that names the quoted field. Every field set in bind is nulled in unbind, so adding a field
 * means editing both methods.
 */
package net.velrotia.supplier.ui.saleorder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class SaleOrderDetailActivity$$ViewBinder<T extends net.velrotia.supplier.ui.saleorder.SaleOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One view variable is reused, and each lookup is followed at once by the cast into its field.
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_deal_type, "field 'tvDealType'");
    target.tvDealType = finder.castView(view, R.id.tv_deal_type, "field 'tvDealType'");
    view = finder.findRequiredView(source, R.id.garage_info_layout, "field 'garageInfoLayout'");
    target.garageInfoLayout = finder.castView(view, R.id.garage_info_layout, "field 'garageInfoLayout'");
    // The field ordersContainer is filled from the view with id inquireContainer, so the id and
    // the field name differ and any layout change must keep this id.
    view = finder.findRequiredView(source, R.id.inquireContainer, "field 'ordersContainer'");
    target.ordersContainer = finder.castView(view, R.id.inquireContainer, "field 'ordersContainer'");
    view = finder.findRequiredView(source, R.id.tv_order_created_time, "field 'tvOrderCreatedTime'");
    target.tvOrderCreatedTime = finder.castView(view, R.id.tv_order_created_time, "field 'tvOrderCreatedTime'");
    view = finder.findRequiredView(source, R.id.tv_order_completed_tiem, "field 'tvOrderCompletedTiem'");
    target.tvOrderCompletedTiem = finder.castView(view, R.id.tv_order_completed_tiem, "field 'tvOrderCompletedTiem'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_total_items_count, "field 'tvTotalItemsCount'");
    target.tvTotalItemsCount = finder.castView(view, R.id.tv_total_items_count, "field 'tvTotalItemsCount'");
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.btn_modify_price, "field 'btnModifyPrice'");
    target.btnModifyPrice = finder.castView(view, R.id.btn_modify_price, "field 'btnModifyPrice'");
    view = finder.findRequiredView(source, R.id.tv_wuliu_shixiao, "field 'tvWuliuShixiao'");
    target.tvWuliuShixiao = finder.castView(view, R.id.tv_wuliu_shixiao, "field 'tvWuliuShixiao'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references lets the screen's views be released; the fields stay null until bind
    // runs again.
    target.rightBtn = null;
    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvDealType = null;
    target.garageInfoLayout = null;
    target.ordersContainer = null;
    target.tvOrderCreatedTime = null;
    target.tvOrderCompletedTiem = null;
    target.tvTotalAmount = null;
    target.tvTotalItemsCount = null;
    target.btnSubmit = null;
    target.btnModifyPrice = null;
    target.tvWuliuShixiao = null;
  }
}
