/*
 * Compound LinearLayout where the user enters a phone number and an SMS code. One button sends a
 * code and then runs a 60-second countdown; the next-step button checks both fields and asks the
 * server to verify the code. initView inflates the layout, binds the widgets through ButterKnife
 * and wires the next-step button. setVeriType must be called before the get-code button has any
 * click handler, and it picks the register or password-reset send request. A successful
 * verification goes to the listener set by setCallBackOnVerifyCode, and failures show toasts.
 */
package com.ixtetro.lessthanlover.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lover.api.ForgetPassSendCodeCallback;
import com.ixtetro.lover.api.RegisterSendCodeCallback;
import com.ixtetro.lover.api.RegisterVerifyCodeCallback;

import java.util.regex.Pattern;

/**
 * 获取验证码的View
 * 
 */
public class GetVerifyCodeView extends LinearLayout {

	/**
	 * Notified only when the verify result is 0; if it is still null, success produces no visible
	 * effect.
	 */
	VerifyCodeListener callback;

	Context context;

	@InjectView(R.id.editText_tiqia_login_phone)
	EditText editTextTiqiaLoginPhone;

	@InjectView(R.id.txt_usr_name_error)
	TextView txtUsrNameError;

	@InjectView(R.id.layout_user_name)
	RelativeLayout layoutUserName;

	@InjectView(R.id.login_verify_code)
	EditText loginVerifyCode;

	@InjectView(R.id.txt_verify_code_empty)
	TextView txtVerifyCodeEmpty;

	@InjectView(R.id.get_verify_code)
	TextView getVerifyCode;

	@InjectView(R.id.btn_next_step)
	Button btnNextStep;

	InputMethodManager inputMethodManager;

	String phoneNum;

	/**
	 * Defaults to Regist, but this only records the mode: no send handler exists until setVeriType
	 * runs.
	 */
	private VeriType veriType = VeriType.Regist;

	public enum VeriType {
		Regist, FindPwd
	}

	/**
	 * Returns the number captured by the most recent click on either button, not the live text,
	 * and is null before any click.
	 */
	public String getPhoneNum() {
		return phoneNum;
	}

	/**
	 * Reads the code field live at call time.
	 */
	public String getVeriCode() {
		return loginVerifyCode.getText().toString();
	}

	public VeriType getVeriType() {
		return veriType;
	}

	/**
	 * Shared by both send handlers. A new successful send cancels a running countdown before
	 * replacing it, so only one animator updates the button.
	 */
	ValueAnimator countdownAnimator;

	public GetVerifyCodeView(Context context) {
		super(context);
		initView(context);

	}

