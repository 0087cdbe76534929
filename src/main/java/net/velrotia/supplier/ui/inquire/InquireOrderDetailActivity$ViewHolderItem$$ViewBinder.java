/*
 * Fills the fields of one enquiry item row holder from the row's view for ButterKnife. bind finds
 * each required id in source through the finder, casts the view to the holder field's declared
 * type and stores it; unbind nulls the same fields. No click listeners are attached here, because
 * the activity wires every click after binding the row.
 */
package net.velrotia.supplier.ui.inquire;

import android.view.View;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

/**
 * Writes the holder's package-private fields directly, which is why it sits in the holder's
 * package; the holder's constructor starts it through ButterKnife.bind(this, view).
 */
public class InquireOrderDetailActivity$ViewHolderItem$$ViewBinder<T extends InquireOrderDetailActivity.ViewHolderItem> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the item row inflated by getItemView. Every lookup is required, so an item layout
   * missing any of these ids throws with the quoted field description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_part_index, "field 'tvPartIndex'");
    target.tvPartIndex = finder.castView(view, R.id.tv_part_index, "field 'tvPartIndex'");
    view = finder.findRequiredView(source, R.id.tv_inquiry_name, "field 'tvInquiryName'");
    target.tvInquiryName = finder.castView(view, R.id.tv_inquiry_name, "field 'tvInquiryName'");
    view = finder.findRequiredView(source, R.id.tv_inquiry_quality, "field 'tvInquiryQuality'");
    target.tvInquiryQuality = finder.castView(view, R.id.tv_inquiry_quality, "field 'tvInquiryQuality'");
    view = finder.findRequiredView(source, R.id.tv_inquiry_num, "field 'tvInquiryNum'");
    target.tvInquiryNum = finder.castView(view, R.id.tv_inquiry_num, "field 'tvInquiryNum'");
    view = finder.findRequiredView(source, R.id.tv_inquiry_desc, "field 'tvInquiryDesc'");
    target.tvInquiryDesc = finder.castView(view, R.id.tv_inquiry_desc, "field 'tvInquiryDesc'");
    view = finder.findRequiredView(source, R.id.iv_img_1, "field 'ivImg1'");
    target.ivImg1 = finder.castView(view, R.id.iv_img_1, "field 'ivImg1'");
    view = finder.findRequiredView(source, R.id.iv_img_2, "field 'ivImg2'");
    target.ivImg2 = finder.castView(view, R.id.iv_img_2, "field 'ivImg2'");
    view = finder.findRequiredView(source, R.id.iv_img_3, "field 'ivImg3'");
    target.ivImg3 = finder.castView(view, R.id.iv_img_3, "field 'ivImg3'");
    view = finder.findRequiredView(source, R.id.iv_yima_none, "field 'ivYimaNone'");
    target.ivYimaNone = finder.castView(view, R.id.iv_yima_none, "field 'ivYimaNone'");
    view = finder.findRequiredView(source, R.id.tv_part_oem, "field 'tvPartOem'");
    target.tvPartOem = finder.castView(view, R.id.tv_part_oem, "field 'tvPartOem'");
    view = finder.findRequiredView(source, R.id.tv_part_name, "field 'tvPartName'");
    target.tvPartName = finder.castView(view, R.id.tv_part_name, "field 'tvPartName'");
    view = finder.findRequiredView(source, R.id.tv_none_img, "field 'tvNoneImg'");
    target.tvNoneImg = finder.castView(view, R.id.tv_none_img, "field 'tvNoneImg'");
    view = finder.findRequiredView(source, R.id.iv_zhuangpei, "field 'ivZhuangpei'");
    target.ivZhuangpei = finder.castView(view, R.id.iv_zhuangpei, "field 'ivZhuangpei'");
    view = finder.findRequiredView(source, R.id.iv_peijian, "field 'ivPeijian'");
    target.ivPeijian = finder.castView(view, R.id.iv_peijian, "field 'ivPeijian'");
    view = finder.findRequiredView(source, R.id.tv_ssss_price, "field 'tvSsssPrice'");
    target.tvSsssPrice = finder.castView(view, R.id.tv_ssss_price, "field 'tvSsssPrice'");
    view = finder.findRequiredView(source, R.id.tv_shuoming, "field 'tvShuoming'");
    target.tvShuoming = finder.castView(view, R.id.tv_shuoming, "field 'tvShuoming'");
    view = finder.findRequiredView(source, R.id.ll_part_info, "field 'llPartInfo'");
    target.llPartInfo = finder.castView(view, R.id.ll_part_info, "field 'llPartInfo'");
    view = finder.findRequiredView(source, R.id.ll_yima_detail, "field 'llYimaDetail'");
    target.llYimaDetail = finder.castView(view, R.id.ll_yima_detail, "field 'llYimaDetail'");
    view = finder.findRequiredView(source, R.id.ll_inquire_product, "field 'llInquireProduct'");
    target.llInquireProduct = finder.castView(view, R.id.ll_inquire_product, "field 'llInquireProduct'");
    view = finder.findRequiredView(source, R.id.btn_baojia, "field 'btnBaojia'");
    target.btnBaojia = finder.castView(view, R.id.btn_baojia, "field 'btnBaojia'");
    // tv_quehuo is cast to ImageView because that is the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_quehuo, "field 'tv_quehuo'");
    target.tv_quehuo = finder.castView(view, R.id.tv_quehuo, "field 'tv_quehuo'");
    // rl_root_view is the block that the activity makes visible only for enquiries of type part.
    view = finder.findRequiredView(source, R.id.rl_root_view, "field 'rl_root_view'");
    target.rl_root_view = finder.castView(view, R.id.rl_root_view, "field 'rl_root_view'");
  }

  /**
   * Clears every holder field; the row views themselves stay in the container they were added to.
   */
  @Override public void unbind(T target) {
    target.tvPartIndex = null;
    target.tvInquiryName = null;
    target.tvInquiryQuality = null;
    target.tvInquiryNum = null;
    target.tvInquiryDesc = null;
    target.ivImg1 = null;
    target.ivImg2 = null;
    target.ivImg3 = null;
    target.ivYimaNone = null;
    target.tvPartOem = null;
    target.tvPartName = null;
    target.tvNoneImg = null;
    target.ivZhuangpei = null;
    target.ivPeijian = null;
    target.tvSsssPrice = null;
    target.tvShuoming = null;
    target.llPartInfo = null;
    target.llYimaDetail = null;
    target.llInquireProduct = null;
    target.btnBaojia = null;
    target.tv_quehuo = null;
    target.rl_root_view = null;
  }
}
