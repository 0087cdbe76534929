/*
 * Copies the views of a RechageListActivity layout into its seven annotated fields, and clears
 * them again. ButterKnife.bind(this) in the activity's onCreate runs bind after setContentView, so
 * every id must already exist in the inflated layout. unbind drops the references.
 */
package net.velrotia.supplier.ui.finance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.supplier.R;

public class RechageListActivity$$ViewBinder<T extends net.velrotia.supplier.ui.finance.RechageListActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error that names the quoted field when the id is absent.
        // castView then casts the found view to the field's declared type, so a layout whose view
        // type differs from the field fails here rather than at first use.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
        target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
        view = finder.findRequiredView(source, R.id.activity_unexpire, "field 'activityUnexpire'");
        target.activityUnexpire = finder.castView(view, R.id.activity_unexpire, "field 'activityUnexpire'");
        view = finder.findRequiredView(source, R.id.tv_ketixian_price, "field 'tvKetixianPrice'");
        target.tvKetixianPrice = finder.castView(view, R.id.tv_ketixian_price, "field 'tvKetixianPrice'");
        view = finder.findRequiredView(source, R.id.tv_title_sub, "field 'tv_title_sub'");
        target.tv_title_sub = finder.castView(view, R.id.tv_title_sub, "field 'tv_title_sub'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field releases the activity's hold on its views once the binding is
        // undone, and the activity must not read these fields after that.
        target.btnBack = null;
        target.tvTitle = null;
        target.layoutTitle = null;
        target.recyclerview = null;
        target.activityUnexpire = null;
        target.tvKetixianPrice = null;
        target.tv_title_sub = null;
    }
}
