package com.ixtetro.lessthanlover;

import android.view.View;

// referenced from onCreate
final class UserBasicInfoEditActivity$12
	implements View.OnClickListener
{

	final UserBasicInfoEditActivity activity;

	UserBasicInfoEditActivity$12(UserBasicInfoEditActivity a)
	{
		super();
		this.activity = a;
	}

	public final void onClick(View view)
	{
		// 301 routes the result to the junior school field.
		activity.searchSchool(301);
	}
}
