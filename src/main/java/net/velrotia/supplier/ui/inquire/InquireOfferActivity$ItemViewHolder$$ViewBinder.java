/*
 * Binds the views of one quote row into an InquireOfferActivity.ItemViewHolder, looking each up by
 * id in the row's inflated view and casting it to the field's type, and clears the same fields
 * again in unbind. The holder calls ButterKnife.bind(this, view) from its constructor, so source
 * here is the row's root view and lookups search only that row. No listeners are attached here;
 * the holder wires its own handlers in initialize after binding.
 */
package net.velrotia.supplier.ui.inquire;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

/**
 * T is bounded by the inner class ItemViewHolder; its fields are reached through target directly,
 * so they must stay non-private for these assignments to compile.
 */
public class InquireOfferActivity$ItemViewHolder$$ViewBinder<T extends InquireOfferActivity.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Every id below must exist in the row layout. findRequiredView raises an error naming the
     * field for the first missing view, and the lookups after it never run.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_xunhuo_item_name, "field 'tvXunhuoItemName'");
        target.tvXunhuoItemName = finder.castView(view, R.id.tv_xunhuo_item_name, "field 'tvXunhuoItemName'");
        view = finder.findRequiredView(source, R.id.tv_xunhuo_item_param_1, "field 'tvXunhuoItemParam1'");
        target.tvXunhuoItemParam1 = finder.castView(view, R.id.tv_xunhuo_item_param_1, "field 'tvXunhuoItemParam1'");
        view = finder.findRequiredView(source, R.id.tv_xunhuo_item_param_2, "field 'tvXunhuoItemParam2'");
        target.tvXunhuoItemParam2 = finder.castView(view, R.id.tv_xunhuo_item_param_2, "field 'tvXunhuoItemParam2'");
        view = finder.findRequiredView(source, R.id.tv_inquire_need_count, "field 'tvInquireNeedCount'");
        target.tvInquireNeedCount = finder.castView(view, R.id.tv_inquire_need_count, "field 'tvInquireNeedCount'");
        view = finder.findRequiredView(source, R.id.tv_inquire_images, "field 'tvInquireImages'");
        target.tvInquireImages = finder.castView(view, R.id.tv_inquire_images, "field 'tvInquireImages'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_goods_sn, "field 'tvGoodsSn'");
        target.tvGoodsSn = finder.castView(view, R.id.tv_goods_sn, "field 'tvGoodsSn'");
        view = finder.findRequiredView(source, R.id.et_price, "field 'etPrice'");
        target.etPrice = finder.castView(view, R.id.et_price, "field 'etPrice'");
        view = finder.findRequiredView(source, R.id.btn_count_sub, "field 'btnCountSub'");
        target.btnCountSub = finder.castView(view, R.id.btn_count_sub, "field 'btnCountSub'");
        view = finder.findRequiredView(source, R.id.et_number, "field 'etNumber'");
        target.etNumber = finder.castView(view, R.id.et_number, "field 'etNumber'");
        view = finder.findRequiredView(source, R.id.btn_count_add, "field 'btnCountAdd'");
        target.btnCountAdd = finder.castView(view, R.id.btn_count_add, "field 'btnCountAdd'");
        view = finder.findRequiredView(source, R.id.btn_delete, "field 'btnDelete'");
        target.btnDelete = finder.castView(view, R.id.btn_delete, "field 'btnDelete'");
        // layoutInquire and layoutOffer are declared as plain View, so the found view is stored
        // without castView; the holder only switches their visibility.
        view = finder.findRequiredView(source, R.id.layout_inquire, "field 'layoutInquire'");
        target.layoutInquire = view;
        view = finder.findRequiredView(source, R.id.layout_offer, "field 'layoutOffer'");
        target.layoutOffer = view;
        view = finder.findRequiredView(source, R.id.edit_note, "field 'editNote'");
        target.editNote = finder.castView(view, R.id.edit_note, "field 'editNote'");
        view = finder.findRequiredView(source, R.id.tv_sanbao, "field 'tvSanbao'");
        target.tvSanbao = finder.castView(view, R.id.tv_sanbao, "field 'tvSanbao'");
        // The field keeps the spelling EtChandi; the description string uses the same spelling so
        // an error message points at the right field.
        view = finder.findRequiredView(source, R.id.et_chandi, "field 'EtChandi'");
        target.EtChandi = finder.castView(view, R.id.et_chandi, "field 'EtChandi'");
        // The two radio buttons are bound on their own as well as through their group
        // rb_gonghuo_type: the holder reads rbYuding.isChecked() for the reserve flag and listens
        // on the group to swap the stock labels.
        view = finder.findRequiredView(source, R.id.rb_xianhuo, "field 'rbXianhuo'");
        target.rbXianhuo = finder.castView(view, R.id.rb_xianhuo, "field 'rbXianhuo'");
        view = finder.findRequiredView(source, R.id.rb_yuding, "field 'rbYuding'");
        target.rbYuding = finder.castView(view, R.id.rb_yuding, "field 'rbYuding'");
        view = finder.findRequiredView(source, R.id.checkbox, "field 'checkBox'");
        target.checkBox = finder.castView(view, R.id.checkbox, "field 'checkBox'");
        view = finder.findRequiredView(source, R.id.iv_product, "field 'imageProduct'");
        target.imageProduct = finder.castView(view, R.id.iv_product, "field 'imageProduct'");
        // The spinner gets no adapter here; the holder assigns one only when a product is placed
        // in the row.
        view = finder.findRequiredView(source, R.id.qualitiSpinner, "field 'qualitiSpinner'");
        target.qualitiSpinner = finder.castView(view, R.id.qualitiSpinner, "field 'qualitiSpinner'");
        view = finder.findRequiredView(source, R.id.stockShowText, "field 'stockShowText'");
        target.stockShowText = finder.castView(view, R.id.stockShowText, "field 'stockShowText'");
        view = finder.findRequiredView(source, R.id.stockNumText, "field 'stockNumText'");
        target.stockNumText = finder.castView(view, R.id.stockNumText, "field 'stockNumText'");
        view = finder.findRequiredView(source, R.id.stockUnitText, "field 'stockUnitText'");
        target.stockUnitText = finder.castView(view, R.id.stockUnitText, "field 'stockUnitText'");
        view = finder.findRequiredView(source, R.id.rb_gonghuo_type, "field 'rbGonghuoType'");
        target.rbGonghuoType = finder.castView(view, R.id.rb_gonghuo_type, "field 'rbGonghuoType'");
        view = finder.findRequiredView(source, R.id.tv_product_brand, "field 'tvProductBrand'");
        target.tvProductBrand = finder.castView(view, R.id.tv_product_brand, "field 'tvProductBrand'");
        view = finder.findRequiredView(source, R.id.et_valid_days, "field 'etValidDays'");
        target.etValidDays = finder.castView(view, R.id.et_valid_days, "field 'etValidDays'");
        view = finder.findRequiredView(source, R.id.tv_product_sn, "field 'tvProductSn'");
        target.tvProductSn = finder.castView(view, R.id.tv_product_sn, "field 'tvProductSn'");
        // The id is tv_toltal_price while the field is tvTotalPrice; the binder ties them by id
        // alone, so the spelling difference has no effect on lookup.
        view = finder.findRequiredView(source, R.id.tv_toltal_price, "field 'tvTotalPrice'");
        target.tvTotalPrice = finder.castView(view, R.id.tv_toltal_price, "field 'tvTotalPrice'");
    }

    /**
     * Nulls each of the thirty fields bind assigned, including the two layouts stored as plain
     * View.
     */
    @Override public void unbind(T target) {
        target.tvXunhuoItemName = null;
        target.tvXunhuoItemParam1 = null;
        target.tvXunhuoItemParam2 = null;
        target.tvInquireNeedCount = null;
        target.tvInquireImages = null;
        target.tvName = null;
        target.tvGoodsSn = null;
        target.etPrice = null;
        target.btnCountSub = null;
        target.etNumber = null;
        target.btnCountAdd = null;
        target.btnDelete = null;
        target.layoutInquire = null;
        target.layoutOffer = null;
        target.editNote = null;
        target.tvSanbao = null;
        target.EtChandi = null;
        target.rbXianhuo = null;
        target.rbYuding = null;
        target.checkBox = null;
        target.imageProduct = null;
        target.qualitiSpinner = null;
        target.stockShowText = null;
        target.stockNumText = null;
        target.stockUnitText = null;
        target.rbGonghuoType = null;
        target.tvProductBrand = null;
        target.etValidDays = null;
        target.tvProductSn = null;
        target.tvTotalPrice = null;
    }
}
