/*
 * Copies each view that InquireOfferActivity's layout must contain into the activity's matching
 * field, looked up by resource id through ButterKnife's Finder, and later clears those fields
 * again. bind runs the lookups in a fixed sequence. For four of the views it also attaches a click
 * listener that routes into the activity's single onClick method, which tells the views apart by
 * id. unbind sets each field that bind filled back to null, so the activity keeps no view
 * references once unbound. The two methods must name the same fields.
 */
package net.velrotia.supplier.ui.inquire;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

/**
 * T may be InquireOfferActivity or any subclass of it; fields are written directly through target,
 * so every bound field in the activity must stay non-private for these assignments to compile.
 */
public class InquireOfferActivity$$ViewBinder<T extends InquireOfferActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * source is the object searched for views, and finder decides how that search runs. Each field
     * is filled by a pair of calls: findRequiredView locates the view and fails with an error that
     * quotes the description string when the layout lacks it, then castView converts it to the
     * field's declared type and fails if the view has another type.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; a listener is attached to the view held at that
        // moment, so reassigning view afterwards leaves earlier listeners on their own views.
        View view;
        view = finder.findRequiredView(source, R.id.inquireContainer, "field 'inquireContainer'");
        target.inquireContainer = finder.castView(view, R.id.inquireContainer, "field 'inquireContainer'");
        view = finder.findRequiredView(source, R.id.garage_info_layout, "field 'garageInfoView'");
        target.garageInfoView = finder.castView(view, R.id.garage_info_layout, "field 'garageInfoView'");
        // The description names both the field and the onClick method because this view serves
        // both; the string appears only in the error raised when the view is missing.
        view = finder.findRequiredView(source, R.id.tv_vehicle_name, "field 'tvVehicleName' and method 'onClick'");
        target.tvVehicleName = finder.castView(view, R.id.tv_vehicle_name, "field 'tvVehicleName'");
        // DebouncingOnClickListener is ButterKnife's listener that ignores rapid repeat clicks.
        // doClick passes the clicked view to target.onClick, where the switch on view id picks the
        // action; target is final so the anonymous class can capture it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_inquire_product_count, "field 'tvInquireProductCount'");
        target.tvInquireProductCount = finder.castView(view, R.id.tv_inquire_product_count, "field 'tvInquireProductCount'");
        // Wired the same way as tv_vehicle_name: the click reaches onClick, whose case for this id
        // opens the product picker for a result.
        view = finder.findRequiredView(source, R.id.btn_add_product, "field 'btnAddProduct' and method 'onClick'");
        target.btnAddProduct = finder.castView(view, R.id.btn_add_product, "field 'btnAddProduct'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The field is spelled bntQuickAddProduct while the id is btn_quick_add_product; the
        // binder matches the field by its exact spelling and the view by id, so both must keep the
        // forms used here.
        view = finder.findRequiredView(source, R.id.btn_quick_add_product, "field 'bntQuickAddProduct' and method 'onClick'");
        target.bntQuickAddProduct = finder.castView(view, R.id.btn_quick_add_product, "field 'bntQuickAddProduct'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_inquire_offer_note, "field 'etInquireOfferNote'");
        target.etInquireOfferNote = finder.castView(view, R.id.et_inquire_offer_note, "field 'etInquireOfferNote'");
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
        target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
        view = finder.findRequiredView(source, R.id.tv_total_items_count, "field 'tvTotalItemsCount'");
        target.tvTotalItemsCount = finder.castView(view, R.id.tv_total_items_count, "field 'tvTotalItemsCount'");
        // The send button also goes through onClick, whose case for this id runs sendQuote.
        view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
        target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on views are only assigned: btnBack, btnChat, btnCall and the rest get no
        // click handling from this binder.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.img_garage, "field 'imgGarage'");
        target.imgGarage = finder.castView(view, R.id.img_garage, "field 'imgGarage'");
        view = finder.findRequiredView(source, R.id.tv_garage_name, "field 'tvGarageName'");
        target.tvGarageName = finder.castView(view, R.id.tv_garage_name, "field 'tvGarageName'");
        view = finder.findRequiredView(source, R.id.tv_contact, "field 'tvContact'");
        target.tvContact = finder.castView(view, R.id.tv_contact, "field 'tvContact'");
        view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat'");
        target.btnChat = finder.castView(view, R.id.btn_chat, "field 'btnChat'");
        view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall'");
        target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
        view = finder.findRequiredView(source, R.id.tv_part_index, "field 'tvPartIndex'");
        target.tvPartIndex = finder.castView(view, R.id.tv_part_index, "field 'tvPartIndex'");
        view = finder.findRequiredView(source, R.id.tv_inquiry_name, "field 'tvInquiryName'");
        target.tvInquiryName = finder.castView(view, R.id.tv_inquiry_name, "field 'tvInquiryName'");
        view = finder.findRequiredView(source, R.id.tv_inquiry_quality, "field 'tvInquiryQuality'");
        target.tvInquiryQuality = finder.castView(view, R.id.tv_inquiry_quality, "field 'tvInquiryQuality'");
        view = finder.findRequiredView(source, R.id.tv_inquiry_num, "field 'tvInquiryNum'");
        target.tvInquiryNum = finder.castView(view, R.id.tv_inquiry_num, "field 'tvInquiryNum'");
        view = finder.findRequiredView(source, R.id.tv_inquiry_desc, "field 'tvInquiryDesc'");
        target.tvInquiryDesc = finder.castView(view, R.id.tv_inquiry_desc, "field 'tvInquiryDesc'");
        view = finder.findRequiredView(source, R.id.iv_img_1, "field 'ivImg1'");
        target.ivImg1 = finder.castView(view, R.id.iv_img_1, "field 'ivImg1'");
        view = finder.findRequiredView(source, R.id.iv_img_2, "field 'ivImg2'");
        target.ivImg2 = finder.castView(view, R.id.iv_img_2, "field 'ivImg2'");
        view = finder.findRequiredView(source, R.id.iv_img_3, "field 'ivImg3'");
        target.ivImg3 = finder.castView(view, R.id.iv_img_3, "field 'ivImg3'");
        view = finder.findRequiredView(source, R.id.iv_yima_none, "field 'ivYimaNone'");
        target.ivYimaNone = finder.castView(view, R.id.iv_yima_none, "field 'ivYimaNone'");
        view = finder.findRequiredView(source, R.id.tv_part_oem, "field 'tvPartOem'");
        target.tvPartOem = finder.castView(view, R.id.tv_part_oem, "field 'tvPartOem'");
        view = finder.findRequiredView(source, R.id.tv_part_name, "field 'tvPartName'");
        target.tvPartName = finder.castView(view, R.id.tv_part_name, "field 'tvPartName'");
        view = finder.findRequiredView(source, R.id.tv_none_img, "field 'tvNoneImg'");
        target.tvNoneImg = finder.castView(view, R.id.tv_none_img, "field 'tvNoneImg'");
        view = finder.findRequiredView(source, R.id.iv_zhuangpei, "field 'ivZhuangpei'");
        target.ivZhuangpei = finder.castView(view, R.id.iv_zhuangpei, "field 'ivZhuangpei'");
        view = finder.findRequiredView(source, R.id.iv_peijian, "field 'ivPeijian'");
        target.ivPeijian = finder.castView(view, R.id.iv_peijian, "field 'ivPeijian'");
        view = finder.findRequiredView(source, R.id.tv_ssss_price, "field 'tvSsssPrice'");
        target.tvSsssPrice = finder.castView(view, R.id.tv_ssss_price, "field 'tvSsssPrice'");
        view = finder.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming'");
        target.tvShuoming = finder.castView(view, R.id.tv_shuoming, "field 'tvShuoming'");
        // llPartInfo and llYimaDetail are the last lookups; initData later switches llYimaDetail
        // between visible and gone depending on the item's OEM and part name.
        view = finder.findRequiredView(source, R.id.ll_part_info, "field 'llPartInfo'");
        target.llPartInfo = finder.castView(view, R.id.ll_part_info, "field 'llPartInfo'");
        view = finder.findRequiredView(source, R.id.ll_yima_detail, "field 'llYimaDetail'");
        target.llYimaDetail = finder.castView(view, R.id.ll_yima_detail, "field 'llYimaDetail'");
    }

    /**
     * After this runs, activity code that still touches any of these fields would hit a
     * NullPointerException, so it must run only once the views are no longer used.
     */
    @Override public void unbind(T target) {
        target.inquireContainer = null;
        target.garageInfoView = null;
        target.tvVehicleName = null;
        target.tvInquireProductCount = null;
        target.btnAddProduct = null;
        target.bntQuickAddProduct = null;
        target.etInquireOfferNote = null;
        target.tvTotalAmount = null;
        target.tvTotalItemsCount = null;
        target.btnSend = null;
        target.btnBack = null;
        target.tvTitle = null;
        target.layoutTitle = null;
        target.imgGarage = null;
        target.tvGarageName = null;
        target.tvContact = null;
        target.btnChat = null;
        target.btnCall = null;
        target.tvPartIndex = null;
        target.tvInquiryName = null;
        target.tvInquiryQuality = null;
        target.tvInquiryNum = null;
        target.tvInquiryDesc = null;
        target.ivImg1 = null;
        target.ivImg2 = null;
        target.ivImg3 = null;
        target.ivYimaNone = null;
        target.tvPartOem = null;
        target.tvPartName = null;
        target.tvNoneImg = null;
        target.ivZhuangpei = null;
        target.ivPeijian = null;
        target.tvSsssPrice = null;
        target.tvShuoming = null;
        target.llPartInfo = null;
        target.llYimaDetail = null;
    }
}
