/*
 * Drives user sign-up in steps: phone verification first, then a profile form with avatar, real
 * name, birthday, sex and password, then the register request. GetVerifyCodeView calls
 * onVerifyCodeDone to swap itself out for the form. The add-picture tap opens PhotoSelectActivity,
 * whose result comes back as an EventBus event that shows the crop view, and the crop button moves
 * the cropped bitmap into the avatar. The birthday dialog and sex taps fill the shared birthday
 * and sex fields. The register button checks these together with cropBitmap, the name and the
 * password before calling UserApi.Register.
 */
package com.ixtetro.lessthanlover;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.lyft.android.scissors.CropView;
import com.ixtetro.lessthanlover.event.Event;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.view.DialogBuilder;
import com.ixtetro.lessthanlover.view.GetVerifyCodeView;
import com.ixtetro.lessthanlover.view.GetVerifyCodeView.VeriType;
import com.ixtetro.lessthanlover.view.OnSelectListener;
import com.ixtetro.lessthanlover.view.PassWordShowHideEditText;
import com.ixtetro.lessthanlover.view.PickerView;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lessthanlover.view.VerifyCodeListener;
import com.ixtetro.lover.api.RegisterCallback;

import de.greenrobot.event.EventBus;
import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements VerifyCodeListener so the verification view can report success back through
 * onVerifyCodeDone.
 */
public class RegisterActivity extends BaseActivity implements VerifyCodeListener {
	@InjectView(R.id.layout_get_verify_code)
	GetVerifyCodeView layoutGetVerifyCode;// 手机号与验证码布局

	@InjectView(R.id.layout_register_user)
	LinearLayout layoutRegisterUser; // 为通过发送短信验证码验证手机号之前，该布局不显示
	@InjectView(R.id.circle_imgview_user)
	CircleImageView circleImgviewUser;// 用户上传的头像（圆圈图片）
	@InjectView(R.id.txtview_add_pic)
	TextView txtviewAddPic;// 图片上的"添加照片"字样
	@InjectView(R.id.layout_add_picture)
	RelativeLayout layoutAddPicture;// 添加图片的布局
	@InjectView(R.id.editText_true_name)
	EditText editTextTrueName;// 输入真实姓名
	@InjectView(R.id.txt_true_name_error)
	TextView txtTrueNameError;

	@InjectView(R.id.layout_true_name)
	RelativeLayout layoutTrueName;// 输入真实姓名栏
	@InjectView(R.id.editText_tiqia_login_password)
	PassWordShowHideEditText editTextTiqiaLoginPassword;// 设置或修改登录密码/输入密码
	@InjectView(R.id.txt_pswd_error)
	TextView txtPswdError;// 密码错误提示
	@InjectView(R.id.layout_pswd)
	RelativeLayout layoutPswd;// 输入登录密码栏

	@InjectView(R.id.title_user_sex)
	TextView titleUserSex;// 用户的sex
	@InjectView(R.id.txt_user_man)
	TextView txtUserMan;// sex=男
	@InjectView(R.id.txt_user_women)
	TextView txtUserWomen;// 用户的sex=女
	@InjectView(R.id.btn_tiqia_register)
	Button btnTiqiaRegister;// 注册按钮

	@InjectView(R.id.crop_view)
	CropView cropView; // 裁剪照片
	@InjectView(R.id.btn_crop_finish)
	Button btnCropFinish; // 选择完成按钮，点击后显示到CircleImageView中，并且隐藏此裁剪控件

	/**
	 * Holds the crop view and its finish button; it and layoutRegisterUser are shown alternately
	 * while an avatar is being picked.
	 */
	@InjectView(R.id.layout_crop_view)
	RelativeLayout layoutCropView;
	/**
	 * Tapping it opens the birthday picker dialog; its text and the birthday field change only
	 * when that dialog's OK button is pressed.
	 */
	@InjectView(R.id.text_user_birthday)
	EditText textUserBirthday;

