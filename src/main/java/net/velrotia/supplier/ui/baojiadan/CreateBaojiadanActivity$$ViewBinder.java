/*
 * Wires the fields of CreateBaojiadanActivity to views in its inflated layout, and sends taps on
 * six of those views to the activity's single onClick method. bind must run after the layout is
 * set, because every lookup requires its view to exist. unbind clears each field bind assigned, so
 * the activity must not touch these views after it.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

/**
 * T is bounded by the activity so these field assignments and onClick calls compile against it; a
 * subclass is bound with the same lookups.
 */
public class CreateBaojiadanActivity$$ViewBinder<T extends CreateBaojiadanActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the source, and the quoted description
    // names the field in that error, so a layout lacking any of these ids fails at bind time
    // instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.tv_garage_name, "field 'tvGarageName'");
    // castView converts to the field's declared type; a view of another class at this id fails
    // here with the same description.
    target.tvGarageName = finder.castView(view, R.id.tv_garage_name, "field 'tvGarageName'");
    view = finder.findRequiredView(source, R.id.tv_username_and_phone, "field 'tvUsernameAndPhone'");
    target.tvUsernameAndPhone = finder.castView(view, R.id.tv_username_and_phone, "field 'tvUsernameAndPhone'");
    view = finder.findRequiredView(source, R.id.layout_select_customer, "field 'layoutSelectCustomer' and method 'onClick'");
    target.layoutSelectCustomer = finder.castView(view, R.id.layout_select_customer, "field 'layoutSelectCustomer'");
    // The debouncing listener ignores further taps on any debounced view until a re-enable posted
    // to the main thread runs, so a quick double tap is delivered once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // Each click target passes the tapped view itself, and the activity switches on its id to
        // pick the action.
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_select_vehicle, "field 'tvSelectVehicle' and method 'onClick'");
    target.tvSelectVehicle = finder.castView(view, R.id.tv_select_vehicle, "field 'tvSelectVehicle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    // Only a field, with no listener: the activity's goods handler fills this container with item
    // rows.
    view = finder.findRequiredView(source, R.id.items_container, "field 'itemsContainer'");
    target.itemsContainer = finder.castView(view, R.id.items_container, "field 'itemsContainer'");
    view = finder.findRequiredView(source, R.id.btn_add_item, "field 'btnAddItem' and method 'onClick'");
    target.btnAddItem = finder.castView(view, R.id.btn_add_item, "field 'btnAddItem'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_quote_note, "field 'etQuoteNote'");
    target.etQuoteNote = finder.castView(view, R.id.et_quote_note, "field 'etQuoteNote'");
    view = finder.findRequiredView(source, R.id.label_heji, "field 'labelHeji'");
    target.labelHeji = finder.castView(view, R.id.label_heji, "field 'labelHeji'");
    view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
    target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
    view = finder.findRequiredView(source, R.id.tv_total_items_count, "field 'tvTotalItemsCount'");
    target.tvTotalItemsCount = finder.castView(view, R.id.tv_total_items_count, "field 'tvTotalItemsCount'");
    view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
    target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_quick_add_product, "field 'btnQuickAddProduct' and method 'onClick'");
    target.btnQuickAddProduct = finder.castView(view, R.id.btn_quick_add_product, "field 'btnQuickAddProduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_quote_valid_days, "field 'etQuoteValidDays'");
    target.etQuoteValidDays = finder.castView(view, R.id.et_quote_valid_days, "field 'etQuoteValidDays'");
    view = finder.findRequiredView(source, R.id.tv_order_vin, "field 'tvOrderVin'");
    // tvOrderVin and tvOrderPlate are cast to EditText despite their prefix, matching the field
    // types declared in the activity.
    target.tvOrderVin = finder.castView(view, R.id.tv_order_vin, "field 'tvOrderVin'");
    view = finder.findRequiredView(source, R.id.tv_order_plate, "field 'tvOrderPlate'");
    target.tvOrderPlate = finder.castView(view, R.id.tv_order_plate, "field 'tvOrderPlate'");
  }

  @Override
  public void unbind(T target) {
    // Clears all sixteen fields that bind assigned; the click listeners stay on the views, only
    // the activity's references are dropped.
    target.tvGarageName = null;
    target.tvUsernameAndPhone = null;
    target.layoutSelectCustomer = null;
    target.tvSelectVehicle = null;
    target.itemsContainer = null;
    target.btnAddItem = null;
    target.etQuoteNote = null;
    target.labelHeji = null;
    target.tvTotalAmount = null;
    target.tvTotalItemsCount = null;
    target.btnSave = null;
    target.btnSend = null;
    target.btnQuickAddProduct = null;
    target.etQuoteValidDays = null;
    target.tvOrderVin = null;
    target.tvOrderPlate = null;
  }
}
