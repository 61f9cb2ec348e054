package com.ixtetro.lessthanlover;

import android.view.View;

final class UserBasicInfoEditActivity$14 implements View.OnClickListener {
	final UserBasicInfoEditActivity activity;

	UserBasicInfoEditActivity$14(UserBasicInfoEditActivity a) {
		this.activity = a;
	}
	public final void onClick(View view) {
		// 303 routes the result to the college field, parsed as County.
		activity.searchSchool(303);
	}
}
