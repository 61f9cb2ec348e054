package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.view.View;

/**
 * Opens PushSettingActivity, and settings remains beneath it on the back stack.
 */
final class SettingActivity$5 implements View.OnClickListener {
	SettingActivity$5(final SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent().setClass(activity, PushSettingActivity.class);
		activity.startActivity(intent);
	}

	final SettingActivity activity;
}
