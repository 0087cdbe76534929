/*
 * Looks up the eight child views of one product row by id, casts each to the type its field
 * declares and stores it on the row holder; unbind sets every one of those fields back to null.
 */
package net.velrotia.supplier.ui.shop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class ShopGoodsListFragment$ViewHolder$$ViewBinder<T extends ShopGoodsListFragment.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Reached from the holder's constructor via ButterKnife.bind, which the adapter only runs when
   * it inflates a new row, so reused rows skip these lookups.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_product, "field 'ivProduct'");
    target.ivProduct = finder.castView(view, R.id.iv_product, "field 'ivProduct'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_xx_code, "field 'tvXxCode'");
    target.tvXxCode = finder.castView(view, R.id.tv_xx_code, "field 'tvXxCode'");
    view = finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_count, "field 'tvProductCount'");
    target.tvProductCount = finder.castView(view, R.id.tv_product_count, "field 'tvProductCount'");
    // Cast to TextView because that is the holder's field type, so the view behind this id must be
    // a TextView or a subclass such as Button.
    view = finder.findRequiredView(source, R.id.btn_select, "field 'btnSelect'");
    target.btnSelect = finder.castView(view, R.id.btn_select, "field 'btnSelect'");
    view = finder.findRequiredView(source, R.id.tv_sanbao, "field 'tvSanbao'");
    target.tvSanbao = finder.castView(view, R.id.tv_sanbao, "field 'tvSanbao'");
    view = finder.findRequiredView(source, R.id.tv_chandi, "field 'tvChandi'");
    target.tvChandi = finder.castView(view, R.id.tv_chandi, "field 'tvChandi'");
  }

  /**
   * Clearing the fields releases the row's views from the holder.
   */
  @Override public void unbind(T target) {
    target.ivProduct = null;
    target.tvProductName = null;
    target.tvXxCode = null;
    target.tvGoodsPrice = null;
    target.tvProductCount = null;
    target.btnSelect = null;
    target.tvSanbao = null;
    target.tvChandi = null;
  }
}
