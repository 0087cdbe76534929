package net.velrotia.supplier.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

/**
 * Binds title, content, cancel and confirm; a layout without any of these ids fails when the
 * holder is created.
 */
public class NormalShowDialog$ViewHolder$$ViewBinder<T extends NormalShowDialog.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
        target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
        view = (View) finder.findRequiredView(source, R.id.tv_confire, "field 'tvConfire'");
        target.tvConfire = finder.castView(view, R.id.tv_confire, "field 'tvConfire'");
    }

    @Override
    public void unbind(T target) {
        // Resets all four fields to null so the holder releases the layout views.
        target.tvTitle = null;
        target.tvContent = null;
        target.tvCancel = null;
        target.tvConfire = null;
    }
}
