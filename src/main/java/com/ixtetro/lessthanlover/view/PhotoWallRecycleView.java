/*
 * Adds no behaviour to RecyclerView: both constructors only pass their arguments on, so layout and
 * scrolling come from the library and the adapter.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The photo strip of a user's profile.
 */
public class PhotoWallRecycleView extends RecyclerView {

	public PhotoWallRecycleView(Context context) {
		super(context);
	}

	public PhotoWallRecycleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
