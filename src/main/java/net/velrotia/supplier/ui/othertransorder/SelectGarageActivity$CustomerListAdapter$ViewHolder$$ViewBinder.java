/*
 * Fills the three text fields of a garage list row holder from the row's view, looking each one up
 * by id as required and casting it to the field type, and clears them again on unbind.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class SelectGarageActivity$CustomerListAdapter$ViewHolder$$ViewBinder<T extends SelectGarageActivity.CustomerListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_garage_name, "field 'tvGarageName'");
    target.tvGarageName = finder.castView(view, R.id.tv_garage_name, "field 'tvGarageName'");
    view = finder.findRequiredView(source, R.id.item_name_and_phone, "field 'itemNameAndPhone'");
    target.itemNameAndPhone = finder.castView(view, R.id.item_name_and_phone, "field 'itemNameAndPhone'");
    view = finder.findRequiredView(source, R.id.item_role, "field 'itemRole'");
    target.itemRole = finder.castView(view, R.id.item_role, "field 'itemRole'");
  }

  /**
   * Nulls the fields so a discarded holder keeps no reference to its row views.
   */
  @Override public void unbind(T target) {
    target.tvGarageName = null;
    target.itemNameAndPhone = null;
    target.itemRole = null;
  }
}
