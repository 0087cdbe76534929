/*
 * Binds PicaiListActivity's right button, tab layout and view pager from source by id, casting
 * each into its field, and unbind nulls the same three fields. findRequiredView fails with the
 * quoted description if any id is absent, so the layout must contain all three.
 */
package net.velrotia.supplier.ui.picai;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class PicaiListActivity$$ViewBinder<T extends net.velrotia.supplier.ui.picai.PicaiListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = finder.castView(view, R.id.tablayout, "field 'tabLayout'");
    view = finder.findRequiredView(source, R.id.picai_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.picai_pager, "field 'mViewPager'");
  }

  @Override
  public void unbind(T target) {
    target.rightBtn = null;
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
