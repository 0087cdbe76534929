/*
 * Binds the four text views of one list row to a BoutiqueListAdapter.ViewHolder and clears them
 * again on unbind. The adapter builds one holder for each inflated row, so bind runs once per row
 * view, and each lookup requires the view to exist in that row's layout.
 */
package net.velrotia.supplier.ui.boutique;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class BoutiqueListAdapter$ViewHolder$$ViewBinder<T extends net.velrotia.supplier.ui.boutique.BoutiqueListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each view is looked up in the row view passed as source, then cast to the declared type
        // of the holder field.
        view = finder.findRequiredView(source, R.id.item_boutique_name, "field 'itemBoutiqueName'");
        target.itemBoutiqueName = finder.castView(view, R.id.item_boutique_name, "field 'itemBoutiqueName'");
        view = finder.findRequiredView(source, R.id.item_count_and_money, "field 'itemCountAndMoney'");
        target.itemCountAndMoney = finder.castView(view, R.id.item_count_and_money, "field 'itemCountAndMoney'");
        view = finder.findRequiredView(source, R.id.item_owner_name_and_phone, "field 'itemOwnerNameAndPhone'");
        target.itemOwnerNameAndPhone = finder.castView(view, R.id.item_owner_name_and_phone, "field 'itemOwnerNameAndPhone'");
        view = finder.findRequiredView(source, R.id.item_address, "field 'itemAddress'");
        target.itemAddress = finder.castView(view, R.id.item_address, "field 'itemAddress'");
    }

    @Override
    public void unbind(T target) {
        target.itemBoutiqueName = null;
        target.itemCountAndMoney = null;
        target.itemOwnerNameAndPhone = null;
        target.itemAddress = null;
    }
}
