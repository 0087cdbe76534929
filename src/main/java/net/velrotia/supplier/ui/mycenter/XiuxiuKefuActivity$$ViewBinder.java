/*
 * Connects the customer-service activity's fifteen view fields to views in its layout, and sends
 * clicks from seven of them to the activity's one onClick method. bind looks up each view through
 * the finder and casts it to the field's type. For each clickable view it also attaches a listener
 * that forwards the tapped view, so the activity can tell the buttons apart by id. unbind clears
 * the same fields again. bind can only succeed once the activity's layout is in place, because
 * every lookup is required.
 */
package net.velrotia.supplier.ui.mycenter;

import android.view.View;

import net.velrotia.supplier.R;

public class XiuxiuKefuActivity$$ViewBinder<T extends net.velrotia.supplier.ui.mycenter.XiuxiuKefuActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  /**
   * The single local view is reused for every lookup; each one is stored in its field before the
   * next lookup replaces it. source is the object the finder searches, so the same code works for
   * whatever container the finder targets.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error that quotes the description string when the id is
    // absent. That string names the field, so a layout that drops iv_icon points straight at
    // ivIcon.
    view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
    target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_user_label, "field 'tvUserLabel'");
    target.tvUserLabel = finder.castView(view, R.id.tv_user_label, "field 'tvUserLabel'");
    view = finder.findRequiredView(source, R.id.tv_user_phone, "field 'tvUserPhone'");
    target.tvUserPhone = finder.castView(view, R.id.tv_user_phone, "field 'tvUserPhone'");
    // The description names both the field and onClick because this view serves two purposes. The
    // listener below goes on the same view object that was just cast into btnCall.
    view = finder.findRequiredView(source, R.id.btn_call, "field 'btnCall' and method 'onClick'");
    target.btnCall = finder.castView(view, R.id.btn_call, "field 'btnCall'");
    // A debouncing listener suppresses rapid repeat taps, so a quick double tap reaches onClick
    // only once and does not stack two dialogs.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // The tapped view is passed through unchanged, because the activity's onClick picks the
          // action from this view's id.
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.btn_chat, "field 'btnChat' and method 'onClick'");
    target.btnChat = finder.castView(view, R.id.btn_chat, "field 'btnChat'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Labels and icons for the first contact row, with one text pair and a call icon and chat
    // icon, each wired the same way as the top buttons.
    view = finder.findRequiredView(source, R.id.item1_text_zhicheng, "field 'item1TextZhicheng'");
    target.item1TextZhicheng = finder.castView(view, R.id.item1_text_zhicheng, "field 'item1TextZhicheng'");
    view = finder.findRequiredView(source, R.id.item1_text_name_phone, "field 'item1TextNamePhone'");
    target.item1TextNamePhone = finder.castView(view, R.id.item1_text_name_phone, "field 'item1TextNamePhone'");
    view = finder.findRequiredView(source, R.id.item1_iv_call, "field 'item1IvCall' and method 'onClick'");
    target.item1IvCall = finder.castView(view, R.id.item1_iv_call, "field 'item1IvCall'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item1_iv_chat, "field 'item1IvChat' and method 'onClick'");
    target.item1IvChat = finder.castView(view, R.id.item1_iv_chat, "field 'item1IvChat'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The second contact row repeats the first row's pattern with item2 ids.
    view = finder.findRequiredView(source, R.id.item2_text_zhicheng, "field 'item2TextZhicheng'");
    target.item2TextZhicheng = finder.castView(view, R.id.item2_text_zhicheng, "field 'item2TextZhicheng'");
    view = finder.findRequiredView(source, R.id.item2_text_name_phone, "field 'item2TextNamePhone'");
    target.item2TextNamePhone = finder.castView(view, R.id.item2_text_name_phone, "field 'item2TextNamePhone'");
    view = finder.findRequiredView(source, R.id.item2_iv_call, "field 'item2IvCall' and method 'onClick'");
    target.item2IvCall = finder.castView(view, R.id.item2_iv_call, "field 'item2IvCall'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.item2_iv_chat, "field 'item2IvChat' and method 'onClick'");
    target.item2IvChat = finder.castView(view, R.id.item2_iv_chat, "field 'item2IvChat'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The service-line button is the last clickable view and shares the same onClick entry point.
    view = finder.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onClick'");
    target.btnKefu = finder.castView(view, R.id.btn_kefu, "field 'btnKefu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulling every field stops the activity from keeping references to views after unbinding. Only
   * fields are cleared here; the click listeners stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.ivIcon = null;
    target.tvName = null;
    target.tvUserLabel = null;
    target.tvUserPhone = null;
    target.btnCall = null;
    target.btnChat = null;
    target.item1TextZhicheng = null;
    target.item1TextNamePhone = null;
    target.item1IvCall = null;
    target.item1IvChat = null;
    target.item2TextZhicheng = null;
    target.item2TextNamePhone = null;
    target.item2IvCall = null;
    target.item2IvChat = null;
    target.btnKefu = null;
  }
}
