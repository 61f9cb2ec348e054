package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.view.View;

/**
 * Opens ShieldActivity on top of settings, which stays on the back stack.
 */
final class SettingActivity$3 implements View.OnClickListener {
	SettingActivity$3(final SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent().setClass(activity, ShieldActivity.class);
		activity.startActivity(intent);
	}

	final SettingActivity activity;
}
