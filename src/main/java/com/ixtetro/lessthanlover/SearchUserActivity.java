/*
 * Searches classmates or fellows of the logged-in user, marks the ones already followed, lets the
 * user follow a result at a chosen love level, and on back offers to save the keyword as a group.
 * onCreate wires the views. It then either fetches the followee list or shows a single user passed
 * in as JSON. onResume loads the user's profile and, when the needed school or hometown info
 * exists, starts a search with no keyword. The search and followee callbacks switch to the UI
 * thread with runOnUiThread. They rebuild searchItems from searchResults and followees by matching
 * user ids, then hand the list to the adapter. awaitingResult keeps onResume from reloading while
 * an edit screen started for a result is open.
 */
package com.ixtetro.lessthanlover;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.adapt.FollowUserListener;
import com.ixtetro.lessthanlover.adapt.SearchUserAdapt;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.IdentifiedItem;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.remote.FollowApi;
import com.ixtetro.lessthanlover.remote.UserApi;
import com.ixtetro.lessthanlover.storage.PreferenceHelper;
import com.ixtetro.lessthanlover.view.ConfirmDialog;
import com.ixtetro.lessthanlover.view.CustomDialogBuilder;
import com.ixtetro.lessthanlover.view.DialogBuilder;
import com.ixtetro.lessthanlover.view.LevelChangeListener;
import com.ixtetro.lessthanlover.view.LoveStarView;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.ClassMatesCallback;
import com.ixtetro.lover.api.FellowsCallback;
import com.ixtetro.lover.api.FolloweeCallback;
import com.ixtetro.lover.api.MarkCallback;
import com.ixtetro.lover.api.ModifyUserDetailCallback;
import com.ixtetro.lover.api.SaveSearchUserCallback;
import com.ixtetro.lover.api.UserDetailCallback;
import com.ixtetro.lover.api.client.UserClient;
import com.ixtetro.lover.model.Friend;
import com.ixtetro.lover.model.Profile;
import com.ixtetro.lover.model.UserBackground;
import com.ixtetro.lover.model.UserDetail;
import com.ixtetro.lover.model.UserProfile;

import java.util.ArrayList;
import java.util.List;

