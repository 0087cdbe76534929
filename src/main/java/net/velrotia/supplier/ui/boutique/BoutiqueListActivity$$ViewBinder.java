/*
 * Connects BoutiqueListActivity's annotated fields to the views of its layout and sends clicks on
 * three of those views to the activity's single onClick method. bind looks up each view by id,
 * casts it to the field's type and stores it on the target. unbind clears the same seven fields so
 * the activity stops holding the views. bind must run after the layout is set, since each lookup
 * requires the view to exist.
 */
package net.velrotia.supplier.ui.boutique;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class BoutiqueListActivity$$ViewBinder<T extends net.velrotia.supplier.ui.boutique.BoutiqueListActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // ButterKnife puts this description string in the error it raises when the required view
        // is absent; it names both the field and the click method because this view feeds both.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
        target.searchEdit = finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
        view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
        target.listview = finder.castView(view, R.id.listview, "field 'listview'");
        view = finder.findRequiredView(source, R.id.listview_search, "field 'listviewSearch'");
        target.listviewSearch = finder.castView(view, R.id.listview_search, "field 'listviewSearch'");
        view = finder.findRequiredView(source, R.id.cleanBtn, "field 'cleanBtn' and method 'onClick'");
        target.cleanBtn = finder.castView(view, R.id.cleanBtn, "field 'cleanBtn'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.text_tip, "field 'tvTip'");
        target.tvTip = finder.castView(view, R.id.text_tip, "field 'tvTip'");
        // right_btn has no field on the activity, so it is looked up only to attach the click
        // listener, and unbind has nothing to clear for it.
        view = finder.findRequiredView(source, R.id.right_btn, "method 'onClick'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.tvTitle = null;
        target.searchEdit = null;
        target.listview = null;
        target.listviewSearch = null;
        target.cleanBtn = null;
        target.tvTip = null;
    }
}
