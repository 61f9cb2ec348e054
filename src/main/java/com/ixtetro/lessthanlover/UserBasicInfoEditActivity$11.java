package com.ixtetro.lessthanlover;

import android.content.Intent;
import android.view.View;

final class UserBasicInfoEditActivity$11 implements View.OnClickListener {
	final UserBasicInfoEditActivity activity;

	UserBasicInfoEditActivity$11(UserBasicInfoEditActivity a) {
		this.activity = a;
	}
	public final void onClick(View view) {
		Intent intent = new Intent(activity, SelectHomeTownActivity.class);
		// 401 is the hometown case in onActivityResult, where the result arrives as JSON.
		activity.startActivityForResult(intent, 401);
	}
}
