/*
 * Binds the sales-order row holder's seven TextViews to their views by id and clears them on
 * unbind. Each field is found with findRequiredView, which fails with the quoted field description
 * when the id is missing from the row, and is then cast to the field's type by castView.
 */
package net.velrotia.supplier.ui.boutique;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class SalesOrderActivity$SalesOrderAdapter$ViewHolder$$ViewBinder<T extends SalesOrderActivity.SalesOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each find/cast pair stands alone, so adding a holder field takes one pair here and one
    // matching null assignment in unbind.
    view = finder.findRequiredView(source, R.id.item_sale_order_code, "field 'itemSaleOrderCode'");
    target.itemSaleOrderCode = finder.castView(view, R.id.item_sale_order_code, "field 'itemSaleOrderCode'");
    view = finder.findRequiredView(source, R.id.item_sale_order_status, "field 'itemSaleOrderStatus'");
    target.itemSaleOrderStatus = finder.castView(view, R.id.item_sale_order_status, "field 'itemSaleOrderStatus'");
    view = finder.findRequiredView(source, R.id.item_sale_order_name, "field 'itemSaleOrderName'");
    target.itemSaleOrderName = finder.castView(view, R.id.item_sale_order_name, "field 'itemSaleOrderName'");
    view = finder.findRequiredView(source, R.id.item_sale_order_quantity, "field 'itemSaleOrderQuantity'");
    target.itemSaleOrderQuantity = finder.castView(view, R.id.item_sale_order_quantity, "field 'itemSaleOrderQuantity'");
    view = finder.findRequiredView(source, R.id.item_sale_order_price, "field 'itemSaleOrderPrice'");
    target.itemSaleOrderPrice = finder.castView(view, R.id.item_sale_order_price, "field 'itemSaleOrderPrice'");
    view = finder.findRequiredView(source, R.id.item_sale_order_total, "field 'itemSaleOrderTotal'");
    target.itemSaleOrderTotal = finder.castView(view, R.id.item_sale_order_total, "field 'itemSaleOrderTotal'");
    view = finder.findRequiredView(source, R.id.item_sale_order_date, "field 'itemSaleOrderDate'");
    target.itemSaleOrderDate = finder.castView(view, R.id.item_sale_order_date, "field 'itemSaleOrderDate'");
  }

  @Override public void unbind(T target) {
    // unbind nulls exactly the fields that bind set, so after unbinding the holder keeps none of
    // the row's views.
    target.itemSaleOrderCode = null;
    target.itemSaleOrderStatus = null;
    target.itemSaleOrderName = null;
    target.itemSaleOrderQuantity = null;
    target.itemSaleOrderPrice = null;
    target.itemSaleOrderTotal = null;
    target.itemSaleOrderDate = null;
  }
}
