package com.ixtetro.lessthanlover;

import android.content.Context;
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

import com.ixtetro.lessthanlover.view.GetVerifyCodeView;
import com.ixtetro.lessthanlover.view.GetVerifyCodeView.VeriType;
import com.ixtetro.lessthanlover.view.VerifyCodeListener;

import de.greenrobot.event.EventBus;

/**
 * Password reset in two steps: verify the phone number by code, then enter the new password twice.
 */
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
		this.InvisibleRightText();
		
		this.SetLeftOnclick(new FindPwdActivity$1(this));
		
		// Injected fields are null until this line, so no use of them may move above it.
		ButterKnife.inject(this);

		inputMethodManager = (InputMethodManager) getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		
		layoutGetVerifyCode.setVisibility(View.VISIBLE);
		// This activity receives onVerifyCodeDone when the code step succeeds.
		layoutGetVerifyCode.setCallBackOnVerifyCode(this);
		layoutGetVerifyCode.setVeriType(VeriType.FindPwd);
		
		// The password form stays hidden until verification finishes.
		layoutFindPwd.setVisibility(View.GONE);
		
		butFinish.setOnClickListener(new FindPwdActivity$2(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		
	}

	@Override
	public void onVerifyCodeDone() {
		// Swaps the steps. The form slides in from the bottom after a 400 ms delay.
		layoutGetVerifyCode.setVisibility(View.GONE);
		layoutFindPwd.setVisibility(View.VISIBLE);
		Animation animBottomIn = AnimationUtils.loadAnimation(this, R.anim.bottom_in);
		animBottomIn.setStartOffset(400);
		layoutFindPwd.startAnimation(animBottomIn);
	}
}
