/*
 * Wires the views of a SelectGarageActivity layout into the activity's fields and releases them
 * again. bind looks each view up by id and casts it to the field's type. unbind sets the same
 * seven fields back to null.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class SelectGarageActivity$$ViewBinder<T extends SelectGarageActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every view is required, so a layout lacking any of these ids makes ButterKnife throw rather
   * than leave a field null. The quoted description is what that error names.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.cleanBtn, "field 'cleanBtn'");
    target.cleanBtn = finder.castView(view, R.id.cleanBtn, "field 'cleanBtn'");
    // The btnSearch field is filled from the searchText id, not from an id matching its name.
    view = finder.findRequiredView(source, R.id.searchText, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.searchText, "field 'btnSearch'");
    view = finder.findRequiredView(source, R.id.layout_xcr_listview, "field 'layoutXcrListview'");
    target.layoutXcrListview = finder.castView(view, R.id.layout_xcr_listview, "field 'layoutXcrListview'");
    view = finder.findRequiredView(source, R.id.btn_clear_history, "field 'btnClearHistory'");
    target.btnClearHistory = finder.castView(view, R.id.btn_clear_history, "field 'btnClearHistory'");
    view = finder.findRequiredView(source, R.id.listview_history, "field 'listviewHistory'");
    target.listviewHistory = finder.castView(view, R.id.listview_history, "field 'listviewHistory'");
    view = finder.findRequiredView(source, R.id.layout_history, "field 'layoutHistory'");
    target.layoutHistory = finder.castView(view, R.id.layout_history, "field 'layoutHistory'");
  }

  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.cleanBtn = null;
    target.btnSearch = null;
    target.layoutXcrListview = null;
    target.btnClearHistory = null;
    target.listviewHistory = null;
    target.layoutHistory = null;
  }
}
