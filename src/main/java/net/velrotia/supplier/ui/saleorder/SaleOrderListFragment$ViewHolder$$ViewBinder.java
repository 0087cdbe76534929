/*
 * Connects the six TextView fields of SaleOrderListFragment.ViewHolder to the views inside one
 * order row, and releases them again. bind looks up each id under the given source through the
 * ButterKnife finder and casts the view into the matching field. unbind sets the same fields back
 * to null.
 */
package net.velrotia.supplier.ui.saleorder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class SaleOrderListFragment$ViewHolder$$ViewBinder<T extends SaleOrderListFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {

  /**
   * Each id must exist under source, because findRequiredView is the required lookup and the
   * quoted field description goes into its failure message. castView then casts the found view to
   * the field's TextView type.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");

    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");

    view = finder.findRequiredView(source, R.id.tv_garage_name, "field 'tvGarageName'");
    target.tvGarageName = finder.castView(view, R.id.tv_garage_name, "field 'tvGarageName'");

    view = finder.findRequiredView(source, R.id.tv_name_phone, "field 'tvNamePhone'");
    target.tvNamePhone = finder.castView(view, R.id.tv_name_phone, "field 'tvNamePhone'");

    view = finder.findRequiredView(source, R.id.tv_count_total, "field 'tvCountTotal'");
    target.tvCountTotal = finder.castView(view, R.id.tv_count_total, "field 'tvCountTotal'");

    view = finder.findRequiredView(source, R.id.tv_order_state, "field 'tvOrderState'");
    target.tvOrderState = finder.castView(view, R.id.tv_order_state, "field 'tvOrderState'");
  }

  /**
   * Clears every field set by bind so the holder no longer references the row's views; bind must
   * run again before the fields are read.
   */
  @Override
  public void unbind(T target) {

    target.tvOrderNumber = null;

    target.tvDate = null;

    target.tvGarageName = null;

    target.tvNamePhone = null;

    target.tvCountTotal = null;

    target.tvOrderState = null;
  }
}
