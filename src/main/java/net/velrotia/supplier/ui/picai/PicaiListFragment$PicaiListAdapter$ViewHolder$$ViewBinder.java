/*
 * Fills the ten widget fields of a list-row holder from views found by id inside a row, and clears
 * them again. bind looks each id up with findRequiredView and then casts the result with castView
 * to the field's widget type. The quoted string names the field so a lookup or cast problem can be
 * traced to it. unbind sets the same ten fields back to null so the holder stops referencing the
 * row's views.
 */
package net.velrotia.supplier.ui.picai;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

@SuppressWarnings("unchecked")
public class PicaiListFragment$PicaiListAdapter$ViewHolder$$ViewBinder<T extends PicaiListFragment.PicaiListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T>{
  /**
   * source is the row view that the holder's constructor passes to ButterKnife.bind. The one local
   * view variable is reused for each lookup, and every id listed here must exist in that row
   * layout.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = (ImageView) finder.castView(view, R.id.image, "field 'image'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_oem_number, "field 'tvOemNumber'");
    target.tvOemNumber = (TextView) finder.castView(view, R.id.tv_oem_number, "field 'tvOemNumber'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = (TextView) finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.tv_picai_price, "field 'tvPicaiPrice'");
    target.tvPicaiPrice = (TextView) finder.castView(view, R.id.tv_picai_price, "field 'tvPicaiPrice'");
    view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
    target.llPrice = (LinearLayout) finder.castView(view, R.id.ll_price, "field 'llPrice'");
    view = finder.findRequiredView(source, R.id.tv_picai_count, "field 'tvPicaiCount'");
    target.tvPicaiCount = (TextView) finder.castView(view, R.id.tv_picai_count, "field 'tvPicaiCount'");
    view = finder.findRequiredView(source, R.id.tv_pici_num, "field 'tvPiciNum'");
    target.tvPiciNum = (TextView) finder.castView(view, R.id.tv_pici_num, "field 'tvPiciNum'");
    view = finder.findRequiredView(source, R.id.tv_price_status, "field 'tvPriceStatus'");
    target.tvPriceStatus = (TextView) finder.castView(view, R.id.tv_price_status, "field 'tvPriceStatus'");
    // The id label_picai_price feeds the field tvLabelPicaiPrice; the description string carries
    // the field name, not the id name.
    view = finder.findRequiredView(source, R.id.label_picai_price, "field 'tvLabelPicaiPrice'");
    target.tvLabelPicaiPrice = (TextView) finder.castView(view, R.id.label_picai_price, "field 'tvLabelPicaiPrice'");
  }

  /**
   * Nulls exactly the fields that bind assigns, so a field added to the holder needs a line in
   * both methods.
   */
  @Override public void unbind(T target) {
    target.image = null;
    target.tvName = null;
    target.tvOemNumber = null;
    target.tvPrice = null;
    target.tvPicaiPrice = null;
    target.llPrice = null;
    target.tvPicaiCount = null;
    target.tvPiciNum = null;
    target.tvPriceStatus = null;
    target.tvLabelPicaiPrice = null;
  }
}
