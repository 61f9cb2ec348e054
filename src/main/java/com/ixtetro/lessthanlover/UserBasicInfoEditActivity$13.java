package com.ixtetro.lessthanlover;

import android.view.View;

final class UserBasicInfoEditActivity$13 implements View.OnClickListener {
	final UserBasicInfoEditActivity activity;

	UserBasicInfoEditActivity$13(UserBasicInfoEditActivity a) {
		this.activity = a;
	}
	public final void onClick(View view) {
		// 302 routes the result to the senior school field.
		activity.searchSchool(302);
	}
}
