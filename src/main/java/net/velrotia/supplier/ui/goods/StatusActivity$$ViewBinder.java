/*
 * Binds StatusActivity's four option text views to its fields by resource id and nulls them again
 * in unbind. bind fails with the quoted field name when a view is missing or is not a TextView.
 * The four fields cleared in unbind must match the four set in bind.
 */
package net.velrotia.supplier.ui.goods;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class StatusActivity$$ViewBinder<T extends net.velrotia.supplier.ui.goods.StatusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_temporary_add, "field 'tvTemporaryAdd'");
    target.tvTemporaryAdd = (TextView) finder.castView(view, R.id.tv_temporary_add, "field 'tvTemporaryAdd'");
    view = finder.findRequiredView(source, R.id.tv_uncomplete, "field 'tvUncomplete'");
    target.tvUncomplete = (TextView) finder.castView(view, R.id.tv_uncomplete, "field 'tvUncomplete'");
    view = finder.findRequiredView(source, R.id.tv_complete, "field 'tvComplete'");
    target.tvComplete = (TextView) finder.castView(view, R.id.tv_complete, "field 'tvComplete'");
    view = finder.findRequiredView(source, R.id.tv_all, "field 'tvAll'");
    target.tvAll = (TextView) finder.castView(view, R.id.tv_all, "field 'tvAll'");
  }

  @Override public void unbind(T target) {
    target.tvTemporaryAdd = null;
    target.tvUncomplete = null;
    target.tvComplete = null;
    target.tvAll = null;
  }
}
