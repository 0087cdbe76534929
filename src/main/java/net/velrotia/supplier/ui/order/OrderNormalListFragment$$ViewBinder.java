/*
 * Binds the order list fragment's list view and empty-state image to views found in the inflated
 * layout, and clears both fields on unbind. Each id is looked up with findRequiredView, which
 * fails when the layout lacks it, and is then cast to the field's declared type.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.supplier.R;

public class OrderNormalListFragment$$ViewBinder<T extends OrderNormalListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.iv_empty, "field 'ivEmpty'");
    target.ivEmpty = finder.castView(view, R.id.iv_empty, "field 'ivEmpty'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.ivEmpty = null;
  }
}
