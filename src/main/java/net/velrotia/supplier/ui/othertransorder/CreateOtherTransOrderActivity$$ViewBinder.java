/*
 * Connects the order form's views to its activity. bind finds each view id in source through the
 * ButterKnife Finder, casts the view to the type of its field, and assigns it on the target. It
 * also attaches a debouncing click listener to seven of those views, and each listener forwards to
 * target.onViewClicked. unbind sets the same fields back to null. bind must run after the layout
 * is inflated, because every lookup here is required.
 */
package net.velrotia.supplier.ui.othertransorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

/**
 * The binder is generic on T, so a subclass of the activity can be bound too. It writes the
 * activity's fields directly, so those fields must not be private.
 */
public class CreateOtherTransOrderActivity$$ViewBinder<T extends CreateOtherTransOrderActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each listener captures target, not view, so
        // reassigning view after a listener is attached does not change what that listener calls.
        View view;
        // findRequiredView fails with the given description when the id is absent from source. A
        // layout that lacks any of these ids therefore stops binding at that point instead of
        // leaving the field null.
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        // castView casts to the type of the field being assigned, here the TextView declared for
        // btnBack. A layout element of another type makes it fail with the same description.
        target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.tv_start_station, "field 'tvStartStation'");
        target.tvStartStation = finder.castView(view, R.id.tv_start_station, "field 'tvStartStation'");
        view = finder.findRequiredView(source, R.id.iv_start_station, "field 'ivStartStation'");
        target.ivStartStation = finder.castView(view, R.id.iv_start_station, "field 'ivStartStation'");
        // The description names both the field and the click method, because this view serves as
        // both. The cast on the next step uses the field-only description.
        view = finder.findRequiredView(source, R.id.layout_start_station, "field 'layoutStartStation' and method 'onViewClicked'");
        target.layoutStartStation = finder.castView(view, R.id.layout_start_station, "field 'layoutStartStation'");
        // DebouncingOnClickListener ignores a click that lands before the previous click's
        // handling has been re-armed on the main thread. A rapid double tap on a row or on submit
        // therefore reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method with the clicked view. onViewClicked tells
                // the views apart by their id.
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_receiver_name, "field 'tvReceiverName'");
        target.tvReceiverName = finder.castView(view, R.id.tv_receiver_name, "field 'tvReceiverName'");
        view = finder.findRequiredView(source, R.id.tv_receiver_user, "field 'tvReceiverUser'");
        target.tvReceiverUser = finder.castView(view, R.id.tv_receiver_user, "field 'tvReceiverUser'");
        view = finder.findRequiredView(source, R.id.layout_receiver_info, "field 'layoutReceiverInfo'");
        target.layoutReceiverInfo = finder.castView(view, R.id.layout_receiver_info, "field 'layoutReceiverInfo'");
        view = finder.findRequiredView(source, R.id.layout_receiver, "field 'layoutReceiver' and method 'onViewClicked'");
        target.layoutReceiver = finder.castView(view, R.id.layout_receiver, "field 'layoutReceiver'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_receiver_address, "field 'tvReceiverAddress'");
        target.tvReceiverAddress = finder.castView(view, R.id.tv_receiver_address, "field 'tvReceiverAddress'");
        view = finder.findRequiredView(source, R.id.iv_receiver_adress, "field 'ivReceiverAdress'");
        target.ivReceiverAdress = finder.castView(view, R.id.iv_receiver_adress, "field 'ivReceiverAdress'");
        view = finder.findRequiredView(source, R.id.layout_receiver_address, "field 'layoutReceiverAddress' and method 'onViewClicked'");
        target.layoutReceiverAddress = finder.castView(view, R.id.layout_receiver_address, "field 'layoutReceiverAddress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_add_goods, "field 'layoutAddGoods' and method 'onViewClicked'");
        target.layoutAddGoods = finder.castView(view, R.id.layout_add_goods, "field 'layoutAddGoods'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_trans_level, "field 'tvTransLevel'");
        target.tvTransLevel = finder.castView(view, R.id.tv_trans_level, "field 'tvTransLevel'");
        view = finder.findRequiredView(source, R.id.layout_trans_level, "field 'layoutTransLevel' and method 'onViewClicked'");
        target.layoutTransLevel = finder.castView(view, R.id.layout_trans_level, "field 'layoutTransLevel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_trans_pay_method, "field 'tvTransPayMethod'");
        target.tvTransPayMethod = finder.castView(view, R.id.tv_trans_pay_method, "field 'tvTransPayMethod'");
        view = finder.findRequiredView(source, R.id.layout_trans_pay_method, "field 'layoutTransPayMethod' and method 'onViewClicked'");
        target.layoutTransPayMethod = finder.castView(view, R.id.layout_trans_pay_method, "field 'layoutTransPayMethod'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_trans_pay, "field 'layoutTransPay'");
        target.layoutTransPay = finder.castView(view, R.id.layout_trans_pay, "field 'layoutTransPay'");
        // The toggle is only bound here. Its checked-change listener is added later by the
        // activity, in tbOnClick.
        view = finder.findRequiredView(source, R.id.tb_isdaishou, "field 'tbIsdaishou'");
        target.tbIsdaishou = finder.castView(view, R.id.tb_isdaishou, "field 'tbIsdaishou'");
        view = finder.findRequiredView(source, R.id.et_trans_pay, "field 'etTransPay'");
        target.etTransPay = finder.castView(view, R.id.et_trans_pay, "field 'etTransPay'");
        view = finder.findRequiredView(source, R.id.iv_trans_level, "field 'ivTransLevel'");
        target.ivTransLevel = finder.castView(view, R.id.iv_trans_level, "field 'ivTransLevel'");
        view = finder.findRequiredView(source, R.id.rl_switch_notification, "field 'rlSwitchNotification'");
        target.rlSwitchNotification = finder.castView(view, R.id.rl_switch_notification, "field 'rlSwitchNotification'");
        view = finder.findRequiredView(source, R.id.layout_trans_isdaishou, "field 'layoutTransIsdaishou'");
        target.layoutTransIsdaishou = finder.castView(view, R.id.layout_trans_isdaishou, "field 'layoutTransIsdaishou'");
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.layout_receiver_select, "field 'layoutReceiverSelect'");
        target.layoutReceiverSelect = finder.castView(view, R.id.layout_receiver_select, "field 'layoutReceiverSelect'");
        view = finder.findRequiredView(source, R.id.et_trans_remark, "field 'etTransRemark'");
        target.etTransRemark = finder.castView(view, R.id.et_trans_remark, "field 'etTransRemark'");
        // The field name differs from the id here, so renaming either one also means changing the
        // matching @Bind annotation in the activity.
        view = finder.findRequiredView(source, R.id.lv_goods_recyler, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.lv_goods_recyler, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.scroll_created_trans, "field 'scrollCreatedTrans'");
        target.scrollCreatedTrans = finder.castView(view, R.id.scroll_created_trans, "field 'scrollCreatedTrans'");
    }

    /**
     * This clears exactly the fields that bind assigned. The click listeners are not removed; they
     * stay on the views themselves.
     */
    @Override
    public void unbind(T target) {
        target.btnBack = null;
        target.tvTitle = null;
        target.layoutTitle = null;
        target.tvStartStation = null;
        target.ivStartStation = null;
        target.layoutStartStation = null;
        target.tvReceiverName = null;
        target.tvReceiverUser = null;
        target.layoutReceiverInfo = null;
        target.layoutReceiver = null;
        target.tvReceiverAddress = null;
        target.ivReceiverAdress = null;
        target.layoutReceiverAddress = null;
        target.layoutAddGoods = null;
        target.tvTransLevel = null;
        target.layoutTransLevel = null;
        target.tvTransPayMethod = null;
        target.layoutTransPayMethod = null;
        target.layoutTransPay = null;
        target.tbIsdaishou = null;
        target.etTransPay = null;
        target.ivTransLevel = null;
        target.rlSwitchNotification = null;
        target.layoutTransIsdaishou = null;
        target.btnSubmit = null;
        target.layoutReceiverSelect = null;
        target.etTransRemark = null;
        target.recyclerView = null;
        target.scrollCreatedTrans = null;
    }
}
