/*
 * Copies the tab strip and pager views from the inflated layout into the fragment's fields on
 * bind, and clears both fields on unbind so the fragment holds no views after its view is gone.
 */
package net.velrotia.supplier.ui.inquire;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class InquiringPageFragment$$ViewBinder<T extends net.velrotia.supplier.ui.inquire.InquiringPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name when the layout lacks the id, so a missing
    // view shows up at bind time.
    view = (View) finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = (TabLayout) finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = (View) finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = (ViewPager) finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.tablayout = null;
    target.viewpager = null;
  }
}
