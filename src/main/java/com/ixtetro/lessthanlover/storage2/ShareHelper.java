package com.ixtetro.lessthanlover.storage2;

import android.app.Activity;
import android.content.Intent;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Shares a link to WeChat, Moments, QQ or Qzone through the Umeng share API and toasts the
 * outcome.
 */
public final class ShareHelper {

	private static ShareHelper instance;

	private final UMShareListener listener = new UMShareListener() {

		@Override
		public void onResult(SHARE_MEDIA platform) {
			ToastUtil.Show(R.string.share_success);
		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			ToastUtil.Show(R.string.share_failed);
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			ToastUtil.Show(R.string.share_cancel);
		}
	};

	public static synchronized ShareHelper getInstance() {
		if (instance == null) {
			instance = new ShareHelper();
		}
		return instance;
	}

	/** Invites friends to the app on behalf of user, with the user's portrait. */
	public void share(Activity activity, SHARE_MEDIA media, LoginUser user) {
		share(activity, media, activity.getString(R.string.share_invite_title, user.getName()), user.getImgUrl(),
				activity.getString(R.string.share_invite_url) + "?user_id=" + user.getId());
	}

	public void share(Activity activity, SHARE_MEDIA media, String title, String icon, String url) {
		new ShareAction(activity).setPlatform(media).withTitle(title).withText(title)
				.withImage(icon).withTargetUrl(url).setCallback(listener).share();
	}

	/**
	 * Gets the results of the platform screens a share opened. The share stand-in opens none and
	 * reports through the listener, so nothing is left to do here.
	 */
	public void shareResult(int requestCode, int resultCode, Intent data) {
	}
}
