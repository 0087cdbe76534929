/*
 * Copies the filter label, tab strip and pager out of a view source into the activity's fields,
 * each looked up by id and cast to its field's type, and clears those fields again on unbind.
 */
package net.velrotia.supplier.ui.shop;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class ShopGoodsListActivity$$ViewBinder<T extends ShopGoodsListActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id makes findRequiredView fail, and the quoted field name is used to describe the
   * failure.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'");
    target.tvFilter = finder.castView(view, R.id.tv_filter, "field 'tvFilter'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewPager, "field 'viewPager'");
  }

  /**
   * Dropping the references lets the views be collected once the activity is torn down.
   */
  @Override public void unbind(T target) {
    target.tvFilter = null;
    target.tablayout = null;
    target.viewPager = null;
  }
}
