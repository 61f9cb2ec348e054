package com.ixtetro.lessthanlover;

import android.view.View;

/**
 * Title-bar back action: leaves the reset flow without changing the password.
 */
final class FindPwdActivity$1 implements View.OnClickListener
{
	final FindPwdActivity	activity;

	FindPwdActivity$1(FindPwdActivity paramFindPwdActivity)
	{
		activity = paramFindPwdActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		activity.finish();
	}
}
