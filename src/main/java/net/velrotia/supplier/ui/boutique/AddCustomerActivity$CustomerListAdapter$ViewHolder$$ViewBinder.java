/*
 * Fills the three text views of one customer list row into a ViewHolder, looking each up by id in
 * the row view and casting it. The ViewHolder constructor triggers this through ButterKnife.bind,
 * and unbind clears the same three fields.
 */
package net.velrotia.supplier.ui.boutique;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class AddCustomerActivity$CustomerListAdapter$ViewHolder$$ViewBinder<T extends net.velrotia.supplier.ui.boutique.AddCustomerActivity.CustomerListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails if this id is not found, so the row layout must contain all three
        // ids.
        view = finder.findRequiredView(source, R.id.tv_garage_name, "field 'tvGarageName'");
        target.tvGarageName = finder.castView(view, R.id.tv_garage_name, "field 'tvGarageName'");
        view = finder.findRequiredView(source, R.id.item_name_and_phone, "field 'itemNameAndPhone'");
        target.itemNameAndPhone = finder.castView(view, R.id.item_name_and_phone, "field 'itemNameAndPhone'");
        view = finder.findRequiredView(source, R.id.item_role, "field 'itemRole'");
        target.itemRole = finder.castView(view, R.id.item_role, "field 'itemRole'");
    }

    @Override
    public void unbind(T target) {
        target.tvGarageName = null;
        target.itemNameAndPhone = null;
        target.itemRole = null;
    }
}
