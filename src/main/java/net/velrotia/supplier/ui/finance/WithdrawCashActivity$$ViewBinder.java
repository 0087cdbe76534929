/*
 * Wires the withdraw-cash screen's views into WithdrawCashActivity. bind looks up each view by
 * resource id in the source, casts it to the field's declared type, stores it on the target, and
 * attaches click listeners to three of the views. unbind later clears the same sixteen fields.
 * bind must run after the activity's layout is set, because every lookup is required and fails
 * when an id is absent.
 */
package net.velrotia.supplier.ui.finance;

import android.view.View;

import net.velrotia.supplier.R;

/**
 * The binder is generic over T so it also serves subclasses of the activity. It writes
 * package-private fields directly, which only works because it sits in the same package as the
 * activity.
 */
public class WithdrawCashActivity$$ViewBinder<T extends net.velrotia.supplier.ui.finance.WithdrawCashActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws with the quoted description if the id is missing from
    // source, so a layout that lacks any of these views stops binding at that point instead of
    // leaving a null field.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_sub, "field 'ivTitleSub'");
    target.ivTitleSub = finder.castView(view, R.id.iv_title_sub, "field 'ivTitleSub'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.tv_ketixian_price, "field 'tvKetixianPrice'");
    target.tvKetixianPrice = finder.castView(view, R.id.tv_ketixian_price, "field 'tvKetixianPrice'");
    view = finder.findRequiredView(source, R.id.tv_tixian_price, "field 'tvTixianPrice'");
    target.tvTixianPrice = finder.castView(view, R.id.tv_tixian_price, "field 'tvTixianPrice'");
    view = finder.findRequiredView(source, R.id.tv_shouxufei_price, "field 'tvShouxufeiPrice'");
    target.tvShouxufeiPrice = finder.castView(view, R.id.tv_shouxufei_price, "field 'tvShouxufeiPrice'");
    view = finder.findRequiredView(source, R.id.tv_card_num, "field 'tvCardNum'");
    target.tvCardNum = finder.castView(view, R.id.tv_card_num, "field 'tvCardNum'");
    view = finder.findRequiredView(source, R.id.tv_card_member, "field 'tvCardMember'");
    target.tvCardMember = finder.castView(view, R.id.tv_card_member, "field 'tvCardMember'");
    view = finder.findRequiredView(source, R.id.tv_card_open, "field 'tvCardOpen'");
    target.tvCardOpen = finder.castView(view, R.id.tv_card_open, "field 'tvCardOpen'");
    view = finder.findRequiredView(source, R.id.tv_card_phone, "field 'tvCardPhone'");
    target.tvCardPhone = finder.castView(view, R.id.tv_card_phone, "field 'tvCardPhone'");
    // The description also names the method because this view gets a click listener. The listener
    // is set on view, which still refers to this view after castView.
    view = finder.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onViewClicked'");
    target.tvGetCode = finder.castView(view, R.id.tv_get_code, "field 'tvGetCode'");
    // The debouncing listener drops rapid repeat taps. All three clickable views forward to the
    // same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_phone_code, "field 'tvPhoneCode'");
    target.tvPhoneCode = finder.castView(view, R.id.tv_phone_code, "field 'tvPhoneCode'");
    view = finder.findRequiredView(source, R.id.activity_withdraw_cash, "field 'activityWithdrawCash'");
    target.activityWithdrawCash = finder.castView(view, R.id.activity_withdraw_cash, "field 'activityWithdrawCash'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_select_bank_card, "field 'rlSelectBankCard' and method 'onViewClicked'");
    target.rlSelectBankCard = finder.castView(view, R.id.rl_select_bank_card, "field 'rlSelectBankCard'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Only the field references are cleared here; the listeners set in bind are not removed.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.ivTitleSub = null;
    target.layoutTitle = null;
    target.tvKetixianPrice = null;
    target.tvTixianPrice = null;
    target.tvShouxufeiPrice = null;
    target.tvCardNum = null;
    target.tvCardMember = null;
    target.tvCardOpen = null;
    target.tvCardPhone = null;
    target.tvGetCode = null;
    target.tvPhoneCode = null;
    target.activityWithdrawCash = null;
    target.tvSubmit = null;
    target.rlSelectBankCard = null;
  }
}
