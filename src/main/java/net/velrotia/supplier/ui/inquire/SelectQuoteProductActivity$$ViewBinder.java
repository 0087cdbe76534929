/*
 * Connects the search box, its clear button and the list container of the product selection screen
 * to the activity's fields, and releases them again. The view lookups in bind have to run before
 * anything in the activity reads those fields.
 */
package net.velrotia.supplier.ui.inquire;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class SelectQuoteProductActivity$$ViewBinder<T extends net.velrotia.supplier.ui.inquire.SelectQuoteProductActivity> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each view is looked up in the inflated content by its id and then cast to the field's type.
    // The quoted text names the field in the error raised when the view is missing or is of
    // another type.
    view = (View) finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = (EditText) finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
    view = (View) finder.findRequiredView(source, R.id.cleanBtn, "field 'cleanBtn'");
    target.cleanBtn = (ImageButton) finder.castView(view, R.id.cleanBtn, "field 'cleanBtn'");
    view = (View) finder.findRequiredView(source, R.id.layout_xcr_listview, "field 'layoutXcrListview'");
    target.layoutXcrListview = (FrameLayout) finder.castView(view, R.id.layout_xcr_listview, "field 'layoutXcrListview'");
  }

  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.cleanBtn = null;
    target.layoutXcrListview = null;
  }
}
