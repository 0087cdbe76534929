/*
 * Connects an OrderNormalSendDetailActivity to its inflated layout through ButterKnife. bind looks
 * up each required view by id, casts it to the declared field type and stores it on the target.
 * For four clickable ids it also attaches a debouncing listener that forwards to the target's
 * onViewClicked. unbind clears every field that bind set. The activity's ButterKnife.bind(this)
 * call in onCreate leads here, so these assignments have to be done before initUI reads the
 * fields.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

/**
 * The type bound T lets one binder serve the activity and its subclasses. Fields are written
 * directly on the target, so the matching fields in the activity must not be private.
 */
public class OrderNormalSendDetailActivity$$ViewBinder<T extends OrderNormalSendDetailActivity> implements ViewBinder<T> {
  /**
   * Runs once per bind, and source is the object the views are searched in. The first missing or
   * mistyped view aborts the whole bind with an exception whose message includes the quoted
   * description, which leaves all later fields unset.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    // Reused for every lookup, so after each assignment it still holds the uncast view for
    // attaching listeners.
    View view;
    // The quoted description only feeds error messages; it names the field the value is assigned
    // to, so a failed lookup points at the right field.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    // The root container is bound like any other view, so the layout's top element must carry this
    // id or the bind fails.
    view = finder.findRequiredView(source, R.id.activity_order_normal_send_detail, "field 'activityOrderNormalSendDetail'");
    target.activityOrderNormalSendDetail = finder.castView(view, R.id.activity_order_normal_send_detail, "field 'activityOrderNormalSendDetail'");
    view = finder.findRequiredView(source, R.id.tv_send_sn_show, "field 'tvSendSnShow'");
    target.tvSendSnShow = finder.castView(view, R.id.tv_send_sn_show, "field 'tvSendSnShow'");
    view = finder.findRequiredView(source, R.id.tv_send_sn, "field 'tvSendSn'");
    target.tvSendSn = finder.castView(view, R.id.tv_send_sn, "field 'tvSendSn'");
    view = finder.findRequiredView(source, R.id.tv_send_date, "field 'tvSendDate'");
    target.tvSendDate = finder.castView(view, R.id.tv_send_date, "field 'tvSendDate'");
    view = finder.findRequiredView(source, R.id.tv_send_logic_show, "field 'tvSendLogicShow'");
    target.tvSendLogicShow = finder.castView(view, R.id.tv_send_logic_show, "field 'tvSendLogicShow'");
    view = finder.findRequiredView(source, R.id.tv_send_logic, "field 'tvSendLogic'");
    target.tvSendLogic = finder.castView(view, R.id.tv_send_logic, "field 'tvSendLogic'");
    view = finder.findRequiredView(source, R.id.tv_send_logic_no, "field 'tvSendLogicNo'");
    target.tvSendLogicNo = finder.castView(view, R.id.tv_send_logic_no, "field 'tvSendLogicNo'");
    view = finder.findRequiredView(source, R.id.tv_send_logic_no_show, "field 'tvSendLogicNoShow'");
    target.tvSendLogicNoShow = finder.castView(view, R.id.tv_send_logic_no_show, "field 'tvSendLogicNoShow'");
    view = finder.findRequiredView(source, R.id.tv_send_pkg_num_show, "field 'tvSendPkgNumShow'");
    target.tvSendPkgNumShow = finder.castView(view, R.id.tv_send_pkg_num_show, "field 'tvSendPkgNumShow'");
    view = finder.findRequiredView(source, R.id.tv_send_pkg_num, "field 'tvSendPkgNum'");
    target.tvSendPkgNum = finder.castView(view, R.id.tv_send_pkg_num, "field 'tvSendPkgNum'");
    view = finder.findRequiredView(source, R.id.tv_send_product_num_show, "field 'tvSendProductNumShow'");
    target.tvSendProductNumShow = finder.castView(view, R.id.tv_send_product_num_show, "field 'tvSendProductNumShow'");
    view = finder.findRequiredView(source, R.id.tv_send_product_num, "field 'tvSendProductNum'");
    target.tvSendProductNum = finder.castView(view, R.id.tv_send_product_num, "field 'tvSendProductNum'");
    view = finder.findRequiredView(source, R.id.tv_send_collect_money, "field 'tvSendCollectMoney'");
    target.tvSendCollectMoney = finder.castView(view, R.id.tv_send_collect_money, "field 'tvSendCollectMoney'");
    view = finder.findRequiredView(source, R.id.tv_send_collect_money_show, "field 'tvSendCollectMoneyShow'");
    target.tvSendCollectMoneyShow = finder.castView(view, R.id.tv_send_collect_money_show, "field 'tvSendCollectMoneyShow'");
    view = finder.findRequiredView(source, R.id.tv_baoguonum_show, "field 'tvBaoguonumShow'");
    target.tvBaoguonumShow = finder.castView(view, R.id.tv_baoguonum_show, "field 'tvBaoguonumShow'");
    // For views that also carry a click handler, the description names both the field and
    // onViewClicked, so a missing view reports both bindings at once.
    view = finder.findRequiredView(source, R.id.iv_count_minus, "field 'ivCountMinus' and method 'onViewClicked'");
    target.ivCountMinus = finder.castView(view, R.id.iv_count_minus, "field 'ivCountMinus'");
    // The listener goes on the found view rather than the cast field; both refer to the same
    // object. Attaching it here is what makes these views clickable, because the activity never
    // calls setOnClickListener for these ids.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // All clickable ids share this one handler, which tells them apart by the id of p0, the
          // clicked view.
          target.onViewClicked(p0);
        }
      });
    // et_count gets no listener; its text is only read when the minus, add or create-label views
    // are clicked.
    view = finder.findRequiredView(source, R.id.et_count, "field 'etCount'");
    target.etCount = finder.castView(view, R.id.et_count, "field 'etCount'");
    view = finder.findRequiredView(source, R.id.iv_count_add, "field 'ivCountAdd' and method 'onViewClicked'");
    target.ivCountAdd = finder.castView(view, R.id.iv_count_add, "field 'ivCountAdd'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_create_label, "field 'tvCreateLabel' and method 'onViewClicked'");
    target.tvCreateLabel = finder.castView(view, R.id.tv_create_label, "field 'tvCreateLabel'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_history_show, "field 'llHistoryShow'");
    target.llHistoryShow = finder.castView(view, R.id.ll_history_show, "field 'llHistoryShow'");
    view = finder.findRequiredView(source, R.id.ll_label_item, "field 'llLabelItem'");
    target.llLabelItem = finder.castView(view, R.id.ll_label_item, "field 'llLabelItem'");
    view = finder.findRequiredView(source, R.id.tv_total_size, "field 'tvTotalSize'");
    target.tvTotalSize = finder.castView(view, R.id.tv_total_size, "field 'tvTotalSize'");
    view = finder.findRequiredView(source, R.id.ll_label_item_show, "field 'llLabelItemShow'");
    target.llLabelItemShow = finder.castView(view, R.id.ll_label_item_show, "field 'llLabelItemShow'");
    view = finder.findRequiredView(source, R.id.ll_reprint_label, "field 'llReprintLabel'");
    target.llReprintLabel = finder.castView(view, R.id.ll_reprint_label, "field 'llReprintLabel'");
    // tv_send_goods is the last of the four ids given listeners here. They are exactly the ids
    // listed in the activity's @OnClick annotation on onViewClicked.
    view = finder.findRequiredView(source, R.id.tv_send_goods, "field 'tvSendGoods' and method 'onViewClicked'");
    target.tvSendGoods = finder.castView(view, R.id.tv_send_goods, "field 'tvSendGoods'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.iv_piaohao, "field 'ivPiaohao'");
    target.ivPiaohao = finder.castView(view, R.id.iv_piaohao, "field 'ivPiaohao'");
    view = finder.findRequiredView(source, R.id.ll_piaohao, "field 'llPiaohao'");
    target.llPiaohao = finder.castView(view, R.id.ll_piaohao, "field 'llPiaohao'");
    view = finder.findRequiredView(source, R.id.tv_logic_date_show, "field 'tvLogicDateShow'");
    target.tvLogicDateShow = finder.castView(view, R.id.tv_logic_date_show, "field 'tvLogicDateShow'");
    view = finder.findRequiredView(source, R.id.tv_logic_date, "field 'tvLogicDate'");
    target.tvLogicDate = finder.castView(view, R.id.tv_logic_date, "field 'tvLogicDate'");
    view = finder.findRequiredView(source, R.id.tv_logic_schedule_show, "field 'tvLogicScheduleShow'");
    target.tvLogicScheduleShow = finder.castView(view, R.id.tv_logic_schedule_show, "field 'tvLogicScheduleShow'");
    view = finder.findRequiredView(source, R.id.tv_logic_schedule, "field 'tvLogicSchedule'");
    target.tvLogicSchedule = finder.castView(view, R.id.tv_logic_schedule, "field 'tvLogicSchedule'");
    view = finder.findRequiredView(source, R.id.tv_supply_logic_info, "field 'tvSupplyLogicInfo'");
    target.tvSupplyLogicInfo = finder.castView(view, R.id.tv_supply_logic_info, "field 'tvSupplyLogicInfo'");
    view = finder.findRequiredView(source, R.id.tv_product_img, "field 'tvProductImg'");
    target.tvProductImg = finder.castView(view, R.id.tv_product_img, "field 'tvProductImg'");
    // Each image view is bound next to its container. initUI collects them into two index-aligned
    // lists, so image n and container n must refer to the same slot.
    view = finder.findRequiredView(source, R.id.iv_img_1, "field 'ivImg1'");
    target.ivImg1 = finder.castView(view, R.id.iv_img_1, "field 'ivImg1'");
    view = finder.findRequiredView(source, R.id.ll_iamge_1, "field 'llIamge1'");
    target.llIamge1 = finder.castView(view, R.id.ll_iamge_1, "field 'llIamge1'");
    view = finder.findRequiredView(source, R.id.iv_img_2, "field 'ivImg2'");
    target.ivImg2 = finder.castView(view, R.id.iv_img_2, "field 'ivImg2'");
    view = finder.findRequiredView(source, R.id.ll_iamge_2, "field 'llIamge2'");
    target.llIamge2 = finder.castView(view, R.id.ll_iamge_2, "field 'llIamge2'");
    view = finder.findRequiredView(source, R.id.iv_img_3, "field 'ivImg3'");
    target.ivImg3 = finder.castView(view, R.id.iv_img_3, "field 'ivImg3'");
    view = finder.findRequiredView(source, R.id.ll_iamge_3, "field 'llIamge3'");
    target.llIamge3 = finder.castView(view, R.id.ll_iamge_3, "field 'llIamge3'");
    view = finder.findRequiredView(source, R.id.iv_img_4, "field 'ivImg4'");
    target.ivImg4 = finder.castView(view, R.id.iv_img_4, "field 'ivImg4'");
    view = finder.findRequiredView(source, R.id.ll_iamge_4, "field 'llIamge4'");
    target.llIamge4 = finder.castView(view, R.id.ll_iamge_4, "field 'llIamge4'");
    view = finder.findRequiredView(source, R.id.iv_img_5, "field 'ivImg5'");
    target.ivImg5 = finder.castView(view, R.id.iv_img_5, "field 'ivImg5'");
    view = finder.findRequiredView(source, R.id.ll_iamge_5, "field 'llIamge5'");
    target.llIamge5 = finder.castView(view, R.id.ll_iamge_5, "field 'llIamge5'");
    view = finder.findRequiredView(source, R.id.iv_img_6, "field 'ivImg6'");
    target.ivImg6 = finder.castView(view, R.id.iv_img_6, "field 'ivImg6'");
    view = finder.findRequiredView(source, R.id.ll_iamge_6, "field 'llIamge6'");
    target.llIamge6 = finder.castView(view, R.id.ll_iamge_6, "field 'llIamge6'");
    view = finder.findRequiredView(source, R.id.ll_goods_img, "field 'llGoodsImg'");
    target.llGoodsImg = finder.castView(view, R.id.ll_goods_img, "field 'llGoodsImg'");
    // Cast to LinearLayout, the declared field type; any other view type under this id makes
    // castView throw.
    view = finder.findRequiredView(source, R.id.rl_select_logic_img, "field 'rlSelectLogicImg'");
    target.rlSelectLogicImg = finder.castView(view, R.id.rl_select_logic_img, "field 'rlSelectLogicImg'");
  }

  /**
   * Nulls each field so the target no longer holds its views. The click listeners stay on the
   * views themselves and are not removed here.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.layoutTitle = null;
    target.activityOrderNormalSendDetail = null;
    target.tvSendSnShow = null;
    target.tvSendSn = null;
    target.tvSendDate = null;
    target.tvSendLogicShow = null;
    target.tvSendLogic = null;
    target.tvSendLogicNo = null;
    target.tvSendLogicNoShow = null;
    target.tvSendPkgNumShow = null;
    target.tvSendPkgNum = null;
    target.tvSendProductNumShow = null;
    target.tvSendProductNum = null;
    target.tvSendCollectMoney = null;
    target.tvSendCollectMoneyShow = null;
    target.tvBaoguonumShow = null;
    target.ivCountMinus = null;
    target.etCount = null;
    target.ivCountAdd = null;
    target.tvCreateLabel = null;
    target.llHistoryShow = null;
    target.llLabelItem = null;
    target.tvTotalSize = null;
    target.llLabelItemShow = null;
    target.llReprintLabel = null;
    target.tvSendGoods = null;
    target.ivPiaohao = null;
    target.llPiaohao = null;
    target.tvLogicDateShow = null;
    target.tvLogicDate = null;
    target.tvLogicScheduleShow = null;
    target.tvLogicSchedule = null;
    target.tvSupplyLogicInfo = null;
    target.tvProductImg = null;
    target.ivImg1 = null;
    target.llIamge1 = null;
    target.ivImg2 = null;
    target.llIamge2 = null;
    target.ivImg3 = null;
    target.llIamge3 = null;
    target.ivImg4 = null;
    target.llIamge4 = null;
    target.ivImg5 = null;
    target.llIamge5 = null;
    target.ivImg6 = null;
    target.llIamge6 = null;
    target.llGoodsImg = null;
    // The fields are nulled in the same order as in bind, and any field added to bind needs a
    // matching line here.
    target.rlSelectLogicImg = null;
  }
}
