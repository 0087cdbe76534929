/*
 * Connects the order search screen's fields to views in its layout. Taps on the status row,
 * payment row, both date rows and the submit button are all routed to the activity's single
 * onViewClicked handler. Each lookup uses findRequiredView, which fails when the layout lacks the
 * id, and castView then converts the view to the field's declared type. unbind clears every field
 * but leaves the click listeners attached to the views.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class OrderNormalSearchActivity$$ViewBinder<T extends OrderNormalSearchActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only names the field in the error raised when the id is missing or
    // the cast does not match.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // Each search criterion comes as a pair: a label view ending in Show and a value view that
    // holds the entry.
    view = finder.findRequiredView(source, R.id.tv_search_sn_show, "field 'tvSearchSnShow'");
    target.tvSearchSnShow = finder.castView(view, R.id.tv_search_sn_show, "field 'tvSearchSnShow'");
    // The activity declares this field as an EditText, so castView returns the view cast to that
    // type. The same applies to the VIN field below.
    view = finder.findRequiredView(source, R.id.tv_search_sn, "field 'tvSearchSn'");
    target.tvSearchSn = finder.castView(view, R.id.tv_search_sn, "field 'tvSearchSn'");
    view = finder.findRequiredView(source, R.id.tv_search_vin_show, "field 'tvSearchVinShow'");
    target.tvSearchVinShow = finder.castView(view, R.id.tv_search_vin_show, "field 'tvSearchVinShow'");
    view = finder.findRequiredView(source, R.id.tv_search_vin, "field 'tvSearchVin'");
    target.tvSearchVin = finder.castView(view, R.id.tv_search_vin, "field 'tvSearchVin'");
    view = finder.findRequiredView(source, R.id.tv_search_status_show, "field 'tvSearchStatusShow'");
    target.tvSearchStatusShow = finder.castView(view, R.id.tv_search_status_show, "field 'tvSearchStatusShow'");
    view = finder.findRequiredView(source, R.id.tv_search_status, "field 'tvSearchStatus'");
    target.tvSearchStatus = finder.castView(view, R.id.tv_search_status, "field 'tvSearchStatus'");
    // This id feeds both a field and the click handler, so the view found once is stored and then
    // given the listener.
    view = finder.findRequiredView(source, R.id.rl_search_status, "field 'rlSearchStatus' and method 'onViewClicked'");
    target.rlSearchStatus = finder.castView(view, R.id.rl_search_status, "field 'rlSearchStatus'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a quick double tap does not open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Every clickable row passes its own view, and onViewClicked tells the rows apart by id.
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_pay_show, "field 'tvSearchPayShow'");
    target.tvSearchPayShow = finder.castView(view, R.id.tv_search_pay_show, "field 'tvSearchPayShow'");
    view = finder.findRequiredView(source, R.id.tv_search_pay, "field 'tvSearchPay'");
    target.tvSearchPay = finder.castView(view, R.id.tv_search_pay, "field 'tvSearchPay'");
    // The payment row follows the status pattern: label, value text, then the tappable row wired
    // to the shared handler.
    view = finder.findRequiredView(source, R.id.rl_search_pay, "field 'rlSearchPay' and method 'onViewClicked'");
    target.rlSearchPay = finder.castView(view, R.id.rl_search_pay, "field 'rlSearchPay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Begin-date views. The chosen day is written into tvSearchBeginDate, which submit later
    // parses.
    view = finder.findRequiredView(source, R.id.tv_search_begin_date_show, "field 'tvSearchBeginDateShow'");
    target.tvSearchBeginDateShow = finder.castView(view, R.id.tv_search_begin_date_show, "field 'tvSearchBeginDateShow'");
    view = finder.findRequiredView(source, R.id.tv_search_begin_date, "field 'tvSearchBeginDate'");
    target.tvSearchBeginDate = finder.castView(view, R.id.tv_search_begin_date, "field 'tvSearchBeginDate'");
    view = finder.findRequiredView(source, R.id.rl_search_begin_date, "field 'rlSearchBeginDate' and method 'onViewClicked'");
    target.rlSearchBeginDate = finder.castView(view, R.id.rl_search_begin_date, "field 'rlSearchBeginDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The end-date views mirror the begin-date ones, including the tappable row that opens a
    // picker.
    view = finder.findRequiredView(source, R.id.tv_search_end_date_show, "field 'tvSearchEndDateShow'");
    target.tvSearchEndDateShow = finder.castView(view, R.id.tv_search_end_date_show, "field 'tvSearchEndDateShow'");
    view = finder.findRequiredView(source, R.id.tv_search_end_date, "field 'tvSearchEndDate'");
    target.tvSearchEndDate = finder.castView(view, R.id.tv_search_end_date, "field 'tvSearchEndDate'");
    view = finder.findRequiredView(source, R.id.rl_search_end_date, "field 'rlSearchEndDate' and method 'onViewClicked'");
    target.rlSearchEndDate = finder.castView(view, R.id.rl_search_end_date, "field 'rlSearchEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit button shares the same handler, which builds and starts the search intent.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Setting the fields to null drops the activity's references to the views. The listeners
   * installed in bind still point at target.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.layoutTitle = null;
    target.tvSearchSnShow = null;
    target.tvSearchSn = null;
    target.tvSearchVinShow = null;
    target.tvSearchVin = null;
    target.tvSearchStatusShow = null;
    target.tvSearchStatus = null;
    target.rlSearchStatus = null;
    target.tvSearchPayShow = null;
    target.tvSearchPay = null;
    target.rlSearchPay = null;
    target.tvSearchBeginDateShow = null;
    target.tvSearchBeginDate = null;
    target.rlSearchBeginDate = null;
    target.tvSearchEndDateShow = null;
    target.tvSearchEndDate = null;
    target.rlSearchEndDate = null;
    target.btnSubmit = null;
  }
}
