package com.ixtetro.lessthanlover;

import android.view.View;

import com.ixtetro.lover.model.UserBackground;
import com.ixtetro.lover.model.UserBrief;
import com.ixtetro.lessthanlover.bean.LoginUser;
import android.widget.Toast;

final class UserBasicInfoEditActivity$9 implements View.OnClickListener {
	final UserBasicInfoEditActivity activity;

	UserBasicInfoEditActivity$9(UserBasicInfoEditActivity a) {
		this.activity = a;
	}
	/**
	 * Saves the form when the title bar's right text is tapped. Same steps as $4, without a dialog
	 * to close.
	 */
	public final void onClick(View view) {
				//modify userName
				activity.userName = activity.txtviewUserName.getText().toString().trim();
				// A name that is blank after trimming, such as "  ", is refused with a toast and
				// nothing is sent.
				if (activity.userName.length() == 0) {
					Toast.makeText(activity, R.string.invalid, Toast.LENGTH_SHORT).show();
				} else if (activity.userDetail == null) {
					// The profile has not been fetched, so its company and position are unknown.
					Toast.makeText(activity, R.string.user_modify_error, Toast.LENGTH_SHORT).show();
				} else {
					UserBrief ub = new UserBrief();
					ub.setName(activity.userName);
					if (activity.birthday != null) {
						ub.setBirthday(activity.birthday);
					} else {
						// With no picked birthday, the cached login user's birthday is sent
						// instead.
						ub.setBirthday(LoginUser.getLastLoginUser().getBirthDay());
					}
					ub.setUser_id(activity.user.getId());
					ub.setPortrait(activity.user.getImgUrl());
					ub.setSignature(activity.user.getSignature());
					// First of two requests. The activity closes only after both callbacks have
					// counted in finishCount.
					activity.userService.modifyUserBaseData(ub, new UserBasicInfoEditActivity$2(activity));
					//modify hometown college highschool middleschool
					UserBackground bg = new UserBackground();
					bg.setUser_id(activity.user.getId());
					bg.setPosition(activity.userDetail.getPosition());
					if (activity.hometown != null) {
						bg.setHometown(activity.hometown.getId());
					} else {
						bg.setHometown(-1);
					}
					bg.setCompany(activity.userDetail.getCompany());
					// -1 means not set. Department, earning and grade are always sent as -1 here.
					bg.setDepartment(-1);
					bg.setEarning(-1);
					bg.setGrade(-1);
					if (activity.college == null) {
						bg.setCollege(-1);
					} else {
						// Colleges use getCoid, while the Area2 schools use getId.
						bg.setCollege(activity.college.getCoid());
					}
					if (activity.highSchool == null) {
						bg.setHigh_school(-1);

					} else {
						bg.setHigh_school(activity.highSchool.getId());
					}
					if (activity.middleSchool == null) {
						bg.setMiddle_school(-1);
					} else {
						bg.setMiddle_school(activity.middleSchool.getId());
					}

					if (activity.hometown == null) {
						bg.setHometown(-1);
					} else {
						bg.setHometown(activity.hometown.getId());
					}

					// Second request. On success its callback writes the picked names to the local
					// cache.
					activity.userService.modifyUserDetailData(bg, new UserBasicInfoEditActivity$3(activity));

				}
			}
}
