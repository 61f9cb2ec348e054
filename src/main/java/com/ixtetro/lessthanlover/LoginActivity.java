/*
 * Shows a phone-and-password login screen, checks both inputs locally, and calls the remote login
 * when both are valid. onCreate sets the layout and then calls initView. initView binds the views,
 * fills in the phone from the intent extra "Phone", and wires the header and link clicks. The
 * login click shows an error text for each invalid field, and only when both pass does it hide the
 * keyboard and call UserApi.Login. On success it stores the user, picks the next activity from a
 * per-user cache flag, may request a push activity, and finishes.
 */
package com.ixtetro.lessthanlover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.remote.MiscApi;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.LoginCallback;
import com.ixtetro.lover.api.PushActivityCallback;
import com.ixtetro.lover.model.UserInfo2;

import org.cache.store.DataCache;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class LoginActivity extends BaseActivity {

	/**
	 * Set in initView from the application context and used to hide the keyboard before the login
	 * request.
	 */
	InputMethodManager inputMethodManager;

	/**
	 * Matches the whole input as 11 digits: a 1, then one of 3, 5, 7 or 8, then nine more digits.
	 * For example, 13812345678 passes, while 12812345678 and a 10-digit number fail.
	 */
	String phoneRegex = "[1][3578]\\d{9}";

	private Context context = null;

	@InjectView(R.id.editTextTiqiaLoginPhone)
	EditText editTextTiqiaLoginPhone;

	@InjectView(R.id.txtUsrNameError)
	TextView txtUsrNameError;

	@InjectView(R.id.layoutUserName)
	RelativeLayout layoutUserName;

	@InjectView(R.id.editTextTiqiaLoginPassword)
	EditText editTextTiqiaLoginPassword;

	@InjectView(R.id.txtPswdError)
	TextView txtPswdError;

	@InjectView(R.id.layoutPswd)
	RelativeLayout layoutPswd;

	@InjectView(R.id.btnTiqiaLogin)
	Button btnTiqiaLogin;

	@InjectView(R.id.txtviewTiqiaLoginForgetPassword)
	TextView txtviewTiqiaLoginForgetPassword;

	@InjectView(R.id.txtviewTiqiaLoginRegister)
	TextView txtviewTiqiaLoginRegister;

	/**
	 * Must run after setContentView, because ButterKnife.inject finds the views in the current
	 * layout; the view fields are null until that inject call.
	 */
	public void initView(Context context) {
		this.SetLeftOnclick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				LoginActivity.this.finish();
			}
		});
		this.InvisibleRightText();
		this.SetLeftTitle(R.string.login_tiqia_login);

		this.context = context;
		inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);

		ButterKnife.inject(this);

		// When MiscUtils.IsEmptyString reports the extra as empty, the phone field keeps its
		// layout text.
		String phone = getIntent().getStringExtra("Phone");
		if (!MiscUtils.IsEmptyString(phone)) {
			editTextTiqiaLoginPhone.setText(phone);
		}

		// Both links replace this screen: the activity finishes after starting the target, so Back
		// does not return to the login form.
		this.txtviewTiqiaLoginForgetPassword.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LoginActivity.this, FindPwdActivity.class);
				startActivity(intent);
				LoginActivity.this.finish();
			}
		});

		this.txtviewTiqiaLoginRegister.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
				intent.setClass(LoginActivity.this, RegisterActivity.class);
				startActivity(intent);
				LoginActivity.this.finish();
			}
		});

		this.btnTiqiaLogin.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both checks always run, so one click updates both error texts. The phone check
				// runs second, so it takes focus whenever it fails.
				boolean bValid = true;
				// The trimmed password must have 6 to 12 characters. For example, "abc" (3
				// characters) fails and "  secret  " trims to 6 and passes, but the untrimmed text
				// is what gets sent.
				if (editTextTiqiaLoginPassword.getText() == null
						|| editTextTiqiaLoginPassword.getText().toString().trim().equals("")
						|| editTextTiqiaLoginPassword.getText().toString().trim().length() < 6
						|| editTextTiqiaLoginPassword.getText().toString().trim().length() > 12) {
					bValid = false;
					txtPswdError.setVisibility(View.VISIBLE);
					editTextTiqiaLoginPassword.setFocusable(true);
					editTextTiqiaLoginPassword.setFocusableInTouchMode(true);
					editTextTiqiaLoginPassword.requestFocus();
				} else {
					txtPswdError.setVisibility(View.GONE);
				}
				// 验证手机号码
				Pattern p = Pattern.compile(phoneRegex);
				// The phone is matched untrimmed, so any leading or trailing space fails the
				// pattern.
				Matcher matcher = p.matcher(editTextTiqiaLoginPhone.getText().toString());
				if (matcher.matches() != true) {
					txtUsrNameError.setVisibility(View.VISIBLE);
					editTextTiqiaLoginPhone.setFocusable(true);
					editTextTiqiaLoginPhone.setFocusableInTouchMode(true);
					editTextTiqiaLoginPhone.requestFocus();
					bValid = false;
					// Moves the cursor to the trimmed length, which never exceeds the text length
					// because trimming never lengthens the text.
					editTextTiqiaLoginPhone.setSelection(editTextTiqiaLoginPhone.getText().toString().trim().length());
				} else {
					txtUsrNameError.setVisibility(View.GONE);
				}

				if (bValid) {
					inputMethodManager.hideSoftInputFromWindow(editTextTiqiaLoginPassword.getWindowToken(), 0);
					UserApi.Login(LoginActivity.this, editTextTiqiaLoginPhone.getText().toString(),
							editTextTiqiaLoginPassword.getText().toString(), new LoginCallback() {

								@Override
								public void onLoginDone(int result, UserInfo2 userInfo) {
									// Only a result of 0 counts as success; any other value shows
									// the error toast and keeps this screen open.
									if (result == 0) {
										LoginUser.setLoginUser(userInfo, editTextTiqiaLoginPassword.getText()
												.toString());
										Intent intent = new Intent();
										DataCache mCache = DataCache.get(MyApplication.getAppContext());
										// The per-user "FirstLogin" flag picks the next screen.
										// Only the stored string "false" leads to
										// MainPageActivity; any other or missing value sends the
										// user to ContactsActivity and writes "false" for later
										// logins.
										String first = mCache.getAsString("FirstLogin" + userInfo.getUser_id());
										if (first != null && first.equals("false")) {
											intent.setClass(LoginActivity.this, MainPageActivity.class);
										} else {
											intent.setClass(LoginActivity.this, ContactsActivity.class);
											mCache.put("FirstLogin" + userInfo.getUser_id(), "false");
										}

										// This key takes its id from LoginUser.getLastLoginUser(),
										// while the FirstLogin key uses userInfo.getUser_id().
										String getAct = mCache.getAsString("GetPushActivity"
												+ LoginUser.getLastLoginUser().getId());
										// The request is made when the flag is missing or "false".
										// "true" is written only when the callback reports 0, so a
										// failed request is tried again at the next login.
										if (getAct == null || getAct.equals("false")) {
											MiscApi.pushActivity(userInfo.getUser_id(), new PushActivityCallback() {

												@Override
												public void onPushActivity(int result) {
													if (result == 0) {
														DataCache mCache = DataCache.get(MyApplication.getAppContext());
														mCache.put("GetPushActivity"
																+ LoginUser.getLastLoginUser().getId(), "true");
													}

												}
											});
										}

										// The next screen starts without waiting for the push
										// callback, and finishing removes the login form from the
										// back stack.
										startActivity(intent);
										LoginActivity.this.finish();
									} else {
										ToastUtil.Show(R.string.login_tiqia_login_error);
									}
								}
							});
				}
			}
		});

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		initView(this);
	}
}
