/*
 * Wires the promotion detail screen's views into a PromotionDetailActivity instance. bind looks up
 * each view by resource id in the given source, casts it to the field's declared type and stores
 * it on the target. It also attaches click handlers that route taps back into the activity's two
 * onClick methods. unbind clears the same fifteen fields, so bind must run before any of them is
 * used. The description string passed with each lookup names the field and method it serves, and
 * it appears in the error raised when a view is missing or has the wrong type.
 */
package net.velrotia.supplier.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class PromotionDetailActivity$$ViewBinder<T extends net.velrotia.supplier.ui.promotion.PromotionDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each castView reads the view found just
    // before it.
    View view;

    // findRequiredView fails instead of returning null when the id is absent, so the activity's
    // layout must contain every id bound here.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    // The listener goes on the same view just stored in btnBack. The debouncing base class drops
    // further clicks until its re-enable runs on the main thread, so a quick double tap leads to a
    // single call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          // The back button maps to the parameterless onClick, so the clicked view is not passed
          // on.
          target.onClick();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_promotion_name, "field 'tvPromotionName'");
    target.tvPromotionName = finder.castView(view, R.id.tv_promotion_name, "field 'tvPromotionName'");
    // The four row containers share one handler shape: each forwards the clicked view p0 to
    // onClick(View), which picks the field to edit from p0's id.
    view = finder.findRequiredView(source, R.id.view_promotion_name, "field 'viewPromotionName' and method 'onClick'");
    target.viewPromotionName = finder.castView(view, R.id.view_promotion_name, "field 'viewPromotionName'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_promotion_title, "field 'tvPromotionTitle'");
    target.tvPromotionTitle = finder.castView(view, R.id.tv_promotion_title, "field 'tvPromotionTitle'");
    view = finder.findRequiredView(source, R.id.view_promotion_title, "field 'viewPromotionTitle' and method 'onClick'");
    target.viewPromotionTitle = finder.castView(view, R.id.view_promotion_title, "field 'viewPromotionTitle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_promotion_min_buy_count, "field 'tvPromotionMinBuyCount'");
    target.tvPromotionMinBuyCount = finder.castView(view, R.id.tv_promotion_min_buy_count, "field 'tvPromotionMinBuyCount'");
    view = finder.findRequiredView(source, R.id.view_promotion_min_buy_count, "field 'viewPromotionMinBuyCount' and method 'onClick'");
    target.viewPromotionMinBuyCount = finder.castView(view, R.id.view_promotion_min_buy_count, "field 'viewPromotionMinBuyCount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_promotion_max_buy_count, "field 'tvPromotionMaxBuyCount'");
    target.tvPromotionMaxBuyCount = finder.castView(view, R.id.tv_promotion_max_buy_count, "field 'tvPromotionMaxBuyCount'");
    view = finder.findRequiredView(source, R.id.view_promotion_max_buy_count, "field 'viewPromotionMaxBuyCount' and method 'onClick'");
    target.viewPromotionMaxBuyCount = finder.castView(view, R.id.view_promotion_max_buy_count, "field 'viewPromotionMaxBuyCount'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_promotion_start_date, "field 'tvPromotionStartDate'");
    target.tvPromotionStartDate = finder.castView(view, R.id.tv_promotion_start_date, "field 'tvPromotionStartDate'");
    view = finder.findRequiredView(source, R.id.tv_promotion_end_date, "field 'tvPromotionEndDate'");
    target.tvPromotionEndDate = finder.castView(view, R.id.tv_promotion_end_date, "field 'tvPromotionEndDate'");
    view = finder.findRequiredView(source, R.id.tv_promotion_plan, "field 'tvPromotionPlan'");
    target.tvPromotionPlan = finder.castView(view, R.id.tv_promotion_plan, "field 'tvPromotionPlan'");
    // The list and scroll view get no listeners here; the activity links them by resetting the
    // scroll position after each list layout.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  /**
   * Clears exactly the fields set in bind. The click listeners stay on the views; only the
   * target's references to them are dropped.
   */
  @Override
  public void unbind(T target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.tvPromotionName = null;
    target.viewPromotionName = null;
    target.tvPromotionTitle = null;
    target.viewPromotionTitle = null;
    target.tvPromotionMinBuyCount = null;
    target.viewPromotionMinBuyCount = null;
    target.tvPromotionMaxBuyCount = null;
    target.viewPromotionMaxBuyCount = null;
    target.tvPromotionStartDate = null;
    target.tvPromotionEndDate = null;
    target.tvPromotionPlan = null;
    target.listview = null;
    target.scrollView = null;
  }
}
