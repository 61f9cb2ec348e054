package com.ixtetro.lessthanlover;

import android.view.View;

import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.ForgetPassResetCallback;

/**
 * Validates the new password, then sends the phone number and code from the first step along with
 * it.
 */
final class FindPwdActivity$2 implements View.OnClickListener
{
	final FindPwdActivity	activity;

	FindPwdActivity$2(FindPwdActivity paramFindPwdActivity)
	{
		activity = paramFindPwdActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		// Trimmed length must be 6 to 11. For example, "abcde" (5) and any 12-character password
		// are both rejected.
		if ((MiscUtils.IsEmptyString(activity.editPwd.getText().toString())) || (activity.editPwd.getText().toString().trim().length() < 6) || (activity.editPwd.getText().toString().trim().length() >= 12))
		{
			ToastUtil.Show(R.string.pass_wrong_hint);
			return;
		}
		// The two fields are compared exactly as typed, without trimming.
		if (!activity.editPwd.getText().toString().equals(activity.editPwd2.getText().toString()))
			ToastUtil.Show(R.string.two_pass_not_match);
		else
		{
			String localString = activity.layoutGetVerifyCode.getPhoneNum();
			ForgetPassResetCallback ccReProccessLoginListener = new FindPwdActivity$2$1(this);
			UserApi.ResetPwd( activity, localString, activity.editPwd.getText().toString(), activity.layoutGetVerifyCode.getVeriCode(),ccReProccessLoginListener);
		}
	}
}
