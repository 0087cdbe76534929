/*
 * Fills the three TextViews of one customer-list row holder from the row view passed as source,
 * using the same find-then-cast steps, and nulls them on unbind. The holder's constructor starts
 * this through ButterKnife.bind(this, view), so the fields are ready before getView sets any text.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class SelectQuoteCustomerActivity$CustomerListAdapter$ViewHolder$$ViewBinder<T extends SelectQuoteCustomerActivity.CustomerListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.tv_garage_name, "field 'tvGarageName'");
    target.tvGarageName = (TextView) finder.castView(view, R.id.tv_garage_name, "field 'tvGarageName'");
    view = (View) finder.findRequiredView(source, R.id.item_name_and_phone, "field 'itemNameAndPhone'");
    target.itemNameAndPhone = (TextView) finder.castView(view, R.id.item_name_and_phone, "field 'itemNameAndPhone'");
    view = (View) finder.findRequiredView(source, R.id.item_role, "field 'itemRole'");
    target.itemRole = (TextView) finder.castView(view, R.id.item_role, "field 'itemRole'");
  }

  /**
   * Clears exactly the three fields that bind filled; no other holder state exists.
   */
  @Override public void unbind(T target) {
    target.tvGarageName = null;
    target.itemNameAndPhone = null;
    target.itemRole = null;
  }
}
