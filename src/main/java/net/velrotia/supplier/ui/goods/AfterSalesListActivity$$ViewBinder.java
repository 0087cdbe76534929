/*
 * Connects AfterSalesListActivity to its layout for ButterKnife. bind looks up the required
 * lv_after_sales view in source, casts it to CommonListView and stores it in lvAfterSales, and
 * unbind drops that reference again.
 */
package net.velrotia.supplier.ui.goods;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;
import net.velrotia.supplier.view.CommonListView;

public class AfterSalesListActivity$$ViewBinder<T extends net.velrotia.supplier.ui.goods.AfterSalesListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is what ButterKnife reports if the id is missing from the layout or
    // the cast fails.
    view = finder.findRequiredView(source, R.id.lv_after_sales, "field 'lvAfterSales'");
    target.lvAfterSales = (CommonListView) finder.castView(view, R.id.lv_after_sales, "field 'lvAfterSales'");
  }

  @Override public void unbind(T target) {
    target.lvAfterSales = null;
  }
}
