package com.ixtetro.lessthanlover;

import android.view.View;

/**
 * Title-bar back action: closes the form without sending anything.
 */
final class FeedBackActivity$1 implements View.OnClickListener
{
	final FeedBackActivity	activity;

	FeedBackActivity$1(FeedBackActivity paramFeedBackActivity)
	{
		activity = paramFeedBackActivity;
	}

	@Override
	public final void onClick(View paramView)
	{
		activity.finish();
	}
}
