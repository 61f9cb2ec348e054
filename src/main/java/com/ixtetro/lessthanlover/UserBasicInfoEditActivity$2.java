package com.ixtetro.lessthanlover;

import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lover.api.ModifyUserBaseCallback;

final class UserBasicInfoEditActivity$2 implements ModifyUserBaseCallback {
	final UserBasicInfoEditActivity activity;

	UserBasicInfoEditActivity$2(UserBasicInfoEditActivity a) {
		this.activity = a;
	}
	public final void onGotErrCode(int err) {
		int resId;
		// On success the cached login user takes the new name, and takes the birthday only if one
		// was picked.
		if (err == 0) {
			activity.user.setName(activity.userName);
			if (activity.birthday != null) {
				activity.user.setBirthDay(activity.birthday);
			}
			LoginUser.setCacheLoginUser(activity.user);
			resId = R.string.modify_success;
		} else {
			resId = R.string.modify_fail;
		}
		// Posted so the toast and finish run on the UI thread.
		activity.runOnUiThread(new UserBasicInfoEditActivity$2$1(this, resId));
	}
}
