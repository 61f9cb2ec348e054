package com.ixtetro.lessthanlover;

import android.view.View;

final class UserBasicInfoEditActivity$1 implements View.OnClickListener {
	final UserBasicInfoEditActivity activity;

	UserBasicInfoEditActivity$1(UserBasicInfoEditActivity a) {
		this.activity = a;
	}
	public final void onClick(View view) {
		// Tapping the left icon acts like the back key, so the leave-or-save dialog appears.
		activity.onBackPressed();
	}
}
