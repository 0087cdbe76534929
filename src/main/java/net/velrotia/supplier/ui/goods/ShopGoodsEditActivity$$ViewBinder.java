/*
 * Looks up each view field of ShopGoodsEditActivity by its layout id and stores it on the
 * activity, then sets every one of those fields back to null on unbind. bind must run after the
 * activity's content view is set, because each lookup searches the given source's view tree for
 * the id; the activity's onCreate calls ButterKnife.bind(this) right after setContentView. bind
 * and unbind cover the same 48 fields, so a field added to one list must also be added to the
 * other.
 */
package net.velrotia.supplier.ui.goods;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

/**
 * The type parameter T lets one binder serve the activity or any subclass of it. The fields are
 * assigned directly from this class, so they must stay non-private in the activity.
 */
public class ShopGoodsEditActivity$$ViewBinder<T extends ShopGoodsEditActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The finder resolves each id against source. Every lookup is required, so a single id missing
   * from the layout stops binding with an error that quotes the description string, such as field
   * 'productName'.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Scratch reference reused for every lookup; each view sits here only between its lookup and
    // the cast into its typed field.
    View view;
    view = finder.findRequiredView(source, R.id.productName, "field 'productName'");
    // castView narrows the found View to the field's declared type, for example TextView for
    // productName and ScrollView for topScrollView. A layout view of a different class fails here
    // with an error naming the field, not later at first use.
    target.productName = finder.castView(view, R.id.productName, "field 'productName'");
    view = finder.findRequiredView(source, R.id.tv_channel_price, "field 'tvChannelPrice'");
    target.tvChannelPrice = finder.castView(view, R.id.tv_channel_price, "field 'tvChannelPrice'");
    view = finder.findRequiredView(source, R.id.tv_surplus_stock, "field 'tvSurplusStock'");
    target.tvSurplusStock = finder.castView(view, R.id.tv_surplus_stock, "field 'tvSurplusStock'");
    view = finder.findRequiredView(source, R.id.tv_garage_price, "field 'tvGaragePrice'");
    target.tvGaragePrice = finder.castView(view, R.id.tv_garage_price, "field 'tvGaragePrice'");
    // tv_surplus_stocks is a different view from tv_surplus_stock above. The activity writes the
    // garage minimum quantity into this one and the channel minimum into the other, so the two ids
    // must not be swapped.
    view = finder.findRequiredView(source, R.id.tv_surplus_stocks, "field 'tvSurplusStocks'");
    target.tvSurplusStocks = finder.castView(view, R.id.tv_surplus_stocks, "field 'tvSurplusStocks'");
    view = finder.findRequiredView(source, R.id.tv_supply_num, "field 'tvSupplyNum'");
    target.tvSupplyNum = finder.castView(view, R.id.tv_supply_num, "field 'tvSupplyNum'");
    view = finder.findRequiredView(source, R.id.tv_reserve, "field 'tvReserve'");
    target.tvReserve = finder.castView(view, R.id.tv_reserve, "field 'tvReserve'");
    view = finder.findRequiredView(source, R.id.topScrollView, "field 'topScrollView'");
    target.topScrollView = finder.castView(view, R.id.topScrollView, "field 'topScrollView'");
    view = finder.findRequiredView(source, R.id.lv_attribute, "field 'lvAttribute'");
    target.lvAttribute = finder.castView(view, R.id.lv_attribute, "field 'lvAttribute'");
    // The id et_shop_model is bound to the field etShopMode, and the description string uses the
    // field name. Errors therefore mention etShopMode, not the id.
    view = finder.findRequiredView(source, R.id.et_shop_model, "field 'etShopMode'");
    target.etShopMode = finder.castView(view, R.id.et_shop_model, "field 'etShopMode'");
    view = finder.findRequiredView(source, R.id.tv_after_sales_value, "field 'tvAfterSalesValue'");
    target.tvAfterSalesValue = finder.castView(view, R.id.tv_after_sales_value, "field 'tvAfterSalesValue'");
    view = finder.findRequiredView(source, R.id.et_inner_count, "field 'etInnerCount'");
    target.etInnerCount = finder.castView(view, R.id.et_inner_count, "field 'etInnerCount'");
    view = finder.findRequiredView(source, R.id.tv_warn_name, "field 'tvWarnName'");
    target.tvWarnName = finder.castView(view, R.id.tv_warn_name, "field 'tvWarnName'");
    // tv_red_star, et_attribute_value and iv_right_arrow also appear in the attribute row layout
    // used by the activity's list adapter. Binding runs before the list gets an adapter, so the
    // list has no rows yet and these lookups resolve to views in the activity layout itself.
    view = finder.findRequiredView(source, R.id.tv_red_star, "field 'tvRedStar'");
    target.tvRedStar = finder.castView(view, R.id.tv_red_star, "field 'tvRedStar'");
    view = finder.findRequiredView(source, R.id.et_attribute_value, "field 'etAttributeValue'");
    target.etAttributeValue = finder.castView(view, R.id.et_attribute_value, "field 'etAttributeValue'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'ivRightArrow'");
    target.ivRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'ivRightArrow'");
    view = finder.findRequiredView(source, R.id.rl_warn_num, "field 'rlWarnNum'");
    target.rlWarnNum = finder.castView(view, R.id.rl_warn_num, "field 'rlWarnNum'");
    view = finder.findRequiredView(source, R.id.tv_shop_model, "field 'tvShopModel'");
    target.tvShopModel = finder.castView(view, R.id.tv_shop_model, "field 'tvShopModel'");
    view = finder.findRequiredView(source, R.id.rl_shop_model, "field 'rlShopModel'");
    target.rlShopModel = finder.castView(view, R.id.rl_shop_model, "field 'rlShopModel'");
    view = finder.findRequiredView(source, R.id.tv_after_sales, "field 'tvAfterSales'");
    target.tvAfterSales = finder.castView(view, R.id.tv_after_sales, "field 'tvAfterSales'");
    // iv_right_arrow, iv_right_arrow1, iv_right_arrow2 and iv_right_arrow3 are separate ids, one
    // per picker row, so each arrow binds to its own field.
    view = finder.findRequiredView(source, R.id.iv_right_arrow1, "field 'ivRightArrow1'");
    target.ivRightArrow1 = finder.castView(view, R.id.iv_right_arrow1, "field 'ivRightArrow1'");
    view = finder.findRequiredView(source, R.id.rl_after_sales, "field 'rlAfterSales'");
    target.rlAfterSales = finder.castView(view, R.id.rl_after_sales, "field 'rlAfterSales'");
    view = finder.findRequiredView(source, R.id.tv_inner_count, "field 'tvInnerCount'");
    target.tvInnerCount = finder.castView(view, R.id.tv_inner_count, "field 'tvInnerCount'");
    view = finder.findRequiredView(source, R.id.tv_min_unit, "field 'tvMinUnit'");
    target.tvMinUnit = finder.castView(view, R.id.tv_min_unit, "field 'tvMinUnit'");
    view = finder.findRequiredView(source, R.id.tv_min_unit_value, "field 'tvMinUnitValue'");
    target.tvMinUnitValue = finder.castView(view, R.id.tv_min_unit_value, "field 'tvMinUnitValue'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow2, "field 'ivRightArrow2'");
    target.ivRightArrow2 = finder.castView(view, R.id.iv_right_arrow2, "field 'ivRightArrow2'");
    view = finder.findRequiredView(source, R.id.tv_sales_unit, "field 'tvSalesUnit'");
    target.tvSalesUnit = finder.castView(view, R.id.tv_sales_unit, "field 'tvSalesUnit'");
    view = finder.findRequiredView(source, R.id.tv_sales_unit_value, "field 'tvSalesUnitValue'");
    target.tvSalesUnitValue = finder.castView(view, R.id.tv_sales_unit_value, "field 'tvSalesUnitValue'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow3, "field 'ivRightArrow3'");
    target.ivRightArrow3 = finder.castView(view, R.id.iv_right_arrow3, "field 'ivRightArrow3'");
    view = finder.findRequiredView(source, R.id.tv_weight, "field 'tvWeight'");
    target.tvWeight = finder.castView(view, R.id.tv_weight, "field 'tvWeight'");
    view = finder.findRequiredView(source, R.id.et_weight, "field 'etWeight'");
    target.etWeight = finder.castView(view, R.id.et_weight, "field 'etWeight'");
    view = finder.findRequiredView(source, R.id.tv_long, "field 'tvLong'");
    target.tvLong = finder.castView(view, R.id.tv_long, "field 'tvLong'");
    view = finder.findRequiredView(source, R.id.et_long, "field 'etLong'");
    target.etLong = finder.castView(view, R.id.et_long, "field 'etLong'");
    view = finder.findRequiredView(source, R.id.tv_width, "field 'tvWidth'");
    target.tvWidth = finder.castView(view, R.id.tv_width, "field 'tvWidth'");
    view = finder.findRequiredView(source, R.id.et_width, "field 'etWidth'");
    target.etWidth = finder.castView(view, R.id.et_width, "field 'etWidth'");
    view = finder.findRequiredView(source, R.id.tv_height, "field 'tvHeight'");
    target.tvHeight = finder.castView(view, R.id.tv_height, "field 'tvHeight'");
    view = finder.findRequiredView(source, R.id.et_height, "field 'etHeight'");
    target.etHeight = finder.castView(view, R.id.et_height, "field 'etHeight'");
    // The commit button is only bound here. The activity attaches its click listener later, in
    // initViews.
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view = finder.findRequiredView(source, R.id.rl_min_unit, "field 'rlMinUnit'");
    target.rlMinUnit = finder.castView(view, R.id.rl_min_unit, "field 'rlMinUnit'");
    view = finder.findRequiredView(source, R.id.rl_sales, "field 'rlSales'");
    target.rlSales = finder.castView(view, R.id.rl_sales, "field 'rlSales'");
    // Only the container is bound. The activity walks its children afterwards to find each picture
    // slot's image and delete button, so those inner views have no fields in this binder.
    view = finder.findRequiredView(source, R.id.layout_imgs, "field 'layoutImgs'");
    target.layoutImgs = finder.castView(view, R.id.layout_imgs, "field 'layoutImgs'");
    view = finder.findRequiredView(source, R.id.et_apply_car, "field 'etApplyCar'");
    target.etApplyCar = finder.castView(view, R.id.et_apply_car, "field 'etApplyCar'");
    view = finder.findRequiredView(source, R.id.et_oem_num, "field 'etOemNum'");
    target.etOemNum = finder.castView(view, R.id.et_oem_num, "field 'etOemNum'");
    view = finder.findRequiredView(source, R.id.et_product_address, "field 'etProductAddress'");
    target.etProductAddress = finder.castView(view, R.id.et_product_address, "field 'etProductAddress'");
    view = finder.findRequiredView(source, R.id.et_beizhu_1, "field 'etBeizhu1'");
    target.etBeizhu1 = finder.castView(view, R.id.et_beizhu_1, "field 'etBeizhu1'");
    view = finder.findRequiredView(source, R.id.et_beizhu_2, "field 'etBeizhu2'");
    target.etBeizhu2 = finder.castView(view, R.id.et_beizhu_2, "field 'etBeizhu2'");
    view = finder.findRequiredView(source, R.id.et_beizhu_3, "field 'etBeizhu3'");
    target.etBeizhu3 = finder.castView(view, R.id.et_beizhu_3, "field 'etBeizhu3'");
    view = finder.findRequiredView(source, R.id.et_supplier_goods_sn, "field 'etSupplierGoodsSn'");
    target.etSupplierGoodsSn = finder.castView(view, R.id.et_supplier_goods_sn, "field 'etSupplierGoodsSn'");
  }

  /**
   * Clears every field that bind assigned, so the activity stops holding references into the view
   * tree. The fields must not be used again until bind runs.
   */
  @Override public void unbind(T target) {
    target.productName = null;
    target.tvChannelPrice = null;
    target.tvSurplusStock = null;
    target.tvGaragePrice = null;
    target.tvSurplusStocks = null;
    target.tvSupplyNum = null;
    target.tvReserve = null;
    target.topScrollView = null;
    target.lvAttribute = null;
    target.etShopMode = null;
    target.tvAfterSalesValue = null;
    target.etInnerCount = null;
    target.tvWarnName = null;
    target.tvRedStar = null;
    target.etAttributeValue = null;
    target.ivRightArrow = null;
    target.rlWarnNum = null;
    target.tvShopModel = null;
    target.rlShopModel = null;
    target.tvAfterSales = null;
    target.ivRightArrow1 = null;
    target.rlAfterSales = null;
    target.tvInnerCount = null;
    target.tvMinUnit = null;
    target.tvMinUnitValue = null;
    target.ivRightArrow2 = null;
    target.tvSalesUnit = null;
    target.tvSalesUnitValue = null;
    target.ivRightArrow3 = null;
    target.tvWeight = null;
    target.etWeight = null;
    target.tvLong = null;
    target.etLong = null;
    target.tvWidth = null;
    target.etWidth = null;
    target.tvHeight = null;
    target.etHeight = null;
    target.btnCommit = null;
    target.rlMinUnit = null;
    target.rlSales = null;
    target.layoutImgs = null;
    target.etApplyCar = null;
    target.etOemNum = null;
    target.etProductAddress = null;
    target.etBeizhu1 = null;
    target.etBeizhu2 = null;
    target.etBeizhu3 = null;
    target.etSupplierGoodsSn = null;
  }
}