	public GetVerifyCodeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public GetVerifyCodeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * 初始化以上控件
	 *
	 * @param context
	 */
	public void initView(Context context) {
		this.context = context;
		// Used later to hide the keyboard just before the verify request goes out.
		inputMethodManager = (InputMethodManager) context.getApplicationContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		LayoutInflater layoutInflater = LayoutInflater.from(context);
		// Passing attachToRoot true adds the inflated children to this view and returns this, so
		// ButterKnife searches this view's own subtree.
		View myView = layoutInflater.inflate(R.layout.layout_get_verify_code, this, true);
		ButterKnife.inject(this, myView);

		btnNextStep.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {

				boolean isCheckOk = true;

				// Both fields are checked on every click so that each error label is updated. The
				// phone check runs second, so its requestFocus wins when both fail.
				if (loginVerifyCode.getText() == null || loginVerifyCode.getText().toString().trim().length() == 0) {
					txtVerifyCodeEmpty.setVisibility(View.VISIBLE);
					loginVerifyCode.setFocusable(true);
					loginVerifyCode.setFocusableInTouchMode(true);
					loginVerifyCode.requestFocus();
					isCheckOk = false;
				} else {
					txtVerifyCodeEmpty.setVisibility(View.GONE);
				}

				// Only the trimmed length is tested here, so any 11 characters pass; the digit
				// pattern is applied only on the get-code path.
				if (editTextTiqiaLoginPhone.getText() == null || editTextTiqiaLoginPhone.getText().toString().trim().length() == 0
						|| editTextTiqiaLoginPhone.getText().toString().trim().length() != 11) {
					txtUsrNameError.setVisibility(View.VISIBLE);
					editTextTiqiaLoginPhone.setFocusable(true);
					editTextTiqiaLoginPhone.setFocusableInTouchMode(true);
					editTextTiqiaLoginPhone.requestFocus();
					// Places the cursor at the end of the trimmed text length.
					editTextTiqiaLoginPhone.setSelection(editTextTiqiaLoginPhone.getText().toString().trim().length());
					isCheckOk = false;
				} else {
					txtUsrNameError.setVisibility(View.GONE);
				}

				// phoneNum is stored even when validation failed, so getPhoneNum can return a
				// value that did not pass the checks.
				phoneNum = editTextTiqiaLoginPhone.getText().toString();
				String veriCode = loginVerifyCode.getText().toString();

				if (isCheckOk) {
					inputMethodManager.hideSoftInputFromWindow(loginVerifyCode.getWindowToken(), 0);
					// The result arrives in onGotErrCode: 0 calls onVerifyCodeDone, 3 shows the
					// overtime tip, and every other code shows the generic error tip.
					UserApi.RegisterVerifyCode(context, phoneNum, veriCode, new RegisterVerifyCodeCallback() {
						@Override
						public void onGotErrCode(int errCode) {
							if (errCode == 0) {
								if (callback != null) {
									callback.onVerifyCodeDone();
								}
							} else {
								if (errCode == 3) {
									ToastUtil.Show(R.string.tip_regist_sms_verifycode_overtime);
								} else {
									ToastUtil.Show(R.string.tip_regist_sms_verifycode_error);
								}
							}

						}
					});

				}
			}
		});
	}

	/**
	 * 设置回调监听方法
	 * 
	 * @param callback
	 *            VerifyCodeListener类型
	 */
	public void setCallBackOnVerifyCode(VerifyCodeListener callback) {
		this.callback = callback;
	}

	/**
	 * Matches exactly 11 digits whose first digit is 1 and second is 3, 5, 7 or 8. For example,
	 * 15000000000 passes, while 12000000000 and any 10-digit string fail.
	 */
	String phoneRegex = "[1][3578]\\d{9}";

	/**
	 * 设置验证码类型：注册验证码，忘记密码验证码
	 * @param type
	 */
	public void setVeriType(VeriType type) {
		// Each call replaces the get-code click handler. The two branches differ only in the send
		// request and in the toast shown for errCode 4.
		this.veriType = type;
		if (type == VeriType.Regist) {
			getVerifyCode.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					phoneNum = editTextTiqiaLoginPhone.getText().toString();
					// Disabled before the request so that repeated taps cannot send twice; the
					// invalid-number path and the send-failure path enable it again.
					getVerifyCode.setEnabled(false);

					if (!Pattern.compile(phoneRegex).matcher(phoneNum).matches()) {
						getVerifyCode.setEnabled(true);
						ToastUtil.Show(R.string.tip_phone_incorrect_usr_name);
					} else {
						UserApi.RegistSendVeriCode(context, phoneNum, new RegisterSendCodeCallback() {
							@Override
							public void onGotErrCode(int errCode) {
								if (errCode == 0) {
									lastSendTime = System.currentTimeMillis();
									if (countdownAnimator != null && countdownAnimator.isRunning())
										countdownAnimator.cancel();
									// Counts from 60 down to 0 linearly over 60000 ms, so the
									// value drops about one per second. At 30 s elapsed, the
									// button shows the retry text formatted with 30.
									countdownAnimator = ValueAnimator.ofInt(60, 0);
									countdownAnimator.setInterpolator(new LinearInterpolator());
									countdownAnimator.setDuration(60000);
									countdownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
										@Override
										public void onAnimationUpdate(ValueAnimator animation) {
											// Only the final value 0 restores the original label
											// and colour and re-enables the button; every earlier
											// update keeps it disabled.
											if ((Integer) animation.getAnimatedValue() == 0) {
												if (!getVerifyCode.isEnabled()) {
													getVerifyCode.setEnabled(true);
												}
												getVerifyCode.setTextColor(context.getResources().getColor(R.color.base_btn_login_bk_color));
												getVerifyCode.setText(R.string.btn_get_verify_code);
											} else {
												if (getVerifyCode.isEnabled()) {
													getVerifyCode.setEnabled(false);
												}
												getVerifyCode.setTextColor(context.getResources().getColor(R.color.base_red_color));
												getVerifyCode.setText(context.getString(R.string.txt_retry_veri_code, (Integer) animation.getAnimatedValue()));
											}
										}
									});
									countdownAnimator.start();
								} else {
									if (errCode == 4) {
										ToastUtil.Show(R.string.tip_sms_too_many);
									} else {
										ToastUtil.Show(R.string.tip_verifycode_sent_failed);
									}
									getVerifyCode.setEnabled(true);
								}
							}
						});
					}
				}
			});

		} else {
			// Same flow as the Regist branch, but the code is sent through the password-reset
			// request.
			getVerifyCode.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					phoneNum = editTextTiqiaLoginPhone.getText().toString();
					getVerifyCode.setEnabled(false);

					if (!Pattern.compile(phoneRegex).matcher(phoneNum).matches()) {
						getVerifyCode.setEnabled(true);
						ToastUtil.Show(R.string.tip_phone_incorrect_usr_name);
					} else {
						UserApi.FindPwdSendVeriCode(context, phoneNum, new ForgetPassSendCodeCallback() {
							@Override
							public void onGotErrCode(int errCode) {
								if (errCode == 0) {
									lastSendTime = System.currentTimeMillis();
									if (countdownAnimator != null && countdownAnimator.isRunning())
										countdownAnimator.cancel();
									countdownAnimator = ValueAnimator.ofInt(60, 0);
									countdownAnimator.setInterpolator(new LinearInterpolator());
									countdownAnimator.setDuration(60000);
									countdownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
										@Override
										public void onAnimationUpdate(ValueAnimator animation) {
											if ((Integer) animation.getAnimatedValue() == 0) {
												if (!getVerifyCode.isEnabled()) {
													getVerifyCode.setEnabled(true);
												}
												getVerifyCode.setTextColor(context.getResources().getColor(R.color.base_btn_login_bk_color));
												getVerifyCode.setText(R.string.btn_get_verify_code);
											} else {
												if (getVerifyCode.isEnabled()) {
													getVerifyCode.setEnabled(false);
												}
												getVerifyCode.setTextColor(context.getResources().getColor(R.color.base_red_color));
												getVerifyCode.setText(context.getString(R.string.txt_retry_veri_code, (Integer) animation.getAnimatedValue()));
											}
										}
									});
									countdownAnimator.start();
								} else {
									if (errCode == 4) {
										ToastUtil.Show(R.string.tip_phone_verifycodes_sent_failed);
									} else {
										ToastUtil.Show(R.string.tip_verifycode_sent_failed);
									}
									getVerifyCode.setEnabled(true);
								}
							}
						});
					}
				}
			});
		}

	}

	/**
	 * Time in milliseconds of the latest successful send, set in both send callbacks.
	 */
	long lastSendTime;

}
