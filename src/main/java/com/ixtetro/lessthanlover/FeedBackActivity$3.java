package com.ixtetro.lessthanlover;

import android.view.View;

import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.remote.MiscApi;
import com.ixtetro.lessthanlover.view.ToastUtil;

/**
 * Handler for the layout's commit button. It runs the same validation and submission as the
 * title-bar commit.
 */
final class FeedBackActivity$3 implements View.OnClickListener
{
	final FeedBackActivity	activity;

	FeedBackActivity$3(FeedBackActivity paramFeedBackActivity)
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
			MiscApi.CommitSuggestion(activity.feedbackType, str,new FeedBackActivity$3$1(this));
	}
}
