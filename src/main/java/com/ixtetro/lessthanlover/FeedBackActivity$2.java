package com.ixtetro.lessthanlover;

import android.view.View;

import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.remote.MiscApi;
import com.ixtetro.lessthanlover.view.ToastUtil;

/**
 * Title-bar commit: empty text only shows a hint. Otherwise the text and feedbackType are sent,
 * and the result arrives later.
 */
final class FeedBackActivity$2 implements View.OnClickListener
{
	final FeedBackActivity	activity;

	FeedBackActivity$2(FeedBackActivity paramFeedBackActivity)
	{
		activity = paramFeedBackActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		String str = activity.editContent.getText().toString();
		if (MiscUtils.IsEmptyString(str))
			ToastUtil.Show(R.string.feedback_content_hint);
		else
			MiscApi.CommitSuggestion(activity.feedbackType, str,new FeedBackActivity$2$1(this));
	}
}
