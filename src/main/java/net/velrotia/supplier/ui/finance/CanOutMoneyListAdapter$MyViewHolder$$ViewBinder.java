/*
 * Binds the five views of one CanOutMoneyListAdapter row to the fields of its MyViewHolder, and
 * releases them again. bind looks up each view by id in source, casts it to the field's type and
 * stores it on target. unbind sets the same five fields back to null, so the holder no longer
 * refers to those views.
 */
package net.velrotia.supplier.ui.finance;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class CanOutMoneyListAdapter$MyViewHolder$$ViewBinder<T extends CanOutMoneyListAdapter.MyViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup is required, so a layout that lacks one of these ids makes findRequiredView fail
    // and quote the field description. Binding stops at that id, and the fields after it are left
    // unset.
    View view;
    view = finder.findRequiredView(source, R.id.weidaozhang_name, "field 'weidaozhangName'");
    target.weidaozhangName = (TextView) finder.castView(view, R.id.weidaozhang_name, "field 'weidaozhangName'");
    view = finder.findRequiredView(source, R.id.weidaozhang_moneny, "field 'weidaozhangMoneny'");
    target.weidaozhangMoneny = (TextView) finder.castView(view, R.id.weidaozhang_moneny, "field 'weidaozhangMoneny'");
    view = finder.findRequiredView(source, R.id.weidaozhang_date_desc, "field 'weidaozhangDateDesc'");
    target.weidaozhangDateDesc = (TextView) finder.castView(view, R.id.weidaozhang_date_desc, "field 'weidaozhangDateDesc'");
    view = finder.findRequiredView(source, R.id.weidaozhang_date, "field 'weidaozhangDate'");
    target.weidaozhangDate = (TextView) finder.castView(view, R.id.weidaozhang_date, "field 'weidaozhangDate'");
    view = finder.findRequiredView(source, R.id.ll_root_view, "field 'll_root_view'");
    target.ll_root_view = (LinearLayout) finder.castView(view, R.id.ll_root_view, "field 'll_root_view'");
  }

  @Override
  public void unbind(T target) {
    target.weidaozhangName = null;
    target.weidaozhangMoneny = null;
    target.weidaozhangDateDesc = null;
    target.weidaozhangDate = null;
    target.ll_root_view = null;
  }
}
