package com.ixtetro.lessthanlover;

import android.content.Intent;

import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.ForgetPassResetCallback;

/**
 * Reset result: 0 opens the login screen with the phone number as the "Phone" extra and closes
 * this screen. Other codes only show a failure toast.
 */
final class FindPwdActivity$2$1 implements ForgetPassResetCallback
{
	final FindPwdActivity$2	clickListener;

	FindPwdActivity$2$1(FindPwdActivity$2 paramFindPwdActivity2)
	{
		clickListener = paramFindPwdActivity2;
	}

	@Override
	public final void onGotErrCode(int errcode)
	{
		if (errcode == 0)
		{
			ToastUtil.Show(R.string.reset_pass_done);
			Intent intent = new Intent().setClass(clickListener.activity, LoginActivity.class);
			intent.putExtra("Phone", clickListener.activity.layoutGetVerifyCode.getPhoneNum());
			clickListener.activity.startActivity(intent);
			clickListener.activity.finish();
		} else
			ToastUtil.Show(R.string.reset_pass_failed);
	}
}
