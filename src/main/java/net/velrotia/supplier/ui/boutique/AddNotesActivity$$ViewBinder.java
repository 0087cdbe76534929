/*
 * Binds the notes text field and submit button onto AddNotesActivity and routes button clicks to
 * its onViewClicked. unbind clears both fields.
 */
package net.velrotia.supplier.ui.boutique;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class AddNotesActivity$$ViewBinder<T extends net.velrotia.supplier.ui.boutique.AddNotesActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.et_content, "field 'etContent'");
        target.etContent = finder.castView(view, R.id.et_content, "field 'etContent'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        // DebouncingOnClickListener ignores a second click that arrives before it re-enables
        // itself, which limits double submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.etContent = null;
        target.btnSubmit = null;
    }
}
