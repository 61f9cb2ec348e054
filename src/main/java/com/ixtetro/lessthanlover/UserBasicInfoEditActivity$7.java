package com.ixtetro.lessthanlover;

import android.content.DialogInterface;

final class UserBasicInfoEditActivity$7 implements DialogInterface.OnClickListener {
	final UserBasicInfoEditActivity activity;

	UserBasicInfoEditActivity$7(UserBasicInfoEditActivity a) {
		this.activity = a;
	}
	public final void onClick(DialogInterface dialog, int which) {
		// Cancel closes the picker and keeps the previous birthday.
		dialog.dismiss();
	}
}
