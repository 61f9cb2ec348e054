/*
 * Static wrapper over FollowClient that caches the followee list and the follower count in static
 * fields shared by all callers. GetMyFollowee answers from memory or DataCache unless ignoreCache
 * is set; otherwise it fetches from the server, optionally behind a loading dialog, and saves the
 * reply to both caches. Each Mark overload sends a mark request and, on success, sets ignoreCache
 * so the next GetMyFollowee goes to the server. The user-id overload, and the contact overload
 * when the contact has a user id, also update the cached list in place and flag that user in
 * ChangeMarkCache.
 */
package com.ixtetro.lessthanlover.remote;

import android.content.Context;
import android.util.Log;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.adapt.ContactItem;
import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.storage2.ChangeMarkCache;
import com.ixtetro.lessthanlover.storage2.DataCache;
import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.api.FolloweeCallback;
import com.ixtetro.lover.api.FollowerCountCallback;
import com.ixtetro.lover.api.FollowersCallback;
import com.ixtetro.lover.api.MarkCallback;
import com.ixtetro.lover.api.client.FollowClient;
import com.ixtetro.lover.model.MarkInfo;
import com.ixtetro.lover.model.MarkUser;
import com.ixtetro.lover.model.UserDetail;

import java.util.List;

public final class FollowApi
{
	private static FollowClient api = new FollowClient(MyApplication.getAppContext());
	/**
	 * Zero doubles as "no count known yet"; getMyFollowerCount gives no immediate answer while it
	 * is zero.
	 */
	static int fansCount = 0;

	static List<UserDetail> cachedFollowees;
	static boolean ignoreCache = false;

	/**
	 * Empties the list object itself, so any caller still holding a reference from an earlier
	 * callback also sees it emptied; the DataCache copy is kept and is reloaded on the next
	 * GetMyFollowee.
	 */
	public static void Clear() {
		if (cachedFollowees != null) {
			cachedFollowees.clear();
			cachedFollowees = null;
		}
	}

	public static void GetMyFollowee(final Context context, final long user_id,final FolloweeCallback callback, final boolean silent) {

		// While ignoreCache is set, both the memory and the DataCache copies are skipped.
		if (!ignoreCache)
		{
			if (cachedFollowees == null)
			{
				cachedFollowees = DataCache.GetMyFollowee(user_id);
			}

			if (cachedFollowees != null) {
				// A cache hit calls back synchronously with result code 0 and shows no dialog.
				callback.onGetMyFollowee(0, cachedFollowees);
				return;
			}
		}

		final LoadingDialog dialog;
		// The dialog is shown only when a context is given and silent is false.
		if (context != null && !silent) {
			dialog = new LoadingDialog(context, R.style.dialog_normal);
			dialog.setMessage(R.string.alert_loading);
			dialog.show();
		} else {
			dialog = null;
		}

		Log.e("jdoe", "followClient.getMyFollowee begin");
		api.getMyFollowee(user_id,new FolloweeCallback() {

			@Override
			public void onGetMyFollowee(int resultCode,
									List<UserDetail> list) {
				Log.e("jdoe", "followClient.getMyFollowee end");
				if (context != null && dialog != null && dialog.isShowing()) {
					dialog.dismiss();
				}
				// ignoreCache is cleared only on success, so after a failure the next call goes to
				// the server again.
				if (resultCode == 0) {
					ignoreCache = false;
				}
				// The returned list is stored and saved for any result code.
				cachedFollowees = list;

				DataCache.SaveMyFollowee(cachedFollowees, user_id);
				callback.onGetMyFollowee(resultCode, cachedFollowees);
			}
		});
	}

	public static int getLastFansCount() {
		return fansCount;
	}

	public static void getLoveMe(final FollowersCallback callback) {

		api.getMyFollowers(LoginUser.getLastLoginUser().getId(), new FollowersCallback() {

			@Override
			public void onGetMyFollowers(int resultCode,
										 List<MarkInfo> followers) {
				if (resultCode == 0) {
					// The count changes only on a successful, non-empty reply; an empty list
					// leaves the previous count.
					if (followers != null && followers.size() > 0) {
						fansCount = followers.size();
					}
				}
				callback.onGetMyFollowers(resultCode,followers);
			}
		});

	}