public class SearchUserActivity extends Activity implements FollowUserListener, FolloweeCallback, ClassMatesCallback,
		FellowsCallback {

	/**
	 * Assigned in onResume. The search listeners and callbacks read its id, so they rely on
	 * onResume having run and having found a logged-in user.
	 */
	LoginUser loginUser;
	@InjectView(R.id.img_left_icon)
	ImageView leftIcon;
	@InjectView(R.id.txt_left)
	TextView leftText;
	@InjectView(R.id.layout_right)
	RelativeLayout layoutRight;
	@InjectView(R.id.layout_search_school)
	RelativeLayout searchSchoolEdit;
	@InjectView(R.id.edtxt_search)
	EditText searchEdittext;
	@InjectView(R.id.imgview_delete)
	ImageView imgviewDelete;
	@InjectView(R.id.listview_search_result)
	ListView listviewSearchResult;
	@InjectView(R.id.layout_no_info)
	RelativeLayout layoutNoInfo;
	@InjectView(R.id.txt_no_info_warning)
	TextView txtNoInfoWarning;
	@InjectView(R.id.btn_complete_info)
	Button completeInfo;
	@InjectView(R.id.txt_no_result_notic)
	TextView noResultNotic;
	@InjectView(R.id.layout_no_result)
	RelativeLayout layoutNoResult;
	/**
	 * A value of 2 selects classmates and any other value selects fellows. It picks the texts, the
	 * edit screen, the search call and the saved-group type.
	 */
	int searchType;

	SearchUserAdapt resultAdapter;
	UserClient api;
	String searchKeyword;
	/**
	 * Raw list from the last search callback, null before the first one. onGetMyFollowee rebuilds
	 * the displayed items from it.
	 */
	List<UserProfile> searchResults;
	/**
	 * The list given to the adapter. Each rebuild clears and refills this same list object instead
	 * of replacing it.
	 */
	List<UserSearchResult> searchItems;
	// Set while an edit screen is open so onResume does not reload the detail
	boolean awaitingResult;
	/**
	 * Users the login user follows. A result is marked selected when its user id equals one of
	 * these ids.
	 */
	List<UserDetail> followees;
	/**
	 * The login user's profile, null until the first successful fetch. It decides whether
	 * searching is possible and supplies the text of the no-result messages.
	 */
	Profile userDetail;
	/**
	 * Non-null only when a single user came in through the "searchResult" extra. While it is set,
	 * loading the profile starts no keyword-less search, so that single entry stays on screen.
	 */
	UserProfile searchedUser;
	boolean fromPush;

	private ConfirmDialog backDialog;

	/**
	 * When the screen was opened with fromPush, starts MainPageActivity before finishing, so the
	 * main page follows this screen. Otherwise it only finishes.
	 */
	final void exitPage() {
		if (fromPush)
			startActivity(new Intent(SearchUserActivity.this, MainPageActivity.class));
		finish();
	}

	/**
	 * Called by the adapter, which receives this activity as its follow listener in onCreate.
	 * Confirming sends FollowApi.Mark with the chosen level. Error code 0 marks the matching rows,
	 * 3 shows the not-loved-yet toast, and any other code shows the failure toast.
	 */
	@Override
	public void followUser(final UserProfile resultUser) {
		final CustomDialogBuilder builder = new CustomDialogBuilder(this);

		View view = LayoutInflater.from(this).inflate(R.layout.view_love_level, null);
		final LoveStarView starView = (LoveStarView) view.findViewById(R.id.starview_love_level);
		final TextView levelText = (TextView) view.findViewById(R.id.txt_current_love_level);

		// Indexed by level minus one, so levels 1 to 5 map to entries 0 to 4. For example, level 3
		// shows text_love_level_3. A level outside 1 to 5 would throw
		// ArrayIndexOutOfBoundsException.
		final int[] levels = { R.string.text_love_level_1, R.string.text_love_level_2, R.string.text_love_level_3,
				R.string.text_love_level_4, R.string.text_love_level_5 };
		starView.setLevelChangeCallBack(new LevelChangeListener() {

			@Override
			public void LevelChange(int level) {
				levelText.setText(levels[level - 1]);
			}
		});
		starView.setLoveLevel(1);
		starView.setSetChoseEnable(true);
		starView.setImageDrawable(R.drawable.btn_hearts_1, R.drawable.btn_hearts);

		builder.setNegativeButton(R.string.text_confirm, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				// The level is read when confirm is pressed, so it reflects the last star the user
				// picked, not the initial 1.
				int level = starView.getLoveLevel();
				FollowApi.Mark(SearchUserActivity.this, level, resultUser.getUser_id(), LoginUser.getLastLoginUser()
						.getId(), new MarkCallback() {

					@Override
					public void onMarkdone(int errCode) {
						if (errCode == 0)
							runOnUiThread(new Runnable() {
								public void run() {
									// Every row with the followed user's id is marked, including
									// duplicates. The adapter is then refreshed with the same
									// list.
									for (UserSearchResult user : searchItems) {
										if (user.user.getUser_id() == resultUser.getUser_id()) {
											user.selected = true;
										}

									}
									resultAdapter.setSearchUserResults(searchItems);
									// Refetching followees makes onGetMyFollowee rebuild the rows
									// from searchResults and the server's list. Without search
									// results, only the local mark above exists.
									if (searchResults != null)
										FollowApi.GetMyFollowee(SearchUserActivity.this, LoginUser.getLastLoginUser()
												.getId(), SearchUserActivity.this, true);
								}
							});
						else if (errCode == 3) {
							ToastUtil.Show(R.string.fellow_not_love_yet);
						} else
							ToastUtil.Show(R.string.fellow_add_fail);
					}
				});
			}
		});

		builder.setPositiveButton(R.string.text_cancel, new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface arg0, int arg1) {
				builder.dismiss();
			}
		});

		builder.setView(view);
		builder.create();
		builder.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Android delivers onActivityResult before onResume. A cancelled edit clears the flag
		// here, so the onResume that follows reloads the profile. After a successful edit the flag
		// stays set, so onResume skips its reload and this method does the reload instead.
		if (resultCode != RESULT_OK)
			awaitingResult = false;
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			// Result of the school edit screen. The profile is fetched again after setIgnoreCache,
			// and a successful fetch clears awaitingResult.
			case 501: {
				UserApi.setIgnoreCache(loginUser.getId(), true);
				UserApi.getUserDetailInfo(loginUser.getId(), new UserDetailCallback() {

					@Override
					public void onUserDetailGot(int errCode, Profile detail) {
						if (errCode == 0) {
							SearchUserActivity.this.userDetail = detail;
							awaitingResult = false;
							((Activity) SearchUserActivity.this).runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// For classmates, at least one of college, high school or
									// middle school must be non-empty. For example, an empty
									// college with high school "B" still counts. For fellows, the
									// hometown must be non-empty. A null profile counts as having
									// no info.
									boolean hasInfo = true;
									if (userDetail != null) {
										if (searchType == 2) {
											if ((userDetail.getCollege() == null || userDetail.getCollege().length() <= 0)
													&& (userDetail.getHigh_school() == null || userDetail
															.getHigh_school().length() <= 0)
													&& (userDetail.getMiddle_school() == null || userDetail
															.getMiddle_school().length() <= 0)) {
												hasInfo = false;
											}

										} else {
											if (userDetail.getHometown() == null
													|| userDetail.getHometown().length() <= 0)
												hasInfo = false;
										}
									} else
										hasInfo = false;
									if (!hasInfo) {
										searchSchoolEdit.setVisibility(View.GONE);
										listviewSearchResult.setVisibility(View.GONE);
										layoutNoInfo.setVisibility(View.VISIBLE);

									} else {
										searchSchoolEdit.setVisibility(View.VISIBLE);
										listviewSearchResult.setVisibility(View.VISIBLE);
										layoutNoInfo.setVisibility(View.GONE);

										// Searches with a null keyword and page 0, unless a single
										// passed-in user is being shown.
										if (searchType == 2) {
											if (searchedUser == null)
												api.searchClassMates(loginUser.getId(), null, 0, SearchUserActivity.this);
										} else {
											if (userDetail == null) {
												searchSchoolEdit.setVisibility(View.GONE);
												listviewSearchResult.setVisibility(View.GONE);
												layoutNoInfo.setVisibility(View.VISIBLE);
											} else {
												if (searchedUser == null)
													api.searchFellows(loginUser.getId(), null, 0, SearchUserActivity.this);
											}
										}
									}
								}
							});
						}
					}
				});
				break;
			}
			// Result of the hometown picker. The chosen item arrives as JSON in the
			// "search_result" extra, and both it and userDetail must be non-null here.
			case 401: {
				IdentifiedItem hometownItem = JSON.parseObject(data.getStringExtra("search_result"),
						IdentifiedItem.class);
				// Every id field except hometown is set to -1. Company and position are copied
				// from the current profile, and the hometown gets the picked item's id.
				UserBackground back = new UserBackground();
				back.setCity(-1);
				back.setCollege(-1);
				back.setCompany(userDetail.getCompany());
				back.setDepartment(-1);
				back.setEarning(-1);
				back.setGrade(-1);
				back.setHigh_school(-1);
				back.setHometown(hometownItem.getId());
				back.setMiddle_school(-1);
				back.setPosition(userDetail.getPosition());
				back.setUser_id(loginUser.getId());

				UserApi.setIgnoreCache(loginUser.getId(), true);
				api.modifyUserDetailData(back, new ModifyUserDetailCallback() {

					@Override
					public void onGotErrCode(int errCode) {
						if (errCode == 0) {
							// The profile is refetched only after the modify call returns 0. The
							// same info check and search as in the school branch follow.
							UserApi.getUserDetailInfo(loginUser.getId(), new UserDetailCallback() {

								@Override
								public void onUserDetailGot(int errCode, Profile user) {
									if (errCode == 0) {
										userDetail = user;
										awaitingResult = false;
										((Activity) SearchUserActivity.this).runOnUiThread(new Runnable() {

											@Override
											public void run() {

												boolean hasInfo = true;
												if (userDetail != null) {
													if (searchType == 2) {
														if ((userDetail.getCollege() == null || userDetail
																.getCollege().length() <= 0)
																&& (userDetail.getHigh_school() == null || userDetail
																		.getHigh_school().length() <= 0)
																&& (userDetail.getMiddle_school() == null || userDetail
																		.getMiddle_school().length() <= 0)) {
															hasInfo = false;
														}

													} else {
														if (userDetail.getHometown() == null
																|| userDetail.getHometown().length() <= 0)
															hasInfo = false;
													}
												} else
													hasInfo = false;
												if (!hasInfo) {
													searchSchoolEdit.setVisibility(View.GONE);
													listviewSearchResult.setVisibility(View.GONE);
													layoutNoInfo.setVisibility(View.VISIBLE);

												} else {
													searchSchoolEdit.setVisibility(View.VISIBLE);
													listviewSearchResult.setVisibility(View.VISIBLE);
													layoutNoInfo.setVisibility(View.GONE);

													if (searchType == 2) {
														if (searchedUser == null)
															api.searchClassMates(loginUser.getId(), null, 0,
																	SearchUserActivity.this);
													} else {
														if (userDetail == null) {
															searchSchoolEdit.setVisibility(View.GONE);
															listviewSearchResult.setVisibility(View.GONE);
															layoutNoInfo.setVisibility(View.VISIBLE);
														} else {
															if (searchedUser == null)
																api.searchFellows(loginUser.getId(), null, 0,
																		SearchUserActivity.this);
														}
													}

												}
											}

										});
									}
								}
							});

						}

					}
				});

				break;
			}
			}
		}
	}

	@Override
	public void onBackPressed() {
		// A dialog already showing is dismissed first, so a repeated back press builds a fresh
		// one instead of stacking another.
		if (backDialog != null && backDialog.isShowing())
			backDialog.dismiss();
		backDialog = null;

		// Offer to save the current keyword as a group before leaving
		if (searchKeyword != null && searchKeyword.length() >= 2) {
			// The dialog is built on each press. Its title text holds the current keyword.
			if (backDialog == null) {
				DialogBuilder builder = new DialogBuilder(SearchUserActivity.this);
				builder.setTitle(R.string.text_save_friends_group_notice);
				View view = LayoutInflater.from(this).inflate(R.layout.view_save_user_group_notice, null);
				TextView txtFriendsGroupTitle = (TextView) view.findViewById(R.id.txt_friends_group_title);
				TextView txtLastSearchTitle = (TextView) view.findViewById(R.id.txt_last_save_friend_group);
				// The "last saved" line shows the previous keyword stored for this search type,
				// and is hidden when none has been stored.
				if (searchType == 2) {
					txtFriendsGroupTitle.setText(getString(R.string.text_save_class_mates_group, searchKeyword));
					if (PreferenceHelper.geSharePrefHelper().getLastSavedClassmateSearch() != null)
						txtLastSearchTitle.setText(getString(R.string.text_last_search_name,
								PreferenceHelper.geSharePrefHelper().getLastSavedClassmateSearch()));
					else
						txtLastSearchTitle.setVisibility(View.GONE);
				} else {
					txtFriendsGroupTitle.setText(getString(R.string.text_save_fellow_group, searchKeyword));
					if (PreferenceHelper.geSharePrefHelper().getLastSavedFellowSearch() != null)
						txtLastSearchTitle.setText(getString(R.string.text_last_search_name,
								PreferenceHelper.geSharePrefHelper().getLastSavedFellowSearch()));
					else
						txtLastSearchTitle.setVisibility(View.GONE);
				}
				builder.setView(view);
				builder.setNegativeButton(R.string.text_confirm, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The group is named after the keyword and typed with searchType. After a
						// successful save, the keyword is stored as the last saved search for that
						// type.
						Friend friendGroup = new Friend();
						friendGroup.setName(searchKeyword);
						friendGroup.setUser_id(LoginUser.getLastLoginUser().getId());
						friendGroup.setType(searchType);
						api.saveSearchUser(friendGroup, new SaveSearchUserCallback() {

							@Override
							public void onGotErrCode(int errCode) {
								int msg = R.string.text_save_friend_group_faild;
								if (errCode == 0) {
									msg = R.string.text_save_friend_group_successfully;
									if (searchType == 2) {
										PreferenceHelper.geSharePrefHelper().setLastSavedClassmateSearch(searchKeyword);
									} else {
										PreferenceHelper.geSharePrefHelper().setLastSavedFellowSearch(searchKeyword);
									}
								}

								final int result = msg;
								// The toast and exitPage run on the UI thread once the save
								// answers, whether it succeeded or not. The dialog itself is
								// dismissed right away.
								runOnUiThread(new Runnable() {

									@Override
									public void run() {
										Toast.makeText(SearchUserActivity.this, result, Toast.LENGTH_SHORT).show();
										exitPage();
									}
								});
							}
						});
						dialog.dismiss();
					}
				});
				builder.setPositiveButton(R.string.btn_not_save, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// Declining leaves at once, with nothing saved.
						exitPage();
						dialog.dismiss();
					}
				});
				backDialog = builder.create();
			}
			backDialog.show();
		} else {
			exitPage();
		}
	}

	/**
	 * A nonzero errCode changes nothing on screen.
	 */
	@Override
	public void onClassMatesSearched(int errCode, final List<UserProfile> users) {
		if (errCode == 0) {
			((Activity) SearchUserActivity.this).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					if ((users == null || users.size() == 0)) {
						layoutNoResult.setVisibility(View.VISIBLE);
						String text = "";
						// The non-empty school names are joined with " - ". For example, college
						// "A", high school "B" and no middle school give "A - B".
						if (userDetail.getCollege() != null && userDetail.getCollege().length() > 0) {
							text += "";
							text += (text.length() != 0 ? " - " : "") + userDetail.getCollege();
						}
						if (userDetail.getHigh_school() != null && userDetail.getHigh_school().length() > 0) {
							text += (text.length() != 0 ? " - " : "") + userDetail.getHigh_school();
						}
						if (userDetail.getMiddle_school() != null && userDetail.getMiddle_school().length() > 0) {
							text += (text.length() != 0 ? " - " : "") + userDetail.getMiddle_school();
						}
						noResultNotic.setText(getString(R.string.text_search_no_result_notic, text));
						listviewSearchResult.setVisibility(View.GONE);
					} else {
						layoutNoResult.setVisibility(View.GONE);
						listviewSearchResult.setVisibility(View.VISIBLE);
					}

					searchResults = users;
					if (searchItems == null)
						searchItems = new ArrayList<UserSearchResult>();
					// The same rebuild appears in onFellowsSearched and onGetMyFollowee. With no
					// followees loaded, every row stays unselected.
					if (searchResults == null || searchResults.size() == 0)
						searchItems.clear();
					else {
						searchItems.clear();
						for (UserProfile user : searchResults) {
							UserSearchResult result = new UserSearchResult(SearchUserActivity.this);
							result.user = user;
							searchItems.add(result);
							if (followees == null || followees.size() == 0)
								continue;
							for (UserDetail item : followees) {
								if (item.getUser_id() == user.getUser_id()) {
									result.selected = true;
									break;
								}
							}
						}
					}
					resultAdapter.setSearchUserResults(searchItems);
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setContentView must come before ButterKnife.inject, because the injector looks the views
		// up in that layout.
		setContentView(R.layout.activity_search_user);
		ButterKnife.inject(this);

		api = new UserClient(MyApplication.getAppContext());

		Intent intent = getIntent();
		// The "search_persion" extra defaults to 2, which means classmates. The "searchResult"
		// extra, when present, holds one user as JSON.
		searchType = intent.getIntExtra("search_persion", 2);
		String user = intent.getStringExtra("searchResult");
		fromPush = getIntent().getBooleanExtra("fromPush", false);

		layoutRight.setVisibility(View.GONE);
		leftIcon.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// The left icon behaves like the back key, including the save-group dialog.
				onBackPressed();
			}
		});
		leftText.setVisibility(View.VISIBLE);
		if (searchType == 2) {
			leftText.setText(R.string.text_schoolmate);
			txtNoInfoWarning.setText(R.string.text_search_school_mate_wraning);
			completeInfo.setText(R.string.text_complete_school_info);
		} else {
			leftText.setText(R.string.text_fellow);
			txtNoInfoWarning.setText(R.string.text_search_fellow_wraning);
			completeInfo.setText(R.string.text_complete_hometown_info);
		}
		completeInfo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if (searchType == 2) {
					Intent intent = new Intent(SearchUserActivity.this, SchoolDetailEditActivity.class);
					// Request codes 501 and 401 are the ones matched in onActivityResult. Setting
					// awaitingResult stops the onResume that runs on return from reloading before
					// the result is handled.
					startActivityForResult(intent, 501);
					awaitingResult = true;

				} else {
					Intent intent = new Intent(SearchUserActivity.this, SelectHomeTownActivity.class);
					startActivityForResult(intent, 401);
					awaitingResult = true;
				}

			}
		});
		// The adapter starts with no list and receives this activity as its follow listener.
		resultAdapter = new SearchUserAdapt(this, null, searchType, this);
		listviewSearchResult.setAdapter(resultAdapter);
		imgviewDelete.setVisibility(View.GONE);
		imgviewDelete.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				searchEdittext.setText("");
			}
		});
		searchEdittext.setHint(R.string.text_enter_key_word);
		searchEdittext.setOnEditorActionListener(new OnEditorActionListener() {

			@Override
			public boolean onEditorAction(TextView arg0, int arg1, KeyEvent arg2) {
				// The editor action searches once the trimmed text is longer than one character.
				// Results go straight to this activity, without the keyword check the text watcher
				// applies. It always returns true, consuming the action.
				String keyword = arg0.getText().toString().trim();
				if (keyword.length() > 1) {
					searchKeyword = keyword;
					if (searchType == 2) {
						api.searchClassMates(loginUser.getId(), searchKeyword, 0, SearchUserActivity.this);
					} else {
						api.searchFellows(loginUser.getId(), searchKeyword, 0, SearchUserActivity.this);
					}

				}
				return true;
			}
		});
		searchEdittext.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
				String s = arg0.toString().trim();
				if (s.length() == 0)
					imgviewDelete.setVisibility(View.GONE);
				else
					imgviewDelete.setVisibility(View.VISIBLE);
				// Each edit that leaves two or more characters sends a request. Only a response
				// whose keyword is still current fills the list.
				if (s.length() > 1) {
					searchKeyword = s;
					// The keyword is captured per request. If the user types "ab" then "abc", a
					// late answer for "ab" no longer equals searchKeyword and is dropped.
					final String keyword = s;
					if (searchType == 2) {
						api.searchClassMates(loginUser.getId(), searchKeyword, 0, new ClassMatesCallback() {

							@Override
							public void onClassMatesSearched(int errCode, List<UserProfile> users) {
								if (keyword.equals(searchKeyword))
									SearchUserActivity.this.onClassMatesSearched(errCode, users);
							}
						});
					} else {
						api.searchFellows(loginUser.getId(), searchKeyword, 0, new FellowsCallback() {

							@Override
							public void onFellowsSearched(int errCode, List<UserProfile> users) {
								if (keyword.equals(searchKeyword))
									SearchUserActivity.this.onFellowsSearched(errCode, users);
							}
						});
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});
		// Without a passed user, only followees are fetched here, and the first search comes from
		// onResume. With one, that user is shown as a single unselected row, and searchedUser then
		// blocks onResume's automatic search.
		if (user == null)
			FollowApi.GetMyFollowee(this, LoginUser.getLastLoginUser().getId(), this, true);
		else {
			if (searchItems == null)
				searchItems = new ArrayList<UserSearchResult>();
			UserSearchResult result = new UserSearchResult(this);
			result.selected = false;
			searchedUser = JSON.parseObject(user, UserProfile.class);
			result.user = searchedUser;
			searchItems.add(result);

			resultAdapter.setSearchUserResults(searchItems);
		}
	}

	@Override
	public void onFellowsSearched(int errCode, final List<UserProfile> users) {
		if (errCode == 0) {
			((Activity) SearchUserActivity.this).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Same flow as onClassMatesSearched, except that the no-result text holds only
					// the hometown, or is empty when there is none.
					if (users == null || users.size() == 0) {
						layoutNoResult.setVisibility(View.VISIBLE);
						String text = "";
						if (userDetail.getHometown() != null && userDetail.getHometown().length() > 0) {
							text += userDetail.getHometown();
						}
						noResultNotic.setText(getString(R.string.text_search_no_result_notic_fellow, text));
						listviewSearchResult.setVisibility(View.GONE);
					} else {
						layoutNoResult.setVisibility(View.GONE);
						listviewSearchResult.setVisibility(View.VISIBLE);
					}

					searchResults = users;
					if (searchItems == null)
						searchItems = new ArrayList<UserSearchResult>();
					if (searchResults == null || searchResults.size() == 0)
						searchItems.clear();
					else {
						searchItems.clear();
						for (UserProfile user : searchResults) {
							UserSearchResult result = new UserSearchResult(SearchUserActivity.this);
							result.user = user;
							searchItems.add(result);
							if (followees == null || followees.size() == 0)
								continue;
							for (UserDetail item : followees) {
								if (item.getUser_id() == user.getUser_id()) {
									result.selected = true;
									break;
								}
							}
						}
					}
					resultAdapter.setSearchUserResults(searchItems);
				}
			});
		}
	}

	@Override
	public void onGetMyFollowee(int errCode, final List<UserDetail> followees) {
		if (errCode == 0) {
			((Activity) SearchUserActivity.this).runOnUiThread(new Runnable() {

				@Override
				public void run() {
					SearchUserActivity.this.followees = followees;
					if (searchItems == null)
						searchItems = new ArrayList<UserSearchResult>();
					if (searchResults == null || searchResults.size() == 0)
						searchItems.clear();
					else {
						searchItems.clear();
						for (UserProfile user : searchResults) {
							UserSearchResult result = new UserSearchResult(SearchUserActivity.this);
							result.user = user;
							searchItems.add(result);
							if (SearchUserActivity.this.followees == null || SearchUserActivity.this.followees.size() == 0)
								continue;
							for (UserDetail item : SearchUserActivity.this.followees) {
								if (item.getUser_id() == user.getUser_id()) {
									result.selected = true;
									break;
								}
							}
						}
					}
					resultAdapter.setSearchUserResults(searchItems);
				}
			});
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Skipped while an edit screen's result is pending. With no logged-in user nothing is
		// loaded. This path never clears awaitingResult; only onActivityResult does.
		if (!awaitingResult) {
			loginUser = LoginUser.getLastLoginUser();
			if (loginUser != null)
				UserApi.getUserDetailInfo(loginUser.getId(), new UserDetailCallback() {

					@Override
					public void onUserDetailGot(int errCode, Profile detail) {
						if (errCode == 0) {
							SearchUserActivity.this.userDetail = detail;
							((Activity) SearchUserActivity.this).runOnUiThread(new Runnable() {

								@Override
								public void run() {
									// The same info check as in onActivityResult decides between
									// the search views and the complete-your-info panel.
									boolean hasInfo = true;
									if (userDetail != null) {
										if (searchType == 2) {
											if ((userDetail.getCollege() == null || userDetail.getCollege().length() <= 0)
													&& (userDetail.getHigh_school() == null || userDetail
															.getHigh_school().length() <= 0)
													&& (userDetail.getMiddle_school() == null || userDetail
															.getMiddle_school().length() <= 0)) {
												hasInfo = false;
											}

										} else {
											if (userDetail.getHometown() == null
													|| userDetail.getHometown().length() <= 0)
												hasInfo = false;
										}
									} else
										hasInfo = false;
									if (!hasInfo) {
										searchSchoolEdit.setVisibility(View.GONE);
										listviewSearchResult.setVisibility(View.GONE);
										layoutNoInfo.setVisibility(View.VISIBLE);

									} else {
										searchSchoolEdit.setVisibility(View.VISIBLE);
										listviewSearchResult.setVisibility(View.VISIBLE);
										layoutNoInfo.setVisibility(View.GONE);

										if (searchType == 2) {
											if (searchedUser == null)
												api.searchClassMates(loginUser.getId(), null, 0, SearchUserActivity.this);
										} else {
											if (userDetail == null) {
												searchSchoolEdit.setVisibility(View.GONE);
												listviewSearchResult.setVisibility(View.GONE);
												layoutNoInfo.setVisibility(View.VISIBLE);
											} else {
												if (searchedUser == null)
													api.searchFellows(loginUser.getId(), null, 0, SearchUserActivity.this);
											}
										}

									}
								}
							});
						}
					}
				});

		}
	}

}
