/*
 * Fills the fields of one bid sub-row holder from the inflated product row for ButterKnife. bind
 * looks each id up through the finder, casts the view to the field's TextView type and assigns it,
 * and unbind nulls the same fields. getItemView creates one holder per remaining bid and sets text
 * on these fields straight after binding.
 */
package net.velrotia.supplier.ui.inquire;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

/**
 * Assigns the holder's package-private fields directly, so it has to stay in the holder's package.
 */
public class InquireOrderDetailActivity$ViewHolderProduct$$ViewBinder<T extends InquireOrderDetailActivity.ViewHolderProduct> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is required: a product layout lacking any of these ids throws with the quoted
   * description naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The resource id is spelled tv_Product_name, with a capital P, and the lookup depends on that
    // exact spelling.
    view = finder.findRequiredView(source, R.id.tv_Product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_Product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_origin, "field 'tvProductOrigin'");
    target.tvProductOrigin = finder.castView(view, R.id.tv_product_origin, "field 'tvProductOrigin'");
    view = finder.findRequiredView(source, R.id.tv_product_brand, "field 'tvProductBrand'");
    target.tvProductBrand = finder.castView(view, R.id.tv_product_brand, "field 'tvProductBrand'");
    view = finder.findRequiredView(source, R.id.tv_product_type, "field 'tvProductType'");
    target.tvProductType = finder.castView(view, R.id.tv_product_type, "field 'tvProductType'");
    view = finder.findRequiredView(source, R.id.tv_product_type_show, "field 'tvProductTypeShow'");
    target.tvProductTypeShow = finder.castView(view, R.id.tv_product_type_show, "field 'tvProductTypeShow'");
    view = finder.findRequiredView(source, R.id.tv_product_reserve_day, "field 'tvProductReserveDay'");
    target.tvProductReserveDay = finder.castView(view, R.id.tv_product_reserve_day, "field 'tvProductReserveDay'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_baojia_effective_time, "field 'tvBaojiaEffectiveTime'");
    target.tvBaojiaEffectiveTime = finder.castView(view, R.id.tv_baojia_effective_time, "field 'tvBaojiaEffectiveTime'");
    view = finder.findRequiredView(source, R.id.tv_product_warranty, "field 'tvProductWarranty'");
    target.tvProductWarranty = finder.castView(view, R.id.tv_product_warranty, "field 'tvProductWarranty'");
    view = finder.findRequiredView(source, R.id.tv_product_remark, "field 'tvProductRemark'");
    target.tvProductRemark = finder.castView(view, R.id.tv_product_remark, "field 'tvProductRemark'");
    view = finder.findRequiredView(source, R.id.tv_baojia_show, "field 'tvBaojiaShow'");
    target.tvBaojiaShow = finder.castView(view, R.id.tv_baojia_show, "field 'tvBaojiaShow'");
    view = finder.findRequiredView(source, R.id.tv_quote_show, "field 'tvQuoteShow'");
    target.tvQuoteShow = finder.castView(view, R.id.tv_quote_show, "field 'tvQuoteShow'");
    view = finder.findRequiredView(source, R.id.tv_goods_sn, "field 'tvGoodsSn'");
    target.tvGoodsSn = finder.castView(view, R.id.tv_goods_sn, "field 'tvGoodsSn'");
    view = finder.findRequiredView(source, R.id.tv_product_quality, "field 'tvProductQuality'");
    target.tvProductQuality = finder.castView(view, R.id.tv_product_quality, "field 'tvProductQuality'");
    view = finder.findRequiredView(source, R.id.tv_product_xiuxiu_sn, "field 'tvProductXiuxiuSn'");
    target.tvProductXiuxiuSn = finder.castView(view, R.id.tv_product_xiuxiu_sn, "field 'tvProductXiuxiuSn'");
  }

  /**
   * Nulls each field bind set; the binder keeps no other state.
   */
  @Override public void unbind(T target) {
    target.tvProductName = null;
    target.tvProductOrigin = null;
    target.tvProductBrand = null;
    target.tvProductType = null;
    target.tvProductTypeShow = null;
    target.tvProductReserveDay = null;
    target.tvProductPrice = null;
    target.tvBaojiaEffectiveTime = null;
    target.tvProductWarranty = null;
    target.tvProductRemark = null;
    target.tvBaojiaShow = null;
    target.tvQuoteShow = null;
    target.tvGoodsSn = null;
    target.tvProductQuality = null;
    target.tvProductXiuxiuSn = null;
  }
}
