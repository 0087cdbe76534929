/*
 * Connects BarcodeActivity to its layout. bind finds four required views by id in source, casts
 * each one and stores it in the matching field of the target. unbind sets those four fields back
 * to null.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class BarcodeActivity$$ViewBinder<T extends BarcodeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted text names the field in the error ButterKnife raises if the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_barcode, "field 'ivBarcode'");
    target.ivBarcode = finder.castView(view, R.id.iv_barcode, "field 'ivBarcode'");
    view = finder.findRequiredView(source, R.id.tv_barcode, "field 'tvBarcode'");
    target.tvBarcode = finder.castView(view, R.id.tv_barcode, "field 'tvBarcode'");
    view = finder.findRequiredView(source, R.id.ll_barcode, "field 'llBarcode'");
    target.llBarcode = finder.castView(view, R.id.ll_barcode, "field 'llBarcode'");
    view = finder.findRequiredView(source, R.id.iv_barcode_big, "field 'ivBarcodeBig'");
    target.ivBarcodeBig = finder.castView(view, R.id.iv_barcode_big, "field 'ivBarcodeBig'");
  }

  /**
   * Clears the same four fields bind set.
   */
  @Override public void unbind(T target) {
    target.ivBarcode = null;
    target.tvBarcode = null;
    target.llBarcode = null;
    target.ivBarcodeBig = null;
  }
}
