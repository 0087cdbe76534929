/*
 * Shows three switches (overall notification, sound and vibrate) and keeps them matched to stored
 * preferences. onCreate reads each stored flag and applies it through the matching check method
 * without writing back. It then gives each toggle and its surrounding row its own listener
 * instance. A click goes through that listener into the same check methods with writing turned on,
 * so the screen and the stored value change together. Turning the main switch off hides the sound
 * and vibrate rows but leaves their stored values unchanged.
 */
package net.velrotia.supplier.ui.mycenter;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Bind;
import butterknife.ButterKnife;

import net.velrotia.supplier.R;
import net.velrotia.supplier.ui.BaseActivity;
import net.velrotia.supplier.util.PreferenceUtil;

public class NoticeSetActivity extends BaseActivity  {

	@Bind(R.id.tb_notification)
	ToggleButton mNotice;
	@Bind(R.id.tb_sound)
	ToggleButton mSound;
	@Bind(R.id.tb_vibrate)
	ToggleButton mVibrate;

	@Bind(R.id.rl_switch_notification)
	RelativeLayout noticeLayout;

	@Bind(R.id.rl_switch_sound)
	RelativeLayout soundLayout;

	@Bind(R.id.rl_switch_vibrate)
	RelativeLayout vibrateLayout;

	@Bind(R.id.tv_middle)
	TextView middle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_notice_set);
		ButterKnife.bind(this);

		setTitle("提醒设置");

		// toUpdate is false during setup because the value only mirrors what is already stored.
		boolean sg= PreferenceUtil.getInstance().getSettingMsgNotification();
		if(sg){
			noticeCheck(true,false);
		}else{
			noticeCheck(false,false);
		}


		sg=PreferenceUtil.getInstance().getSettingMsgSound();
		if(sg){
			soundCheck(true,false);
		}else{
			soundCheck(false,false);
		}

		sg=PreferenceUtil.getInstance().getSettingMsgVibrate();
		if(sg){
			vibrateCheck(true,false);
		}else{
			vibrateCheck(false,false);
		}

		mNotice.setOnClickListener(new NoticeSetOnClickListener());
		noticeLayout.setOnClickListener(new NoticeSetOnClickListener());
		vibrateLayout.setOnClickListener(new NoticeSetOnClickListener());
		mVibrate.setOnClickListener(new NoticeSetOnClickListener());
		soundLayout.setOnClickListener(new NoticeSetOnClickListener());
		mSound.setOnClickListener(new NoticeSetOnClickListener());

    }

	/**
	 * isCheck sets both the main toggle and the visibility of the sound row, the vibrate row and
	 * the middle text. toUpdate decides whether the value is also written to preferences.
	 */
	private void noticeCheck(boolean isCheck,boolean toUpdate){
		if(isCheck){
			mNotice.setChecked(true);
			soundLayout.setVisibility(View.VISIBLE);
			vibrateLayout.setVisibility(View.VISIBLE);
			middle.setVisibility(View.VISIBLE);
		}else{
			mNotice.setChecked(false);
			soundLayout.setVisibility(View.GONE);
			vibrateLayout.setVisibility(View.GONE);
			middle.setVisibility(View.GONE);
		}
		if(toUpdate)PreferenceUtil.getInstance().setSettingMsgNotification(isCheck);
	}

	private void soundCheck(boolean isCheck,boolean toUpdate){

		if(!isCheck){
			mSound.setChecked(false);
		}else{
			mSound.setChecked(true);
		}
		if(toUpdate)PreferenceUtil.getInstance().setSettingMsgSound(isCheck);
	}

	private void vibrateCheck(boolean isCheck,boolean toUpdate){

		if(!isCheck){
			mVibrate.setChecked(false);
		}else{
			mVibrate.setChecked(true);
		}
		if(toUpdate)PreferenceUtil.getInstance().setSettingMsgVibrate(isCheck);
	}
	class NoticeSetOnClickListener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch (v.getId()){
				case R.id.rl_switch_notification:
					// Tapping the row does not change the toggle, so the current state is inverted
					// here: a checked toggle gives false.
					noticeCheck(mNotice.isChecked()?false:true,true);
					break;
				case R.id.tb_notification:
					// Clicking a ToggleButton flips its checked state before this listener runs,
					// so isChecked() already holds the new value and is stored as it is. Inverting
					// it here, as the row cases do, would undo the click.
					noticeCheck(mNotice.isChecked(),true);
					break;
				case R.id.rl_switch_sound:
					soundCheck(mSound.isChecked()?false:true,true);
					break;
				case R.id.tb_sound:
					soundCheck(mSound.isChecked(),true);
					break;
				case R.id.rl_switch_vibrate:
					vibrateCheck(mVibrate.isChecked()?false:true,true);
					break;
				case R.id.tb_vibrate:
					vibrateCheck(mVibrate.isChecked(),true);
					break;

			}
		}
	}
    public void back(View view){
        this.finish();
    }
}
