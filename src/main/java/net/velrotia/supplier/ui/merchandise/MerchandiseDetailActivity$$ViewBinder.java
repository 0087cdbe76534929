/*
 * Copies the activity's layout views into its annotated fields and clears them again, using
 * ButterKnife's finder. `bind` runs once, after the layout is set, and `unbind` drops every
 * reference it made. Each lookup goes through `findRequiredView`, so a missing id stops binding
 * with an error that quotes the field description string. Then `castView` converts the view to the
 * field's declared type. The two fields declared as plain `View` take the lookup result directly.
 * Field names do not always match their ids, so the description strings name the field, not the
 * id.
 */
package net.velrotia.supplier.ui.merchandise;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

/**
 * The type parameter is bounded by the activity so `bind` and `unbind` can write its
 * package-private view fields directly, which requires this binder to live in the same package.
 */
public class MerchandiseDetailActivity$$ViewBinder<T extends net.velrotia.supplier.ui.merchandise.MerchandiseDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * `source` is the object the finder searches, here the activity itself when
   * `ButterKnife.bind(this)` is called. The single `view` variable is reused for each of the 27
   * lookups, and each result is assigned before the next lookup overwrites it.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.autoScrollViewPager, "field 'autoScrollViewPager'");
    target.autoScrollViewPager = finder.castView(view, R.id.autoScrollViewPager, "field 'autoScrollViewPager'");
    view = finder.findRequiredView(source, R.id.dotRadioGroup, "field 'dotRadioGroup'");
    target.dotRadioGroup = finder.castView(view, R.id.dotRadioGroup, "field 'dotRadioGroup'");
    view = finder.findRequiredView(source, R.id.imgLayout, "field 'imgLayout'");
    target.imgLayout = finder.castView(view, R.id.imgLayout, "field 'imgLayout'");
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    target.productName = finder.castView(view, R.id.productName, "field 'productName'");
    // The id and field name differ here: `tv_supply_num` fills `sales`, so renaming either one
    // means updating both this pair of calls and the `@Bind` annotation.
    view = finder.findRequiredView(source, R.id.tv_supply_num, "field 'sales'");
    target.sales = finder.castView(view, R.id.tv_supply_num, "field 'sales'");
    view = finder.findRequiredView(source, R.id.xxCode, "field 'xxCode'");
    target.xxCode = finder.castView(view, R.id.xxCode, "field 'xxCode'");
    view = finder.findRequiredView(source, R.id.productFirmName, "field 'productFirmName'");
    target.productFirmName = finder.castView(view, R.id.productFirmName, "field 'productFirmName'");
    view = finder.findRequiredView(source, R.id.brandName, "field 'brandName'");
    target.brandName = finder.castView(view, R.id.brandName, "field 'brandName'");
    view = finder.findRequiredView(source, R.id.productPn, "field 'productPn'");
    target.productPn = finder.castView(view, R.id.productPn, "field 'productPn'");
    view = finder.findRequiredView(source, R.id.unit, "field 'unit'");
    target.unit = finder.castView(view, R.id.unit, "field 'unit'");
    view = finder.findRequiredView(source, R.id.warranty, "field 'warranty'");
    target.warranty = finder.castView(view, R.id.warranty, "field 'warranty'");
    view = finder.findRequiredView(source, R.id.packInfo, "field 'packInfo'");
    target.packInfo = finder.castView(view, R.id.packInfo, "field 'packInfo'");
    view = finder.findRequiredView(source, R.id.carModelLayout, "field 'carModelLayout'");
    target.carModelLayout = finder.castView(view, R.id.carModelLayout, "field 'carModelLayout'");
    view = finder.findRequiredView(source, R.id.slideText, "field 'slideText'");
    target.slideText = finder.castView(view, R.id.slideText, "field 'slideText'");
    view = finder.findRequiredView(source, R.id.topScrollView, "field 'topScrollView'");
    target.topScrollView = finder.castView(view, R.id.topScrollView, "field 'topScrollView'");
    view = finder.findRequiredView(source, R.id.productDetailWebView, "field 'productDetailWebView'");
    target.productDetailWebView = finder.castView(view, R.id.productDetailWebView, "field 'productDetailWebView'");
    view = finder.findRequiredView(source, R.id.productDetailScroll, "field 'productDetailScroll'");
    target.productDetailScroll = finder.castView(view, R.id.productDetailScroll, "field 'productDetailScroll'");
    view = finder.findRequiredView(source, R.id.addQuestionBtn, "field 'addQuestionBtn'");
    target.addQuestionBtn = finder.castView(view, R.id.addQuestionBtn, "field 'addQuestionBtn'");
    view = finder.findRequiredView(source, R.id.questionLayout, "field 'questionLayout'");
    target.questionLayout = finder.castView(view, R.id.questionLayout, "field 'questionLayout'");
    // The `layout_title` id is bound to the `toolbar` field, whose declared type is `ViewGroup`.
    // `castView` therefore expects a `ViewGroup` in the layout at that id.
    view = finder.findRequiredView(source, R.id.layout_title, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.layout_title, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.lv_goods_standard, "field 'lvGoodsStandard'");
    target.lvGoodsStandard = finder.castView(view, R.id.lv_goods_standard, "field 'lvGoodsStandard'");
    view = finder.findRequiredView(source, R.id.lv_goods_property, "field 'lvGoodsProperty'");
    target.lvGoodsProperty = finder.castView(view, R.id.lv_goods_property, "field 'lvGoodsProperty'");
    view = finder.findRequiredView(source, R.id.ll_product_property, "field 'llProductProperty'");
    target.llProductProperty = finder.castView(view, R.id.ll_product_property, "field 'llProductProperty'");
    // No cast is needed because `vProductProperty` and `stateBarBg` are declared as `View`, so the
    // found view is stored as is.
    view = finder.findRequiredView(source, R.id.v_product_property, "field 'vProductProperty'");
    target.vProductProperty = view;
    view = finder.findRequiredView(source, R.id.state_bar_bg, "field 'stateBarBg'");
    target.stateBarBg = view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.btn_back_float, "field 'btnBackFloat'");
    target.btnBackFloat = finder.castView(view, R.id.btn_back_float, "field 'btnBackFloat'");
  }

  /**
   * Nulls the same 27 fields that `bind` set, so the activity stops holding views after unbinding.
   * Any field added to `bind` must also be cleared here.
   */
  @Override public void unbind(T target) {
    target.autoScrollViewPager = null;
    target.dotRadioGroup = null;
    target.imgLayout = null;
    target.productName = null;
    target.sales = null;
    target.xxCode = null;
    target.productFirmName = null;
    target.brandName = null;
    target.productPn = null;
    target.unit = null;
    target.warranty = null;
    target.packInfo = null;
    target.carModelLayout = null;
    target.slideText = null;
    target.topScrollView = null;
    target.productDetailWebView = null;
    target.productDetailScroll = null;
    target.addQuestionBtn = null;
    target.questionLayout = null;
    target.toolbar = null;
    target.lvGoodsStandard = null;
    target.lvGoodsProperty = null;
    target.llProductProperty = null;
    target.vProductProperty = null;
    target.stateBarBg = null;
    target.btnBack = null;
    target.btnBackFloat = null;
  }
}
