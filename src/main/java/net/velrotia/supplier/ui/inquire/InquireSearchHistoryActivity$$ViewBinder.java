/*
 * Binds each view field of the search-history screen. For every field, bind looks up the view with
 * the matching resource id inside the source, casts it to the field's widget type and assigns it
 * to the target. unbind sets those same fourteen fields back to null. The activity's fields must
 * keep these exact names and types and stay non-private, because they are assigned directly from
 * here.
 */
package net.velrotia.supplier.ui.inquire;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class InquireSearchHistoryActivity$$ViewBinder<T extends InquireSearchHistoryActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when the id is absent from the source, and castView fails when the
   * found view is not of the field's type. The quoted field name in each call is the text used to
   * report which field could not be bound. A layout missing any of these ids therefore stops
   * binding with an error instead of leaving that field null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup; only the cast result is kept on the
    // target.
    View view;
    view = (View) finder.findRequiredView(source, R.id.searchEdit, "field 'searchEdit'");
    target.searchEdit = (EditText) finder.castView(view, R.id.searchEdit, "field 'searchEdit'");
    view = (View) finder.findRequiredView(source, R.id.cleanBtn, "field 'cleanBtn'");
    target.cleanBtn = (ImageButton) finder.castView(view, R.id.cleanBtn, "field 'cleanBtn'");
    view = (View) finder.findRequiredView(source, R.id.listview_history, "field 'listviewHistory'");
    target.listviewHistory = (ListView) finder.castView(view, R.id.listview_history, "field 'listviewHistory'");
    view = (View) finder.findRequiredView(source, R.id.layout_history, "field 'layoutHistory'");
    target.layoutHistory = (LinearLayout) finder.castView(view, R.id.layout_history, "field 'layoutHistory'");
    view = (View) finder.findRequiredView(source, R.id.tv_result_tip, "field 'tvResultTip'");
    target.tvResultTip = (TextView) finder.castView(view, R.id.tv_result_tip, "field 'tvResultTip'");
    view = (View) finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = (ListView) finder.castView(view, R.id.listview, "field 'listview'");
    view = (View) finder.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
    target.layoutContent = (LinearLayout) finder.castView(view, R.id.layout_content, "field 'layoutContent'");
    view = (View) finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch'");
    target.btnSearch = (TextView) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
    view = (View) finder.findRequiredView(source, R.id.btn_clear_history, "field 'btnClearHistory'");
    target.btnClearHistory = (TextView) finder.castView(view, R.id.btn_clear_history, "field 'btnClearHistory'");
    view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = (View) finder.findRequiredView(source, R.id.iv_title_sub, "field 'ivTitleSub'");
    target.ivTitleSub = (ImageView) finder.castView(view, R.id.iv_title_sub, "field 'ivTitleSub'");
    view = (View) finder.findRequiredView(source, R.id.tv_title_sub, "field 'tvTitleSub'");
    target.tvTitleSub = (TextView) finder.castView(view, R.id.tv_title_sub, "field 'tvTitleSub'");
    view = (View) finder.findRequiredView(source, R.id.layout_title, "field 'layoutTitle'");
    target.layoutTitle = (LinearLayout) finder.castView(view, R.id.layout_title, "field 'layoutTitle'");
    view = (View) finder.findRequiredView(source, R.id.btn_back, "field 'btnBack'");
    target.btnBack = (TextView) finder.castView(view, R.id.btn_back, "field 'btnBack'");
  }

  /**
   * Clears every reference taken in bind, so the target holds no views afterwards and any of these
   * fields read later is null.
   */
  @Override public void unbind(T target) {
    target.searchEdit = null;
    target.cleanBtn = null;
    target.listviewHistory = null;
    target.layoutHistory = null;
    target.tvResultTip = null;
    target.listview = null;
    target.layoutContent = null;
    target.btnSearch = null;
    target.btnClearHistory = null;
    target.tvTitle = null;
    target.ivTitleSub = null;
    target.tvTitleSub = null;
    target.layoutTitle = null;
    target.btnBack = null;
  }
}
