package com.ixtetro.lessthanlover;

import com.ixtetro.lessthanlover.push.DateFormats;

final class UserBasicInfoEditActivity$15 implements Runnable {
	final UserBasicInfoEditActivity activity;

	UserBasicInfoEditActivity$15(UserBasicInfoEditActivity a) {
		this.activity = a;
	}
	/**
	 * Fills the form from the cached login user and the fetched profile.
	 */
	public final void run() {
		activity.txtviewUserName.setText(activity.user.getName());
		// If the cached user has no birthday, the birthday text keeps its layout value.
		if (activity.user.getBirthDay() != null) activity.txtviewBirthday.setText(DateFormats.DATE_FORMAT.format(activity.user.getBirthDay()));

		activity.txtviewHometown.setText(activity.userDetail.getHometown());
		activity.txtviewCollegeSchool.setText(activity.userDetail.getCollege());
		activity.txtviewSeniorSchool.setText(activity.userDetail.getHigh_school());
		activity.txtviewJuniorSchool.setText(activity.userDetail.getMiddle_school());
	}
}
