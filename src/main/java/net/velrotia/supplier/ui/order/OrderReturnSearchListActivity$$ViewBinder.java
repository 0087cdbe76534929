/*
 * Binds the result screen's title bar views, its XRecyclerView and its empty-state text to the
 * fields of OrderReturnSearchListActivity, with no click handlers. bind requires each id to be
 * present in the source and to cast to its field's type. unbind nulls the same seven fields, which
 * is why the activity checks recyclerview for null in late callbacks.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import net.velrotia.supplier.R;

public class OrderReturnSearchListActivity$$ViewBinder<T extends OrderReturnSearchListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_sub, "field 'ivTitleSub'");
    target.ivTitleSub = finder.castView(view, R.id.iv_title_sub, "field 'ivTitleSub'");
    view = finder.findRequiredView(source, R.id.tv_title_sub, "field 'tvTitleSub'");
    target.tvTitleSub = finder.castView(view, R.id.tv_title_sub, "field 'tvTitleSub'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.tv_empty, "field 'tvEmpty'");
    target.tvEmpty = finder.castView(view, R.id.tv_empty, "field 'tvEmpty'");
  }

  /**
   * After this runs, any callback that still holds the activity sees these views as null.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.ivTitleSub = null;
    target.tvTitleSub = null;
    target.layoutTitle = null;
    target.recyclerview = null;
    target.tvEmpty = null;
  }
}
