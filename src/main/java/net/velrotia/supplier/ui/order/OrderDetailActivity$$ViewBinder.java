/*
 * Butter Knife binder that looks up the pager and the tab strip by id in the source view and
 * assigns them to the activity's fields; unbind clears both fields.
 */
package net.velrotia.supplier.ui.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class OrderDetailActivity$$ViewBinder<T extends OrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when an id is absent, so the layout must contain both views.
    view = finder.findRequiredView(source, R.id.ac_order_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.ac_order_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ac_order_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.ac_order_indicator, "field 'indicator'");
  }

  @Override
  public void unbind(T target) {
    target.viewPager = null;
    target.indicator = null;
  }
}
