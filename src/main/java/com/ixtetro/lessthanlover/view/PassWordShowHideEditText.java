package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The password field of the login and register screens.
 */
public class PassWordShowHideEditText extends EditText {

	public PassWordShowHideEditText(Context context) {
		super(context);
	}

	public PassWordShowHideEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
