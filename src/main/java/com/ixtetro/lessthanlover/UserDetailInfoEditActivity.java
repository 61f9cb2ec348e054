/*
 * Edits the last login user's signature, city, earning bracket and company. onCreate loads the
 * cached login user, fetches the profile through UserApi and fills the fields on the UI thread.
 * The city row opens a search activity whose result comes back in onActivityResult, and the
 * earning row opens a PickerView dialog. Saving, from the right title button or the back dialog,
 * sends two requests through UserClient, one for base data and one for background details. Each
 * answer updates a cache on success and raises finishCount, and the second answer shows one toast
 * and closes the screen.
 */
package com.ixtetro.lessthanlover;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.IdentifiedItem;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.location.LocationInfo;
import com.ixtetro.lessthanlover.location.LocationService;
import com.ixtetro.lessthanlover.push.DateFormats;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.storage2.DataCache;
import com.ixtetro.lessthanlover.view.ConfirmDialog;
import com.ixtetro.lessthanlover.view.DialogBuilder;
import com.ixtetro.lessthanlover.view.PickerView;
import com.ixtetro.lover.api.ModifyUserBaseCallback;
import com.ixtetro.lover.api.ModifyUserDetailCallback;
import com.ixtetro.lover.api.UserDetailCallback;
import com.ixtetro.lover.api.client.UserClient;
import com.ixtetro.lover.model.Profile;
import com.ixtetro.lover.model.UserBackground;
import com.ixtetro.lover.model.UserBrief;

import java.util.ArrayList;
import java.util.List;

public class UserDetailInfoEditActivity extends BaseActivity {
	@InjectView(R.id.leftIcon)
	ImageView leftIcon;
	@InjectView(R.id.leftText)
	TextView leftText;
	@InjectView(R.id.layoutRight)
	RelativeLayout layoutRight;
	@InjectView(R.id.txtview_sign)
	EditText txtviewSign;
	@InjectView(R.id.txtview_city)
	TextView txtviewCity;
	@InjectView(R.id.layout_city)
	RelativeLayout layoutCity;
	@InjectView(R.id.txtview_money)
	TextView txtviewMoney;
	@InjectView(R.id.layout_money)
	RelativeLayout layoutMoney;
	@InjectView(R.id.txtview_company)
	EditText txtviewCompany;

	/**
	 * May be null; then no profile is fetched, userDetail stays null and every save attempt only
	 * shows the error toast.
	 */
	LoginUser loginUser;
	/**
	 * Null until the profile request succeeds; both save paths refuse to run while it is null.
	 */
	Profile userDetail;
	/**
	 * Used only for the two save requests; loading goes through the static UserApi instead.
	 */
	UserClient userApi;

	/**
	 * Only fills the company input once on load; saving reads the input, not this field.
	 */
	String company;
	/**
	 * Earning bracket counted from 1, and EARNING_TEXTS is indexed by earning - 1: picker index 2
	 * stores 3 and shows EARNING_TEXTS[2].
	 */
	int earning = 1;
	/**
	 * While null, the detail request sends city -1 and the cached profile keeps its old city name.
	 */
	IdentifiedItem selectedCity;

	// number of answered update requests; the screen closes after both
	int finishCount;

	// set when either update request fails, so the closing toast reports the failure
	boolean saveFailed;

	/**
	 * Built on the first back press and reused on every later one.
	 */
	private ConfirmDialog backDialog;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK results are read; the picked item comes back as JSON in the search_result
		// extra.
		if (resultCode == Activity.RESULT_OK) {
			String json = data.getStringExtra("search_result");
			switch (requestCode) {

			// 401 matches the request code the city row starts the search with; any other code is
			// ignored.
			case 401:
				selectedCity = JSON.parseObject(json, IdentifiedItem.class);
				txtviewCity.setText(selectedCity.getName());
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Once the dialog exists, back only toggles it: a showing dialog is dismissed, a hidden
		// one is shown again.
		if (backDialog != null) {
			if (backDialog.isShowing()) {
				backDialog.dismiss();
			} else {
				backDialog.show();
			}
			return;
		}
		DialogBuilder builder = new DialogBuilder(this);
		builder.setTitle(R.string.confirm_alter_title);
		builder.setMessage(R.string.confirm_alter_message);
		// Save sits on the negative button and discard on the positive one.
		builder.setNegativeButton(R.string.confirm_alter_save, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// The background request copies the position from the profile, so without one
				// saving stops here with the error toast.
				if (userDetail == null) {
					Toast.makeText(UserDetailInfoEditActivity.this, R.string.user_modify_error, Toast.LENGTH_SHORT).show();
					dialog.dismiss();
					return;
				}
				// Name, birthday, id and portrait are resent unchanged from loginUser; only the
				// signature comes from the input, trimmed.
				UserBrief base = new UserBrief();
				base.setName(loginUser.getName());
				base.setBirthday(loginUser.getBirthDay());
				base.setUser_id(loginUser.getId());
				base.setPortrait(loginUser.getImgUrl());
				base.setSignature(txtviewSign.getText().toString().trim());

				userApi.modifyUserBaseData(base, new ModifyUserBaseCallback() {

					@Override
					public void onGotErrCode(int errcode) {
						final int messageId;
						// Only errcode 0 counts as success, and only then is the new signature
						// written to loginUser and its cache.
						if (errcode == 0) {
							messageId = R.string.user_modify_success;
							loginUser.setSignature(txtviewSign.getText()
									.toString().trim());
							LoginUser.setCacheLoginUser(loginUser);
						} else {
							messageId = R.string.user_modify_error;
						}
						// Posting to the UI thread keeps every finishCount and saveFailed update
						// on one thread, whichever thread delivers the answer.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								finishCount++;
								// OR-ing keeps an earlier failure: if base fails and detail
								// succeeds, saveFailed is still true when the second answer
								// arrives.
								saveFailed |= messageId == R.string.user_modify_error;
								// Only the second answer shows a toast and closes the screen. The
								// toast shows the error if either answer failed, else success.
								if (finishCount == 2) {
									Toast.makeText(
											UserDetailInfoEditActivity.this,
											saveFailed ? R.string.user_modify_error : messageId, Toast.LENGTH_SHORT)
											.show();
									UserDetailInfoEditActivity.this.finish();
								}
							}
						});
					}

				});

