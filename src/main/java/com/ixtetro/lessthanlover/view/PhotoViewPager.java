/*
 * Adds no behaviour to ViewPager: both constructors only pass their arguments on, so paging and
 * measuring work exactly as the library's do.
 */
package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The pager of the full-screen photo previews.
 */
public class PhotoViewPager extends ViewPager {

	public PhotoViewPager(Context context) {
		super(context);
	}

	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
