package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.view.View;

/**
 * Opens FeedBackActivity, and settings stays on the back stack beneath it.
 */
final class SettingActivity$4 implements View.OnClickListener {
	SettingActivity$4(final SettingActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent().setClass(activity, FeedBackActivity.class);
		activity.startActivity(intent);
	}

	final SettingActivity activity;
}
