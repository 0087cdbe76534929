/*
 * Binds the seven view fields of the customer-search activity to views found by resource id in the
 * given source, and clears them again on unbind. For each field, bind fetches the view with
 * findRequiredView, which throws with the quoted field description if the id is absent. It then
 * casts the view to the field's widget type. Every bound field is read by the activity's setup
 * code, so bind must run before that code touches them. unbind nulls the same seven fields so the
 * target stops holding on to the views.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class SelectQuoteCustomerActivity$$ViewBinder<T extends SelectQuoteCustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = (EditText) finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
    view = (View) finder.findRequiredView(source, R.id.cleanBtn, "field 'cleanBtn'");
    target.cleanBtn = (ImageButton) finder.castView(view, R.id.cleanBtn, "field 'cleanBtn'");
    // The searchText id feeds the btnSearch field; the description string names the field, so a
    // missing view is reported as 'btnSearch'.
    view = (View) finder.findRequiredView(source, R.id.searchText, "field 'btnSearch'");
    target.btnSearch = (TextView) finder.castView(view, R.id.searchText, "field 'btnSearch'");
    view = (View) finder.findRequiredView(source, R.id.layout_xcr_listview, "field 'layoutXcrListview'");
    target.layoutXcrListview = (FrameLayout) finder.castView(view, R.id.layout_xcr_listview, "field 'layoutXcrListview'");
    view = (View) finder.findRequiredView(source, R.id.btn_clear_history, "field 'btnClearHistory'");
    target.btnClearHistory = (TextView) finder.castView(view, R.id.btn_clear_history, "field 'btnClearHistory'");
    view = (View) finder.findRequiredView(source, R.id.listview_history, "field 'listviewHistory'");
    target.listviewHistory = (ListView) finder.castView(view, R.id.listview_history, "field 'listviewHistory'");
    view = (View) finder.findRequiredView(source, R.id.layout_history, "field 'layoutHistory'");
    target.layoutHistory = (LinearLayout) finder.castView(view, R.id.layout_history, "field 'layoutHistory'");
  }

  /**
   * Only references are dropped here; bind sets no listeners, so there is nothing else to detach.
   */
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
