/*
 * Copies the five views of the return-order screen into the activity's fields once its layout is
 * in place, and clears them again on unbind. bind looks up each view by its resource ID and casts
 * it to the field's type.
 */
package net.velrotia.supplier.ui.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class OrderReturnActivity$$ViewBinder<T extends OrderReturnActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // findRequiredView fails with the quoted field description when the ID is absent from the
        // source, so every view listed here must exist in the layout.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.tablayout, "field 'tablayout'");
        target.tablayout = finder.castView(view, R.id.tablayout, "field 'tablayout'");
        view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
        target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
        view = finder.findRequiredView(source, R.id.iv_title_sub, "field 'ivTitleSub'");
        target.ivTitleSub = finder.castView(view, R.id.iv_title_sub, "field 'ivTitleSub'");
    }

    /**
     * Sets to null each field that bind filled, so the activity stops holding the views; the
     * fields must not be used after this.
     */
    @Override public void unbind(T target) {
        target.tvTitle = null;
        target.layoutTitle = null;
        target.tablayout = null;
        target.viewpager = null;
        target.ivTitleSub = null;
    }
}
