/*
 * Connects InquireOrderDetailActivity's fields to the views of its layout for ButterKnife. bind
 * looks each id up in source through the finder, casts the view to the matching field's type and
 * stores it in target. It also attaches debounced click listeners that forward to target.onClick
 * for the three clickable views. unbind sets the same fields back to null. bind must run after the
 * layout is set, because every lookup is required and fails when an id is missing.
 */
package net.velrotia.supplier.ui.inquire;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

/**
 * Writes the target's fields directly, which needs them to be non-private and this class to share
 * their package; the activity's ButterKnife.bind(this) call is what puts a binder of this kind to
 * work.
 */
public class InquireOrderDetailActivity$$ViewBinder<T extends InquireOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * finder decides how source is searched, such as an activity's window or a view's subtree. The
   * quoted strings name the field, and the method where there is one, for the exception thrown
   * when a view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // right_btn, bottomLayout, btn_yuyin and layout_loading go into fields typed View, so they are
    // stored without a cast.
    view = finder.findRequiredView(source, R.id.right_btn, "field 'moreBtn'");
    target.moreBtn = view;
    view = finder.findRequiredView(source, R.id.inquireContainer, "field 'inquireContainer'");
    // castView checks the view against the field's declared type, LinearLayout here, and throws
    // with the quoted description if it differs.
    target.inquireContainer = finder.castView(view, R.id.inquireContainer, "field 'inquireContainer'");
    // The same found view feeds both the field and the listener, so the cast result goes to the
    // field while view itself stays the plain View used for setOnClickListener.
    view = finder.findRequiredView(source, R.id.btn_offer_num, "field 'btnOfferNum' and method 'onClick'");
    target.btnOfferNum = finder.castView(view, R.id.btn_offer_num, "field 'btnOfferNum'");
    // DebouncingOnClickListener drops a click that arrives while a click from any such listener is
    // still pending in the same frame, so a fast double tap reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // Clicks on this view also go to onClick, which switches on the view id.
    view = finder.findRequiredView(source, R.id.btn_to_offer, "field 'btnToOffer' and method 'onClick'");
    target.btnToOffer = finder.castView(view, R.id.btn_to_offer, "field 'btnToOffer'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.layout_offer_button, "field 'layoutOfferButton'");
    target.layoutOfferButton = finder.castView(view, R.id.layout_offer_button, "field 'layoutOfferButton'");
    // Taps on the tip bar reach onClick as well, where its id opens the pay dialog.
    view = finder.findRequiredView(source, R.id.layout_offer_tip, "field 'layoutOfferTip' and method 'onClick'");
    target.layoutOfferTip = finder.castView(view, R.id.layout_offer_tip, "field 'layoutOfferTip'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_inquire_order_num, "field 'tvInquireOrderNum'");
    target.tvInquireOrderNum = finder.castView(view, R.id.tv_inquire_order_num, "field 'tvInquireOrderNum'");
    view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
    target.tvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
    view = finder.findRequiredView(source, R.id.item_hour, "field 'itemHour'");
    target.itemHour = finder.castView(view, R.id.item_hour, "field 'itemHour'");
    view = finder.findRequiredView(source, R.id.item_minute, "field 'itemMinute'");
    target.itemMinute = finder.castView(view, R.id.item_minute, "field 'itemMinute'");
    view = finder.findRequiredView(source, R.id.layout_end_time, "field 'layoutEndTime'");
    target.layoutEndTime = finder.castView(view, R.id.layout_end_time, "field 'layoutEndTime'");
    view = finder.findRequiredView(source, R.id.garage_info_layout, "field 'garageInfoLayout'");
    target.garageInfoLayout = finder.castView(view, R.id.garage_info_layout, "field 'garageInfoLayout'");
    view = finder.findRequiredView(source, R.id.tv_inquire_type, "field 'tvInquireType'");
    target.tvInquireType = finder.castView(view, R.id.tv_inquire_type, "field 'tvInquireType'");
    view = finder.findRequiredView(source, R.id.tv_inquire_chexing, "field 'tvInquireChexing'");
    target.tvInquireChexing = finder.castView(view, R.id.tv_inquire_chexing, "field 'tvInquireChexing'");
    view = finder.findRequiredView(source, R.id.tv_chejiahao, "field 'tvChejiahao'");
    target.tvChejiahao = finder.castView(view, R.id.tv_chejiahao, "field 'tvChejiahao'");
    view = finder.findRequiredView(source, R.id.tv_chejiahao_img, "field 'tvChejiahaoImage'");
    target.tvChejiahaoImage = finder.castView(view, R.id.tv_chejiahao_img, "field 'tvChejiahaoImage'");
    view = finder.findRequiredView(source, R.id.tv_inquire_note, "field 'tvInquireNote'");
    target.tvInquireNote = finder.castView(view, R.id.tv_inquire_note, "field 'tvInquireNote'");
    view = finder.findRequiredView(source, R.id.tv_order_status, "field 'tvOrderStatus'");
    target.tvOrderStatus = finder.castView(view, R.id.tv_order_status, "field 'tvOrderStatus'");
    view = finder.findRequiredView(source, R.id.tv_inquire_count, "field 'tvInquireCount'");
    target.tvInquireCount = finder.castView(view, R.id.tv_inquire_count, "field 'tvInquireCount'");
    view = finder.findRequiredView(source, R.id.tv_tip_1, "field 'tvTip1'");
    target.tvTip1 = finder.castView(view, R.id.tv_tip_1, "field 'tvTip1'");
    view = finder.findRequiredView(source, R.id.tv_tip_2, "field 'tvTip2'");
    target.tvTip2 = finder.castView(view, R.id.tv_tip_2, "field 'tvTip2'");
    view = finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
    target.bottomLayout = view;
    view = finder.findRequiredView(source, R.id.tv_yuyin_length, "field 'tvYnyinLength'");
    target.tvYnyinLength = finder.castView(view, R.id.tv_yuyin_length, "field 'tvYnyinLength'");
    view = finder.findRequiredView(source, R.id.btn_yuyin, "field 'btnYuyin'");
    target.btnYuyin = view;
    view = finder.findRequiredView(source, R.id.layout_loading, "field 'layoutLoading'");
    target.layoutLoading = view;
    view = finder.findRequiredView(source, R.id.img_yuyin, "field 'imgYuyin'");
    target.imgYuyin = finder.castView(view, R.id.img_yuyin, "field 'imgYuyin'");
    view = finder.findRequiredView(source, R.id.tv_baojia_name, "field 'tvBaojiaName'");
    target.tvBaojiaName = finder.castView(view, R.id.tv_baojia_name, "field 'tvBaojiaName'");
    view = finder.findRequiredView(source, R.id.btn_claim, "field 'btnClaim'");
    target.btnClaim = finder.castView(view, R.id.btn_claim, "field 'btnClaim'");
    view = finder.findRequiredView(source, R.id.tv_inquire_chepai, "field 'tvInquireChepai'");
    target.tvInquireChepai = finder.castView(view, R.id.tv_inquire_chepai, "field 'tvInquireChepai'");
    view = finder.findRequiredView(source, R.id.tv_inquire_fapiao, "field 'tvInquireFapiao'");
    target.tvInquireFapiao = finder.castView(view, R.id.tv_inquire_fapiao, "field 'tvInquireFapiao'");
    view = finder.findRequiredView(source, R.id.tv_inquire_beizhu, "field 'tvInquireBeizhu'");
    target.tvInquireBeizhu = finder.castView(view, R.id.tv_inquire_beizhu, "field 'tvInquireBeizhu'");
    view = finder.findRequiredView(source, R.id.tv_quehuo_strs, "field 'tvQuehuoStrs'");
    target.tvQuehuoStrs = finder.castView(view, R.id.tv_quehuo_strs, "field 'tvQuehuoStrs'");
    view = finder.findRequiredView(source, R.id.ll_quehuo, "field 'llQuehuo'");
    target.llQuehuo = finder.castView(view, R.id.ll_quehuo, "field 'llQuehuo'");
  }

  /**
   * Nulls each field that bind set, so the target stops holding the views; listeners already
   * attached stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.moreBtn = null;
    target.inquireContainer = null;
    target.btnOfferNum = null;
    target.btnToOffer = null;
    target.layoutOfferButton = null;
    target.layoutOfferTip = null;
    target.tvInquireOrderNum = null;
    target.tvOrderDate = null;
    target.itemHour = null;
    target.itemMinute = null;
    target.layoutEndTime = null;
    target.garageInfoLayout = null;
    target.tvInquireType = null;
    target.tvInquireChexing = null;
    target.tvChejiahao = null;
    target.tvChejiahaoImage = null;
    target.tvInquireNote = null;
    target.tvOrderStatus = null;
    target.tvInquireCount = null;
    target.tvTip1 = null;
    target.tvTip2 = null;
    target.bottomLayout = null;
    target.tvYnyinLength = null;
    target.btnYuyin = null;
    target.layoutLoading = null;
    target.imgYuyin = null;
    target.tvBaojiaName = null;
    target.btnClaim = null;
    target.tvInquireChepai = null;
    target.tvInquireFapiao = null;
    target.tvInquireBeizhu = null;
    target.tvQuehuoStrs = null;
    target.llQuehuo = null;
  }
}
