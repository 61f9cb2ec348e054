package com.ixtetro.lessthanlover;

import android.widget.Toast;

final class UserBasicInfoEditActivity$2$1 implements Runnable {
	final UserBasicInfoEditActivity$2 parent;
	final int resId;

	UserBasicInfoEditActivity$2$1(UserBasicInfoEditActivity$2 parent, int resId) {
		this.parent = parent;
		this.resId = resId;
	}
	public final void run() {
		// Runs once per finished save. Only the second run shows its toast and closes, so the
		// message is from whichever save answered last.
		parent.activity.finishCount++;
		if (parent.activity.finishCount == 2) {
			Toast.makeText(parent.activity, resId, 0).show();
			parent.activity.finish();
		}
	}
}
