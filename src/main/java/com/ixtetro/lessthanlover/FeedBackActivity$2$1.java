package com.ixtetro.lessthanlover;

import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.SuggestListener;

/**
 * Submission result: errcode 0 closes the form. Any other code keeps it open with the text intact
 * for a retry.
 */
final class FeedBackActivity$2$1 implements SuggestListener
{
	final FeedBackActivity$2	clickListener;

	FeedBackActivity$2$1(FeedBackActivity$2 paramFeedBackActivity2)
	{
		clickListener = paramFeedBackActivity2;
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
