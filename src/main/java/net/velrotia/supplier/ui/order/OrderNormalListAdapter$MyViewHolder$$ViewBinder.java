/*
 * Fills each field of an order-list row holder by finding its view in the source by layout id and
 * casting it to the field's type. unbind clears all fifteen fields. This code runs when the
 * holder's constructor calls ButterKnife.bind, so every field is set before onBindViewHolder uses
 * it, and a layout lacking any listed id fails inside that constructor. The ids and field labels
 * must match the holder's @Bind annotations.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class OrderNormalListAdapter$MyViewHolder$$ViewBinder<T extends OrderNormalListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup throws with the quoted field name when the id is missing, so the error points at
   * the holder field instead of surfacing later as a null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_garage_name, "field 'tvGarageName'");
    target.tvGarageName = finder.castView(view, R.id.tv_garage_name, "field 'tvGarageName'");
    view = finder.findRequiredView(source, R.id.tv_garage_user_name, "field 'tvGarageUserName'");
    target.tvGarageUserName = finder.castView(view, R.id.tv_garage_user_name, "field 'tvGarageUserName'");
    view = finder.findRequiredView(source, R.id.ll_garage_info, "field 'llGarageInfo'");
    target.llGarageInfo = finder.castView(view, R.id.ll_garage_info, "field 'llGarageInfo'");
    view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'");
    target.tvOrderSn = finder.castView(view, R.id.tv_order_sn, "field 'tvOrderSn'");
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, R.id.ll_order_info, "field 'llOrderInfo'");
    target.llOrderInfo = finder.castView(view, R.id.ll_order_info, "field 'llOrderInfo'");
    view = finder.findRequiredView(source, R.id.tv_vehicle_name, "field 'tvVehicleName'");
    target.tvVehicleName = finder.castView(view, R.id.tv_vehicle_name, "field 'tvVehicleName'");
    view = finder.findRequiredView(source, R.id.ll_vehicle_info, "field 'llVehicleInfo'");
    target.llVehicleInfo = finder.castView(view, R.id.ll_vehicle_info, "field 'llVehicleInfo'");
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    // viewLine is declared as a plain View, so the found view is stored without castView's type
    // check.
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_paytype, "field 'tvPaytype'");
    target.tvPaytype = finder.castView(view, R.id.tv_paytype, "field 'tvPaytype'");
    view = finder.findRequiredView(source, R.id.tv_order_num, "field 'tvOrderNum'");
    target.tvOrderNum = finder.castView(view, R.id.tv_order_num, "field 'tvOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_pay_price, "field 'tvPayPrice'");
    target.tvPayPrice = finder.castView(view, R.id.tv_pay_price, "field 'tvPayPrice'");
    view = finder.findRequiredView(source, R.id.ll_pay_info, "field 'llPayInfo'");
    target.llPayInfo = finder.castView(view, R.id.ll_pay_info, "field 'llPayInfo'");
    view = finder.findRequiredView(source, R.id.rl_root_view, "field 'rlRootView'");
    target.rlRootView = finder.castView(view, R.id.rl_root_view, "field 'rlRootView'");
    view = finder.findRequiredView(source, R.id.iv_status, "field 'ivStatus'");
    target.ivStatus = finder.castView(view, R.id.iv_status, "field 'ivStatus'");
  }

  /**
   * Drops every reference to the row's views. The holder needs a new bind before its fields are
   * used again.
   */
  @Override public void unbind(T target) {
    target.tvGarageName = null;
    target.tvGarageUserName = null;
    target.llGarageInfo = null;
    target.tvOrderSn = null;
    target.tvOrderDate = null;
    target.llOrderInfo = null;
    target.tvVehicleName = null;
    target.llVehicleInfo = null;
    target.viewLine = null;
    target.tvPaytype = null;
    target.tvOrderNum = null;
    target.tvPayPrice = null;
    target.llPayInfo = null;
    target.rlRootView = null;
    target.ivStatus = null;
  }
}
