/*
 * Binder that fills the five view fields of BuyXiucheCoinActivity from the inflated layout and
 * clears them again. bind looks up each view by its resource id and casts it to the field's type.
 * unbind nulls the same five fields, so the activity holds no views after teardown.
 */
package net.velrotia.supplier.ui.recharge;

import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class BuyXiucheCoinActivity$$ViewBinder<T extends net.velrotia.supplier.ui.recharge.BuyXiucheCoinActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required, so ButterKnife fails with the quoted field name if an id is missing
   * or the view has the wrong type. layoutProgress needs no cast because its field is a plain
   * View.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
    target.tvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'tvContent'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = (GridView) finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.btn_exchange, "field 'btnExchange'");
    target.btnExchange = (Button) finder.castView(view, R.id.btn_exchange, "field 'btnExchange'");
    view = finder.findRequiredView(source, R.id.layout_progress, "field 'layoutProgress'");
    target.layoutProgress = view;
    view = finder.findRequiredView(source, R.id.tv_protocol, "field 'tvProtocol'");
    target.tvProtocol = (TextView) finder.castView(view, R.id.tv_protocol, "field 'tvProtocol'");
  }

  @Override public void unbind(T target) {
    target.tvContent = null;
    target.gridView = null;
    target.btnExchange = null;
    target.layoutProgress = null;
    target.tvProtocol = null;
  }
}
