/*
 * Fills a row holder of the goods list from one inflated row view. bind finds the title,
 * serial-number and category text views by id, casts them and stores them on the holder, and
 * unbind clears those three fields. Each lookup fails if the row layout lacks the id.
 */
package net.velrotia.supplier.ui.promotion;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class PromotionDetailActivity$GoodsAdapter$ViewHolder$$ViewBinder<T extends net.velrotia.supplier.ui.promotion.PromotionDetailActivity.GoodsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;

    view = finder.findRequiredView(source, R.id.item_promotion_title, "field 'itemPromotionTitle'");
    target.itemPromotionTitle = finder.castView(view, R.id.item_promotion_title, "field 'itemPromotionTitle'");
    view = finder.findRequiredView(source, R.id.item_promotion_sn, "field 'itemPromotionSn'");
    target.itemPromotionSn = finder.castView(view, R.id.item_promotion_sn, "field 'itemPromotionSn'");
    view = finder.findRequiredView(source, R.id.item_promotion_category, "field 'itemPromotionCategory'");
    target.itemPromotionCategory = finder.castView(view, R.id.item_promotion_category, "field 'itemPromotionCategory'");
  }

  /**
   * Only the field references are cleared; the views themselves are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.itemPromotionTitle = null;
    target.itemPromotionSn = null;
    target.itemPromotionCategory = null;
  }
}
