/*
 * Looks up the fifteen views of the order detail header by id and assigns them to a
 * ViewHolderHeader, then nulls all fifteen in unbind. The source is the header view that the
 * activity inflates. After binding, the activity reads these fields to show the order number,
 * invoice title, date, buyer and address, and it sets the status image. Every lookup is required,
 * so the header layout must contain each id, or binding fails at once with the field named in the
 * message. No click listeners are attached here. The activity sets them on the call and chat
 * images itself.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class OrderNormalDetailActivity$ViewHolderHeader$$ViewBinder<T extends net.velrotia.supplier.ui.order.OrderNormalDetailActivity.ViewHolderHeader> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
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
    // ivGarageCall and ivGarageChat get their listeners from the activity each time order data
    // arrives, because those handlers need the phone number and chat user from that response.
    view = finder.findRequiredView(source, R.id.iv_garage_call, "field 'ivGarageCall'");
    target.ivGarageCall = finder.castView(view, R.id.iv_garage_call, "field 'ivGarageCall'");
    view = finder.findRequiredView(source, R.id.iv_garage_chat, "field 'ivGarageChat'");
    target.ivGarageChat = finder.castView(view, R.id.iv_garage_chat, "field 'ivGarageChat'");
    // castView checks the found view against the field's declared RelativeLayout type. If the
    // layout gives this id a different container type, binding fails.
    view = finder.findRequiredView(source, R.id.ll_garage_info, "field 'llGarageInfo'");
    target.llGarageInfo = finder.castView(view, R.id.ll_garage_info, "field 'llGarageInfo'");
    // viewLine is declared as a plain View, so the found view is assigned directly with no
    // castView type check.
    view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.viewLine = view;
    view = finder.findRequiredView(source, R.id.tv_order_user, "field 'tvOrderUser'");
    target.tvOrderUser = finder.castView(view, R.id.tv_order_user, "field 'tvOrderUser'");
    view = finder.findRequiredView(source, R.id.tv_order_address, "field 'tvOrderAddress'");
    target.tvOrderAddress = finder.castView(view, R.id.tv_order_address, "field 'tvOrderAddress'");
    view = finder.findRequiredView(source, R.id.tv_order_note, "field 'tvOrderNote'");
    target.tvOrderNote = finder.castView(view, R.id.tv_order_note, "field 'tvOrderNote'");
  }

  /**
   * Nulling every bound field, including the call and chat images whose listeners capture a
   * response, drops this holder's hold on the header views.
   */
  @Override
  public void unbind(T target) {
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
    target.tvOrderUser = null;
    target.tvOrderAddress = null;
    target.tvOrderNote = null;
  }
}
