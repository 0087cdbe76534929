/*
 * Binds the views of the supplementary-info dialog layout onto an
 * OrderNormalSendDetailActivity.ViewHolder. bind finds each required view by id, casts it to the
 * holder's field type and assigns it; unbind nulls the same fields. It runs from the holder's
 * constructor call ButterKnife.bind(this, view), with the inflated dialog layout as source. No
 * click listeners are set here, because the activity attaches them itself after creating the
 * holder.
 */
package net.velrotia.supplier.ui.order;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import net.velrotia.supplier.R;

/**
 * The source is the dialog layout, not the activity. As a result, ids such as iv_img_1 resolve to
 * the dialog's views and not to the activity's views that share the id.
 */
public class OrderNormalSendDetailActivity$ViewHolder$$ViewBinder<T extends OrderNormalSendDetailActivity.ViewHolder> implements ViewBinder<T> {
  /**
   * A missing or mistyped view throws during bind, which runs inside the holder constructor before
   * any dialog listener is wired.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.et_piaohao, "field 'etPiaohao'");
    target.etPiaohao = finder.castView(view, R.id.et_piaohao, "field 'etPiaohao'");
    view = finder.findRequiredView(source, R.id.iv_fapiao, "field 'ivFapiao'");
    target.ivFapiao = finder.castView(view, R.id.iv_fapiao, "field 'ivFapiao'");
    view = finder.findRequiredView(source, R.id.ll_sfz, "field 'llSfz'");
    target.llSfz = finder.castView(view, R.id.ll_sfz, "field 'llSfz'");
    view = finder.findRequiredView(source, R.id.iv_card_face_del, "field 'ivCardFaceDel'");
    target.ivCardFaceDel = finder.castView(view, R.id.iv_card_face_del, "field 'ivCardFaceDel'");
    view = finder.findRequiredView(source, R.id.rl_fapiao, "field 'rlFapiao'");
    target.rlFapiao = finder.castView(view, R.id.rl_fapiao, "field 'rlFapiao'");
    // Each image slot is followed by its delete icon. The activity pairs them by number when a
    // picture is picked or cleared.
    view = finder.findRequiredView(source, R.id.iv_img_1, "field 'ivImg1'");
    target.ivImg1 = finder.castView(view, R.id.iv_img_1, "field 'ivImg1'");
    view = finder.findRequiredView(source, R.id.iv_img_delete_1, "field 'ivImgDelete1'");
    target.ivImgDelete1 = finder.castView(view, R.id.iv_img_delete_1, "field 'ivImgDelete1'");
    view = finder.findRequiredView(source, R.id.iv_img_2, "field 'ivImg2'");
    target.ivImg2 = finder.castView(view, R.id.iv_img_2, "field 'ivImg2'");
    view = finder.findRequiredView(source, R.id.iv_img_delete_2, "field 'ivImgDelete2'");
    target.ivImgDelete2 = finder.castView(view, R.id.iv_img_delete_2, "field 'ivImgDelete2'");
    view = finder.findRequiredView(source, R.id.iv_img_3, "field 'ivImg3'");
    target.ivImg3 = finder.castView(view, R.id.iv_img_3, "field 'ivImg3'");
    view = finder.findRequiredView(source, R.id.iv_img_delete_3, "field 'ivImgDelete3'");
    target.ivImgDelete3 = finder.castView(view, R.id.iv_img_delete_3, "field 'ivImgDelete3'");
    view = finder.findRequiredView(source, R.id.iv_img_4, "field 'ivImg4'");
    target.ivImg4 = finder.castView(view, R.id.iv_img_4, "field 'ivImg4'");
    view = finder.findRequiredView(source, R.id.iv_img_delete_4, "field 'ivImgDelete4'");
    target.ivImgDelete4 = finder.castView(view, R.id.iv_img_delete_4, "field 'ivImgDelete4'");
    view = finder.findRequiredView(source, R.id.iv_img_5, "field 'ivImg5'");
    target.ivImg5 = finder.castView(view, R.id.iv_img_5, "field 'ivImg5'");
    view = finder.findRequiredView(source, R.id.iv_img_delete_5, "field 'ivImgDelete5'");
    target.ivImgDelete5 = finder.castView(view, R.id.iv_img_delete_5, "field 'ivImgDelete5'");
    view = finder.findRequiredView(source, R.id.iv_img_6, "field 'ivImg6'");
    target.ivImg6 = finder.castView(view, R.id.iv_img_6, "field 'ivImg6'");
    view = finder.findRequiredView(source, R.id.iv_img_delete_6, "field 'ivImgDelete6'");
    target.ivImgDelete6 = finder.castView(view, R.id.iv_img_delete_6, "field 'ivImgDelete6'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel'");
    target.tvCancel = finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
    // tv_confire is bound only as a field; the activity sets its confirm logic as a plain
    // listener.
    view = finder.findRequiredView(source, R.id.tv_confire, "field 'tvConfire'");
    target.tvConfire = finder.castView(view, R.id.tv_confire, "field 'tvConfire'");
  }

  /**
   * Clears every field set by bind, in the same order, so the holder drops its references to the
   * dialog views.
   */
  @Override public void unbind(T target) {
    target.etPiaohao = null;
    target.ivFapiao = null;
    target.llSfz = null;
    target.ivCardFaceDel = null;
    target.rlFapiao = null;
    target.ivImg1 = null;
    target.ivImgDelete1 = null;
    target.ivImg2 = null;
    target.ivImgDelete2 = null;
    target.ivImg3 = null;
    target.ivImgDelete3 = null;
    target.ivImg4 = null;
    target.ivImgDelete4 = null;
    target.ivImg5 = null;
    target.ivImgDelete5 = null;
    target.ivImg6 = null;
    target.ivImgDelete6 = null;
    target.tvCancel = null;
    target.tvConfire = null;
  }
}
