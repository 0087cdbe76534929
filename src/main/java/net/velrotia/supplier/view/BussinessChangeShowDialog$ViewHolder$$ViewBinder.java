package net.velrotia.supplier.view;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

/**
 * Binds the four text views of the dialog's holder; each id must exist in the inflated layout or
 * binding fails.
 */
public class BussinessChangeShowDialog$ViewHolder$$ViewBinder<T extends BussinessChangeShowDialog.ViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the quoted field name when the id is absent, so a renamed
        // layout id shows up at bind time.
        view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = (View) finder.findRequiredView(source, R.id.tv_goto_kuaizhun, "field 'tvGotoKuaizhun'");
        target.tvGotoKuaizhun = finder.castView(view, R.id.tv_goto_kuaizhun, "field 'tvGotoKuaizhun'");
        view = (View) finder.findRequiredView(source, R.id.tv_content, "field 'tvContent'");
        target.tvContent = finder.castView(view, R.id.tv_content, "field 'tvContent'");
        view = (View) finder.findRequiredView(source, R.id.tv_phone, "field 'tvPhone'");
        target.tvPhone = finder.castView(view, R.id.tv_phone, "field 'tvPhone'");
    }

    @Override
    public void unbind(T target) {
        // Clears every bound view so the holder keeps no reference to the layout after unbind.
        target.tvTitle = null;
        target.tvGotoKuaizhun = null;
        target.tvContent = null;
        target.tvPhone = null;
    }
}
