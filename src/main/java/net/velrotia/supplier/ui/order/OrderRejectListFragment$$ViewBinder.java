/*
 * Attaches the fragment's list and empty-state text to its inflated layout by id and type. unbind
 * clears both fields, so callbacks can detect a detached view with a null check.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class OrderRejectListFragment$$ViewBinder<T extends net.velrotia.supplier.ui.order.OrderRejectListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.tvEmpty = null;
  }
}
