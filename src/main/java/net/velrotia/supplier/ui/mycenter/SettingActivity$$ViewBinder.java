/*
 * Connects the nine view fields of SettingActivity to its layout and sends clicks on four of those
 * views to the activity's onClick. Each required view is looked up by resource ID and cast to its
 * field type. For the notice-setting text, the update row, the about text and the logout text, a
 * listener passes the clicked view to target.onClick, which then branches on the view's ID. unbind
 * clears every field but leaves the listeners attached to the views.
 */
package net.velrotia.supplier.ui.mycenter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import net.velrotia.supplier.R;

public class SettingActivity$$ViewBinder<T extends net.velrotia.supplier.ui.mycenter.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_my_et_notice_set, "field 'tvMyEtNoticeSet' and method 'onClick'");
    target.tvMyEtNoticeSet = (TextView) finder.castView(view, R.id.tv_my_et_notice_set, "field 'tvMyEtNoticeSet'");
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // leads to one action rather than two. target is declared final so the anonymous listener can
    // capture it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_unread_msg_tip, "field 'settingUnreadMsgTip'");
    // The field is declared as a plain View, so the view found here is stored without a cast.
    target.settingUnreadMsgTip = view;
    view = finder.findRequiredView(source, R.id.frag_my_tv_version, "field 'fragMyTvVersion'");
    target.fragMyTvVersion = (TextView) finder.castView(view, R.id.frag_my_tv_version, "field 'fragMyTvVersion'");
    view = finder.findRequiredView(source, R.id.frag_my_rl_check_update, "field 'fragMyRlCheckUpdate' and method 'onClick'");
    target.fragMyRlCheckUpdate = (LinearLayout) finder.castView(view, R.id.frag_my_rl_check_update, "field 'fragMyRlCheckUpdate'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_my_about, "field 'tvMyAbout' and method 'onClick'");
    target.tvMyAbout = (TextView) finder.castView(view, R.id.tv_my_about, "field 'tvMyAbout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.frag_my_tv_logout, "field 'fragMyTvLogout' and method 'onClick'");
    target.fragMyTvLogout = (TextView) finder.castView(view, R.id.frag_my_tv_logout, "field 'fragMyTvLogout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.activity_setting, "field 'activitySetting'");
    target.activitySetting = (LinearLayout) finder.castView(view, R.id.activity_setting, "field 'activitySetting'");
    // The two text views bound below get no listener here; SettingActivity attaches its own
    // listeners to them in onCreate.
    view = finder.findRequiredView(source, R.id.tv_xieyi, "field 'tvXieyi'");
    target.tvXieyi = (TextView) finder.castView(view, R.id.tv_xieyi, "field 'tvXieyi'");
    view = finder.findRequiredView(source, R.id.tv_zhengce, "field 'tvZhengce'");
    target.tvZhengce = (TextView) finder.castView(view, R.id.tv_zhengce, "field 'tvZhengce'");
  }

  @Override
  public void unbind(T target) {
    target.tvMyEtNoticeSet = null;
    target.settingUnreadMsgTip = null;
    target.fragMyTvVersion = null;
    target.fragMyRlCheckUpdate = null;
    target.tvMyAbout = null;
    target.fragMyTvLogout = null;
    target.activitySetting = null;
    target.tvXieyi = null;
    target.tvZhengce = null;
  }
}
