/*
 * Binds the quotation detail screen's views to the matching package-visible fields of a
 * BaojiadanDetailActivity and wires up its clicks. bind looks up each id in source through the
 * ButterKnife Finder, casts the view to the field's declared type and stores it on the target.
 * Seven of the views also get a debouncing listener that forwards every tap to the target's single
 * onClick(View), which tells them apart by view id. unbind undoes only the field side, setting all
 * 31 fields back to null.
 */
package net.velrotia.supplier.ui.baojiadan;

import android.view.View;

import net.velrotia.supplier.R;

/**
 * T lets the same binder serve BaojiadanDetailActivity or a subclass, because it touches only the
 * inherited fields and the inherited onClick.
 */
public class BaojiadanDetailActivity$$ViewBinder<T extends net.velrotia.supplier.ui.baojiadan.BaojiadanDetailActivity> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * Runs once per bind. Each lookup goes through findRequiredView, which throws with the quoted
     * description in its message when the id is missing from source. A layout that lacks any of
     * these ids therefore fails here, not later through a null field.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.right_btn, "field 'rightBtn'");
        // castView casts to the field's declared type, a TextView here. If right_btn is some other
        // kind of view, this call fails, and the description string names the field in the error.
        target.rightBtn = finder.castView(view, R.id.right_btn, "field 'rightBtn'");
        view = finder.findRequiredView(source, R.id.garage_info_layout, "field 'garageLayout'");
        target.garageLayout = finder.castView(view, R.id.garage_info_layout, "field 'garageLayout'");
        // itemsContainer is the LinearLayout that the activity hands to its item handler, which
        // draws the quotation rows into it.
        view = finder.findRequiredView(source, R.id.items_container, "field 'itemsContainer'");
        target.itemsContainer = finder.castView(view, R.id.items_container, "field 'itemsContainer'");
        view = finder.findRequiredView(source, R.id.tv_total_amount, "field 'tvTotalAmount'");
        target.tvTotalAmount = finder.castView(view, R.id.tv_total_amount, "field 'tvTotalAmount'");
        view = finder.findRequiredView(source, R.id.tv_total_items_count, "field 'tvTotalItemsCount'");
        target.tvTotalItemsCount = finder.castView(view, R.id.tv_total_items_count, "field 'tvTotalItemsCount'");
        // The description names both the field and the method because this view is also a click
        // target. The lookup result stays in view so that the listener below attaches to the same
        // instance.
        view = finder.findRequiredView(source, R.id.btn_edit, "field 'btnEdit' and method 'onClick'");
        target.btnEdit = finder.castView(view, R.id.btn_edit, "field 'btnEdit'");
        // DebouncingOnClickListener lets one click through and ignores further clicks until it
        // re-enables itself on the main thread. A quick double tap on edit, save or send is
        // therefore dispatched only once.
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                // Every click target forwards to the same onClick, and the activity branches on
                // v.getId().
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
        target.btnSave = finder.castView(view, R.id.btn_save, "field 'btnSave'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.btn_send, "field 'btnSend' and method 'onClick'");
        target.btnSend = finder.castView(view, R.id.btn_send, "field 'btnSend'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.tv_order_number, "field 'tvOrderNumber'");
        target.tvOrderNumber = finder.castView(view, R.id.tv_order_number, "field 'tvOrderNumber'");
        view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
        target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
        // The vehicle name is both displayed and clickable; the activity acts on the tap only
        // while the edit button shows its cancel label.
        view = finder.findRequiredView(source, R.id.tv_vehicle_name, "field 'tvVehicleName' and method 'onClick'");
        target.tvVehicleName = finder.castView(view, R.id.tv_vehicle_name, "field 'tvVehicleName'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.tv_quote_note, "field 'tvQuoteNote'");
        target.tvQuoteNote = finder.castView(view, R.id.tv_quote_note, "field 'tvQuoteNote'");
        view = finder.findRequiredView(source, R.id.tv_quote_from, "field 'tvQuoteFrom'");
        target.tvQuoteFrom = finder.castView(view, R.id.tv_quote_from, "field 'tvQuoteFrom'");
        view = finder.findRequiredView(source, R.id.tv_create_date, "field 'tvCreateDate'");
        target.tvCreateDate = finder.castView(view, R.id.tv_create_date, "field 'tvCreateDate'");
        view = finder.findRequiredView(source, R.id.tv_quote_date, "field 'tvQuoteDate'");
        target.tvQuoteDate = finder.castView(view, R.id.tv_quote_date, "field 'tvQuoteDate'");
        view = finder.findRequiredView(source, R.id.tv_quote_user, "field 'tvQuoteUser'");
        target.tvQuoteUser = finder.castView(view, R.id.tv_quote_user, "field 'tvQuoteUser'");
        view = finder.findRequiredView(source, R.id.tv_inquire_order, "field 'tvInquireOrder'");
        target.tvInquireOrder = finder.castView(view, R.id.tv_inquire_order, "field 'tvInquireOrder'");
        view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
        target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
        view = finder.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
        target.layoutLoading = finder.castView(view, R.id.layout_loading, "field 'layoutLoading'");
        view = finder.findRequiredView(source, R.id.btn_add_product, "field 'btnAddProduct' and method 'onClick'");
        target.btnAddProduct = finder.castView(view, R.id.btn_add_product, "field 'btnAddProduct'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
        view = finder.findRequiredView(source, R.id.tv_sale_order, "field 'tvSaleOrder'");
        target.tvSaleOrder = finder.castView(view, R.id.tv_sale_order, "field 'tvSaleOrder'");
        view = finder.findRequiredView(source, R.id.btn_replace_order, "field 'btnReplaceOrder' and method 'onClick'");
        target.btnReplaceOrder = finder.castView(view, R.id.btn_replace_order, "field 'btnReplaceOrder'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
        // The id comes from the field's @Bind annotation, not from its name, so ivVehicleArraw is
        // paired with iv_select_vehicle.
        view = finder.findRequiredView(source, R.id.iv_select_vehicle, "field 'ivVehicleArraw'");
        target.ivVehicleArraw = finder.castView(view, R.id.iv_select_vehicle, "field 'ivVehicleArraw'");
        view = finder.findRequiredView(source, R.id.layout_order, "field 'layoutOrder' and method 'onClick'");
        target.layoutOrder = finder.castView(view, R.id.layout_order, "field 'layoutOrder'");
        view.setOnClickListener(
            new butterknife.internal.DebouncingOnClickListener() {
              @Override public void doClick(
                android.view.View p0
              ) {
                target.onClick(p0);
              }
            });
        // The SwipeRefreshLayout is bound like any other view; the activity attaches its refresh
        // listener and colours after binding.
        view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.item_hour, "field 'itemHour'");
        target.itemHour = finder.castView(view, R.id.item_hour, "field 'itemHour'");
        view = finder.findRequiredView(source, R.id.item_minute, "field 'itemMinute'");
        target.itemMinute = finder.castView(view, R.id.item_minute, "field 'itemMinute'");
        view = finder.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime'");
        target.layoutEndTime = finder.castView(view, R.id.layout_end_time, "field 'layoutEndTime'");
        view = finder.findRequiredView(source, R.id.tv_vehicle_vin, "field 'tvVehicleVin'");
        target.tvVehicleVin = finder.castView(view, R.id.tv_vehicle_vin, "field 'tvVehicleVin'");
        view = finder.findRequiredView(source, R.id.tv_vehicle_plate, "field 'tvVehiclePlate'");
        target.tvVehiclePlate = finder.castView(view, R.id.tv_vehicle_plate, "field 'tvVehiclePlate'");
        // This is the last binding. It is cast to EditText because the activity reads and changes
        // the entered validity days.
        view = finder.findRequiredView(source, R.id.et_quote_valid_days, "field 'etQuoteValidDays'");
        target.etQuoteValidDays = finder.castView(view, R.id.et_quote_valid_days, "field 'etQuoteValidDays'");
    }

    /**
     * Only nulls the target's fields, so the activity stops holding the views. The views
     * themselves are not touched, and the listeners set in bind stay attached.
     */
    @Override public void unbind(T target) {
        target.rightBtn = null;
        target.garageLayout = null;
        target.itemsContainer = null;
        target.tvTotalAmount = null;
        target.tvTotalItemsCount = null;
        target.btnEdit = null;
        target.btnSave = null;
        target.btnSend = null;
        target.tvOrderNumber = null;
        target.tvOrderStatus = null;
        target.tvVehicleName = null;
        target.tvQuoteNote = null;
        target.tvQuoteFrom = null;
        target.tvCreateDate = null;
        target.tvQuoteDate = null;
        target.tvQuoteUser = null;
        target.tvInquireOrder = null;
        target.scrollView = null;
        target.layoutLoading = null;
        target.btnAddProduct = null;
        target.tvSaleOrder = null;
        target.btnReplaceOrder = null;
        target.ivVehicleArraw = null;
        target.layoutOrder = null;
        target.swipeRefreshLayout = null;
        target.itemHour = null;
        target.itemMinute = null;
        target.layoutEndTime = null;
        target.tvVehicleVin = null;
        target.tvVehiclePlate = null;
        target.etQuoteValidDays = null;
    }
}
