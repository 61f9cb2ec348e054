// Stand-in for Umeng social share's ShareAction: no platform client or network; share() records the share and reports success.
package com.umeng.socialize;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareAction {
	/** Test hook: the last share made. */
	public static volatile ShareAction last;

	public SHARE_MEDIA platform;
	public String title;
	public String text;
	public String imageUrl;
	public String targetUrl;
	private UMShareListener listener;

	/**
	 * The activity is ignored, since this stub opens no platform client.
	 */
	public ShareAction(Activity activity) {
	}

	public ShareAction setPlatform(SHARE_MEDIA platform) {
		this.platform = platform;
		return this;
	}

	public ShareAction withTitle(String title) {
		this.title = title;
		return this;
	}

	public ShareAction withText(String text) {
		this.text = text;
		return this;
	}

	public ShareAction withImage(String imageUrl) {
		this.imageUrl = imageUrl;
		return this;
	}

	public ShareAction withTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
		return this;
	}

	public ShareAction setCallback(UMShareListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Only onResult is ever called here. Umeng's ShareAction also reports failures and
	 * cancellations through onError and onCancel.
	 */
	public void share() {
		last = this;
		final UMShareListener l = listener;
		if (l != null) {
			new Handler(Looper.getMainLooper()).post(() -> l.onResult(platform));
		}
	}
}
