/*
 * Binds the eight view fields of the brand-picker screen. Each resource id is looked up in the
 * source, the view is cast to the field's type and assigned to the target, and unbind nulls the
 * same eight fields. The fields must keep these names and stay non-private, since they are written
 * directly from here.
 */
package net.velrotia.supplier.ui.inquire;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class InquireSelectBrandActivity$$ViewBinder<T extends InquireSelectBrandActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing id or a view of the wrong type makes the lookup or cast fail, reported with the
   * quoted field name. Every id here therefore has to exist in the layout being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (TextView) finder.castView(view, R.id.btn_back, "field 'btnBack'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = (LinearLayout) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = (View) finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = (EditText) finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
    view = (View) finder.findRequiredView(source, R.id.btn_clear, "field 'btnClear'");
    target.btnClear = (ImageButton) finder.castView(view, R.id.btn_clear, "field 'btnClear'");
    view = (View) finder.findRequiredView(source, R.id.lv_brand, "field 'lvBrand'");
    target.lvBrand = (ListView) finder.castView(view, R.id.lv_brand, "field 'lvBrand'");
    view = (View) finder.findRequiredView(source, R.id.activity_select_brand, "field 'activitySelectBrand'");
    target.activitySelectBrand = (LinearLayout) finder.castView(view, R.id.activity_select_brand, "field 'activitySelectBrand'");
    view = (View) finder.findRequiredView(source, R.id.tv_submit_brand, "field 'tvSubmitBrand'");
    target.tvSubmitBrand = (TextView) finder.castView(view, R.id.tv_submit_brand, "field 'tvSubmitBrand'");
  }

  /**
   * Drops every view reference taken in bind; all eight fields read null afterwards.
   */
  @Override public void unbind(T target) {
    target.btnBack = null;
    target.tvTitle = null;
    target.layoutTitle = null;
    target.searchEdit = null;
    target.btnClear = null;
    target.lvBrand = null;
    target.activitySelectBrand = null;
    target.tvSubmitBrand = null;
  }
}
