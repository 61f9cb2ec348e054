package com.ixtetro.lessthanlover;

import com.ixtetro.lessthanlover.storage2.DataCache;
import com.ixtetro.lover.api.ModifyUserDetailCallback;

final class UserBasicInfoEditActivity$3 implements ModifyUserDetailCallback {
	final UserBasicInfoEditActivity activity;

	UserBasicInfoEditActivity$3(UserBasicInfoEditActivity a) {
		this.activity = a;
	}
	public final void onGotErrCode(int err) {
		int resId;
		// Only items picked on this screen replace the cached names. Unpicked ones keep the
		// fetched values.
		if (err == 0) {
			if (activity.college != null) {
				activity.userDetail.setCollege(activity.college.getName());
			}

			if (activity.highSchool != null) {
				activity.userDetail.setHigh_school(activity.highSchool.getName());
			}

			if (activity.middleSchool != null) {
				activity.userDetail.setMiddle_school(activity.middleSchool.getName());
			}

			if (activity.hometown != null) {
				activity.userDetail.setHometown(activity.hometown.getName());
			}

			// Saved after all four updates, so the cache holds the whole set.
			DataCache.SaveUserDetailInfo(activity.userDetail);
			resId = R.string.modify_success;
		} else {
			resId = R.string.modify_fail;
		}

		// The count runs on the UI thread, as the other save's runnable does, so the two
		// increments never overlap.
		activity.runOnUiThread(new UserBasicInfoEditActivity$3$1(this, resId));
	}
}
