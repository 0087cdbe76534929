/*
 * Binds the four search-screen views onto AddCustomerActivity. bind looks each view up by id in
 * the source, fails if it is absent, casts it to the field's type and stores it. unbind nulls
 * those same fields.
 */
package net.velrotia.supplier.ui.boutique;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class AddCustomerActivity$$ViewBinder<T extends net.velrotia.supplier.ui.boutique.AddCustomerActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
        target.searchEdit = finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
        view = finder.findRequiredView(source, R.id.cleanBtn, "field 'cleanBtn'");
        target.cleanBtn = finder.castView(view, R.id.cleanBtn, "field 'cleanBtn'");
        // The view with id searchText goes into the btnSearch field. The quoted string only names
        // the field for the missing-view error message.
        view = finder.findRequiredView(source, R.id.searchText, "field 'btnSearch'");
        target.btnSearch = finder.castView(view, R.id.searchText, "field 'btnSearch'");
        view = finder.findRequiredView(source, R.id.layout_xcr_listview, "field 'layoutXcrListview'");
        target.layoutXcrListview = finder.castView(view, R.id.layout_xcr_listview, "field 'layoutXcrListview'");
    }

    @Override
    public void unbind(T target) {
        target.searchEdit = null;
        target.cleanBtn = null;
        target.btnSearch = null;
        target.layoutXcrListview = null;
    }
}
