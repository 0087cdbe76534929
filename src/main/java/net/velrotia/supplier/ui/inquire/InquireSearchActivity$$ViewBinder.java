/*
 * Wires InquireSearchActivity's annotated fields to views in the inflated layout and routes clicks
 * on four of those views to the activity's onViewClicked. ButterKnife.bind(this) in the activity
 * drives bind, which looks up each id in source, casts the view to the field's declared type and
 * stores it. unbind later clears the same seventeen fields. Because onViewClicked switches on the
 * view id, every listener here passes the clicked view through unchanged.
 */
package net.velrotia.supplier.ui.inquire;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class InquireSearchActivity$$ViewBinder<T extends InquireSearchActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup is required. If an id is absent from the layout, findRequiredView throws and the
     * quoted description names the field, so a layout change that drops any of these ids fails at
     * bind time rather than leaving a null field.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
        // castView casts the found view to the field's type. For example, btnBack is a TextView
        // field, so a layout that declares btn_back as a view not assignable to TextView fails
        // here.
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
        // The description names both the field and the click method because this one view feeds
        // both. The same view reference is reused for the listener below before view is reassigned
        // to the next lookup.
        view = finder.findRequiredView(source, R.id.rl_search_status, "field 'rlSearchStatus' and method 'onViewClicked'");
        target.rlSearchStatus = finder.castView(view, R.id.rl_search_status, "field 'rlSearchStatus'");
        // The debouncing listener drops a click that arrives while a previous one is still being
        // handled, so a quick double tap opens only one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search_sn_show, "field 'tvSearchSnShow'");
        target.tvSearchSnShow = finder.castView(view, R.id.tv_search_sn_show, "field 'tvSearchSnShow'");
        view = finder.findRequiredView(source, R.id.tv_search_sn, "field 'tvSearchSn'");
        target.tvSearchSn = finder.castView(view, R.id.tv_search_sn, "field 'tvSearchSn'");
        view = finder.findRequiredView(source, R.id.tv_search_begin_date_show, "field 'tvSearchBeginDateShow'");
        target.tvSearchBeginDateShow = finder.castView(view, R.id.tv_search_begin_date_show, "field 'tvSearchBeginDateShow'");
        view = finder.findRequiredView(source, R.id.tv_search_begin_date, "field 'tvSearchBeginDate'");
        target.tvSearchBeginDate = finder.castView(view, R.id.tv_search_begin_date, "field 'tvSearchBeginDate'");
        // Follows the same pattern as the status row: the begin-date row is stored and also sends
        // its clicks to onViewClicked, where its id selects the date picker branch.
        view = finder.findRequiredView(source, R.id.rl_search_begin_date, "field 'rlSearchBeginDate' and method 'onViewClicked'");
        target.rlSearchBeginDate = finder.castView(view, R.id.rl_search_begin_date, "field 'rlSearchBeginDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search_end_date_show, "field 'tvSearchEndDateShow'");
        target.tvSearchEndDateShow = finder.castView(view, R.id.tv_search_end_date_show, "field 'tvSearchEndDateShow'");
        view = finder.findRequiredView(source, R.id.tv_search_end_date, "field 'tvSearchEndDate'");
        target.tvSearchEndDate = finder.castView(view, R.id.tv_search_end_date, "field 'tvSearchEndDate'");
        view = finder.findRequiredView(source, R.id.rl_search_end_date, "field 'rlSearchEndDate' and method 'onViewClicked'");
        target.rlSearchEndDate = finder.castView(view, R.id.rl_search_end_date, "field 'rlSearchEndDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
        // The submit button is the last of the four views routed to onViewClicked, and its id
        // selects the branch that builds the search intent.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View p0
            ) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every field that bind set, so the activity stops holding the views. The click
     * listeners set in bind stay attached to the views themselves.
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
        target.tvSearchBeginDateShow = null;
        target.tvSearchBeginDate = null;
        target.rlSearchBeginDate = null;
        target.tvSearchEndDateShow = null;
        target.tvSearchEndDate = null;
        target.rlSearchEndDate = null;
        target.btnSubmit = null;
    }
}
