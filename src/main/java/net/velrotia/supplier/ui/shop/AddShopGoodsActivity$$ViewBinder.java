/*
 * Looks up every view the add-goods screen uses by its id in the given source, casts it to the
 * type of the matching field on the target and stores it there. Six of those views (the category,
 * three-guarantee, sale unit, minimum unit, submit and brand rows) also get a click listener that
 * forwards to the target's single onClick, which tells them apart by view id. unbind clears the
 * same fields, so bind must run before any of them is read, and after unbind they read as null.
 */
package net.velrotia.supplier.ui.shop;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

/**
 * Typed on the activity so the binder can write its package-private fields directly; T may be the
 * activity or any subclass of it.
 */
public class AddShopGoodsActivity$$ViewBinder<T extends net.velrotia.supplier.ui.shop.AddShopGoodsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference reused for each lookup; every lookup overwrites it before the cast or
    // the listener uses it.
    View view;
    // findRequiredView fails with the quoted description when the id is not in the inflated
    // layout, so a layout missing any of these ids stops binding at that view instead of leaving a
    // null field behind.
    view = finder.findRequiredView(source, R.id.tv_goods_category, "field 'tvGoodsCategory'");
    // castView casts to the field's declared type; if the view at this id is of another class,
    // binding fails here with the same description.
    target.tvGoodsCategory = finder.castView(view, R.id.tv_goods_category, "field 'tvGoodsCategory'");
    view = finder.findRequiredView(source, R.id.layout_goods_category, "field 'layoutGoodsCategory' and method 'onClick'");
    target.layoutGoodsCategory = finder.castView(view, R.id.layout_goods_category, "field 'layoutGoodsCategory'");
    // DebouncingOnClickListener drops clicks that arrive before the main thread has run its next
    // posted task after the previous click, so quick repeated taps on a row collapse into one
    // onClick call.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // Passes the clicked view itself, so the switch in onClick sees this row's id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_goods_name, "field 'etGoodsName'");
    target.etGoodsName = finder.castView(view, R.id.et_goods_name, "field 'etGoodsName'");
    view = finder.findRequiredView(source, R.id.label_pinpai, "field 'labelPinpai'");
    target.labelPinpai = finder.castView(view, R.id.label_pinpai, "field 'labelPinpai'");
    view = finder.findRequiredView(source, R.id.tv_pinpai, "field 'tvPinpai'");
    target.tvPinpai = finder.castView(view, R.id.tv_pinpai, "field 'tvPinpai'");
    view = finder.findRequiredView(source, R.id.tv_product_firm, "field 'tvProductFirm'");
    target.tvProductFirm = finder.castView(view, R.id.tv_product_firm, "field 'tvProductFirm'");
    view = finder.findRequiredView(source, R.id.et_oem_num, "field 'etOemNum'");
    target.etOemNum = finder.castView(view, R.id.et_oem_num, "field 'etOemNum'");
    view = finder.findRequiredView(source, R.id.et_changjia_xinghao, "field 'etChangjiaXinghao'");
    target.etChangjiaXinghao = finder.castView(view, R.id.et_changjia_xinghao, "field 'etChangjiaXinghao'");
    view = finder.findRequiredView(source, R.id.tv_sanbao, "field 'tvSanbao'");
    target.tvSanbao = finder.castView(view, R.id.tv_sanbao, "field 'tvSanbao'");
    // Same pattern as the category row: the field is assigned first, then a debounced listener
    // goes on the same view object.
    view = finder.findRequiredView(source, R.id.layout_sanbao, "field 'layoutSanbao' and method 'onClick'");
    target.layoutSanbao = finder.castView(view, R.id.layout_sanbao, "field 'layoutSanbao'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_supplier_goods_sn, "field 'etSupplierGoodsSn'");
    target.etSupplierGoodsSn = finder.castView(view, R.id.et_supplier_goods_sn, "field 'etSupplierGoodsSn'");
    view = finder.findRequiredView(source, R.id.et_apply_car, "field 'etApplyCar'");
    target.etApplyCar = finder.castView(view, R.id.et_apply_car, "field 'etApplyCar'");
    view = finder.findRequiredView(source, R.id.label_tiji, "field 'labelTiji'");
    target.labelTiji = finder.castView(view, R.id.label_tiji, "field 'labelTiji'");
    view = finder.findRequiredView(source, R.id.et_tiji_length, "field 'etTijiLength'");
    target.etTijiLength = finder.castView(view, R.id.et_tiji_length, "field 'etTijiLength'");
    view = finder.findRequiredView(source, R.id.et_tiji_width, "field 'etTijiWidth'");
    target.etTijiWidth = finder.castView(view, R.id.et_tiji_width, "field 'etTijiWidth'");
    view = finder.findRequiredView(source, R.id.et_tiji_height, "field 'etTijiHeight'");
    target.etTijiHeight = finder.castView(view, R.id.et_tiji_height, "field 'etTijiHeight'");
    view = finder.findRequiredView(source, R.id.labelWeight, "field 'labelWeight'");
    target.labelWeight = finder.castView(view, R.id.labelWeight, "field 'labelWeight'");
    view = finder.findRequiredView(source, R.id.et_weight, "field 'etWeight'");
    target.etWeight = finder.castView(view, R.id.et_weight, "field 'etWeight'");
    view = finder.findRequiredView(source, R.id.tv_sale_unit, "field 'tvSaleUnit'");
    target.tvSaleUnit = finder.castView(view, R.id.tv_sale_unit, "field 'tvSaleUnit'");
    view = finder.findRequiredView(source, R.id.layout_sale_unit, "field 'layoutSaleUnit' and method 'onClick'");
    target.layoutSaleUnit = finder.castView(view, R.id.layout_sale_unit, "field 'layoutSaleUnit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_unit, "field 'tvUnit'");
    target.tvUnit = finder.castView(view, R.id.tv_unit, "field 'tvUnit'");
    view = finder.findRequiredView(source, R.id.layout_unit, "field 'layoutUnit' and method 'onClick'");
    target.layoutUnit = finder.castView(view, R.id.layout_unit, "field 'layoutUnit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_inner_count, "field 'etInnerCount'");
    target.etInnerCount = finder.castView(view, R.id.et_inner_count, "field 'etInnerCount'");
    view = finder.findRequiredView(source, R.id.et_product_address, "field 'etProductAddress'");
    target.etProductAddress = finder.castView(view, R.id.et_product_address, "field 'etProductAddress'");
    view = finder.findRequiredView(source, R.id.et_beizhu_1, "field 'etBeizhu1'");
    target.etBeizhu1 = finder.castView(view, R.id.et_beizhu_1, "field 'etBeizhu1'");
    view = finder.findRequiredView(source, R.id.et_beizhu_2, "field 'etBeizhu2'");
    target.etBeizhu2 = finder.castView(view, R.id.et_beizhu_2, "field 'etBeizhu2'");
    view = finder.findRequiredView(source, R.id.et_beizhu_3, "field 'etBeizhu3'");
    target.etBeizhu3 = finder.castView(view, R.id.et_beizhu_3, "field 'etBeizhu3'");
    view = finder.findRequiredView(source, R.id.layout_imgs, "field 'layoutImgs'");
    target.layoutImgs = finder.castView(view, R.id.layout_imgs, "field 'layoutImgs'");
    view = finder.findRequiredView(source, R.id.label_tupian_tip, "field 'labelTupianTip'");
    target.labelTupianTip = finder.castView(view, R.id.label_tupian_tip, "field 'labelTupianTip'");
    view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
    target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
    // The field name and the id differ; the field is the one the activity's clearFocus searches
    // for the focused view.
    view = finder.findRequiredView(source, R.id.bj_scrllview, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.bj_scrllview, "field 'scrollView'");
    // Submit goes through the same debounced listener, so taps that land before the next posted
    // main-thread task are dropped rather than starting a second submit.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_brand, "field 'layoutBrand' and method 'onClick'");
    // No cast here because the field is declared as a plain View, so the found view is stored as
    // is.
    target.layoutBrand = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls each field that bind assigned, in the same order; after this, any read of those fields
   * on the target sees null.
   */
  @Override
  public void unbind(T target) {
    target.tvGoodsCategory = null;
    target.layoutGoodsCategory = null;
    target.etGoodsName = null;
    target.labelPinpai = null;
    target.tvPinpai = null;
    target.tvProductFirm = null;
    target.etOemNum = null;
    target.etChangjiaXinghao = null;
    target.tvSanbao = null;
    target.layoutSanbao = null;
    target.etSupplierGoodsSn = null;
    target.etApplyCar = null;
    target.labelTiji = null;
    target.etTijiLength = null;
    target.etTijiWidth = null;
    target.etTijiHeight = null;
    target.labelWeight = null;
    target.etWeight = null;
    target.tvSaleUnit = null;
    target.layoutSaleUnit = null;
    target.tvUnit = null;
    target.layoutUnit = null;
    target.etInnerCount = null;
    target.etProductAddress = null;
    target.etBeizhu1 = null;
    target.etBeizhu2 = null;
    target.etBeizhu3 = null;
    target.layoutImgs = null;
    target.labelTupianTip = null;
    target.contentLayout = null;
    target.scrollView = null;
    target.btnSubmit = null;
    target.layoutBrand = null;
  }
}
