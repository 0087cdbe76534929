/*
 * Fills the ten view fields of a SaleOrderDetailActivity.ViewHolder from one inflated order-item
 * row. bind resolves each id under the row passed as source and casts it to the field's type, and
 * unbind sets the same fields back to null. Every view is required, so the row layout must contain
 * all ten ids with compatible types. Otherwise bind fails inside the holder's constructor, before
 * initialize reads any of them.
 */
package net.velrotia.supplier.ui.saleorder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class SaleOrderDetailActivity$ViewHolder$$ViewBinder<T extends net.velrotia.supplier.ui.saleorder.SaleOrderDetailActivity.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.edit_price, "field 'editPrice'");
    target.editPrice = finder.castView(view, R.id.edit_price, "field 'editPrice'");
    view = finder.findRequiredView(source, R.id.layout_edit, "field 'layoutEdit'");
    target.layoutEdit = finder.castView(view, R.id.layout_edit, "field 'layoutEdit'");
    view = finder.findRequiredView(source, R.id.tv_product_sn, "field 'tvProductSn'");
    target.tvProductSn = finder.castView(view, R.id.tv_product_sn, "field 'tvProductSn'");
    view = finder.findRequiredView(source, R.id.tv_number, "field 'tvNumber'");
    target.tvNumber = finder.castView(view, R.id.tv_number, "field 'tvNumber'");
    // layoutEditCount is declared as ViewGroup in the holder, so any container view with this id
    // satisfies the cast.
    view = finder.findRequiredView(source, R.id.layout_edit_count, "field 'layoutEditCount'");
    target.layoutEditCount = finder.castView(view, R.id.layout_edit_count, "field 'layoutEditCount'");
    view = finder.findRequiredView(source, R.id.btn_count_sub, "field 'btnCountSub'");
    target.btnCountSub = finder.castView(view, R.id.btn_count_sub, "field 'btnCountSub'");
    view = finder.findRequiredView(source, R.id.btn_count_add, "field 'btnCountAdd'");
    target.btnCountAdd = finder.castView(view, R.id.btn_count_add, "field 'btnCountAdd'");
    view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
    target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
  }

  @Override
  public void unbind(T target) {
    // Only the row's views are released here; the holder's itemData and updatedItem stay as they
    // are.
    target.tvName = null;
    target.tvPrice = null;
    target.editPrice = null;
    target.layoutEdit = null;
    target.tvProductSn = null;
    target.tvNumber = null;
    target.layoutEditCount = null;
    target.btnCountSub = null;
    target.btnCountAdd = null;
    target.etNumber = null;
  }
}
