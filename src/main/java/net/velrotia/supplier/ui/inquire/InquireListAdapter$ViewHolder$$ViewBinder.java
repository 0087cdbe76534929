/*
 * Binds the fourteen view fields of InquireListAdapter.ViewHolder to views in one inflated list
 * row, and clears them again. bind looks up each view by resource id through ButterKnife's Finder
 * as a required view, then casts it to the type the field declares. unbind sets each field back to
 * null so the holder drops its references to the row. ButterKnife.bind in ViewHolder's constructor
 * is what runs bind, so the ids and fields here have to match the @Bind annotations on that
 * holder.
 */
package net.velrotia.supplier.ui.inquire;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

/**
 * The type parameter lets this binder fill a ViewHolder or any subclass of it, because it only
 * touches fields ViewHolder declares.
 */
public class InquireListAdapter$ViewHolder$$ViewBinder<T extends InquireListAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the row View handed to ButterKnife.bind. The quoted field names only label the error
   * raised when a required id is missing from that view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every pair reuses the one local view: find the required view by id, then castView turns it
    // into the field's type. For example, btnClaim receives a Button and layoutEndTime receives a
    // LinearLayout.
    view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
    target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_goods_name, "field 'tvGoodsName'");
    target.tvGoodsName = finder.castView(view, R.id.tv_goods_name, "field 'tvGoodsName'");
    view = finder.findRequiredView(source, R.id.tv_peijian_num, "field 'tvPeijianNum'");
    target.tvPeijianNum = finder.castView(view, R.id.tv_peijian_num, "field 'tvPeijianNum'");
    view = finder.findRequiredView(source, R.id.label_end_time, "field 'labelEndTime'");
    target.labelEndTime = finder.castView(view, R.id.label_end_time, "field 'labelEndTime'");
    view = finder.findRequiredView(source, R.id.item_hour, "field 'itemHour'");
    target.itemHour = finder.castView(view, R.id.item_hour, "field 'itemHour'");
    view = finder.findRequiredView(source, R.id.item_minute, "field 'itemMinute'");
    target.itemMinute = finder.castView(view, R.id.item_minute, "field 'itemMinute'");
    view = finder.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime'");
    target.layoutEndTime = finder.castView(view, R.id.layout_end_time, "field 'layoutEndTime'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_garage_name, "field 'tvGarageName'");
    target.tvGarageName = finder.castView(view, R.id.tv_garage_name, "field 'tvGarageName'");
    view = finder.findRequiredView(source, R.id.tv_baojia_state, "field 'tvBaojiaState'");
    target.tvBaojiaState = finder.castView(view, R.id.tv_baojia_state, "field 'tvBaojiaState'");
    view = finder.findRequiredView(source, R.id.tv_inquiry_customer_name, "field 'tvInquiryCustomerName'");
    target.tvInquiryCustomerName = finder.castView(view, R.id.tv_inquiry_customer_name, "field 'tvInquiryCustomerName'");
    view = finder.findRequiredView(source, R.id.tv_baojia_name, "field 'tvBaojiaName'");
    target.tvBaojiaName = finder.castView(view, R.id.tv_baojia_name, "field 'tvBaojiaName'");
    view = finder.findRequiredView(source, R.id.btn_claim, "field 'btnClaim'");
    target.btnClaim = finder.castView(view, R.id.btn_claim, "field 'btnClaim'");
  }

  /**
   * Resets each of the fourteen fields that bind assigned, in the same order, so the holder keeps
   * no reference to the row's views afterwards.
   */
  @Override public void unbind(T target) {
    target.tvOrderNumber = null;
    target.tvDate = null;
    target.tvGoodsName = null;
    target.tvPeijianNum = null;
    target.labelEndTime = null;
    target.itemHour = null;
    target.itemMinute = null;
    target.layoutEndTime = null;
    target.tvOrderStatus = null;
    target.tvGarageName = null;
    target.tvBaojiaState = null;
    target.tvInquiryCustomerName = null;
    target.tvBaojiaName = null;
    target.btnClaim = null;
  }
}
