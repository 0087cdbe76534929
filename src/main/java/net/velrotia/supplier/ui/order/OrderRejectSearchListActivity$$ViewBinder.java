/*
 * Connects an OrderRejectSearchListActivity instance to the views of its layout. bind finds each
 * of the seven views by id, casts it to its field's type and assigns it, and unbind sets the same
 * seven fields back to null. No click listeners are attached here, so taps on list rows reach the
 * activity only through the adapter callback it sets up. An id missing from the layout makes bind
 * fail at the lookup that names that field.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class OrderRejectSearchListActivity$$ViewBinder<T extends OrderRejectSearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_sub, "field 'ivTitleSub'");
    target.ivTitleSub = finder.castView(view, R.id.iv_title_sub, "field 'ivTitleSub'");
    view = finder.findRequiredView(source, R.id.tv_title_sub, "field 'tvTitleSub'");
    target.tvTitleSub = finder.castView(view, R.id.tv_title_sub, "field 'tvTitleSub'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    // castView checks this view against the XRecyclerView type of the activity's field, so the
    // layout must use that list class for this id.
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.ivTitleSub = null;
    target.tvTitleSub = null;
    target.layoutTitle = null;
    target.recyclerview = null;
    target.tvEmpty = null;
  }
}
