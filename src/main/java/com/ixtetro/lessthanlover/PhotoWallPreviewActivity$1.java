package com.ixtetro.lessthanlover;

import android.view.View;

/**
 * Finish button. It closes the preview without returning any result.
 */
final class PhotoWallPreviewActivity$1 implements View.OnClickListener {

	final PhotoWallPreviewActivity activity;

	PhotoWallPreviewActivity$1(PhotoWallPreviewActivity photowallpreviewactivity) {
		super();
		activity = photowallpreviewactivity;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
