/*
 * Connects ResetPswdActivity's six view fields and routes both button clicks to its onClick. For
 * each field, bind finds the required view by id and casts it to the field's type. The send-code
 * and confirm views also get a DebouncingOnClickListener that passes the clicked view to
 * target.onClick, which switches on the view id. unbind nulls the six fields but leaves the
 * listeners attached to the views.
 */
package net.velrotia.supplier.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class ResetPswdActivity$$ViewBinder<T extends net.velrotia.supplier.ui.login.ResetPswdActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.et_sms_code, "field 'etSmsCode'");
    target.etSmsCode = finder.castView(view, R.id.et_sms_code, "field 'etSmsCode'");
    view = finder.findRequiredView(source, R.id.btn_sendCheckCodeBtn, "field 'btnSendSMS' and method 'onClick'");
    target.btnSendSMS = finder.castView(view, R.id.btn_sendCheckCodeBtn, "field 'btnSendSMS'");
    // The debouncing listener ignores rapid repeat taps, so a double tap on the send button does
    // not immediately fire two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_password, "field 'etPassword'");
    target.etPassword = finder.castView(view, R.id.et_password, "field 'etPassword'");
    view = finder.findRequiredView(source, R.id.et_confirmPassword, "field 'etConfirmPassword'");
    target.etConfirmPassword = finder.castView(view, R.id.et_confirmPassword, "field 'etConfirmPassword'");
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = finder.castView(view, R.id.btn_confirm, "field 'btnConfirm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears exactly the six fields assigned in bind. The click listeners set there are not removed.
   */
  @Override public void unbind(T target) {
    target.tvTip = null;
    target.etSmsCode = null;
    target.btnSendSMS = null;
    target.etPassword = null;
    target.etConfirmPassword = null;
    target.btnConfirm = null;
  }
}
