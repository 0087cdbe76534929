/*
 * Wires the four text views of one coin-history row into its view holder by resource id, and
 * clears them again. bind looks each view up in the source as a required view and casts it to the
 * field's type. unbind nulls the same four fields.
 */
package net.velrotia.supplier.ui.finance;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class CoinDetailActivity$XiuCheBiAdapter$ViewHolder$$ViewBinder<T extends CoinDetailActivity.XiuCheBiAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails with the quoted field description when the id is absent from the row
    // layout, so each id here must exist in item_xiuchecoin_view.
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_count, "field 'tvCount'");
    target.tvCount = finder.castView(view, R.id.tv_count, "field 'tvCount'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_remain, "field 'tvRemain'");
    target.tvRemain = finder.castView(view, R.id.tv_remain, "field 'tvRemain'");
  }

  /**
   * Nulling the fields drops the holder's references to the row views. The holder cannot be used
   * again until bind runs.
   */
  @Override public void unbind(T target) {
    target.tvName = null;
    target.tvCount = null;
    target.tvDate = null;
    target.tvRemain = null;
  }
}
