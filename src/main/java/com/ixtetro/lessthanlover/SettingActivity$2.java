package com.ixtetro.lessthanlover;

import android.view.View;

import com.ixtetro.lessthanlover.bean.LoginUser;

final class SettingActivity$2 implements View.OnClickListener {
	SettingActivity$2(final SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		// The login state is cleared before the screen closes.
		LoginUser.ExitLoging();
		activity.finish();
	}

	final SettingActivity activity;
}
