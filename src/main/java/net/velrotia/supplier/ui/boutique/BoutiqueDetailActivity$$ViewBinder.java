/*
 * Connects the detail screen's layout views to BoutiqueDetailActivity fields and sends their taps
 * to its onClick. bind looks up each view by resource id in the given source, casts it to the
 * field's declared type and stores it. It also attaches a click listener to each of the five
 * tappable views. unbind clears the same fourteen fields later. bind must run after the layout is
 * inflated, because every lookup is required and none is optional.
 */
package net.velrotia.supplier.ui.boutique;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class BoutiqueDetailActivity$$ViewBinder<T extends BoutiqueDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call throws, naming the described field, when the id is missing from
   * source, so binding stops at the first absent view. castView likewise reports the description
   * when the view's class does not match the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.boutique_detail_number, "field 'boutiqueDetailNumber'");
    target.boutiqueDetailNumber = finder.castView(view, R.id.boutique_detail_number, "field 'boutiqueDetailNumber'");
    view = finder.findRequiredView(source, R.id.boutique_detail_name, "field 'boutiqueDetailName'");
    target.boutiqueDetailName = finder.castView(view, R.id.boutique_detail_name, "field 'boutiqueDetailName'");
    view = finder.findRequiredView(source, R.id.legal_name, "field 'legalName'");
    target.legalName = finder.castView(view, R.id.legal_name, "field 'legalName'");
    view = finder.findRequiredView(source, R.id.boutique_area, "field 'boutiqueArea'");
    target.boutiqueArea = finder.castView(view, R.id.boutique_area, "field 'boutiqueArea'");
    view = finder.findRequiredView(source, R.id.tv_free_interest, "field 'tvFreeInterest' and method 'onClick'");
    target.tvFreeInterest = finder.castView(view, R.id.tv_free_interest, "field 'tvFreeInterest'");
    // ButterKnife's debouncing listener drops a click that arrives while an earlier one is still
    // being handled. It then forwards the click to the activity's single onClick, which chooses
    // its action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_isFavoriteMe, "field 'tvIsFavoriteMe'");
    target.tvIsFavoriteMe = finder.castView(view, R.id.tv_isFavoriteMe, "field 'tvIsFavoriteMe'");
    view = finder.findRequiredView(source, R.id.total_quantity, "field 'totalQuantity'");
    target.totalQuantity = finder.castView(view, R.id.total_quantity, "field 'totalQuantity'");
    view = finder.findRequiredView(source, R.id.total_amount, "field 'totalAmount'");
    target.totalAmount = finder.castView(view, R.id.total_amount, "field 'totalAmount'");
    view = finder.findRequiredView(source, R.id.btn_sale_order, "field 'btnSaleOrder' and method 'onClick'");
    target.btnSaleOrder = finder.castView(view, R.id.btn_sale_order, "field 'btnSaleOrder'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_notes, "field 'btnNotes' and method 'onClick'");
    // btnNotes is declared as a plain View, so it is stored without a cast.
    target.btnNotes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_comment_info, "field 'tvComment'");
    target.tvComment = finder.castView(view, R.id.tv_comment_info, "field 'tvComment'");
    view = finder.findRequiredView(source, R.id.LayoutContainer, "field 'layoutContainer'");
    target.layoutContainer = finder.castView(view, R.id.LayoutContainer, "field 'layoutContainer'");
    view = finder.findRequiredView(source, R.id.iv_call_manager, "field 'ivCallManager' and method 'onClick'");
    target.ivCallManager = finder.castView(view, R.id.iv_call_manager, "field 'ivCallManager'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.userLayout, "field 'userLayout'");
    target.userLayout = finder.castView(view, R.id.userLayout, "field 'userLayout'");
    // right_btn gets only a click handler and no field, which is why unbind has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.right_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Nulls every bound field so the activity no longer holds its views. The listeners set in bind
   * are not removed here.
   */
  @Override public void unbind(T target) {
    target.boutiqueDetailNumber = null;
    target.boutiqueDetailName = null;
    target.legalName = null;
    target.boutiqueArea = null;
    target.tvFreeInterest = null;
    target.tvIsFavoriteMe = null;
    target.totalQuantity = null;
    target.totalAmount = null;
    target.btnSaleOrder = null;
    target.btnNotes = null;
    target.tvComment = null;
    target.layoutContainer = null;
    target.ivCallManager = null;
    target.userLayout = null;
  }
}
