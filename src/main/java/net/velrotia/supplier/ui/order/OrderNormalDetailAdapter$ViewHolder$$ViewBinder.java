/*
 * Looks up each view that the detail row's holder needs in the given source by layout id, casts it
 * to the holder field's declared type and stores it on the target. unbind later clears the same
 * fourteen fields. This code runs when ButterKnife.bind is called on an
 * OrderNormalDetailAdapter.ViewHolder, so the holder must be bound before getView reads any of its
 * fields. The ids and field labels here must stay in step with the @Bind annotations on that
 * holder.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class OrderNormalDetailAdapter$ViewHolder$$ViewBinder<T extends OrderNormalDetailAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws instead of returning null when an id is absent from source, and the
   * quoted field name goes into that error. A layout missing any of these ids therefore fails at
   * bind time, not later inside getView.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.selectCheckBox, "field 'selectCheckBox'");
    // castView checks the found view against the field's type, here CheckBox, and fails with the
    // same field label if the layout declares a different widget under this id.
    target.selectCheckBox = finder.castView(view, R.id.selectCheckBox, "field 'selectCheckBox'");
    view = finder.findRequiredView(source, R.id.tv_product_vehicle, "field 'tvProductVehicle'");
    target.tvProductVehicle = finder.castView(view, R.id.tv_product_vehicle, "field 'tvProductVehicle'");
    view = finder.findRequiredView(source, R.id.tv_product_name, "field 'tvProductName'");
    target.tvProductName = finder.castView(view, R.id.tv_product_name, "field 'tvProductName'");
    view = finder.findRequiredView(source, R.id.tv_product_status, "field 'tvProductStatus'");
    target.tvProductStatus = finder.castView(view, R.id.tv_product_status, "field 'tvProductStatus'");
    view = finder.findRequiredView(source, R.id.tv_product_num, "field 'tvProductNum'");
    target.tvProductNum = finder.castView(view, R.id.tv_product_num, "field 'tvProductNum'");
    view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
    target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
    view = finder.findRequiredView(source, R.id.tv_product_is_yuding, "field 'tvProductIsYuding'");
    target.tvProductIsYuding = finder.castView(view, R.id.tv_product_is_yuding, "field 'tvProductIsYuding'");
    view = finder.findRequiredView(source, R.id.tv_product_wuliu_name_xiuxiu, "field 'tvProductWuliuNameXiuxiu'");
    target.tvProductWuliuNameXiuxiu = finder.castView(view, R.id.tv_product_wuliu_name_xiuxiu, "field 'tvProductWuliuNameXiuxiu'");
    view = finder.findRequiredView(source, R.id.tv_product_wuliu_name, "field 'tvProductWuliuName'");
    target.tvProductWuliuName = finder.castView(view, R.id.tv_product_wuliu_name, "field 'tvProductWuliuName'");
    view = finder.findRequiredView(source, R.id.tv_product_wuliu_sn, "field 'tvProductWuliuSn'");
    target.tvProductWuliuSn = finder.castView(view, R.id.tv_product_wuliu_sn, "field 'tvProductWuliuSn'");
    view = finder.findRequiredView(source, R.id.ll_wuliu, "field 'llWuliu'");
    target.llWuliu = finder.castView(view, R.id.ll_wuliu, "field 'llWuliu'");
    view = finder.findRequiredView(source, R.id.tv_product_oem, "field 'tvProductOem'");
    target.tvProductOem = finder.castView(view, R.id.tv_product_oem, "field 'tvProductOem'");
    view = finder.findRequiredView(source, R.id.tv_product_quality, "field 'tvProductQuality'");
    target.tvProductQuality = finder.castView(view, R.id.tv_product_quality, "field 'tvProductQuality'");
    view = finder.findRequiredView(source, R.id.tv_product_warranty, "field 'tvProductWarranty'");
    target.tvProductWarranty = finder.castView(view, R.id.tv_product_warranty, "field 'tvProductWarranty'");
  }

  /**
   * Sets every field bound above back to null so the holder stops referencing the row's views. The
   * target must be bound again before any field is read.
   */
  @Override public void unbind(T target) {
    target.selectCheckBox = null;
    target.tvProductVehicle = null;
    target.tvProductName = null;
    target.tvProductStatus = null;
    target.tvProductNum = null;
    target.tvProductPrice = null;
    target.tvProductIsYuding = null;
    target.tvProductWuliuNameXiuxiu = null;
    target.tvProductWuliuName = null;
    target.tvProductWuliuSn = null;
    target.llWuliu = null;
    target.tvProductOem = null;
    target.tvProductQuality = null;
    target.tvProductWarranty = null;
  }
}
