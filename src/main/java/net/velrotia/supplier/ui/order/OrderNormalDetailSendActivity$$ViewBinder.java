/*
 * Connects OrderNormalDetailSendActivity to its layout. bind looks up each annotated view by id in
 * the source, casts it to the field's declared type and stores it on the target. For the nine ids
 * named in the activity's @OnClick list, bind also installs a debouncing listener that forwards to
 * the single onViewClicked handler, where the activity switches on the view id. unbind sets every
 * bound field back to null. The activity calls bind only after setContentView, because each lookup
 * here needs the inflated view tree.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

/**
 * ButterKnife's ViewBinder contract for this activity type. The generic bound T lets the same
 * binder serve subclasses of the activity, since every assignment goes through fields the subclass
 * inherits.
 */
public class OrderNormalDetailSendActivity$$ViewBinder<T extends net.velrotia.supplier.ui.order.OrderNormalDetailSendActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local view is reused for every lookup. Each step reads it right after
        // findRequiredView assigns it, so the value never leaks from one id to the next.
        View view;
        // findRequiredView throws instead of returning null when the id is missing, and the quoted
        // text names the field in that error. A layout that drops tv_title therefore fails at bind
        // time rather than later with a NullPointerException.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        // castView casts to the type of the field being assigned, here TextView. If the layout
        // declares a different widget under this id, it fails with the same field description
        // instead of a bare ClassCastException.
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
        target.layoutTitle = finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
        view = finder.findRequiredView(source, R.id.iv_order_status, "field 'ivOrderStatus'");
        target.ivOrderStatus = finder.castView(view, R.id.iv_order_status, "field 'ivOrderStatus'");
        view = finder.findRequiredView(source, R.id.tv_order_sn, "field 'tvOrderSn'");
        target.tvOrderSn = finder.castView(view, R.id.tv_order_sn, "field 'tvOrderSn'");
        view = finder.findRequiredView(source, R.id.tv_order_fapiao, "field 'tvOrderFapiao'");
        target.tvOrderFapiao = finder.castView(view, R.id.tv_order_fapiao, "field 'tvOrderFapiao'");
        view = finder.findRequiredView(source, R.id.ll_order_sn, "field 'llOrderSn'");
        target.llOrderSn = finder.castView(view, R.id.ll_order_sn, "field 'llOrderSn'");
        view = finder.findRequiredView(source, R.id.tv_garage_name, "field 'tvGarageName'");
        target.tvGarageName = finder.castView(view, R.id.tv_garage_name, "field 'tvGarageName'");
        view = finder.findRequiredView(source, R.id.tv_garage_user_name, "field 'tvGarageUserName'");
        target.tvGarageUserName = finder.castView(view, R.id.tv_garage_user_name, "field 'tvGarageUserName'");
        view = finder.findRequiredView(source, R.id.ll_order_date, "field 'llOrderDate'");
        target.llOrderDate = finder.castView(view, R.id.ll_order_date, "field 'llOrderDate'");
        view = finder.findRequiredView(source, R.id.tv_order_date, "field 'tvOrderDate'");
        target.tvOrderDate = finder.castView(view, R.id.tv_order_date, "field 'tvOrderDate'");
        view = finder.findRequiredView(source, R.id.iv_garage_call, "field 'ivGarageCall'");
        target.ivGarageCall = finder.castView(view, R.id.iv_garage_call, "field 'ivGarageCall'");
        view = finder.findRequiredView(source, R.id.iv_garage_chat, "field 'ivGarageChat'");
        target.ivGarageChat = finder.castView(view, R.id.iv_garage_chat, "field 'ivGarageChat'");
        view = finder.findRequiredView(source, R.id.ll_garage_info, "field 'llGarageInfo'");
        target.llGarageInfo = finder.castView(view, R.id.ll_garage_info, "field 'llGarageInfo'");
        // viewLine is declared as a plain View, so the found view is stored without castView. Any
        // widget type under this id is accepted.
        view = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.viewLine = view;
        view = finder.findRequiredView(source, R.id.tv_order_user, "field 'tvOrderUser'");
        target.tvOrderUser = finder.castView(view, R.id.tv_order_user, "field 'tvOrderUser'");
        view = finder.findRequiredView(source, R.id.tv_order_address, "field 'tvOrderAddress'");
        target.tvOrderAddress = finder.castView(view, R.id.tv_order_address, "field 'tvOrderAddress'");
        view = finder.findRequiredView(source, R.id.tv_order_note, "field 'tvOrderNote'");
        target.tvOrderNote = finder.castView(view, R.id.tv_order_note, "field 'tvOrderNote'");
        view = finder.findRequiredView(source, R.id.iv_arrow_right, "field 'ivArrowRight'");
        target.ivArrowRight = finder.castView(view, R.id.iv_arrow_right, "field 'ivArrowRight'");
        view = finder.findRequiredView(source, R.id.tv_show_logic, "field 'tvShowLogic'");
        target.tvShowLogic = finder.castView(view, R.id.tv_show_logic, "field 'tvShowLogic'");
        // The description names both the field and the method because this id is bound twice: once
        // as a field and once as a click target. A lookup failure reports both uses.
        view = finder.findRequiredView(source, R.id.rl_select_logic, "field 'rlSelectLogic' and method 'onViewClicked'");
        target.rlSelectLogic = finder.castView(view, R.id.rl_select_logic, "field 'rlSelectLogic'");
        // DebouncingOnClickListener drops a second click that arrives before its posted re-enable
        // runs, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every click target hands the clicked view itself to onViewClicked, which picks
                // its branch with view.getId(). The same handler serves all nine ids.
                target.onViewClicked(p0);
            }
        });
        // The activity reads this field's text as the logisticsNo value when it submits.
        view = finder.findRequiredView(source, R.id.et_piaohao, "field 'etPiaohao'");
        target.etPiaohao = finder.castView(view, R.id.et_piaohao, "field 'etPiaohao'");
        // The submit button takes the same debounced path as the other click targets. A quick
        // double tap on submit reaches onViewClicked once per debounce window, not once per touch.
        view = finder.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
        target.btnSubmit = finder.castView(view, R.id.btn_submit, "field 'btnSubmit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The layout's root container is bound like any other view under the id that matches the
        // layout name.
        view = finder.findRequiredView(source, R.id.activity_order_normal_detail_send, "field 'activityOrderNormalDetailSend'");
        target.activityOrderNormalDetailSend = finder.castView(view, R.id.activity_order_normal_detail_send, "field 'activityOrderNormalDetailSend'");
        view = finder.findRequiredView(source, R.id.tv_piaohao_show, "field 'tvPiaohaoShow'");
        target.tvPiaohaoShow = finder.castView(view, R.id.tv_piaohao_show, "field 'tvPiaohaoShow'");
        view = finder.findRequiredView(source, R.id.tv_product_num_show, "field 'tvProductNumShow'");
        target.tvProductNumShow = finder.castView(view, R.id.tv_product_num_show, "field 'tvProductNumShow'");
        view = finder.findRequiredView(source, R.id.tv_product_num, "field 'tvProductNum'");
        target.tvProductNum = finder.castView(view, R.id.tv_product_num, "field 'tvProductNum'");
        view = finder.findRequiredView(source, R.id.tv_product_price, "field 'tvProductPrice'");
        target.tvProductPrice = finder.castView(view, R.id.tv_product_price, "field 'tvProductPrice'");
        view = finder.findRequiredView(source, R.id.tv_product_price_show, "field 'tvProductPriceShow'");
        target.tvProductPriceShow = finder.castView(view, R.id.tv_product_price_show, "field 'tvProductPriceShow'");
        // Also a plain View field, so the found view is stored uncast, the same way viewLine is.
        view = finder.findRequiredView(source, R.id.rl_piaohao_input_line, "field 'rlPiaohaoInputLine'");
        target.rlPiaohaoInputLine = view;
        view = finder.findRequiredView(source, R.id.rl_piaohao_input, "field 'rlPiaohaoInput'");
        target.rlPiaohaoInput = finder.castView(view, R.id.rl_piaohao_input, "field 'rlPiaohaoInput'");
        view = finder.findRequiredView(source, R.id.tv_baoguonum_show, "field 'tvBaoguonumShow'");
        target.tvBaoguonumShow = finder.castView(view, R.id.tv_baoguonum_show, "field 'tvBaoguonumShow'");
        // The minus and plus counters around etCount both route to onViewClicked. There the
        // activity keeps etCount's value between 1 and the product count.
        view = finder.findRequiredView(source, R.id.iv_count_minus, "field 'ivCountMinus' and method 'onViewClicked'");
        target.ivCountMinus = finder.castView(view, R.id.iv_count_minus, "field 'ivCountMinus'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.et_count, "field 'etCount'");
        target.etCount = finder.castView(view, R.id.et_count, "field 'etCount'");
        // Plus counter for etCount. The upper limit of productNum is enforced in onViewClicked,
        // not here.
        view = finder.findRequiredView(source, R.id.iv_count_add, "field 'ivCountAdd' and method 'onViewClicked'");
        target.ivCountAdd = finder.castView(view, R.id.iv_count_add, "field 'ivCountAdd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Clicking this view makes onViewClicked read etCount and request barcode labels when the
        // count is between 1 and productNum.
        view = finder.findRequiredView(source, R.id.tv_create_label, "field 'tvCreateLabel' and method 'onViewClicked'");
        target.tvCreateLabel = finder.castView(view, R.id.tv_create_label, "field 'tvCreateLabel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_label_item, "field 'llLabelItem'");
        target.llLabelItem = finder.castView(view, R.id.ll_label_item, "field 'llLabelItem'");
        view = finder.findRequiredView(source, R.id.ll_label_item_show, "field 'llLabelItemShow'");
        target.llLabelItemShow = finder.castView(view, R.id.ll_label_item_show, "field 'llLabelItemShow'");
        view = finder.findRequiredView(source, R.id.tv_total_size, "field 'tvTotalSize'");
        target.tvTotalSize = finder.castView(view, R.id.tv_total_size, "field 'tvTotalSize'");
        view = finder.findRequiredView(source, R.id.tv_show_tip, "field 'tvShowTip'");
        target.tvShowTip = finder.castView(view, R.id.tv_show_tip, "field 'tvShowTip'");
        view = finder.findRequiredView(source, R.id.iv_arrow_right_logic_date, "field 'ivArrowRightLogicDate'");
        target.ivArrowRightLogicDate = finder.castView(view, R.id.iv_arrow_right_logic_date, "field 'ivArrowRightLogicDate'");
        view = finder.findRequiredView(source, R.id.tv_show_logic_date, "field 'tvShowLogicDate'");
        target.tvShowLogicDate = finder.castView(view, R.id.tv_show_logic_date, "field 'tvShowLogicDate'");
        // Tapping the date row opens a DatePickerDialog from onViewClicked.
        view = finder.findRequiredView(source, R.id.rl_select_logic_date, "field 'rlSelectLogicDate' and method 'onViewClicked'");
        target.rlSelectLogicDate = finder.castView(view, R.id.rl_select_logic_date, "field 'rlSelectLogicDate'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_arrow_right_logic_shifts, "field 'ivArrowRightLogicShifts'");
        target.ivArrowRightLogicShifts = finder.castView(view, R.id.iv_arrow_right_logic_shifts, "field 'ivArrowRightLogicShifts'");
        view = finder.findRequiredView(source, R.id.tv_show_logic_shifts, "field 'tvShowLogicShifts'");
        target.tvShowLogicShifts = finder.castView(view, R.id.tv_show_logic_shifts, "field 'tvShowLogicShifts'");
        // This debounced listener only lasts until the activity's schedule request succeeds. A
        // view keeps a single click listener, so the activity's own setOnClickListener on this row
        // then replaces the one installed here.
        view = finder.findRequiredView(source, R.id.rl_select_logic_shifts, "field 'rlSelectLogicShifts' and method 'onViewClicked'");
        target.rlSelectLogicShifts = finder.castView(view, R.id.rl_select_logic_shifts, "field 'rlSelectLogicShifts'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // onViewClicked gives this view the tag -1 and sends it to the picture click handler. That
        // -1 is what later routes the loaded image to ivCardFaceDel instead of a goods photo slot.
        view = finder.findRequiredView(source, R.id.iv_fapiao, "field 'ivFapiao' and method 'onViewClicked'");
        target.ivFapiao = finder.castView(view, R.id.iv_fapiao, "field 'ivFapiao'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_sfz, "field 'llSfz'");
        target.llSfz = finder.castView(view, R.id.ll_sfz, "field 'llSfz'");
        // Clicking this view clears its tag and hides it. Its tag is where the uploaded logistics
        // image URL is kept, and submit checks it.
        view = finder.findRequiredView(source, R.id.iv_card_face_del, "field 'ivCardFaceDel' and method 'onViewClicked'");
        target.ivCardFaceDel = finder.castView(view, R.id.iv_card_face_del, "field 'ivCardFaceDel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_fapiao, "field 'rlFapiao'");
        target.rlFapiao = finder.castView(view, R.id.rl_fapiao, "field 'rlFapiao'");
        view = finder.findRequiredView(source, R.id.tv_product_img, "field 'tvProductImg'");
        target.tvProductImg = finder.castView(view, R.id.tv_product_img, "field 'tvProductImg'");
        // The six goods photo views and their containers are bound here without click handlers.
        // The activity's initUI attaches its own listeners and index tags to them afterwards.
        view = finder.findRequiredView(source, R.id.iv_img_1, "field 'ivImg1'");
        target.ivImg1 = finder.castView(view, R.id.iv_img_1, "field 'ivImg1'");
        view = finder.findRequiredView(source, R.id.ll_iamge_1, "field 'llIamge1'");
        target.llIamge1 = finder.castView(view, R.id.ll_iamge_1, "field 'llIamge1'");
        // Each delete icon's tag later holds its slot's uploaded URL. initUI gives the icons their
        // own click listeners, which clear that tag.
        view = finder.findRequiredView(source, R.id.iv_img_delete_1, "field 'ivImgDelete1'");
        target.ivImgDelete1 = finder.castView(view, R.id.iv_img_delete_1, "field 'ivImgDelete1'");
        view = finder.findRequiredView(source, R.id.iv_img_2, "field 'ivImg2'");
        target.ivImg2 = finder.castView(view, R.id.iv_img_2, "field 'ivImg2'");
        view = finder.findRequiredView(source, R.id.ll_iamge_2, "field 'llIamge2'");
        target.llIamge2 = finder.castView(view, R.id.ll_iamge_2, "field 'llIamge2'");
        view = finder.findRequiredView(source, R.id.iv_img_delete_2, "field 'ivImgDelete2'");
        target.ivImgDelete2 = finder.castView(view, R.id.iv_img_delete_2, "field 'ivImgDelete2'");
        view = finder.findRequiredView(source, R.id.iv_img_3, "field 'ivImg3'");
        target.ivImg3 = finder.castView(view, R.id.iv_img_3, "field 'ivImg3'");
        view = finder.findRequiredView(source, R.id.ll_iamge_3, "field 'llIamge3'");
        target.llIamge3 = finder.castView(view, R.id.ll_iamge_3, "field 'llIamge3'");
        view = finder.findRequiredView(source, R.id.iv_img_delete_3, "field 'ivImgDelete3'");
        target.ivImgDelete3 = finder.castView(view, R.id.iv_img_delete_3, "field 'ivImgDelete3'");
        view = finder.findRequiredView(source, R.id.iv_img_4, "field 'ivImg4'");
        target.ivImg4 = finder.castView(view, R.id.iv_img_4, "field 'ivImg4'");
        view = finder.findRequiredView(source, R.id.ll_iamge_4, "field 'llIamge4'");
        target.llIamge4 = finder.castView(view, R.id.ll_iamge_4, "field 'llIamge4'");
        view = finder.findRequiredView(source, R.id.iv_img_delete_4, "field 'ivImgDelete4'");
        target.ivImgDelete4 = finder.castView(view, R.id.iv_img_delete_4, "field 'ivImgDelete4'");
        view = finder.findRequiredView(source, R.id.iv_img_5, "field 'ivImg5'");
        target.ivImg5 = finder.castView(view, R.id.iv_img_5, "field 'ivImg5'");
        view = finder.findRequiredView(source, R.id.ll_iamge_5, "field 'llIamge5'");
        target.llIamge5 = finder.castView(view, R.id.ll_iamge_5, "field 'llIamge5'");
        view = finder.findRequiredView(source, R.id.iv_img_delete_5, "field 'ivImgDelete5'");
        target.ivImgDelete5 = finder.castView(view, R.id.iv_img_delete_5, "field 'ivImgDelete5'");
        view = finder.findRequiredView(source, R.id.iv_img_6, "field 'ivImg6'");
        target.ivImg6 = finder.castView(view, R.id.iv_img_6, "field 'ivImg6'");
        view = finder.findRequiredView(source, R.id.ll_iamge_6, "field 'llIamge6'");
        target.llIamge6 = finder.castView(view, R.id.ll_iamge_6, "field 'llIamge6'");
        view = finder.findRequiredView(source, R.id.iv_img_delete_6, "field 'ivImgDelete6'");
        target.ivImgDelete6 = finder.castView(view, R.id.iv_img_delete_6, "field 'ivImgDelete6'");
        // Bound as a field only. No click handler is attached to this id here.
        view = finder.findRequiredView(source, R.id.rl_select_logic_img, "field 'rlSelectLogicImg'");
        target.rlSelectLogicImg = finder.castView(view, R.id.rl_select_logic_img, "field 'rlSelectLogicImg'");
    }

    @Override
    public void unbind(T target) {
        // Nulling a field only drops the target's reference. The view object and any listener on
        // it stay as they were.
        target.tvTitle = null;
        target.layoutTitle = null;
        target.ivOrderStatus = null;
        target.tvOrderSn = null;
        target.tvOrderFapiao = null;
        target.llOrderSn = null;
        target.tvGarageName = null;
        target.tvGarageUserName = null;
        target.llOrderDate = null;
        target.tvOrderDate = null;
        target.ivGarageCall = null;
        target.ivGarageChat = null;
        target.llGarageInfo = null;
        target.viewLine = null;
        target.tvOrderUser = null;
        target.tvOrderAddress = null;
        target.tvOrderNote = null;
        target.ivArrowRight = null;
        target.tvShowLogic = null;
        target.rlSelectLogic = null;
        target.etPiaohao = null;
        target.btnSubmit = null;
        target.activityOrderNormalDetailSend = null;
        target.tvPiaohaoShow = null;
        target.tvProductNumShow = null;
        target.tvProductNum = null;
        target.tvProductPrice = null;
        target.tvProductPriceShow = null;
        target.rlPiaohaoInputLine = null;
        target.rlPiaohaoInput = null;
        target.tvBaoguonumShow = null;
        target.ivCountMinus = null;
        target.etCount = null;
        target.ivCountAdd = null;
        target.tvCreateLabel = null;
        target.llLabelItem = null;
        target.llLabelItemShow = null;
        target.tvTotalSize = null;
        target.tvShowTip = null;
        target.ivArrowRightLogicDate = null;
        target.tvShowLogicDate = null;
        target.rlSelectLogicDate = null;
        target.ivArrowRightLogicShifts = null;
        target.tvShowLogicShifts = null;
        target.rlSelectLogicShifts = null;
        target.ivFapiao = null;
        target.llSfz = null;
        target.ivCardFaceDel = null;
        target.rlFapiao = null;
        target.tvProductImg = null;
        target.ivImg1 = null;
        target.llIamge1 = null;
        target.ivImgDelete1 = null;
        target.ivImg2 = null;
        target.llIamge2 = null;
        target.ivImgDelete2 = null;
        target.ivImg3 = null;
        target.llIamge3 = null;
        target.ivImgDelete3 = null;
        target.ivImg4 = null;
        target.llIamge4 = null;
        target.ivImgDelete4 = null;
        target.ivImg5 = null;
        target.llIamge5 = null;
        target.ivImgDelete5 = null;
        target.ivImg6 = null;
        target.llIamge6 = null;
        target.ivImgDelete6 = null;
        // Last of the cleared fields, matching the last lookup in bind.
        target.rlSelectLogicImg = null;
    }
}
