/*
 * Fills SelectBrandActivity's six view fields from the activity's layout and nulls them on
 * release. The fields are the brand list, the clear button, the search box, the clear-history
 * label, the history list and its container. bind runs each lookup through the ButterKnife finder
 * against source and casts each view to the field's declared widget type.
 */
package net.velrotia.supplier.ui.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class SelectBrandActivity$$ViewBinder<T extends SelectBrandActivity> implements ButterKnife.ViewBinder<T> {

  /**
   * Any id absent under source makes the required lookup fail, with the quoted field description
   * in its message. The content view set before binding must therefore hold all six ids.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.lv_brand, "field 'lvBrand'");
    target.lvBrand = finder.castView(view, R.id.lv_brand, "field 'lvBrand'");

    view = finder.findRequiredView(source, R.id.btn_clear, "field 'cleanBtn'");
    target.cleanBtn = finder.castView(view, R.id.btn_clear, "field 'cleanBtn'");

    view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.searchEdit, "field 'searchEdit'");

    view = finder.findRequiredView(source, R.id.btn_clear_history, "field 'btnClearHistory'");
    target.btnClearHistory = finder.castView(view, R.id.btn_clear_history, "field 'btnClearHistory'");

    view = finder.findRequiredView(source, R.id.listview_history, "field 'listviewHistory'");
    target.listviewHistory = finder.castView(view, R.id.listview_history, "field 'listviewHistory'");

    view = finder.findRequiredView(source, R.id.layout_history, "field 'layoutHistory'");
    target.layoutHistory = finder.castView(view, R.id.layout_history, "field 'layoutHistory'");
  }

  /**
   * Drops the references to the activity's views; the fields must not be used until bind runs
   * again.
   */
  @Override
  public void unbind(T target) {

    target.lvBrand = null;

    target.cleanBtn = null;

    target.searchEdit = null;

    target.btnClearHistory = null;

    target.listviewHistory = null;

    target.layoutHistory = null;
  }
}
