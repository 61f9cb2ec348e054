package com.ixtetro.lessthanlover;

import android.widget.Toast;

final class UserBasicInfoEditActivity$3$1 implements Runnable {
	final UserBasicInfoEditActivity$3 parent;
	final int resId;

	UserBasicInfoEditActivity$3$1(UserBasicInfoEditActivity$3 parent, int resId) {
		this.parent = parent;
		this.resId = resId;
	}
	public final void run() {
		// Shares finishCount with $2$1. Whichever of the two arrives second shows its result and
		// closes the screen.
		parent.activity.finishCount++;
		if (parent.activity.finishCount == 2) {
			Toast.makeText(parent.activity, resId, 0).show();
			parent.activity.finish();
		}
	}
}
