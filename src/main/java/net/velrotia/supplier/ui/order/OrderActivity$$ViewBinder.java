/*
 * Fills OrderActivity's bound fields. bind looks up the pager, the tab indicator and the right
 * button by resource id in the given source and casts each one to the field's type. unbind sets
 * all three fields to null, so the activity stops holding the views.
 */
package net.velrotia.supplier.ui.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, if the id is not present in the
    // source.
    view = finder.findRequiredView(source, R.id.ac_order_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.ac_order_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ac_order_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.ac_order_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.indicator = null;
    target.rightBtn = null;
  }
}
