/*
 * Connects the five view fields of WithdrawCashResultAdapter.MyViewHolder to one inflated row.
 * bind finds each id inside the row view passed as source, casts it to the field's type and stores
 * it, and unbind sets those fields to null.
 */
package net.velrotia.supplier.ui.finance;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class WithdrawCashResultAdapter$MyViewHolder$$ViewBinder<T extends net.velrotia.supplier.ui.finance.WithdrawCashResultAdapter.MyViewHolder>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Runs once per holder through ButterKnife.bind in MyViewHolder's constructor.
        // findRequiredView fails when the row layout lacks an id, so every listed id must exist in
        // that layout.
        View view;
        view = finder.findRequiredView(source, R.id.weidaozhang_name, "field 'weidaozhangName'");
        target.weidaozhangName = finder.castView(view, R.id.weidaozhang_name, "field 'weidaozhangName'");
        view = finder.findRequiredView(source, R.id.weidaozhang_moneny, "field 'weidaozhangMoneny'");
        target.weidaozhangMoneny = finder.castView(view, R.id.weidaozhang_moneny, "field 'weidaozhangMoneny'");
        view = finder.findRequiredView(source, R.id.weidaozhang_date_desc, "field 'weidaozhangDateDesc'");
        target.weidaozhangDateDesc = finder.castView(view, R.id.weidaozhang_date_desc, "field 'weidaozhangDateDesc'");
        view = finder.findRequiredView(source, R.id.weidaozhang_date, "field 'weidaozhangDate'");
        target.weidaozhangDate = finder.castView(view, R.id.weidaozhang_date, "field 'weidaozhangDate'");
        view = finder.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
        target.ll_root_view = finder.castView(view, R.id.ll_root_view, "field 'll_root_view'");
    }

    @Override
    public void unbind(T target) {
        // Leaves the holder without references to the row's views.
        target.weidaozhangName = null;
        target.weidaozhangMoneny = null;
        target.weidaozhangDateDesc = null;
        target.weidaozhangDate = null;
        target.ll_root_view = null;
    }
}
