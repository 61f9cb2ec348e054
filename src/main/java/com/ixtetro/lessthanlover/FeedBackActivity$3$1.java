package com.ixtetro.lessthanlover;

import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.SuggestListener;

/**
 * Same outcome as the title-bar path: 0 shows success and closes the form, anything else shows
 * failure and keeps it open.
 */
final class FeedBackActivity$3$1 implements SuggestListener
{
	final FeedBackActivity$3	clickListener;

	FeedBackActivity$3$1(FeedBackActivity$3 paramFeedBackActivity3)
	{
		clickListener = paramFeedBackActivity3;
	}

	@Override
	public final void onSuggestDone(int errcode)
	{
		if (errcode == 0)
		{
			ToastUtil.Show(R.string.feedback_commit_ok);
			clickListener.activity.finish();
		} else
		{
			ToastUtil.Show(R.string.feedback_commit_failed);
		}
	}
}
