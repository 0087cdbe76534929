/*
 * Binds the nine views of the quotation history search screen to the activity's fields and clears
 * them on unbind. Each view is found with findRequiredView, which fails naming the quoted field
 * when the id is absent from the layout. The view is then cast to the field's declared type, so a
 * mismatch between the layout widget and the field type also fails here rather than later.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class BaojiadanHistoryActivity$$ViewBinder<T extends net.velrotia.supplier.ui.baojiadan.BaojiadanHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.cleanBtn, "field 'cleanBtn'");
    target.cleanBtn = finder.castView(view, R.id.cleanBtn, "field 'cleanBtn'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view = finder.findRequiredView(source, R.id.listview_history, "field 'listviewHistory'");
    target.listviewHistory = finder.castView(view, R.id.listview_history, "field 'listviewHistory'");
    view = finder.findRequiredView(source, R.id.layout_history, "field 'layoutHistory'");
    target.layoutHistory = finder.castView(view, R.id.layout_history, "field 'layoutHistory'");
    view = finder.findRequiredView(source, R.id.tv_result_tip, "field 'tvResultTip'");
    target.tvResultTip = finder.castView(view, R.id.tv_result_tip, "field 'tvResultTip'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = finder.findRequiredView(source, R.id.btn_clear_history, "field 'btnClearHistory'");
    target.btnClearHistory = finder.castView(view, R.id.btn_clear_history, "field 'btnClearHistory'");
  }

  @Override
  public void unbind(T target) {
    target.searchEdit = null;
    target.cleanBtn = null;
    target.btnSearch = null;
    target.listviewHistory = null;
    target.layoutHistory = null;
    target.tvResultTip = null;
    target.listview = null;
    target.layoutContent = null;
    target.btnClearHistory = null;
  }
}
