/*
 * Connects the nine view fields of CheckFinanceListActivity to views in its layout, and releases
 * them. bind finds each view by id in source and casts it to the field's declared type: a
 * TabLayout, a ViewPager, a Space, a RelativeLayout, and five TextViews for the title, the back
 * button and the three totals. unbind sets exactly those nine fields to null, so the activity
 * drops its references to them.
 */
package net.velrotia.supplier.ui.finance;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.Space;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class CheckFinanceListActivity$$ViewBinder<T extends CheckFinanceListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Lookups run from top to bottom, and the first missing id or wrong view type stops binding at
    // that point. Every field after it then stays unset.
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.ac_checkaccount_indicator, "field 'indicator'");
    target.indicator = (TabLayout) finder.castView(view, R.id.ac_checkaccount_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.ac_checkaccount_pager, "field 'viewPager'");
    target.viewPager = (ViewPager) finder.castView(view, R.id.ac_checkaccount_pager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.status_bar_space, "field 'statusBarSpace'");
    target.statusBarSpace = (Space) finder.castView(view, R.id.status_bar_space, "field 'statusBarSpace'");
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (TextView) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.top_bar, "field 'topBar'");
    target.topBar = (RelativeLayout) finder.castView(view, R.id.top_bar, "field 'topBar'");
    view = finder.findRequiredView(source, R.id.check_finance_cin, "field 'checkFinanceCin'");
    target.checkFinanceCin = (TextView) finder.castView(view, R.id.check_finance_cin, "field 'checkFinanceCin'");
    view = finder.findRequiredView(source, R.id.check_finance_cout, "field 'checkFinanceCout'");
    target.checkFinanceCout = (TextView) finder.castView(view, R.id.check_finance_cout, "field 'checkFinanceCout'");
    view = finder.findRequiredView(source, R.id.check_finance_amount, "field 'checkFinanceAmount'");
    target.checkFinanceAmount = (TextView) finder.castView(view, R.id.check_finance_amount, "field 'checkFinanceAmount'");
  }

  @Override
  public void unbind(T target) {
    // unbind must mirror bind. A field bound above but not nulled here would keep pointing at a
    // destroyed view hierarchy.
    target.tvTitle = null;
    target.indicator = null;
    target.viewPager = null;
    target.statusBarSpace = null;
    target.btnBack = null;
    target.topBar = null;
    target.checkFinanceCin = null;
    target.checkFinanceCout = null;
    target.checkFinanceAmount = null;
  }
}
