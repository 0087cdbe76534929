/*
 * Binds PromotionFragment's view fields to views in the inflated layout, and unbinds them again.
 * For each id, bind finds the required view in source, casts it to the field's type and stores it
 * on the target. For cleanBtn it also attaches a click listener. The description strings go into
 * the error raised when a required view is missing. unbind sets every bound field back to null.
 */
package net.velrotia.supplier.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class PromotionFragment$$ViewBinder<T extends net.velrotia.supplier.ui.promotion.PromotionFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
    view = finder.findRequiredView(source, R.id.cleanBtn, "field 'cleanBtn' and method 'onClick'");
    target.cleanBtn = finder.castView(view, R.id.cleanBtn, "field 'cleanBtn'");
    // The debouncing listener drops clicks that follow too closely on one another, so a fast
    // double tap on cleanBtn runs target.onClick only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.listview_search, "field 'listviewSearch'");
    target.listviewSearch = finder.castView(view, R.id.listview_search, "field 'listviewSearch'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.text_tip, "field 'textTip'");
    target.textTip = finder.castView(view, R.id.text_tip, "field 'textTip'");
  }

  /**
   * Clearing the fields lets the fragment test them for null once its view is gone, as
   * setData2View and onFinish do.
   */
  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.cleanBtn = null;
    target.listview = null;
    target.listviewSearch = null;
    target.swipeRefreshLayout = null;
    target.textTip = null;
  }
}
