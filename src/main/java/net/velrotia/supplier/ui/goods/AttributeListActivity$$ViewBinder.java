/*
 * Connects AttributeListActivity's searchEdit, cleanBtn and lvAttribute fields to the views with
 * matching ids in source, casting each to the field's type. unbind nulls all three so the activity
 * no longer holds the views.
 */
package net.velrotia.supplier.ui.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;
import net.velrotia.supplier.view.CommonListView;

public class AttributeListActivity$$ViewBinder<T extends net.velrotia.supplier.ui.goods.AttributeListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Views are looked up one after another, so the first missing id or wrong type stops binding
    // with that field's quoted description.
    view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = (EditText) finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.cleanBtn, "field 'cleanBtn'");
    target.cleanBtn = (ImageButton) finder.castView(view, R.id.cleanBtn, "field 'cleanBtn'");
    view = finder.findRequiredView(source, R.id.lv_attribute, "field 'lvAttribute'");
    target.lvAttribute = (CommonListView) finder.castView(view, R.id.lv_attribute, "field 'lvAttribute'");
  }

  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.cleanBtn = null;
    target.lvAttribute = null;
  }
}
