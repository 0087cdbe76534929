/*
 * Connects the tab strip and the pager of a SaleOrderListActivity. bind finds both required views
 * by id and casts them into the fields, and unbind clears both fields again. A missing or wrongly
 * typed view makes bind fail with the quoted field name.
 */
package net.velrotia.supplier.ui.saleorder;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class SaleOrderListActivity$$ViewBinder<T extends net.velrotia.supplier.ui.saleorder.SaleOrderListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.tablayout = null;
    target.viewpager = null;
  }
}
