/*
 * Connects CategoryActivity's elvCategory field to the ExpandableListView with id elv_category in
 * source, failing with the quoted description if it is missing or of another type. unbind clears
 * the field.
 */
package net.velrotia.supplier.ui.goods;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class CategoryActivity$$ViewBinder<T extends net.velrotia.supplier.ui.goods.CategoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.elv_category, "field 'elvCategory'");
    target.elvCategory = (ExpandableListView) finder.castView(view, R.id.elv_category, "field 'elvCategory'");
  }

  @Override public void unbind(T target) {
    target.elvCategory = null;
  }
}
