/*
 * Binds WithdrawDetailActivity's views: for each field, bind finds the view with the matching
 * resource id in the source, then casts it to the field's type and assigns it. A missing view, or
 * one whose class does not fit the field, fails right away with an error naming the field in the
 * quoted description. unbind clears all eleven fields so the views can be released.
 */
package net.velrotia.supplier.ui.withdraw;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class WithdrawDetailActivity$$ViewBinder<T extends net.velrotia.supplier.ui.withdraw.WithdrawDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines is one lookup followed by one cast, repeated for each field in the order
    // the fields are declared.
    view = finder.findRequiredView(source, R.id.text_money, "field 'textMoney'");
    target.textMoney = finder.castView(view, R.id.text_money, "field 'textMoney'");
    view = finder.findRequiredView(source, R.id.stateText, "field 'stateText'");
    target.stateText = finder.castView(view, R.id.stateText, "field 'stateText'");
    view = finder.findRequiredView(source, R.id.layout_flow_item, "field 'layoutFlowItem'");
    target.layoutFlowItem = finder.castView(view, R.id.layout_flow_item, "field 'layoutFlowItem'");
    view = finder.findRequiredView(source, R.id.auditOpinionText, "field 'auditOpinionText'");
    target.auditOpinionText = finder.castView(view, R.id.auditOpinionText, "field 'auditOpinionText'");
    view = finder.findRequiredView(source, R.id.payProText, "field 'payProText'");
    target.payProText = finder.castView(view, R.id.payProText, "field 'payProText'");
    view = finder.findRequiredView(source, R.id.payImage, "field 'payImage'");
    target.payImage = finder.castView(view, R.id.payImage, "field 'payImage'");
    view = finder.findRequiredView(source, R.id.payNoImageText, "field 'payNoImageText'");
    target.payNoImageText = finder.castView(view, R.id.payNoImageText, "field 'payNoImageText'");
    view = finder.findRequiredView(source, R.id.payRemarkText, "field 'payRemarkText'");
    target.payRemarkText = finder.castView(view, R.id.payRemarkText, "field 'payRemarkText'");
    // This view later gets its text and, when a serial number exists, a click listener from the
    // activity.
    view = finder.findRequiredView(source, R.id.tv_withdraw_sn, "field 'tvWithdrawSn'");
    target.tvWithdrawSn = finder.castView(view, R.id.tv_withdraw_sn, "field 'tvWithdrawSn'");
    // Binds the root container of the layout that the activity inflates with the same name.
    view = finder.findRequiredView(source, R.id.activity_withdraw_detail2, "field 'activityWithdrawDetail2'");
    target.activityWithdrawDetail2 = finder.castView(view, R.id.activity_withdraw_detail2, "field 'activityWithdrawDetail2'");
    // This container is set visible by the activity only when the application is in the paid
    // state.
    view = finder.findRequiredView(source, R.id.ll_withdraw_sn, "field 'llWithdrawSn'");
    target.llWithdrawSn = finder.castView(view, R.id.ll_withdraw_sn, "field 'llWithdrawSn'");
  }

  @Override
  public void unbind(T target) {
    // Nulling every field keeps the activity from holding views after unbinding; any access before
    // the next bind gets null.
    target.textMoney = null;
    target.stateText = null;
    target.layoutFlowItem = null;
    target.auditOpinionText = null;
    target.payProText = null;
    target.payImage = null;
    target.payNoImageText = null;
    target.payRemarkText = null;
    target.tvWithdrawSn = null;
    target.activityWithdrawDetail2 = null;
    target.llWithdrawSn = null;
  }
}
