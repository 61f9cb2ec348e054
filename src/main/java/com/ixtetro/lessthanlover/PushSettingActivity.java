/*
 * Shows three push preference toggles and keeps them in step with the Prefs store. onCreate loads
 * the saved values, then registers the activity as the single change listener, which writes each
 * change back to Prefs. Voice and vibrate can be changed only while notifications are on.
 */
package com.ixtetro.lessthanlover;

import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ToggleButton;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.settings.Prefs;

public class PushSettingActivity extends BaseActivity implements
		OnCheckedChangeListener {

	@InjectView(R.id.toggleNotifacation)
	ToggleButton toggleNotifacation;
	@InjectView(R.id.toggleVoice)
	ToggleButton toggleVoice;
	@InjectView(R.id.toggleVibrate)
	ToggleButton toggleVibrate;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_push);
		ButterKnife.inject(this);

		SetLeftTitle(R.string.ixtetro_settings_push);
		SetLeftOnclick(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		InvisibleRightText();
		// The initial checked states are set before the listeners are attached, so loading them
		// writes nothing back to Prefs.
		toggleNotifacation.setChecked(Prefs.getNotification());
		toggleVoice.setChecked(Prefs.getVoice());
		toggleVibrate.setChecked(Prefs.getVibrate());
		// Voice and vibrate follow the stored notification setting; their own saved values are
		// kept but can't be changed while notifications are off.
		toggleVoice.setEnabled(Prefs.getNotification());
		toggleVibrate.setEnabled(Prefs.getNotification());
		toggleNotifacation.setOnCheckedChangeListener(this);
		toggleVoice.setOnCheckedChangeListener(this);
		toggleVibrate.setOnCheckedChangeListener(this);
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// One listener serves all three toggles, so it tells them apart by view id.
		switch (buttonView.getId()) {
		case R.id.toggleNotifacation: {
			Prefs.setNotification(isChecked);
			// Turning notifications off greys out voice and vibrate without changing their stored
			// values.
			toggleVoice.setEnabled(isChecked);
			toggleVibrate.setEnabled(isChecked);
			break;
		}
		case R.id.toggleVoice: {
			Prefs.setVoice(isChecked);
			break;
		}
		case R.id.toggleVibrate: {
			Prefs.setVibrate(isChecked);
			break;
		}
		default:
			break;
		}
	}
}
