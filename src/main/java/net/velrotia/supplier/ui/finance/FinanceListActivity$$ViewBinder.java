/*
 * Connects FinanceListActivity's four layout views to its fields when ButterKnife binds the
 * activity, and clears them on unbind. findRequiredView fails with the given description if an id
 * is missing from the inflated layout, so binding must come after setContentView.
 */
package net.velrotia.supplier.ui.finance;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class FinanceListActivity$$ViewBinder<T extends FinanceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ac_finance_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.ac_finance_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ac_finance_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.ac_finance_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.ac_finance_tv_date, "field 'mDateTitle'");
    target.mDateTitle = finder.castView(view, R.id.ac_finance_tv_date, "field 'mDateTitle'");
    // popView is stored as a plain View without a cast, because the activity only uses it as a
    // click target and as the popup anchor.
    view = finder.findRequiredView(source, R.id.ac_finance_all_more, "field 'popView'");
    target.popView = view;
  }

  @Override public void unbind(T target) {
    target.viewPager = null;
    target.indicator = null;
    target.mDateTitle = null;
    target.popView = null;
  }
}
