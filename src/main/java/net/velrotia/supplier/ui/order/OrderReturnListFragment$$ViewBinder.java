/*
 * Assigns and clears the fragment's list view and its empty-state text from the inflated fragment
 * layout. ButterKnife.bind in onCreateView reaches bind, and ButterKnife.unbind in onDestroyView
 * reaches unbind, which nulls both fields.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.supplier.R;

public class OrderReturnListFragment$$ViewBinder<T extends OrderReturnListFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id, so both views must exist in
    // fragment_order_return_list.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.tvEmpty = null;
  }
}