				// Background fields this screen does not edit are sent as -1; position comes from
				// the loaded profile, and earning and company come from the screen.
				UserBackground detail = new UserBackground();
				detail.setUser_id(loginUser.getId());
				detail.setPosition(userDetail.getPosition());
				detail.setHometown(-1);
				detail.setCollege(-1);
				detail.setHigh_school(-1);
				detail.setMiddle_school(-1);
				detail.setGrade(-1);
				detail.setDepartment(-1);
				detail.setEarning(earning);
				detail.setCompany(txtviewCompany.getText().toString());
				if (selectedCity == null) {
					detail.setCity(-1);
				} else {
					detail.setCity(selectedCity.getId());
				}

				userApi.modifyUserDetailData(detail,
						new ModifyUserDetailCallback() {
							@Override
							public void onGotErrCode(int errcode) {
								final int messageId;
								// On success the cached profile takes the new earning and trimmed
								// company, plus the city name if one was picked, and is then saved
								// through DataCache.
								if (errcode == 0) {
									messageId = R.string.user_modify_success;
									if (selectedCity != null) {
										// The cache stores the picked city's name.
										userDetail.setCity(selectedCity
												.getName());
									}
									userDetail.setEarning(earning);
									userDetail.setCompany(txtviewCompany
											.getText().toString().trim());
									DataCache
											.SaveUserDetailInfo(userDetail);
								} else {
									messageId = R.string.user_modify_error;
								}
								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										finishCount++;
										saveFailed |= messageId == R.string.user_modify_error;
										if (finishCount == 2) {
											Toast.makeText(
													UserDetailInfoEditActivity.this,
													saveFailed ? R.string.user_modify_error : messageId,
													Toast.LENGTH_SHORT).show();
											UserDetailInfoEditActivity.this
													.finish();
										}
									}
								});
							}
						});
				// The dialog closes as soon as both requests are sent; the screen closes only when
				// the second answer arrives.
				dialog.dismiss();
			}
		});
		builder.setPositiveButton(R.string.confirm_alter_discard, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Discard closes the screen without sending anything.
				finish();
				dialog.dismiss();
			}
		});
		backDialog = builder.create();
		backDialog.show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_user_detail_info_edit);

		// Views must be bound before any listener or callback below touches them.
		ButterKnife.inject(this);
		userApi = new UserClient(MyApplication.getAppContext());
		loginUser = LoginUser.getLastLoginUser();
		if (loginUser != null) {
			// The fields are filled only when result is 0; otherwise the inputs stay empty and
			// saving is refused.
			UserApi.getUserDetailInfo(loginUser.getId(),
					new UserDetailCallback() {

						@Override
						public void onUserDetailGot(int result, final Profile detail) {
							if (result == 0) {
								userDetail = detail;
								// earning and company are stored before the UI post so that the
								// picker and both saves see the loaded values.
								earning = userDetail.getEarning();
								company = userDetail.getCompany();
								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										// The signature comes from the cached login user, not from
										// the fetched profile.
										txtviewSign.setText(loginUser
												.getSignature());
										// With no city in the profile, the current location's city
										// is shown instead, once a location is known.
										if (userDetail.getCity() == null
												|| userDetail.getCity().length() == 0) {
											LocationInfo loc = LocationService.getLocManager(UserDetailInfoEditActivity.this).getLocationInfo();
											// With no known location the city text keeps whatever
											// the layout set.
											if (loc != null)
												txtviewCity.setText(loc.getCity());
										} else {
											txtviewCity.setText(userDetail
													.getCity());
										}
										// EARNING_TEXTS holds string resource ids, as the picker's
										// getString calls show; earning 2 displays
										// EARNING_TEXTS[1], and a value of 0 or less leaves the
										// text unset.
										if (earning > 0) {
											txtviewMoney
													.setText(DateFormats.EARNING_TEXTS[earning - 1]);
										}

										txtviewCompany.setText(company);
									}
								});

							}
						}
					});
		}

		// The title icon goes through the same back handling as the back key, so it shows or
		// toggles the confirm dialog.
		leftIcon.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				onBackPressed();
			}
		});

		this.SetLeftTitle(R.string.user_edit_title);
		SetRightText(R.string.save);

		// Runs the same two-request save as the dialog's save button, only without a dialog to
		// dismiss.
		SetRightOnclick(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (userDetail == null) {
					Toast.makeText(UserDetailInfoEditActivity.this, R.string.user_modify_error, Toast.LENGTH_SHORT).show();
					return;
				}
				UserBrief base = new UserBrief();
				base.setName(loginUser.getName());
				base.setBirthday(loginUser.getBirthDay());
				base.setUser_id(loginUser.getId());
				base.setPortrait(loginUser.getImgUrl());
				base.setSignature(txtviewSign.getText().toString().trim());

				userApi.modifyUserBaseData(base, new ModifyUserBaseCallback() {

					@Override
					public void onGotErrCode(int errcode) {
						final int messageId;
						if (errcode == 0) {
							messageId = R.string.user_modify_success;
							loginUser.setSignature(txtviewSign.getText()
									.toString().trim());
							LoginUser.setCacheLoginUser(loginUser);
						} else {
							messageId = R.string.user_modify_error;
						}
						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								finishCount++;
								saveFailed |= messageId == R.string.user_modify_error;
								if (finishCount == 2) {
									Toast.makeText(
											UserDetailInfoEditActivity.this,
											saveFailed ? R.string.user_modify_error : messageId, Toast.LENGTH_SHORT)
											.show();
									UserDetailInfoEditActivity.this.finish();
								}
							}
						});
					}

				});

				UserBackground detail = new UserBackground();
				detail.setUser_id(loginUser.getId());
				detail.setPosition(userDetail.getPosition());
				detail.setHometown(-1);
				detail.setCollege(-1);
				detail.setHigh_school(-1);
				detail.setMiddle_school(-1);
				detail.setGrade(-1);
				detail.setDepartment(-1);
				detail.setEarning(earning);
				detail.setCompany(txtviewCompany.getText().toString());
				// As in the dialog path, a city is sent only when one was picked this session;
				// otherwise -1.
				if (selectedCity == null) {
					detail.setCity(-1);
				} else {
					detail.setCity(selectedCity.getId());
				}

				userApi.modifyUserDetailData(detail,
						new ModifyUserDetailCallback() {

							@Override
							public void onGotErrCode(int errcode) {
								final int messageId;
								if (errcode == 0) {
									messageId = R.string.user_modify_success;
									if (selectedCity != null) {
										userDetail.setCity(selectedCity
												.getName());
									}
									userDetail.setEarning(earning);
									userDetail.setCompany(txtviewCompany
											.getText().toString().trim());
									DataCache.SaveUserDetailInfo(userDetail);
								} else {
									messageId = R.string.user_modify_error;
								}
								// Shares finishCount and saveFailed with the base answer above, so
								// whichever answer comes second shows the toast and closes the
								// screen.
								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										finishCount++;
										saveFailed |= messageId == R.string.user_modify_error;
										if (finishCount == 2) {
											Toast.makeText(
													UserDetailInfoEditActivity.this,
													saveFailed ? R.string.user_modify_error : messageId,
													Toast.LENGTH_SHORT).show();
											UserDetailInfoEditActivity.this
													.finish();
										}
									}
								});
							}
						});
			}
		});
		layoutCity.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 401 is the request code onActivityResult reads the picked city under.
				startActivityForResult(new Intent(UserDetailInfoEditActivity.this, SelectHomeTownActivity.class), 401);
			}
		});
		// Each click builds a fresh picker dialog holding every earning text.
		layoutMoney.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				DialogBuilder builder = new DialogBuilder(
						UserDetailInfoEditActivity.this);
				LayoutInflater inflater = LayoutInflater
						.from(UserDetailInfoEditActivity.this);
				View view = inflater.inflate(R.layout.user_detail_money, null);
				final PickerView picker = (PickerView) view
						.findViewById(R.id.user_detail_money_select);
				List<String> money = new ArrayList<String>();
				// The picker index i maps to bracket i + 1, matching the earning - 1 index used
				// everywhere else.
				for (int i = 0; i < DateFormats.EARNING_TEXTS.length; i++) {
					money.add(getResources().getString(DateFormats.EARNING_TEXTS[i]));
				}
				picker.setData(money);
				// Preselects the current bracket, e.g. earning 3 selects index 2.
				picker.setSelected(earning - 1);

				builder.setNegativeButton(R.string.cancel,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Only OK changes earning, and the new value reaches the server only when
						// the screen is saved.
						earning = picker.getSelectIndex() + 1;
						txtviewMoney.setText(DateFormats.EARNING_TEXTS[earning - 1]);
						dialog.dismiss();
					}
				});
				builder.setView(view);
				builder.setTitle(R.string.user_detail_money);
				builder.create().show();
			}
		});
	}
}
