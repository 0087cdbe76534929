/*
 * Connects BugReportActivity's mContent field to the view with id ac_bug_et_content on bind, fails
 * if that view is missing, and sets the field back to null on unbind.
 */
package net.velrotia.supplier.ui.mycenter;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class BugReportActivity$$ViewBinder<T extends BugReportActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ac_bug_et_content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.ac_bug_et_content, "field 'mContent'");
  }

  @Override
  public void unbind(T target) {
    target.mContent = null;
  }
}
