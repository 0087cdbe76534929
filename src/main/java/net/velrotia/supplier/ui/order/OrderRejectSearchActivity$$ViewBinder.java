/*
 * Connects an OrderRejectSearchActivity instance to the views of its inflated layout. bind looks
 * up each view by resource id, casts it to the type of the matching field and stores it there, and
 * unbind sets those same fields back to null. Four of the views also get a listener that forwards
 * each tap to the activity's single onViewClicked handler, which tells them apart by view id: the
 * status row, the two date rows and the submit button. bind has to run after the layout is in
 * place, and the fields are null before bind and after unbind.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class OrderRejectSearchActivity$$ViewBinder<T extends OrderRejectSearchActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, so a layout without one of these ids makes binding fail
   * with an error that names the field from the quoted description, instead of leaving the field
   * null. castView likewise fails if the view is not of the field's declared type. The single
   * local view is reused for every lookup, so each setOnClickListener call must come straight
   * after the lookup of the view it belongs to.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_sub, "field 'ivTitleSub'");
    target.ivTitleSub = finder.castView(view, R.id.iv_title_sub, "field 'ivTitleSub'");
    view = finder.findRequiredView(source, R.id.tv_title_sub, "field 'tvTitleSub'");
    target.tvTitleSub = finder.castView(view, R.id.tv_title_sub, "field 'tvTitleSub'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = finder.findRequiredView(source, R.id.tv_search_status_show, "field 'tvSearchStatusShow'");
    target.tvSearchStatusShow = finder.castView(view, R.id.tv_search_status_show, "field 'tvSearchStatusShow'");
    view = finder.findRequiredView(source, R.id.tv_search_status, "field 'tvSearchStatus'");
    target.tvSearchStatus = finder.castView(view, R.id.tv_search_status, "field 'tvSearchStatus'");
    // The description names both the field and the method because this row is used twice: it is
    // stored in rlSearchStatus and it is registered as a click source for onViewClicked.
    view = finder.findRequiredView(source, R.id.rl_search_status, "field 'rlSearchStatus' and method 'onViewClicked'");
    target.rlSearchStatus = finder.castView(view, R.id.rl_search_status, "field 'rlSearchStatus'");
    // DebouncingOnClickListener filters rapid repeated taps and then hands the tapped view to
    // onViewClicked, which switches on its id to pick the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_sn_show, "field 'tvSearchSnShow'");
    target.tvSearchSnShow = finder.castView(view, R.id.tv_search_sn_show, "field 'tvSearchSnShow'");
    view = finder.findRequiredView(source, R.id.tv_search_sn, "field 'tvSearchSn'");
    target.tvSearchSn = finder.castView(view, R.id.tv_search_sn, "field 'tvSearchSn'");
    view = finder.findRequiredView(source, R.id.tv_search_vin_show, "field 'tvSearchVinShow'");
    target.tvSearchVinShow = finder.castView(view, R.id.tv_search_vin_show, "field 'tvSearchVinShow'");
    view = finder.findRequiredView(source, R.id.tv_search_vin, "field 'tvSearchVin'");
    target.tvSearchVin = finder.castView(view, R.id.tv_search_vin, "field 'tvSearchVin'");
    view = finder.findRequiredView(source, R.id.tv_search_begin_date_show, "field 'tvSearchBeginDateShow'");
    target.tvSearchBeginDateShow = finder.castView(view, R.id.tv_search_begin_date_show, "field 'tvSearchBeginDateShow'");
    view = finder.findRequiredView(source, R.id.tv_search_begin_date, "field 'tvSearchBeginDate'");
    target.tvSearchBeginDate = finder.castView(view, R.id.tv_search_begin_date, "field 'tvSearchBeginDate'");
    // The begin-date row follows the same pattern: it is stored in its field, then given a
    // listener that forwards to the shared handler.
    view = finder.findRequiredView(source, R.id.rl_search_begin_date, "field 'rlSearchBeginDate' and method 'onViewClicked'");
    target.rlSearchBeginDate = finder.castView(view, R.id.rl_search_begin_date, "field 'rlSearchBeginDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_search_end_date_show, "field 'tvSearchEndDateShow'");
    target.tvSearchEndDateShow = finder.castView(view, R.id.tv_search_end_date_show, "field 'tvSearchEndDateShow'");
    view = finder.findRequiredView(source, R.id.tv_search_end_date, "field 'tvSearchEndDate'");
    target.tvSearchEndDate = finder.castView(view, R.id.tv_search_end_date, "field 'tvSearchEndDate'");
    view = finder.findRequiredView(source, R.id.rl_search_end_date, "field 'rlSearchEndDate' and method 'onViewClicked'");
    target.rlSearchEndDate = finder.castView(view, R.id.rl_search_end_date, "field 'rlSearchEndDate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The submit button is the last of the four views routed to onViewClicked. Tapping it builds
    // the search from whatever the other bound views hold at that moment.
    view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears exactly the nineteen fields that bind set, so the activity no longer holds references
   * to its views. The listeners attached in bind are left on the views.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.ivTitleSub = null;
    target.tvTitleSub = null;
    target.layoutTitle = null;
    target.tvSearchStatusShow = null;
    target.tvSearchStatus = null;
    target.rlSearchStatus = null;
    target.tvSearchSnShow = null;
    target.tvSearchSn = null;
    target.tvSearchVinShow = null;
    target.tvSearchVin = null;
    target.tvSearchBeginDateShow = null;
    target.tvSearchBeginDate = null;
    target.rlSearchBeginDate = null;
    target.tvSearchEndDateShow = null;
    target.tvSearchEndDate = null;
    target.rlSearchEndDate = null;
    target.btnSubmit = null;
  }
}
