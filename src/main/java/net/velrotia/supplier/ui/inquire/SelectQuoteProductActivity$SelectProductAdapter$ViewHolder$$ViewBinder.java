/*
 * Fills the eight view fields of one product row holder from a single inflated row and nulls them
 * again. bind runs once for each newly inflated row, from the holder's constructor. Recycled rows
 * keep their holder, taken back from the view tag.
 */
package net.velrotia.supplier.ui.inquire;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class SelectQuoteProductActivity$SelectProductAdapter$ViewHolder$$ViewBinder<T extends net.velrotia.supplier.ui.inquire.SelectQuoteProductActivity.SelectProductAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is scoped to the row view passed as source. This way each holder refers to the
    // widgets of its own row, not to those of another row that uses the same ids.
    view = (View) finder.findRequiredView(source, R.id.iv_product, "field 'ivProduct'");
    target.ivProduct = (ImageView) finder.castView(view, R.id.iv_product, "field 'ivProduct'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = (TextView) finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = (View) finder.findRequiredView(source, R.id.tv_xx_code, "field 'tvXxCode'");
    target.tvXxCode = (TextView) finder.castView(view, R.id.tv_xx_code, "field 'tvXxCode'");
    view = (View) finder.findRequiredView(source, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    target.tvGoodsPrice = (TextView) finder.castView(view, R.id.tv_goods_price, "field 'tvGoodsPrice'");
    view = (View) finder.findRequiredView(source, R.id.tv_product_count, "field 'tvProductCount'");
    target.tvProductCount = (TextView) finder.castView(view, R.id.tv_product_count, "field 'tvProductCount'");
    view = (View) finder.findRequiredView(source, R.id.btn_select, "field 'btnSelect'");
    target.btnSelect = (TextView) finder.castView(view, R.id.btn_select, "field 'btnSelect'");
    view = (View) finder.findRequiredView(source, R.id.tv_sanbao, "field 'tvSanbao'");
    target.tvSanbao = (TextView) finder.castView(view, R.id.tv_sanbao, "field 'tvSanbao'");
    view = (View) finder.findRequiredView(source, R.id.tv_chandi, "field 'tvChandi'");
    target.tvChandi = (TextView) finder.castView(view, R.id.tv_chandi, "field 'tvChandi'");
  }

  /**
   * Clearing the references lets a holder drop the widgets of its row. Any later use of a field
   * after this point would see null.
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
