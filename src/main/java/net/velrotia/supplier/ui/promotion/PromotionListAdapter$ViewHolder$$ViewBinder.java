/*
 * Binds the three TextViews of one promotion row to a PromotionListAdapter.ViewHolder. bind finds
 * each required view by id in source, casts it and stores it on the holder; unbind clears them
 * again.
 */
package net.velrotia.supplier.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class PromotionListAdapter$ViewHolder$$ViewBinder<T extends net.velrotia.supplier.ui.promotion.PromotionListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.promotion_item_title, "field 'promotionItemTitle'");
    target.promotionItemTitle = finder.castView(view, R.id.promotion_item_title, "field 'promotionItemTitle'");
    view = finder.findRequiredView(source, R.id.promotion_item_date, "field 'promotionItemDate'");
    target.promotionItemDate = finder.castView(view, R.id.promotion_item_date, "field 'promotionItemDate'");
    view = finder.findRequiredView(source, R.id.promotion_item_summary, "field 'promotionItemSummary'");
    target.promotionItemSummary = finder.castView(view, R.id.promotion_item_summary, "field 'promotionItemSummary'");
  }

  /**
   * Setting every field to null releases the row's views held by the holder.
   */
  @Override public void unbind(T target) {
    target.promotionItemTitle = null;
    target.promotionItemDate = null;
    target.promotionItemSummary = null;
  }
}
