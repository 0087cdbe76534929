/*
 * Looks up each view that CreateGarageActivity's fields expect in the given source, casts it into
 * the matching field on the target, and sends clicks on the address row and the commit button to
 * the target's one onClick handler. bind must run before the activity reads any of those fields,
 * and unbind sets the same six fields back to null so the target stops holding the views.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class CreateGarageActivity$$ViewBinder<T extends CreateGarageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView is used for every id, so a layout without one of these ids fails here
    // instead of leaving a null field. The description string names the field in that error.
    view = finder.findRequiredView(source, R.id.et_garage_name, "field 'etGarageName'");
    target.etGarageName = finder.castView(view, R.id.et_garage_name, "field 'etGarageName'");
    view = finder.findRequiredView(source, R.id.et_username, "field 'etUsername'");
    target.etUsername = finder.castView(view, R.id.et_username, "field 'etUsername'");
    view = finder.findRequiredView(source, R.id.et_phone_number, "field 'etPhoneNumber'");
    target.etPhoneNumber = finder.castView(view, R.id.et_phone_number, "field 'etPhoneNumber'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'onClick'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_detail_address, "field 'etDetailAddress'");
    target.etDetailAddress = finder.castView(view, R.id.et_detail_address, "field 'etDetailAddress'");
    view = finder.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
    target.btnCommit = finder.castView(view, R.id.btn_commit, "field 'btnCommit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.etGarageName = null;
    target.etUsername = null;
    target.etPhoneNumber = null;
    target.tvAddress = null;
    target.etDetailAddress = null;
    target.btnCommit = null;
  }
}
