/*
 * Binds the five views of the quotation list screen onto the activity's fields by resource id and
 * clears them again on unbind. bind looks up each id with findRequiredView, which fails naming the
 * quoted field if the layout lacks it, then casts the view to the field's type.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class BaojiaListActivity$$ViewBinder<T extends net.velrotia.supplier.ui.baojiadan.BaojiaListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
    view = finder.findRequiredView(source, R.id.fab_create, "field 'fabCreate'");
    target.fabCreate = finder.castView(view, R.id.fab_create, "field 'fabCreate'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat'");
    target.btnChat = finder.castView(view, R.id.btn_chat, "field 'btnChat'");
  }

  @Override
  public void unbind(T target) {
    target.tablayout = null;
    target.viewpager = null;
    target.fabCreate = null;
    target.btnSearch = null;
    target.btnChat = null;
  }
}
