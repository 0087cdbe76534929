/*
 * Connects LoginActivity's five view fields to their layout ids and clears them again. bind looks
 * up each required view in source, casts it to the field's type and assigns it. The description
 * string names the field in the error raised when a view is missing. unbind nulls the same five
 * fields so the activity stops holding the views.
 */
package net.velrotia.supplier.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class LoginActivity$$ViewBinder<T extends net.velrotia.supplier.ui.login.LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_username, "field 'mUsername'");
    target.mUsername = finder.castView(view, R.id.et_username, "field 'mUsername'");
    view = finder.findRequiredView(source, R.id.et_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.et_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btn_login'");
    target.btn_login = finder.castView(view, R.id.btn_login, "field 'btn_login'");
    view = finder.findRequiredView(source, R.id.text_view_version, "field 'version'");
    target.version = finder.castView(view, R.id.text_view_version, "field 'version'");
    view = finder.findRequiredView(source, R.id.btn_find_pswd, "field 'btnFindPswd'");
    target.btnFindPswd = finder.castView(view, R.id.btn_find_pswd, "field 'btnFindPswd'");
  }

  /**
   * Must clear exactly the fields that bind sets. Adding a binding to one method without the other
   * leaves a field unset or still holding a view.
   */
  @Override public void unbind(T target) {
    target.mUsername = null;
    target.mPassword = null;
    target.btn_login = null;
    target.version = null;
    target.btnFindPswd = null;
  }
}
