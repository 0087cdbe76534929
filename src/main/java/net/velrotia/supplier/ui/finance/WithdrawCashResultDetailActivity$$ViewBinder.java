/*
 * Connects WithdrawCashResultDetailActivity's sixteen view fields to its layout. bind walks the
 * ids in the order the fields are declared: the four views btnBack, tvTitle, ivTitleSub and
 * layoutTitle, then the eleven text views the detail screen fills from one withdrawal entry, then
 * the root layout. Each view is found in the source, cast to its field's type and stored on the
 * target. unbind clears the same sixteen fields.
 */
package net.velrotia.supplier.ui.finance;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class WithdrawCashResultDetailActivity$$ViewBinder<T extends net.velrotia.supplier.ui.finance.WithdrawCashResultDetailActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // Every lookup is required. If the detail layout lacks any of these ids, binding stops
        // with an error that quotes the field text passed alongside, and no later field is set.
        View view;
        // The first four ids also appear in the result list screen's binder, so both layouts must
        // define them.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.iv_title_sub, "field 'ivTitleSub'");
        target.ivTitleSub = finder.castView(view, R.id.iv_title_sub, "field 'ivTitleSub'");
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        // tvUnexpirePrice and tvApplyMoney are separate views, although the activity writes the
        // same applied amount into both.
        view = finder.findRequiredView(source, R.id.tv_unexpire_price, "field 'tvUnexpirePrice'");
        target.tvUnexpirePrice = finder.castView(view, R.id.tv_unexpire_price, "field 'tvUnexpirePrice'");
        view = finder.findRequiredView(source, R.id.tv_apply_date, "field 'tvApplyDate'");
        target.tvApplyDate = finder.castView(view, R.id.tv_apply_date, "field 'tvApplyDate'");
        view = finder.findRequiredView(source, R.id.tv_apply_status, "field 'tvApplyStatus'");
        target.tvApplyStatus = finder.castView(view, R.id.tv_apply_status, "field 'tvApplyStatus'");
        view = finder.findRequiredView(source, R.id.tv_apply_money, "field 'tvApplyMoney'");
        target.tvApplyMoney = finder.castView(view, R.id.tv_apply_money, "field 'tvApplyMoney'");
        view = finder.findRequiredView(source, R.id.tv_apply_charge, "field 'tvApplyCharge'");
        target.tvApplyCharge = finder.castView(view, R.id.tv_apply_charge, "field 'tvApplyCharge'");
        view = finder.findRequiredView(source, R.id.tv_apply_custom, "field 'tvApplyCustom'");
        target.tvApplyCustom = finder.castView(view, R.id.tv_apply_custom, "field 'tvApplyCustom'");
        view = finder.findRequiredView(source, R.id.tv_examine_date, "field 'tvExamineDate'");
        target.tvExamineDate = finder.castView(view, R.id.tv_examine_date, "field 'tvExamineDate'");
        // castView narrows the found View to the type of the field it is assigned to. A change to
        // a field's widget class in the activity therefore needs a matching widget in the layout.
        view = finder.findRequiredView(source, R.id.tv_apply_pay, "field 'tvApplyPay'");
        target.tvApplyPay = finder.castView(view, R.id.tv_apply_pay, "field 'tvApplyPay'");
        view = finder.findRequiredView(source, R.id.tv_apply_pay_ev, "field 'tvApplyPayEv'");
        target.tvApplyPayEv = finder.castView(view, R.id.tv_apply_pay_ev, "field 'tvApplyPayEv'");
        view = finder.findRequiredView(source, R.id.tv_apply_examine_note, "field 'tvApplyExamineNote'");
        target.tvApplyExamineNote = finder.castView(view, R.id.tv_apply_examine_note, "field 'tvApplyExamineNote'");
        view = finder.findRequiredView(source, R.id.tv_apply_note, "field 'tvApplyNote'");
        target.tvApplyNote = finder.castView(view, R.id.tv_apply_note, "field 'tvApplyNote'");
        view = finder.findRequiredView(source, R.id.activity_unexpire_detail, "field 'activityUnexpireDetail'");
        target.activityUnexpireDetail = finder.castView(view, R.id.activity_unexpire_detail, "field 'activityUnexpireDetail'");
    }

    @Override
    public void unbind(T target) {
        // Clears all sixteen references so the activity stops holding its views.
        target.btnBack = null;
        target.tvTitle = null;
        target.ivTitleSub = null;
        target.layoutTitle = null;
        target.tvUnexpirePrice = null;
        target.tvApplyDate = null;
        target.tvApplyStatus = null;
        target.tvApplyMoney = null;
        target.tvApplyCharge = null;
        target.tvApplyCustom = null;
        target.tvExamineDate = null;
        target.tvApplyPay = null;
        target.tvApplyPayEv = null;
        target.tvApplyExamineNote = null;
        target.tvApplyNote = null;
        target.activityUnexpireDetail = null;
    }
}
