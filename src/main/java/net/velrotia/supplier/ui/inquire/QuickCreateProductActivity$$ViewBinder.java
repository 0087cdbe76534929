/*
 * Fills the view fields of a QuickCreateProductActivity from its inflated layout and clears them
 * again. bind runs through ButterKnife.bind once the layout has been set. It looks up each ID in
 * the source and casts the view to the field's declared type, so every field the activity's setup
 * code reads is assigned by then. unbind sets every field that bind assigned back to null. The
 * fields are written directly, so they must stay non-private in the activity and keep the names
 * and types used here.
 */
package net.velrotia.supplier.ui.inquire;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

/**
 * The bound type is a type parameter, so the same binder also accepts subclasses of the activity
 * and reaches the fields they inherit.
 */
public class QuickCreateProductActivity$$ViewBinder<T extends QuickCreateProductActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes two steps: findRequiredView fetches the view with the given ID from source,
   * and castView converts it to the field's type. The quoted text names the field in ButterKnife's
   * error when the lookup or the cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each pair overwrites it before casting, so no value
    // carries over from one field to the next.
    View view;
    view = finder.findRequiredView(source, R.id.et_goods_name, "field 'etGoodsName'");
    target.etGoodsName = finder.castView(view, R.id.et_goods_name, "field 'etGoodsName'");
    view = finder.findRequiredView(source, R.id.et_supplier_goods_sn, "field 'etSupplierGoodsSn'");
    target.etSupplierGoodsSn = finder.castView(view, R.id.et_supplier_goods_sn, "field 'etSupplierGoodsSn'");
    view = finder.findRequiredView(source, R.id.rb_yes, "field 'rbYes'");
    target.rbYes = finder.castView(view, R.id.rb_yes, "field 'rbYes'");
    view = finder.findRequiredView(source, R.id.rb_no, "field 'rbNo'");
    target.rbNo = finder.castView(view, R.id.rb_no, "field 'rbNo'");
    // The radio group is bound next to its two buttons. The activity reads the buttons' checked
    // state, and the group keeps at most one of them checked.
    view = finder.findRequiredView(source, R.id.rg, "field 'rg'");
    target.rg = finder.castView(view, R.id.rg, "field 'rg'");
    view = finder.findRequiredView(source, R.id.et_product_num, "field 'etProductNum'");
    target.etProductNum = finder.castView(view, R.id.et_product_num, "field 'etProductNum'");
    view = finder.findRequiredView(source, R.id.ll_offer, "field 'llOffer'");
    target.llOffer = finder.castView(view, R.id.ll_offer, "field 'llOffer'");
    view = finder.findRequiredView(source, R.id.et_book_num, "field 'etBookNum'");
    target.etBookNum = finder.castView(view, R.id.et_book_num, "field 'etBookNum'");
    view = finder.findRequiredView(source, R.id.ll_book, "field 'llBook'");
    target.llBook = finder.castView(view, R.id.ll_book, "field 'llBook'");
    view = finder.findRequiredView(source, R.id.et_first_price_xx, "field 'etFirstPriceXx'");
    target.etFirstPriceXx = finder.castView(view, R.id.et_first_price_xx, "field 'etFirstPriceXx'");
    // contentLayout must be bound before the activity's setup scans its children for labels marked
    // with an asterisk.
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    // Buttons and rows are bound here only as views; the activity attaches their click listeners
    // itself afterwards.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.ll_brand_name_show, "field 'llBrandNameShow'");
    target.llBrandNameShow = finder.castView(view, R.id.ll_brand_name_show, "field 'llBrandNameShow'");
    view = finder.findRequiredView(source, R.id.et_goods_brand, "field 'etGoodsBrand'");
    target.etGoodsBrand = finder.castView(view, R.id.et_goods_brand, "field 'etGoodsBrand'");
    // The brand, quality and warranty rows are bound as RelativeLayout, so the layout must declare
    // them with that type or castView fails during bind.
    view = finder.findRequiredView(source, R.id.rl_brand_show, "field 'rlBrandShow'");
    target.rlBrandShow = finder.castView(view, R.id.rl_brand_show, "field 'rlBrandShow'");
    view = finder.findRequiredView(source, R.id.ll_quality_name_show, "field 'llQualityNameShow'");
    target.llQualityNameShow = finder.castView(view, R.id.ll_quality_name_show, "field 'llQualityNameShow'");
    view = finder.findRequiredView(source, R.id.et_goods_quality, "field 'etGoodsQuality'");
    target.etGoodsQuality = finder.castView(view, R.id.et_goods_quality, "field 'etGoodsQuality'");
    view = finder.findRequiredView(source, R.id.rl_quality_show, "field 'rlQualityShow'");
    target.rlQualityShow = finder.castView(view, R.id.rl_quality_show, "field 'rlQualityShow'");
    view = finder.findRequiredView(source, R.id.ll_warranty_name_show, "field 'llWarrantyNameShow'");
    target.llWarrantyNameShow = finder.castView(view, R.id.ll_warranty_name_show, "field 'llWarrantyNameShow'");
    view = finder.findRequiredView(source, R.id.et_goods_warranty, "field 'etGoodsWarranty'");
    target.etGoodsWarranty = finder.castView(view, R.id.et_goods_warranty, "field 'etGoodsWarranty'");
    view = finder.findRequiredView(source, R.id.rl_warranty_show, "field 'rlWarrantyShow'");
    target.rlWarrantyShow = finder.castView(view, R.id.rl_warranty_show, "field 'rlWarrantyShow'");
    view = finder.findRequiredView(source, R.id.et_car_model, "field 'etCarModel'");
    target.etCarModel = finder.castView(view, R.id.et_car_model, "field 'etCarModel'");
    view = finder.findRequiredView(source, R.id.et_product_oem, "field 'etProductOem'");
    target.etProductOem = finder.castView(view, R.id.et_product_oem, "field 'etProductOem'");
    view = finder.findRequiredView(source, R.id.et_product_location, "field 'etProductLocation'");
    target.etProductLocation = finder.castView(view, R.id.et_product_location, "field 'etProductLocation'");
    // The screen's root layout is bound like any other view, under the ID of the whole activity
    // layout.
    view = finder.findRequiredView(source, R.id.activity_quick_create_product, "field 'activityQuickCreateProduct'");
    target.activityQuickCreateProduct = finder.castView(view, R.id.activity_quick_create_product, "field 'activityQuickCreateProduct'");
  }

  /**
   * Clearing the fields drops the activity's references to the view tree; after this, any activity
   * code that touches these fields sees null.
   */
  @Override public void unbind(T target) {
    target.etGoodsName = null;
    target.etSupplierGoodsSn = null;
    target.rbYes = null;
    target.rbNo = null;
    target.rg = null;
    target.etProductNum = null;
    target.llOffer = null;
    target.etBookNum = null;
    target.llBook = null;
    target.etFirstPriceXx = null;
    target.contentLayout = null;
    target.btnSubmit = null;
    target.btnBack = null;
    target.tvTitle = null;
    target.layoutTitle = null;
    target.llBrandNameShow = null;
    target.etGoodsBrand = null;
    target.rlBrandShow = null;
    target.llQualityNameShow = null;
    target.etGoodsQuality = null;
    target.rlQualityShow = null;
    target.llWarrantyNameShow = null;
    target.etGoodsWarranty = null;
    target.rlWarrantyShow = null;
    target.etCarModel = null;
    target.etProductOem = null;
    target.etProductLocation = null;
    target.activityQuickCreateProduct = null;
  }
}
