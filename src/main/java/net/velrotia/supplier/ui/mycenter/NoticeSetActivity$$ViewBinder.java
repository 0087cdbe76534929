/*
 * Connects the seven view fields of NoticeSetActivity to the views in its layout, and releases
 * them again. bind looks up each view by resource ID in source, casts it to the field's type and
 * stores it on the target. unbind sets the same fields to null. Every lookup is required, so bind
 * can only succeed after the layout containing all seven IDs is in place.
 */
package net.velrotia.supplier.ui.mycenter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.ButterKnife;

import net.velrotia.supplier.R;

public class NoticeSetActivity$$ViewBinder<T extends net.velrotia.supplier.ui.mycenter.NoticeSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView throws an exception naming the quoted field when the ID is absent, and
    // castView does the same when the view has another type. A layout change therefore fails at
    // bind time instead of leaving a null field for later.
    view = finder.findRequiredView(source, R.id.tb_notification, "field 'mNotice'");
    target.mNotice = (ToggleButton) finder.castView(view, R.id.tb_notification, "field 'mNotice'");
    view = finder.findRequiredView(source, R.id.tb_sound, "field 'mSound'");
    target.mSound = (ToggleButton) finder.castView(view, R.id.tb_sound, "field 'mSound'");
    view = finder.findRequiredView(source, R.id.tb_vibrate, "field 'mVibrate'");
    target.mVibrate = (ToggleButton) finder.castView(view, R.id.tb_vibrate, "field 'mVibrate'");
    view = finder.findRequiredView(source, R.id.rl_switch_notification, "field 'noticeLayout'");
    target.noticeLayout = (RelativeLayout) finder.castView(view, R.id.rl_switch_notification, "field 'noticeLayout'");
    view = finder.findRequiredView(source, R.id.rl_switch_sound, "field 'soundLayout'");
    target.soundLayout = (RelativeLayout) finder.castView(view, R.id.rl_switch_sound, "field 'soundLayout'");
    view = finder.findRequiredView(source, R.id.rl_switch_vibrate, "field 'vibrateLayout'");
    target.vibrateLayout = (RelativeLayout) finder.castView(view, R.id.rl_switch_vibrate, "field 'vibrateLayout'");
    view = finder.findRequiredView(source, R.id.tv_middle, "field 'middle'");
    target.middle = (TextView) finder.castView(view, R.id.tv_middle, "field 'middle'");
  }

  @Override
  public void unbind(T target) {
    // Clearing each reference means the target no longer holds onto views from a hierarchy that is
    // being torn down.
    target.mNotice = null;
    target.mSound = null;
    target.mVibrate = null;
    target.noticeLayout = null;
    target.soundLayout = null;
    target.vibrateLayout = null;
    target.middle = null;
  }
}
