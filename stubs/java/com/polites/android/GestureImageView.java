// Stands in for GestureImageView (com.polites.android): an ImageView. The stand-in does not zoom, so the
// picture always fits and can never be panned left or right.
package com.polites.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GestureImageView extends ImageView {

	public GestureImageView(Context context) {
		super(context);
	}

	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean ifCanLeft() {
		return false;
	}

	public boolean ifCanRight() {
		return false;
	}
}
