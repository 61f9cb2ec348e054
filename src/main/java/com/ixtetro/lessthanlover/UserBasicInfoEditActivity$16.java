package com.ixtetro.lessthanlover;

import com.ixtetro.lover.api.UserDetailCallback;
import com.ixtetro.lover.model.Profile;

final class UserBasicInfoEditActivity$16 implements UserDetailCallback {
	final UserBasicInfoEditActivity activity;

	UserBasicInfoEditActivity$16(UserBasicInfoEditActivity a) {
		this.activity = a;
	}
	/**
	 * Only err 0 stores the profile. Any other code leaves the form unfilled.
	 */
	public final void onUserDetailGot(int err, Profile profile) {
		if (err == 0) {
			activity.userDetail = profile;
			activity.birthday = activity.userDetail.getBirthday();
			// View updates are posted to the UI thread.
			activity.runOnUiThread(new UserBasicInfoEditActivity$15(activity));
		}
	}
}
