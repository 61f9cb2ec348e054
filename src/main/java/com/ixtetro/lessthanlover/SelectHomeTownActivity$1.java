package com.ixtetro.lessthanlover;

import android.view.View;

/**
 * Title-bar back action. It goes through onBackPressed so it acts exactly like the back key.
 */
final class SelectHomeTownActivity$1 implements View.OnClickListener {
	SelectHomeTownActivity$1(final SelectHomeTownActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(final View v) {
		activity.onBackPressed();
	}

	final SelectHomeTownActivity activity;
}
