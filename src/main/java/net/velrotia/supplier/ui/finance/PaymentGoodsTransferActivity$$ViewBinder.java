/*
 * Copies the views of the payment goods transfer screen into the activity's fields. It also routes
 * clicks on the title bar and the submit button to the activity's onViewClicked. bind must run
 * after the activity has set its content view, because every lookup goes through the finder
 * against that source. unbind clears the same eight fields, so the activity holds no view
 * references afterwards.
 */
package net.velrotia.supplier.ui.finance;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class PaymentGoodsTransferActivity$$ViewBinder<T extends net.velrotia.supplier.ui.finance.PaymentGoodsTransferActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the source, and castView throws if the view
    // is not the declared type. A layout change therefore fails at bind time with the quoted field
    // name, rather than as a null later.
    view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (TextView) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_title_sub, "field 'ivTitleSub'");
    target.ivTitleSub = (ImageView) finder.castView(view, R.id.iv_title_sub, "field 'ivTitleSub'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle' and method 'onViewClicked'");
    target.layoutTitle = (LinearLayout) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_ketixian_price, "field 'tvKetixianPrice'");
    target.tvKetixianPrice = (TextView) finder.castView(view, R.id.tv_ketixian_price, "field 'tvKetixianPrice'");
    view = finder.findRequiredView(source, R.id.tv_phone_code, "field 'tvPhoneCode'");
    target.tvPhoneCode = (EditText) finder.castView(view, R.id.tv_phone_code, "field 'tvPhoneCode'");
    view = finder.findRequiredView(source, R.id.activity_payment_goods_transfer, "field 'activityPaymentGoodsTransfer'");
    target.activityPaymentGoodsTransfer = (RelativeLayout) finder.castView(view, R.id.activity_payment_goods_transfer, "field 'activityPaymentGoodsTransfer'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every field that bind assigned. The click listeners set on the views are not removed
    // here.
    target.btnBack = null;
    target.tvTitle = null;
    target.ivTitleSub = null;
    target.layoutTitle = null;
    target.tvSubmit = null;
    target.tvKetixianPrice = null;
    target.tvPhoneCode = null;
    target.activityPaymentGoodsTransfer = null;
  }
}
