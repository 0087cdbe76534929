/*
 * Connects each view field of PicaiDetailActivity to the layout view with the matching id, and
 * clears those fields again, in the form ButterKnife's ViewBinder interface expects. bind looks up
 * each required view through the Finder, casts it to the field's declared type and assigns it. The
 * set-price button also gets a debouncing click listener that forwards to the activity's onClick.
 * unbind nulls the same seventeen fields that bind filled, so the activity stops holding
 * references to the views.
 */
package net.velrotia.supplier.ui.picai;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewpagerindicator.CirclePageIndicator;

import net.velrotia.supplier.R;
import net.velrotia.wenda.widget.AutoScrollViewPager;

/**
 * T is bounded by the activity class so bind can assign its package-private fields directly and
 * call its onClick method.
 */
public class PicaiDetailActivity$$ViewBinder<T extends net.velrotia.supplier.ui.picai.PicaiDetailActivity> implements ButterKnife.ViewBinder<T> {

    /**
     * source is the object the Finder searches for ids; findRequiredView fails with the given
     * description string when an id is absent, so every listed id must exist in the layout the
     * activity inflates.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is only needed until it is cast
        // and assigned or given its listener.
        View view;
        view = finder.findRequiredView(source, R.id.autoScrollViewPager, "field 'autoScrollViewPager'");
        target.autoScrollViewPager = finder.castView(view, R.id.autoScrollViewPager, "field 'autoScrollViewPager'");
        view = finder.findRequiredView(source, R.id.viewpagerindicator, "field 'viewpagerindicator'");
        target.viewpagerindicator = finder.castView(view, R.id.viewpagerindicator, "field 'viewpagerindicator'");
        view = finder.findRequiredView(source, R.id.goods_name, "field 'goodsName'");
        target.goodsName = finder.castView(view, R.id.goods_name, "field 'goodsName'");
        view = finder.findRequiredView(source, R.id.tv_oem_number, "field 'tvOemNumber'");
        target.tvOemNumber = finder.castView(view, R.id.tv_oem_number, "field 'tvOemNumber'");
        view = finder.findRequiredView(source, R.id.tv_baojia_state, "field 'tvBaojiaState'");
        target.tvBaojiaState = finder.castView(view, R.id.tv_baojia_state, "field 'tvBaojiaState'");
        view = finder.findRequiredView(source, R.id.tv_zhuanyingdian_price, "field 'tvZhuanyingdianPrice'");
        target.tvZhuanyingdianPrice = finder.castView(view, R.id.tv_zhuanyingdian_price, "field 'tvZhuanyingdianPrice'");
        view = finder.findRequiredView(source, R.id.tv_zhuanyingdian_min_count, "field 'tvZhuanyingdianMinCount'");
        target.tvZhuanyingdianMinCount = finder.castView(view, R.id.tv_zhuanyingdian_min_count, "field 'tvZhuanyingdianMinCount'");
        view = finder.findRequiredView(source, R.id.tv_dakehu_price, "field 'tvDakehuPrice'");
        target.tvDakehuPrice = finder.castView(view, R.id.tv_dakehu_price, "field 'tvDakehuPrice'");
        view = finder.findRequiredView(source, R.id.tv_dakehu_min_count, "field 'tvDakehuMinCount'");
        target.tvDakehuMinCount = finder.castView(view, R.id.tv_dakehu_min_count, "field 'tvDakehuMinCount'");
        view = finder.findRequiredView(source, R.id.tv_qixiuzhan_price, "field 'tvQixiuzhanPrice'");
        target.tvQixiuzhanPrice = finder.castView(view, R.id.tv_qixiuzhan_price, "field 'tvQixiuzhanPrice'");
        view = finder.findRequiredView(source, R.id.tv_qixiuzhan_min_count, "field 'tvQixiuzhanMinCount'");
        target.tvQixiuzhanMinCount = finder.castView(view, R.id.tv_qixiuzhan_min_count, "field 'tvQixiuzhanMinCount'");
        view = finder.findRequiredView(source, R.id.tv_picai_count, "field 'tvPicaiCount'");
        target.tvPicaiCount = finder.castView(view, R.id.tv_picai_count, "field 'tvPicaiCount'");
        view = finder.findRequiredView(source, R.id.tv_chengjiao_count, "field 'tvChengjiaoCount'");
        target.tvChengjiaoCount = finder.castView(view, R.id.tv_chengjiao_count, "field 'tvChengjiaoCount'");
        view = finder.findRequiredView(source, R.id.tv_already_baojia, "field 'tvAlreadyBaojia'");
        target.tvAlreadyBaojia = finder.castView(view, R.id.tv_already_baojia, "field 'tvAlreadyBaojia'");
        // The description names both the field and the method because this one view fills
        // btnSetPrice and also carries the click binding set up just below.
        view = finder.findRequiredView(source, R.id.btn_set_price, "field 'btnSetPrice' and method 'onClick'");
        target.btnSetPrice = finder.castView(view, R.id.btn_set_price, "field 'btnSetPrice'");
        // The listener is attached to the looked-up view, which is the same object just stored in
        // btnSetPrice, so both refer to one button.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The activity's onClick takes no View, so the clicked view p0 is not passed on.
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'");
        target.tvNote = finder.castView(view, R.id.tv_note, "field 'tvNote'");
        // Although the id starts with btn_, the field is declared as a TextView, and castView only
        // needs the view to be assignable to that type.
        view = finder.findRequiredView(source, R.id.btn_picai_biaojiquehuo, "field 'tvBiaoJiQueHuo'");
        target.tvBiaoJiQueHuo = finder.castView(view, R.id.btn_picai_biaojiquehuo, "field 'tvBiaoJiQueHuo'");
    }

    /**
     * Only the view fields are cleared; the click listener stays on the button object itself.
     */
    @Override
    public void unbind(T target) {
        target.autoScrollViewPager = null;
        target.viewpagerindicator = null;
        target.goodsName = null;
        target.tvOemNumber = null;
        target.tvBaojiaState = null;
        target.tvZhuanyingdianPrice = null;
        target.tvZhuanyingdianMinCount = null;
        target.tvDakehuPrice = null;
        target.tvDakehuMinCount = null;
        target.tvQixiuzhanPrice = null;
        target.tvQixiuzhanMinCount = null;
        target.tvPicaiCount = null;
        target.tvChengjiaoCount = null;
        target.tvAlreadyBaojia = null;
        target.btnSetPrice = null;
        target.tvNote = null;
        target.tvBiaoJiQueHuo = null;
    }

}
