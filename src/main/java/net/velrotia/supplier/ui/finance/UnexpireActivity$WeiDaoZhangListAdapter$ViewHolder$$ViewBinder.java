/*
 * Binds the four text views of a row into the holder of UnexpireActivity's list adapter, and
 * clears them again. The holder constructor runs bind through ButterKnife.bind(this, view)
 * whenever getView inflates a new row.
 */
package net.velrotia.supplier.ui.finance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class UnexpireActivity$WeiDaoZhangListAdapter$ViewHolder$$ViewBinder<T extends net.velrotia.supplier.ui.finance.UnexpireActivity.WeiDaoZhangListAdapter.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup fails with the quoted field name if the row layout lacks the id, and
        // castView casts the view to the field's type.
        view = finder.findRequiredView(source, R.id.weidaozhang_name, "field 'weidaozhangName'");
        target.weidaozhangName = finder.castView(view, R.id.weidaozhang_name, "field 'weidaozhangName'");
        view = finder.findRequiredView(source, R.id.weidaozhang_moneny, "field 'weidaozhangMoneny'");
        target.weidaozhangMoneny = finder.castView(view, R.id.weidaozhang_moneny, "field 'weidaozhangMoneny'");
        view = finder.findRequiredView(source, R.id.weidaozhang_date_desc, "field 'weidaozhangDateDesc'");
        target.weidaozhangDateDesc = finder.castView(view, R.id.weidaozhang_date_desc, "field 'weidaozhangDateDesc'");
        view = finder.findRequiredView(source, R.id.weidaozhang_date, "field 'weidaozhangDate'");
        target.weidaozhangDate = finder.castView(view, R.id.weidaozhang_date, "field 'weidaozhangDate'");
    }

    @Override
    public void unbind(T target) {
        // Unbinding drops the holder's references to the row's views.
        target.weidaozhangName = null;
        target.weidaozhangMoneny = null;
        target.weidaozhangDateDesc = null;
        target.weidaozhangDate = null;
    }
}
