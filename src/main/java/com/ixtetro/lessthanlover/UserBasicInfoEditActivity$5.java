package com.ixtetro.lessthanlover;

import android.content.DialogInterface;

final class UserBasicInfoEditActivity$5 implements DialogInterface.OnClickListener {
	final UserBasicInfoEditActivity activity;

	UserBasicInfoEditActivity$5(UserBasicInfoEditActivity a) {
		this.activity = a;
	}
	public final void onClick(DialogInterface dialog, int which) {
		// Leaves without sending anything, so unsaved picks are dropped.
		activity.finish();
		dialog.dismiss();
	}
}
