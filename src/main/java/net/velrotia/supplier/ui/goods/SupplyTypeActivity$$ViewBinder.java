/*
 * Binds SupplyTypeActivity's two option text views to its fields by id, failing with the quoted
 * field name if either is missing, and clears both fields in unbind.
 */
package net.velrotia.supplier.ui.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class SupplyTypeActivity$$ViewBinder<T extends net.velrotia.supplier.ui.goods.SupplyTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tvStock'");
    target.tvStock = (TextView) finder.castView(view, R.id.tv_stock, "field 'tvStock'");
    view = finder.findRequiredView(source, R.id.tv_book, "field 'tvBook'");
    target.tvBook = (TextView) finder.castView(view, R.id.tv_book, "field 'tvBook'");
  }

  @Override public void unbind(T target) {
    target.tvStock = null;
    target.tvBook = null;
  }
}
