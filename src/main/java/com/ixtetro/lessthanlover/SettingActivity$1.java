package com.ixtetro.lessthanlover;

import android.view.View;

/**
 * Title-bar back action that closes the screen with no result.
 */
final class SettingActivity$1 implements View.OnClickListener {
	SettingActivity$1(final SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.finish();
	}

	final SettingActivity activity;
}
