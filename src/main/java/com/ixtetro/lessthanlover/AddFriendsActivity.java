/*
 * Screen for finding a user to follow by an 11-digit phone number, which also opens contacts,
 * classmate or fellow search, and a share dialog for invites. onCreate binds the views and wires
 * the listeners. A full 11-character entry, or the editor action, sends UserApi.getUserInfoByPhone
 * with this activity as the UserInfoCallback. onUserInfoGot then stores the user and shows the
 * result panel through showUserInfo, or it shows the no-result panel with a follow-by-phone
 * button. The fields searchPhone and user carry state between these callbacks, and view changes
 * made from callbacks are posted through runOnUiThread.
 */
package com.ixtetro.lessthanlover;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.remote.FollowApi;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.storage2.ShareHelper;
import com.ixtetro.lessthanlover.view.CustomDialogBuilder;
import com.ixtetro.lessthanlover.view.DialogBuilder;
import com.ixtetro.lessthanlover.view.LayoutAge;
import com.ixtetro.lessthanlover.view.LevelChangeListener;
import com.ixtetro.lessthanlover.view.LoveStarView;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.MarkCallback;
import com.ixtetro.lover.api.UserInfoCallback;
import com.ixtetro.lover.model.User;
import com.ixtetro.lover.model.UserProfile;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

