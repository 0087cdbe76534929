/*
 * Binds the create-customer screen's views into the activity's fields and sends taps on the
 * address row and the submit button to the activity's single click handler. The activity runs bind
 * through ButterKnife.bind after setting its layout, so every id used here must exist in that
 * layout.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class CreateGarageCustomerActivity$$ViewBinder<T extends net.velrotia.supplier.ui.baojiadan.CreateGarageCustomerActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so renaming a
    // layout id breaks binding at runtime rather than leaving a null field.
    view = finder.findRequiredView(source, R.id.et_garage_name, "field 'etGarageName'");
    target.etGarageName = finder.castView(view, R.id.et_garage_name, "field 'etGarageName'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    // Both clickable views share target.onClick, which branches on the view id; the debouncing
    // listener filters out repeated taps that arrive together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'etDetailAddress'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay attached to the
   * views.
   */
  @Override public void unbind(T target) {
    target.etGarageName = null;
    target.etUsername = null;
    target.etPhoneNumber = null;
    target.tvAddress = null;
    target.etDetailAddress = null;
    target.btnCommit = null;
  }
}