	public static void getMyFollowerCount(final FollowerCountCallback callback) {

		// The callback can fire twice: once at once with the cached count, then again when the
		// server replies.
		if (fansCount > 0) {
			callback.onGetFollowerCount(0, fansCount);
		}

		// With no logged-in user, no request is sent and the callback gets only the cached count,
		// if there is one.
		if (LoginUser.getLastLoginUser() != null) {
			api.getMyFollowerCount(LoginUser.getLastLoginUser().getId(),
					new FollowerCountCallback() {

						@Override
						public void onGetFollowerCount(int resultCode,
								int followerCount) {
							if (resultCode == 0) {
								fansCount = followerCount;
							}
							callback.onGetFollowerCount(resultCode,
									followerCount);
						}
					});
		}
	}

	public static void Mark(Context context,final int mark_level, final long mark_user_id,final long user_id, final MarkCallback callback) {
		MarkUser mark_info = new MarkUser();
		mark_info.setMark_level(mark_level);
		mark_info.setMark_user_id(mark_user_id);
		mark_info.setUser_id(user_id);

		api.mark(mark_info, new MarkCallback() {

			@Override
			public void onMarkdone(int resultCode) {

				if (resultCode == 0) {
					ignoreCache = true;
					if (cachedFollowees != null && cachedFollowees.size() > 0) {
						// At most one entry changes: level 0 removes it and any other level
						// updates its mark; the break after a removal keeps the shifted indexes
						// from mattering.
						for (int i = 0; i < cachedFollowees.size(); i++) {
							if (cachedFollowees.get(i).getUser_id() == mark_user_id) {
								if (mark_level == 0)
									cachedFollowees.remove(i);
								else
									cachedFollowees.get(i).setMark(mark_level);
								
								// The list is saved to DataCache only when a matching entry was
								// found.
								DataCache.SaveMyFollowee(cachedFollowees, user_id);
								
								break;
							}
						}
					}
					// The user is flagged as changed even when they were not in the cached list.
					ChangeMarkCache.SetHasChange(mark_user_id);
				}
				callback.onMarkdone(resultCode);
			}
		});
	}

	public static void Mark(Context context,final int mark_level, final ContactItem contact,final long user_id, final MarkCallback callback) {
		MarkUser mark_info = new MarkUser();
		mark_info.setMark_level(mark_level);
		// The phone number is always sent, plus the user id for a registered contact or the
		// contact name otherwise.
		mark_info.setMark_user_phone(contact.getContacts().getPhoneNum());

		if (contact.getUserBaseInfo() != null) {
			mark_info.setMark_user_id(contact.getUserBaseInfo().getUser_id());
		} else {
			mark_info.setMark_user_name(contact.getContacts().getName());
		}
		mark_info.setUser_id(user_id);

		api.mark(mark_info, new MarkCallback() {

			@Override
			public void onMarkdone(int resultCode) {

				if (resultCode == 0) {
					ignoreCache = true;
					// For a contact with no user id, only ignoreCache changes locally.
					if (contact.getUserBaseInfo() != null) {
						if (cachedFollowees != null && cachedFollowees.size() > 0) {
						for (int i = 0; i < cachedFollowees.size(); i++) {
							if (cachedFollowees.get(i).getUser_id() == contact
									.getUserBaseInfo().getUser_id()) {
								if (mark_level == 0)
									cachedFollowees.remove(i);
								else
									cachedFollowees.get(i).setMark(mark_level);
								DataCache.SaveMyFollowee(cachedFollowees, user_id);
								break;
							}
						}
						}

						ChangeMarkCache.SetHasChange(contact.getUserBaseInfo()
								.getUser_id());
					}
				}
				callback.onMarkdone(resultCode);
			}
		});
	}

	public static void Mark(Context context, final int mark_level, final String phone, final long user_id,
			final MarkCallback callback) {
		MarkUser mark_info = new MarkUser();
		mark_info.setMark_level(mark_level);
		mark_info.setMark_user_phone(phone);
		// The phone number is sent as both the phone and the name.
		mark_info.setMark_user_name(phone);
		mark_info.setUser_id(user_id);

		api.mark(mark_info, new MarkCallback() {

			@Override
			public void onMarkdone(int resultCode) {
				if (resultCode == 0) {
					ignoreCache = true;
				}
				callback.onMarkdone(resultCode);
			}
		});

	}
	
	public static void setFansCount(int n)
	{
		fansCount = n;
	}

	public static void setIgnoreCache(boolean ignoreCache1) {
		ignoreCache = ignoreCache1;
	}
}
