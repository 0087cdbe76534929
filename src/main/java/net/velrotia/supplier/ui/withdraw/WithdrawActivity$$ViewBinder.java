/*
 * Binds WithdrawActivity's pager and tab strip: bind finds each view by resource id in the source,
 * casts it into the target's field and fails if the view is absent, and unbind clears both fields.
 */
package net.velrotia.supplier.ui.withdraw;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class WithdrawActivity$$ViewBinder<T extends net.velrotia.supplier.ui.withdraw.WithdrawActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ac_pager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.ac_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.ac_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.ac_indicator, "field 'indicator'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the views be released with the screen; the fields stay null
    // until bind runs again.
    target.viewPager = null;
    target.indicator = null;
  }
}
