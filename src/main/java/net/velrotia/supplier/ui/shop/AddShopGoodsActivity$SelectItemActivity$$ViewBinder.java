/*
 * Binds the selection screen's one list view by id into its listview field, and clears that field
 * again on unbind.
 */
package net.velrotia.supplier.ui.shop;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class AddShopGoodsActivity$SelectItemActivity$$ViewBinder<T extends net.velrotia.supplier.ui.shop.AddShopGoodsActivity.SelectItemActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails with the quoted description if the layout has no view with the listview id.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override
  public void unbind(T target) {
    target.listview = null;
  }
}
