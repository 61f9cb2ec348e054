package com.yuntongxun.ecdemo.ui.chatting.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

/**
 * EditText that shows emojicons as they are typed, and gives access to its input connection so
 * a key (the emoji picker's delete) can be sent as the keyboard would.
 */
public class EmojiconEditText extends EditText {

	private InputConnection inputConnection;

	public EmojiconEditText(Context context) {
		super(context);
	}

	public EmojiconEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		int size = (int) getTextSize();
		EmojiconHelper.addEmojis(getContext(), getText(), size, size, 0, -1, false);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		inputConnection = super.onCreateInputConnection(outAttrs);
		return inputConnection;
	}

	/** The keyboard's connection, or a new one when no keyboard has asked for it yet. */
	public InputConnection getInputConnection() {
		if (inputConnection == null) {
			onCreateInputConnection(new EditorInfo());
		}
		return inputConnection;
	}
}
