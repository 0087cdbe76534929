/*
 * Binds the search-list activity's recycler view and empty-state text from its layout onto the
 * activity's fields, and clears both again on unbind.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.supplier.R;

public class OrderNormalSearchListActivity$$ViewBinder<T extends net.velrotia.supplier.ui.order.OrderNormalSearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so the layout
    // must contain both views.
    view = (View) finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = (XRecyclerView) finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = (View) finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = (TextView) finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override
  public void unbind(T target) {
    // Because unbind nulls these fields, the activity's request callback checks recyclerview for
    // null before touching it.
    target.recyclerview = null;
    target.tvEmpty = null;
  }
}
