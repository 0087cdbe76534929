/*
 * Connects the reject-list screen's fields to views in its inflated layout. For each of the five
 * fields, bind looks up the view by resource id, casts it to the field's declared type and stores
 * it on the target. unbind clears the same five fields so the activity stops holding its views.
 * bind must run after the layout is in place, because a missing id makes the lookup fail with the
 * field description in the message.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class OrderRejectListActivity$$ViewBinder<T extends net.velrotia.supplier.ui.order.OrderRejectListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.iv_title_sub, "field 'ivTitleSub'");
    target.ivTitleSub = finder.castView(view, R.id.iv_title_sub, "field 'ivTitleSub'");
  }

  @Override
  public void unbind(T target) {
    target.tvTitle = null;
    target.layoutTitle = null;
    target.tablayout = null;
    target.viewpager = null;
    target.ivTitleSub = null;
  }
}
