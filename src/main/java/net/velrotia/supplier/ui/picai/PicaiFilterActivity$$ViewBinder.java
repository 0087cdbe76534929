/*
 * Wires PicaiFilterActivity's views to its fields. bind looks up each required view in source by
 * id and casts it into the matching field. It hooks the category row, the status row and the query
 * button to target.onClick through a debouncing listener. unbind nulls the same six fields so the
 * target no longer holds the views.
 */
package net.velrotia.supplier.ui.picai;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class PicaiFilterActivity$$ViewBinder<T extends net.velrotia.supplier.ui.picai.PicaiFilterActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent from source, so
    // every id listed here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.et_picai_name, "field 'etPicaiName'");
    target.etPicaiName = finder.castView(view, R.id.et_picai_name, "field 'etPicaiName'");
    view = finder.findRequiredView(source, R.id.view_picai_category, "field 'viewPicaiCategory' and method 'onClick'");
    target.viewPicaiCategory = finder.castView(view, R.id.view_picai_category, "field 'viewPicaiCategory'");
    // The debouncing listener drops rapid repeat clicks, so one tap opens the category picker only
    // once. All three clickable views route to the same onClick, which tells them apart by view
    // id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.view_picai_status, "field 'viewPicaiStatus' and method 'onClick'");
    target.viewPicaiStatus = finder.castView(view, R.id.view_picai_status, "field 'viewPicaiStatus'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_picai_query, "field 'btnQuery' and method 'onClick'");
    target.btnQuery = finder.castView(view, R.id.btn_picai_query, "field 'btnQuery'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_pc_filter_category, "field 'tvPcFilterCategory'");
    target.tvPcFilterCategory = finder.castView(view, R.id.tv_pc_filter_category, "field 'tvPcFilterCategory'");
    view = finder.findRequiredView(source, R.id.tv_pc_filter_status, "field 'tvPcFilterStatus'");
    target.tvPcFilterStatus = finder.castView(view, R.id.tv_pc_filter_status, "field 'tvPcFilterStatus'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields set in bind; a field added there needs a matching null here.
    target.etPicaiName = null;
    target.viewPicaiCategory = null;
    target.viewPicaiStatus = null;
    target.btnQuery = null;
    target.tvPcFilterCategory = null;
    target.tvPcFilterStatus = null;
  }
}
