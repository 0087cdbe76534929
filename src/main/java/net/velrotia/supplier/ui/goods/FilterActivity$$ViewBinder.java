/*
 * Connects each widget field of FilterActivity to its view in the inflated layout, and later
 * clears those fields again. bind looks up all sixteen ids through the Finder and stores each one
 * into the matching field of the target. unbind nulls the same sixteen fields so the activity no
 * longer holds its views. bind has to run before any of these fields is read.
 */
package net.velrotia.supplier.ui.goods;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

/**
 * The bound is T extends FilterActivity, so subclasses of the activity can be bound too. The
 * fields are package-visible, which lets this class assign them directly.
 */
public class FilterActivity$$ViewBinder<T extends FilterActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // A single scratch variable is reused for every lookup, because each view is stored into
        // its field right after it is cast.
        View view;
        // findRequiredView fails when the layout has no view with this id, and the quoted text
        // names the field in that error. castView then casts the view to the field's declared type
        // and reports the same field name if the view is of another class.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.rg_price, "field 'rgPrice'");
        target.rgPrice = finder.castView(view, R.id.rg_price, "field 'rgPrice'");
        view = finder.findRequiredView(source, R.id.rb_bidding, "field 'rbBidding'");
        target.rbBidding = finder.castView(view, R.id.rb_bidding, "field 'rbBidding'");
        view = finder.findRequiredView(source, R.id.rb_offer, "field 'rbOffer'");
        target.rbOffer = finder.castView(view, R.id.rb_offer, "field 'rbOffer'");
        view = finder.findRequiredView(source, R.id.ll_goods, "field 'llGoods'");
        target.llGoods = finder.castView(view, R.id.ll_goods, "field 'llGoods'");
        view = finder.findRequiredView(source, R.id.ll_category, "field 'llCategory'");
        target.llCategory = finder.castView(view, R.id.ll_category, "field 'llCategory'");
        view = finder.findRequiredView(source, R.id.ll_brand, "field 'llBrand'");
        target.llBrand = finder.castView(view, R.id.ll_brand, "field 'llBrand'");
        view = finder.findRequiredView(source, R.id.ll_supply_type, "field 'llSupplyType'");
        target.llSupplyType = finder.castView(view, R.id.ll_supply_type, "field 'llSupplyType'");
        view = finder.findRequiredView(source, R.id.ll_status, "field 'llStatus'");
        target.llStatus = finder.castView(view, R.id.ll_status, "field 'llStatus'");
        view = finder.findRequiredView(source, R.id.iv_reset, "field 'ivReset'");
        target.ivReset = finder.castView(view, R.id.iv_reset, "field 'ivReset'");
        view = finder.findRequiredView(source, R.id.iv_confirm, "field 'ivConfirm'");
        target.ivConfirm = finder.castView(view, R.id.iv_confirm, "field 'ivConfirm'");
        view = finder.findRequiredView(source, R.id.tv_brand, "field 'tvBrand'");
        target.tvBrand = finder.castView(view, R.id.tv_brand, "field 'tvBrand'");
        view = finder.findRequiredView(source, R.id.tv_category, "field 'tvCategory'");
        target.tvCategory = finder.castView(view, R.id.tv_category, "field 'tvCategory'");
        view = finder.findRequiredView(source, R.id.tv_supply_type, "field 'tvSupplyType'");
        target.tvSupplyType = finder.castView(view, R.id.tv_supply_type, "field 'tvSupplyType'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.et_goods_name, "field 'etGoodsName'");
        target.etGoodsName = finder.castView(view, R.id.et_goods_name, "field 'etGoodsName'");
    }

    @Override
    public void unbind(T target) {
        // After unbind, every field is null, so any code that still reads these views after this
        // point gets null instead of a view.
        target.tvTitle = null;
        target.rgPrice = null;
        target.rbBidding = null;
        target.rbOffer = null;
        target.llGoods = null;
        target.llCategory = null;
        target.llBrand = null;
        target.llSupplyType = null;
        target.llStatus = null;
        target.ivReset = null;
        target.ivConfirm = null;
        target.tvBrand = null;
        target.tvCategory = null;
        target.tvSupplyType = null;
        target.tvStatus = null;
        target.etGoodsName = null;
    }
}
