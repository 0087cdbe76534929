/*
 * Binds FinanceSkipActivity's three image buttons and its root layout to its fields, and sends
 * each one's clicks to onViewClicked. Each view is required, so a missing id makes binding fail
 * with the given description. ButterKnife's DebouncingOnClickListener drops clicks that follow
 * another too quickly. That matters here, because each click can start a screen and always
 * finishes the activity.
 */
package net.velrotia.supplier.ui.finance;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class FinanceSkipActivity$$ViewBinder<T extends FinanceSkipActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_tixian, "field 'ivTixian' and method 'onViewClicked'");
    target.ivTixian = finder.castView(view, R.id.iv_tixian, "field 'ivTixian'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_tixian_result, "field 'ivTixianResult' and method 'onViewClicked'");
    target.ivTixianResult = finder.castView(view, R.id.iv_tixian_result, "field 'ivTixianResult'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_daikuan, "field 'ivDaikuan' and method 'onViewClicked'");
    target.ivDaikuan = finder.castView(view, R.id.iv_daikuan, "field 'ivDaikuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    // The root layout gets the same listener, so a tap on the background reaches onViewClicked's
    // default case.
    view = finder.findRequiredView(source, R.id.activity_finance_skip, "field 'activityFinanceSkip' and method 'onViewClicked'");
    target.activityFinanceSkip = finder.castView(view, R.id.activity_finance_skip, "field 'activityFinanceSkip'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ivTixian = null;
    target.ivTixianResult = null;
    target.ivDaikuan = null;
    target.activityFinanceSkip = null;
  }
}
