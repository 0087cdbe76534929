/*
 * Binds the detail screen's title, list, root layout and send button onto an
 * OrderNormalDetailActivity by resource id, and wires the send button to the activity's
 * onViewClicked handler. unbind clears those same five fields, so the activity keeps no view
 * references after teardown.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class OrderNormalDetailActivity$$ViewBinder<T extends net.velrotia.supplier.ui.order.OrderNormalDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.lv_order_detal, "field 'lvOrderDetal'");
    target.lvOrderDetal = finder.castView(view, R.id.lv_order_detal, "field 'lvOrderDetal'");
    view = finder.findRequiredView(source, R.id.activity_order_normal_detail, "field 'activityOrderNormalDetail'");
    target.activityOrderNormalDetail = finder.castView(view, R.id.activity_order_normal_detail, "field 'activityOrderNormalDetail'");
    // The lookup description names both the field and the method, so if the send button is
    // missing, ButterKnife's error reports both of its uses.
    view = finder.findRequiredView(source, R.id.tv_send_goods, "field 'tvSendGoods' and method 'onViewClicked'");
    target.tvSendGoods = finder.castView(view, R.id.tv_send_goods, "field 'tvSendGoods'");
    // The debouncing listener drops repeat taps that arrive before the next frame, so a quick
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.layoutTitle = null;
    target.lvOrderDetal = null;
    target.activityOrderNormalDetail = null;
    target.tvSendGoods = null;
  }
}
