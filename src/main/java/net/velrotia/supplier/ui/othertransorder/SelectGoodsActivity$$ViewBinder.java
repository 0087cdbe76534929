/*
 * Binds the four views of a SelectGoodsActivity layout into its fields by id. Each is required and
 * cast to the field's type, so a missing id fails at bind time instead of leaving a null field.
 * unbind clears the same four fields.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class SelectGoodsActivity$$ViewBinder<T extends SelectGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.cleanBtn, "field 'cleanBtn'");
    target.cleanBtn = finder.castView(view, R.id.cleanBtn, "field 'cleanBtn'");
    view = finder.findRequiredView(source, R.id.btn_select_goods, "field 'btnSelectGoods'");
    target.btnSelectGoods = finder.castView(view, R.id.btn_select_goods, "field 'btnSelectGoods'");
    view = finder.findRequiredView(source, R.id.layout_xcr_listview, "field 'layoutXcrListview'");
    target.layoutXcrListview = finder.castView(view, R.id.layout_xcr_listview, "field 'layoutXcrListview'");
  }

  /**
   * Clearing the fields lets the activity's views be released after unbinding.
   */
  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.cleanBtn = null;
    target.btnSelectGoods = null;
    target.layoutXcrListview = null;
  }
}
