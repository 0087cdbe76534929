/*
 * Copies views out of an inflated layout into the matching fields of a ChatFragment and clears
 * them again. bind looks up all five IDs as required views, so a layout missing any of them fails
 * at bind time. unbind sets the same five fields back to null.
 */
package net.velrotia.supplier.ui.sysmessage;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class ChatFragment$$ViewBinder<T extends ChatFragment> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleText, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.titleText, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
    view = finder.findRequiredView(source, R.id.v_status_bar, "field 'vStatusBar'");
    // The status-bar field is typed as a plain View, so it is assigned without castView.
    target.vStatusBar = view;
    view = finder.findRequiredView(source, R.id.ll_message, "field 'listView'");
    target.listView = finder.castView(view, R.id.ll_message, "field 'listView'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
    target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
  }

  @Override public void unbind(T target) {
    target.titleText = null;
    target.toolbar = null;
    target.vStatusBar = null;
    target.listView = null;
    target.etSearch = null;
  }
}