	/**
	 * Avatar produced by the crop step. It stays null until the crop finish button is pressed, and
	 * registration is refused while it is null or recycled.
	 */
	Bitmap cropBitmap;

	/**
	 * Bound to the main looper so the register failure branch can re-enable the button and show
	 * its toast on the UI thread.
	 */
	Handler handler = new Handler(Looper.getMainLooper());

	InputMethodManager inputMethodManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		SetLeftTitle(R.string.str_regist);
		SetLeftOnclick(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
		InvisibleRightText();
		// Fills the @InjectView fields; it must run before any of them is used below, since they
		// are null until then.
		ButterKnife.inject(this);
		// Subscribes this activity so onEventMainThread receives the picked photo; paired with the
		// unregister in onDestroy.
		EventBus.getDefault().register(this);

		inputMethodManager = (InputMethodManager) this.getApplicationContext()
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		// The screen starts on the phone verification step, with the profile form and crop view
		// hidden until later steps show them.
		layoutGetVerifyCode.setVisibility(View.VISIBLE); // 验证码布局
		layoutGetVerifyCode.setVeriType(VeriType.Regist);
		layoutGetVerifyCode.setCallBackOnVerifyCode(this);

		layoutRegisterUser.setVisibility(View.GONE);
		layoutCropView.setVisibility(View.GONE);

		// Choosing man sets sex to 0 and swaps text colors and icons so only the chosen option
		// looks selected; the women handler below mirrors this with sex 1.
		txtUserMan.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sex = 0;
				txtUserMan.setTextColor(getResources().getColor(
						R.color.textview_title_color));
				txtUserWomen.setTextColor(getResources().getColor(
						R.color.webView_tab));

				txtUserMan
						.setCompoundDrawablesWithIntrinsicBounds(
								getResources().getDrawable(
										R.drawable.icon_register_man_selected),
								null, null, null);
				txtUserWomen
						.setCompoundDrawablesWithIntrinsicBounds(
								getResources()
										.getDrawable(
												R.drawable.icon_register_women_unselected),
								null, null, null);
			}
		});

		textUserBirthday.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				DialogBuilder builder = new DialogBuilder(RegisterActivity.this);
				LayoutInflater layoutInflater = LayoutInflater.from(RegisterActivity.this);
				View dialogview = layoutInflater.inflate(R.layout.view_date_picker, null);
				List<String> yearList = new ArrayList<String>();
				// Years 1900 through 2019, each followed by 年, which the OK handler's date pattern
				// expects.
				for (int i = 1900; i < 2020; i++) {
					yearList.add(String.valueOf(i) + "年");
				}
				List<String> monthList = new ArrayList<String>();
				for (int i = 1; i <= 12; i++) {
					monthList.add(String.valueOf(i) + "月");
				}

				final PickerView pickerYear = (PickerView) dialogview.findViewById(R.id.picker_year);
				final PickerView pickerMonth = (PickerView) dialogview.findViewById(R.id.picker_month);
				final PickerView pickerDate = (PickerView) dialogview.findViewById(R.id.picker_date);

				// 年或月变化时，按该月的天数重新填充日期列表
				OnSelectListener listener = new OnSelectListener() {
					@Override
					public void onSelect(String text) {
						int year = 0;
						int month = 0;
						String year_str = pickerYear.getSelectStr();
						String month_str = pickerMonth.getSelectStr();
						if (year_str != null && year_str.length() > 0) {
							// The year label is four digits plus 年, so its first four characters
							// are the number: 1990年 gives 1990. The month label drops its
							// one-character suffix, so 2月 gives 2.
							year = Integer.parseInt(year_str.substring(0, 4));
						}
						if (month_str != null && month_str.length() > 0) {
							month = Integer.parseInt(month_str.substring(0, month_str.length() - 1));
						}
						if (month > 0 && year > 0) {
							Calendar calendar = Calendar.getInstance();
							// The day is set to 1 before year and month so that a current day such
							// as 31 cannot roll the calendar into the next month. For 1990 and
							// month 2 (index 1), getActualMaximum then returns 28 and the list
							// runs from 1日 to 28日.
							calendar.set(Calendar.DATE, 1);
							calendar.set(Calendar.YEAR, year);
							calendar.set(Calendar.MONTH, month - 1);
							int now_maxDay = calendar.getActualMaximum(Calendar.DATE);
							List<String> dateList = new ArrayList<String>();
							for (int day = 0; day < now_maxDay; day++) {
								dateList.add(String.valueOf(day + 1) + "日");
							}
							// Rebuilds the day list each time the year or month changes and resets
							// the choice to 1日, so a day beyond the new month's end cannot stay
							// selected.
							pickerDate.setData(dateList);
							pickerDate.setSelected("1日");
						}
					}
				};
				pickerYear.setOnSelectListener(listener);
				pickerMonth.setOnSelectListener(listener);

				pickerYear.setData(yearList);
				// Defaults the picker to January 1990.
				pickerYear.setSelected("1990年");
				pickerMonth.setData(monthList);
				pickerMonth.setSelected("1月");

				builder.setNegativeButton(R.string.word_cancel, new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.setPositiveButton(R.string.word_ok, new android.content.DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						textUserBirthday.setText(pickerYear.getSelectStr() + pickerMonth.getSelectStr() + pickerDate.getSelectStr());
						// Parses the joined labels, e.g. 1990年1月5日, which this pattern accepts
						// with a single-digit month and day. A parse failure leaves birthday null,
						// so the register button rejects the form.
						SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
						try {
							birthday = format.parse(pickerYear.getSelectStr() + pickerMonth.getSelectStr() + pickerDate.getSelectStr());
						} catch (Exception e) {
							birthday = null;
						}
						dialog.dismiss();
					}
				});
				builder.setTitle(R.string.str_dialog_title_select_birthday);
				builder.setView(dialogview);
				builder.create().show();
			}
		});

		txtUserWomen.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				sex = 1;
				txtUserWomen.setTextColor(getResources().getColor(
						R.color.textview_title_color));
				txtUserMan.setTextColor(getResources().getColor(
						R.color.webView_tab));
				txtUserMan
						.setCompoundDrawablesWithIntrinsicBounds(
								getResources().getDrawable(
										R.drawable.icon_register_man_unselected),
								null, null, null);
				txtUserWomen
						.setCompoundDrawablesWithIntrinsicBounds(
								getResources().getDrawable(
										R.drawable.icon_register_women_selected),
								null, null, null);
			}
		});

		layoutAddPicture.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent();
				intent.setClass(RegisterActivity.this,
						PhotoSelectActivity.class);
				// Purpose CropImage and MaxImgNum 1 ask for a single photo; onEventMainThread
				// checks for the same purpose string when the result comes back.
				intent.putExtra("Purpose", "CropImage");
				intent.putExtra("MaxImgNum", 1);
				startActivity(intent);
			}
		});

		/*
		 * 图片编辑界面 按钮完成，生成CircleImageView，隐藏此裁剪View
		 */
		btnCropFinish.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				// Crops the image currently loaded in cropView, then returns to the form, shows
				// the result in the round avatar and hides the add-photo label.
				cropBitmap = cropView.crop();
				layoutRegisterUser.setVisibility(View.VISIBLE); // 完成裁剪成图片后，显示注册界面
				layoutCropView.setVisibility(View.GONE); // 完成裁剪成图片后，隐藏裁剪View
				circleImgviewUser.setImageBitmap(cropBitmap);
				txtviewAddPic.setVisibility(View.GONE);
			}
		});

		btnTiqiaRegister.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The checks run in the order avatar, trimmed name, birthday, password; the first
				// one that fails shows its toast and stops the submission.
				if (cropBitmap == null || cropBitmap.isRecycled()) {
					ToastUtil.Show(R.string.str_editor_person_image);
					return;
				}
				if (MiscUtils.IsEmptyString(editTextTrueName.getText().toString().trim())) {
					ToastUtil.Show(R.string.str_alert_input_true_name);
					return;
				}
				if (birthday == null) {
					ToastUtil.Show(R.string.str_alert_input_birthday);
					return;
				}
				// The trimmed password must be 6 to 11 characters long: 5 characters fail the
				// first length test and 12 fail the >= 12 test.
				if (MiscUtils.IsEmptyString(editTextTiqiaLoginPassword.getText().toString())
						|| editTextTiqiaLoginPassword.getText().toString().trim().length() < 6
						|| editTextTiqiaLoginPassword.getText().toString().trim().length() >= 12) {
					ToastUtil.Show(R.string.str_alert_input_password);
					return;
				}
				// Disabled to block repeat submissions while the request runs. Only the failure
				// branch turns it back on, because success leaves this activity.
				btnTiqiaRegister.setEnabled(false);
				UserApi.Register(RegisterActivity.this, birthday, editTextTrueName.getText().toString(),
						editTextTiqiaLoginPassword.getText().toString(), layoutGetVerifyCode.getPhoneNum(), cropBitmap, sex, new
								RegisterCallback() {
									@Override
									public void onGotErrCode(int code) {
										// Code 0 means success: the login screen opens with the
										// verified phone number in the Phone extra, and this
										// screen finishes.
										if (code == 0) {
											ToastUtil.Show(R.string.str_alert_register_success);
											Intent intent = new Intent().setClass(RegisterActivity.this, LoginActivity.class);
											intent.putExtra("Phone", layoutGetVerifyCode.getPhoneNum());
											startActivity(intent);
											finish();
										} else {
											// The failure work is posted to the main-looper
											// handler so that the button and the toast are updated
											// on the UI thread.
											handler.post(new Runnable() {
												public void run() {
													btnTiqiaRegister.setEnabled(true);
													ToastUtil.Show(R.string.str_register_failed);
												}
											});
										}
									}
								});
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Undoes the registration made in onCreate, so the bus stops delivering events to this
		// finished activity.
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 图片添加界面或 编辑界面 回退时能够更新UI
	 *
	 * @param event 图片添加成功事件
	 */
	public void onEventMainThread(Event event) {
		// Acts only on events with id 201 whose purpose is CropImage, as requested by the
		// add-picture tap. The payload is treated as a list of files, and its first file is loaded
		// for cropping.
		if (event.getId() == 201
				&& event.getPurpose() != null
				&& event.getPurpose().equals("CropImage")) {
			@SuppressWarnings("unchecked")
			List<File> imgFiles = (List<File>) event.getObject();
			layoutRegisterUser.setVisibility(View.GONE); // 裁剪完成图片之前，该布局不显示
			layoutCropView.setVisibility(View.VISIBLE); // 显示裁剪控件
			cropView.extensions().load(imgFiles.get(0));
		}
	}

	/**
	 * Chosen birthday. It is null until the dialog's OK parses successfully, and is set back to
	 * null if a later parse fails.
	 */
	Date birthday;
	/**
	 * 0 for man, 1 for woman. It starts as 1, so registering without tapping either option sends
	 * 1.
	 */
	int sex = 1;

	/**
	 * Called by GetVerifyCodeView once the code is verified. It swaps the verification layout for
	 * the profile form and fades the form in after a 400 ms start offset.
	 */
	@Override
	public void onVerifyCodeDone() {
		layoutGetVerifyCode.setVisibility(View.GONE);
		layoutRegisterUser.setVisibility(View.VISIBLE);
		Animation animation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
		animation.setStartOffset(400);
		layoutRegisterUser.startAnimation(animation);
	}
}