public class AddFriendsActivity extends BaseActivity implements
		UserInfoCallback {
	/**
	 * Holds the last 11-character query sent to UserApi. It is written before each lookup and read
	 * later by the not-found message and by the follow-by-phone button.
	 */
	String searchPhone;
	@InjectView(R.id.imgviewUsrPhoto)
	CircleImageView usrPhoto;
	@InjectView(R.id.textUsrName)
	TextView textUsrName;
	@InjectView(R.id.layoutAge)
	LayoutAge layoutAge;
	@InjectView(R.id.detailInfo)
	TextView detailInfo;
	@InjectView(R.id.imgviewFollow)
	ImageView imgviewFollow;
	@InjectView(R.id.layout_contact)
	RelativeLayout layoutContact;
	@InjectView(R.id.layout_search_classmate)
	RelativeLayout layoutSearchClassmate;
	@InjectView(R.id.layout_search_fellow)
	RelativeLayout layoutSearchFellow;
	@InjectView(R.id.layout_invite)
	RelativeLayout layoutInvite;
	@InjectView(R.id.layout_searchPhoneResult)
	RelativeLayout layoutSearchPhoneResult;
	@InjectView(R.id.txtviewTitleSign)
	TextView txtviewTitleSign;
	@InjectView(R.id.btn_follow)
	Button btnFollow;
	@InjectView(R.id.layout_noResult)
	RelativeLayout layoutNoResult;
	@InjectView(R.id.searchedittext)
	EditText searchEdittext;
	@InjectView(R.id.imgviewDelete)
	ImageView imgviewDelete;

	/**
	 * The user shown in the result panel. It is set from the "searchResult" launch extra or from a
	 * successful onUserInfoGot, and showUserInfo and the follow dialog read it, so it must be
	 * non-null before showUserInfo runs.
	 */
	User user;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addfriends);
		// Must come after setContentView so that the views exist. Every annotated field used below
		// is assigned here.
		ButterKnife.inject(this);
		SetLeftTitle(R.string.activity_title_add_friend);

		// Leftbutton back
		SetLeftOnclick(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// 右侧
		InvisibleRightText();

		// Both result panels start hidden. Only a search reply or the "searchResult" extra makes
		// one visible.
		layoutSearchPhoneResult.setVisibility(View.GONE);
		layoutNoResult.setVisibility(View.GONE);

		layoutContact.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(AddFriendsActivity.this,
						ContactsActivity.class);
				intent.putExtra("startFrom", "AddFriendsActivity");
				startActivity(intent);
			}
		});

		layoutSearchClassmate.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent inTent = new Intent(AddFriendsActivity.this,
						SearchUserActivity.class);
				// The classmate entry passes 2 under "search_persion" and the fellow entry below
				// passes 1. That value is the only difference between the two launches.
				inTent.putExtra("search_persion", 2);
				startActivity(inTent);

			}
		});

		layoutSearchFellow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent inTent = new Intent(AddFriendsActivity.this,
						SearchUserActivity.class);
				inTent.putExtra("search_persion", 1);
				startActivity(inTent);
			}
		});

		layoutInvite.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Each of the four share targets shares the last login user through ShareHelper to
				// one SHARE_MEDIA and then dismisses the dialog. The dialog is declared final so
				// those listeners can reach it.
				final DialogBuilder dialog = new DialogBuilder(
						AddFriendsActivity.this);

				View custom_view = LayoutInflater.from(AddFriendsActivity.this)
						.inflate(R.layout.dialog_share_view, null);

				TextView txtviewWeixin = (TextView) custom_view
						.findViewById(R.id.txtviewWeixin);
				TextView txtviewQQ = (TextView) custom_view
						.findViewById(R.id.txtviewQQ);
				TextView txtviewWeixinCircle = (TextView) custom_view
						.findViewById(R.id.txtviewWeixinCircle);
				TextView txtviewQzone = (TextView) custom_view
						.findViewById(R.id.txtviewQzone);

				txtviewWeixin.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ShareHelper.getInstance().share(AddFriendsActivity.this,SHARE_MEDIA.WEIXIN,LoginUser.getLastLoginUser());
						dialog.dismiss();
					}
				});

				txtviewQQ.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ShareHelper.getInstance().share(AddFriendsActivity.this,SHARE_MEDIA.QQ,LoginUser.getLastLoginUser());
						dialog.dismiss();
					}
				});

				txtviewWeixinCircle.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ShareHelper.getInstance().share(AddFriendsActivity.this,SHARE_MEDIA.WEIXIN_CIRCLE,LoginUser.getLastLoginUser());
						dialog.dismiss();
						dialog.dismiss();
					}
				});

				txtviewQzone.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						ShareHelper.getInstance().share(AddFriendsActivity.this,SHARE_MEDIA.QZONE,LoginUser.getLastLoginUser());
						dialog.dismiss();
						dialog.dismiss();
					}
				});

				dialog.setTitle(R.string.activity_title_share);
				dialog.setView(custom_view);
				dialog.create().show();

			}
		});

		// Hidden until there is text. The TextWatcher below toggles it, and tapping it clears the
		// field, which hides it again.
		imgviewDelete.setVisibility(View.GONE);

		imgviewDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				searchEdittext.setText("");
			}
		});

		searchEdittext.setHint(R.string.activity_title_search_user);
		// The 11-character limit together with numeric input means that a full entry is exactly 11
		// digits, which is the only length that triggers a lookup.
		searchEdittext.setFilters(new InputFilter[] { new InputFilter.LengthFilter(
				11) });
		searchEdittext.setInputType(InputType.TYPE_CLASS_NUMBER);
		searchEdittext.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// An empty field hides the clear icon; one or more characters show it. A lookup
				// fires whenever the length becomes exactly 11. For example, typing the 11th digit
				// sends a request, and deleting one digit and retyping it sends another for the
				// same number.
				if (s.toString().length() == 0) {
					imgviewDelete.setVisibility(View.GONE);
				} else {
					imgviewDelete.setVisibility(View.VISIBLE);

				}
				if (s.toString().length() == 11) {
					searchPhone = s.toString();
					UserApi.getUserInfoByPhone(searchPhone,
							AddFriendsActivity.this);
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		searchEdittext
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(TextView v, int actionId,
							KeyEvent event) {
						// With 11 characters the lookup is sent and the event is consumed. Any
						// other length shows a toast and returns false, so the editor's default
						// handling still runs.
						if (v.getText().toString().length() == 11) {
							searchPhone = v.getText().toString();
							UserApi.getUserInfoByPhone(searchPhone,
									AddFriendsActivity.this);
							return true;
						} else {
							Toast.makeText(AddFriendsActivity.this,
									R.string.toast_phone_number_wrong,
									Toast.LENGTH_SHORT).show();

						}
						return false;
					}
				});

		Intent launchintent = getIntent();
		// The optional "searchResult" extra is a UserProfile as JSON. Its id, name, gender,
		// birthday and portrait are copied into a new User so showUserInfo can follow the same
		// path as a live search. Without the extra, no result is shown.
		String resultData = launchintent.getStringExtra("searchResult");
		if (resultData != null) {
			UserProfile cachedUserProfile = JSON.parseObject(resultData,
					UserProfile.class);
			user = new User();
			user.setUser_id(cachedUserProfile.getUser_id());
			user.setName(cachedUserProfile.getName());
			user.setGender(cachedUserProfile.getGender());
			user.setBirthday(cachedUserProfile.getBirthday());
			user.setPortrait(cachedUserProfile.getPortrait());

			imgviewFollow.setVisibility(View.VISIBLE);

			layoutSearchPhoneResult.setVisibility(View.VISIBLE);
			layoutNoResult.setVisibility(View.GONE);

			showUserInfo();
		}
	}

	/**
	 * Loads the portrait URI with Glide and fills the name, gender and age. It then hides
	 * detailInfo, shows the follow icon and binds a new click listener to it each time it is
	 * called. Callers run it on the UI thread with user already set.
	 */
	final void showUserInfo() {
		Glide.with(AddFriendsActivity.this)
				.load(Uri.parse(user.getPortrait()))
				.into(usrPhoto);

		textUsrName.setText(user.getName());

		// A gender of 1 gives false, and every other value, 0 included, gives true. That flag is
		// the first argument to SetSexAndAge.
		boolean mm = user.getGender()!=1;
		int age=MiscUtils.getAge(user.getBirthday());
		layoutAge.SetSexAndAge(mm,age);
		detailInfo.setVisibility(View.GONE);
		imgviewFollow.setVisibility(View.VISIBLE);
		imgviewFollow.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				final CustomDialogBuilder dialog = new CustomDialogBuilder(AddFriendsActivity.this);

				View custom_view = LayoutInflater.from(AddFriendsActivity.this).inflate(
						R.layout.dialog_love_level_view, null);

				final LoveStarView starView = (LoveStarView) custom_view
						.findViewById(R.id.loveStarView);
				final TextView textsign = (TextView) custom_view
						.findViewById(R.id.textviewLove);

				// The listener maps a level to its label at index loveLevel - 1. For example,
				// level 1 gives love_level_state1 and level 5 gives love_level_state5, so the
				// mapping relies on levels from 1 to 5.
				final int levelTextArray[] = new int[] {
						R.string.love_level_state1, R.string.love_level_state2,
						R.string.love_level_state3, R.string.love_level_state4,
						R.string.love_level_state5 };

				starView.setLevelChangeCallBack(new LevelChangeListener() {
					@Override
					public void LevelChange(int loveLevel) {
						textsign.setText(levelTextArray[loveLevel - 1]);
					}
				});
				// The dialog opens at level 1 with selection enabled. The star view reports
				// changes through the callback above, which keeps the label in step.
				starView.setLoveLevel(1);
				starView.setSetChoseEnable(true);
				starView.setImageDrawable(R.drawable.star_friend,
						R.drawable.star_friend_gray);

				// The OK action is attached through setNegativeButton and Cancel through
				// setPositiveButton.
				dialog.setNegativeButton(R.string.btnOK,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog1,
									int which) {
								// 标记好友
								int iIntimacy = starView.getLoveLevel();
								// Sends the chosen level, the displayed user's id and the current
								// login id. In the callback, code 0 hides the follow icon, code 3
								// shows the already-a-friend toast, and any other code shows the
								// failure toast. The icon is hidden in all three cases.
								FollowApi.Mark(AddFriendsActivity.this,
										iIntimacy, user.getUser_id(),
										LoginUser.getLastLoginUser().getId(),
										new MarkCallback() {
											@Override
											public void onMarkdone(int code) {
												if (code == 0) {
													runOnUiThread(new Runnable() {

														@Override
														public void run() {
															imgviewFollow
																	.setVisibility(View.GONE);
														}
													});
												} else if (code == 3) {
													runOnUiThread(new Runnable() {

														@Override
														public void run() {
															ToastUtil
																	.Show(R.string.toast_has_add_to_friend);
															imgviewFollow
																	.setVisibility(View.GONE);
														}
													});
												} else {
													runOnUiThread(new Runnable() {

														@Override
														public void run() {
															ToastUtil
																	.Show(R.string.toast_failed);
															imgviewFollow
																	.setVisibility(View.GONE);
														}
													});
												}
											}
										});
							}
						});
				dialog.setPositiveButton(R.string.btnCancle,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog1,
									int which) {
								dialog.dismiss();
							}
						});
				dialog.setView(custom_view);
				dialog.create();
				dialog.show();
			}
		});
	}

	@Override
	public void onUserInfoGot(int pwd_authStatus, User authUser) {
		// Status 0 takes the found branch. user is assigned before the runnable is posted, so
		// showUserInfo inside it reads the new value.
		if (pwd_authStatus == 0) {
			user = authUser;
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					imgviewFollow.setVisibility(View.VISIBLE);

					layoutSearchPhoneResult.setVisibility(View.VISIBLE);
					layoutNoResult.setVisibility(View.GONE);

					showUserInfo();
				}
			});
		} else {
			// Any nonzero status shows the no-result panel. Its message is formatted with
			// searchPhone, and its follow button replaces any earlier listener.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					layoutSearchPhoneResult.setVisibility(View.GONE);
					layoutNoResult.setVisibility(View.VISIBLE);
					btnFollow.setVisibility(View.VISIBLE);
					txtviewTitleSign
							.setText(getResources().getString(R.string.toast_username_not_found,
									searchPhone));
					btnFollow.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// Following from the no-result panel always uses intimacy 1. It passes
							// searchPhone where the other dialog passes a user id.
							int iIntimacy = 1;
							// 标记好友
							FollowApi.Mark(AddFriendsActivity.this,
									iIntimacy, searchPhone, LoginUser
											.getLastLoginUser().getId(),
									new MarkCallback() {
										@Override
										public void onMarkdone(int code) {
											// The codes are handled as in the star dialog: 0 only
											// hides the button, 3 adds the already-a-friend toast,
											// and any other code adds the failure toast. The
											// button is hidden in every case.
											if (code == 0) {
												runOnUiThread(new Runnable() {

													@Override
													public void run() {
														btnFollow
																.setVisibility(View.GONE);
													}
												});
											} else if (code == 3) {
												runOnUiThread(new Runnable() {

													@Override
													public void run() {
														ToastUtil
																.Show(R.string.toast_has_add_to_friend);
														btnFollow
																.setVisibility(View.GONE);
													}

												});
											} else {
												runOnUiThread(new Runnable() {

													@Override
													public void run() {
														ToastUtil
																.Show(R.string.toast_failed);
														btnFollow
																.setVisibility(View.GONE);
													}
												});
											}
										}
									});
						}
					});
				}
			});
		}
	}

	@Override
	public void onBackPressed() {
		// Only finishes the activity. The title bar's left button routes here as well.
		finish();
	}
}
