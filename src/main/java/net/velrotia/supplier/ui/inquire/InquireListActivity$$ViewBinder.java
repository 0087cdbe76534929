/*
 * Connects the views of the InquireListActivity layout to its fields and routes clicks on the two
 * radio buttons to its onClick. bind must run after the layout is set, because each
 * findRequiredView looks up an id in the source and fails with the given description string if the
 * view is absent. unbind clears the same seven fields so the activity stops referencing the views.
 */
package net.velrotia.supplier.ui.inquire;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class InquireListActivity$$ViewBinder<T extends InquireListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_inquiring, "field 'btnInquiring' and method 'onClick'");
    target.btnInquiring = finder.castView(view, R.id.btn_inquiring, "field 'btnInquiring'");
    // The debouncing listener drops a click that follows another too quickly, then passes the view
    // to the target's single onClick, which tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_inquire_end, "field 'btnInquireEnd' and method 'onClick'");
    target.btnInquireEnd = finder.castView(view, R.id.btn_inquire_end, "field 'btnInquireEnd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining five views are only assigned to fields; no listeners are attached to them
    // here.
    view = finder.findRequiredView(source, R.id.fragmentContainer, "field 'fragmentContainer'");
    target.fragmentContainer = finder.castView(view, R.id.fragmentContainer, "field 'fragmentContainer'");
    view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat'");
    target.btnChat = finder.castView(view, R.id.btn_chat, "field 'btnChat'");
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
    target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override
  public void unbind(T target) {
    target.btnInquiring = null;
    target.btnInquireEnd = null;
    target.fragmentContainer = null;
    target.btnSearch = null;
    target.btnChat = null;
    target.tablayout = null;
    target.viewpager = null;
  }
}
