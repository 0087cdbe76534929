/*
 * Connects CanOutMoneyActivity's annotated view fields to the views of its inflated layout, and
 * later releases them. bind looks up each id in the source and casts it to the field's declared
 * type; unbind clears the same six fields.
 */
package net.velrotia.supplier.ui.finance;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class CanOutMoneyActivity$$ViewBinder<T extends net.velrotia.supplier.ui.finance.CanOutMoneyActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required. If an id is absent, ButterKnife fails with the quoted field
   * description, and castView fails if the view's type doesn't match the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.activity_unexpire, "field 'activityUnexpire'");
    target.activityUnexpire = finder.castView(view, R.id.activity_unexpire, "field 'activityUnexpire'");
    view = finder.findRequiredView(source, R.id.tv_ketixian_price, "field 'tvKetixianPrice'");
    target.tvKetixianPrice = finder.castView(view, R.id.tv_ketixian_price, "field 'tvKetixianPrice'");
  }

  /**
   * Nulling the fields lets the activity drop its view references, so any code that reads them
   * afterwards must check for null.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.layoutTitle = null;
    target.recyclerview = null;
    target.activityUnexpire = null;
    target.tvKetixianPrice = null;
  }
}
