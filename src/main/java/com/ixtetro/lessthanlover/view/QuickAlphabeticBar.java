package com.ixtetro.lessthanlover.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The A-Z index bar of the contact list.
 */
public class QuickAlphabeticBar extends View {

	public QuickAlphabeticBar(Context context) {
		super(context);
	}

	public QuickAlphabeticBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The bar letter a sort key starts with: A-Z in upper case, anything else '#'. */
	public static char getCharByChar(char c) {
		c = Character.toUpperCase(c);
		return c >= 'A' && c <= 'Z' ? c : '#';
	}
}
