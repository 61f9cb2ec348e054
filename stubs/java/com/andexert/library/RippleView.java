// Stands in for RippleView (com.andexert.library): the app uses only View members on it (click
// listener, visibility), so it is a plain RelativeLayout without the ripple drawing.
package com.andexert.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class RippleView extends RelativeLayout {

	public RippleView(Context context) {
		super(context);
	}

	public RippleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
