/*
 * Binds the lvAfterSales field of InquireQualitySelectActivity to its required view by id as a
 * CommonListView, and sets it back to null on unbind.
 */
package net.velrotia.supplier.ui.inquire;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;
import net.velrotia.supplier.view.CommonListView;

public class InquireQualitySelectActivity$$ViewBinder<T extends InquireQualitySelectActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_after_sales, "field 'lvAfterSales'");
    target.lvAfterSales = finder.castView(view, R.id.lv_after_sales, "field 'lvAfterSales'");
  }

  @Override public void unbind(T target) {
    target.lvAfterSales = null;
  }
}
