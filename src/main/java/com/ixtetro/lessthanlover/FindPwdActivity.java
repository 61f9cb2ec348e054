/*
 * Drives a two-step password reset. First the GetVerifyCodeView, set to the FindPwd type, collects
 * the phone number and code and calls onVerifyCodeDone, which swaps it for the reset panel. The
 * finish button then checks the new password and sends phone, password and code through
 * UserApi.ResetPwd. On success it opens LoginActivity with the phone number and finishes.
 */
package com.ixtetro.lessthanlover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.view.GetVerifyCodeView;
import com.ixtetro.lessthanlover.view.GetVerifyCodeView.VeriType;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lessthanlover.view.VerifyCodeListener;
import com.ixtetro.lover.api.ForgetPassResetCallback;

import de.greenrobot.event.EventBus;

public class FindPwdActivity extends BaseActivity implements VerifyCodeListener {
	@InjectView(R.id.layout_get_verify_code)
	GetVerifyCodeView layoutGetVerifyCode;
	@InjectView(R.id.layoutFindPwd) LinearLayout	layoutFindPwd;
	@InjectView(R.id.editPwd)
	EditText     editPwd;
	@InjectView(R.id.title_user_name) 
	TextView  titleUserName;
	
	@InjectView(R.id.editPwd2)
	EditText    editPwd2;
	@InjectView(R.id.title_user_name2) 
	TextView  titleUserName2;
	
	@InjectView(R.id.butFinish)
	Button       butFinish;
	
	private InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_findpwd);
		SetLeftTitle(R.string.find_pwd);
		// Title setup runs before ButterKnife.inject; only the injected fields below need the
		// binding.
		this.InvisibleRightText();
		
		this.SetLeftOnclick(new BackClick(this));
		
		ButterKnife.inject(this);

		inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		
		layoutGetVerifyCode.setVisibility(View.VISIBLE);
		// Registering this activity as the listener is what lets the view trigger the panel swap
		// in onVerifyCodeDone.
		layoutGetVerifyCode.setCallBackOnVerifyCode(this);
		layoutGetVerifyCode.setVeriType(VeriType.FindPwd);
		
		layoutFindPwd.setVisibility(View.GONE);
		
		butFinish.setOnClickListener(new ResetPasswordClick(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		
	}

	@Override
	public void onVerifyCodeDone() {
		layoutGetVerifyCode.setVisibility(View.GONE);
		layoutFindPwd.setVisibility(View.VISIBLE);
		// The reset panel slides in using R.anim.bottom_in, held back 400 ms by the start offset.
		Animation animBottomIn = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
		animBottomIn.setStartOffset(400);
		layoutFindPwd.startAnimation(animBottomIn);
	}

	static final class BackClick implements View.OnClickListener
	{
		final FindPwdActivity	activity;

		BackClick(FindPwdActivity paramFindPwdActivity)
		{
			activity = paramFindPwdActivity;
		}

		@Override
		public final void onClick(View paramView)
		{
			activity.finish();
		}
	}

	static final class ResetPasswordClick implements View.OnClickListener
	{
		final FindPwdActivity	activity;

		ResetPasswordClick(FindPwdActivity paramFindPwdActivity)
		{
			activity = paramFindPwdActivity;
		}

		@Override
		public final void onClick(View paramView)
		{
			// The trimmed password must be 6 to 11 characters: 5 fails the first bound and 12
			// fails the second, and each failure shows the pass_wrong_hint toast.
			if ((MiscUtils.IsEmptyString(activity.editPwd.getText().toString())) || (activity.editPwd.getText().toString().trim().length() < 6) || (activity.editPwd.getText().toString().trim().length() >= 12))
			{
				ToastUtil.Show(R.string.pass_wrong_hint);
				return;
			}
			// The equality check and the value sent to ResetPwd both use the untrimmed text, so
			// surrounding spaces must match in both fields and are sent as typed.
			if (!activity.editPwd.getText().toString().equals(activity.editPwd2.getText().toString()))
				ToastUtil.Show(R.string.two_pass_not_match);
			else
			{
				// The phone number and code are read back from the verify-code view, so they are
				// the values entered in the first step.
				String localString = activity.layoutGetVerifyCode.getPhoneNum();
				ForgetPassResetCallback ccReProccessLoginListener = new ResetPasswordResult(this);
				UserApi.ResetPwd( activity, localString, activity.editPwd.getText().toString(), activity.layoutGetVerifyCode.getVeriCode(),ccReProccessLoginListener);
			}
		}
	}

	/**
	 * On errcode 0, LoginActivity is started with the phone under the Phone extra and this screen
	 * finishes; any other code shows a failure toast and keeps the form.
	 */
	static final class ResetPasswordResult implements ForgetPassResetCallback
	{
		final ResetPasswordClick	clickListener;

		ResetPasswordResult(ResetPasswordClick paramFindPwdActivity2)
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
}
