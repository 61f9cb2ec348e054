/*
 * TextView that runs every non-empty text through EmojiconHelper.addEmojis, passing its emoji
 * size, alignment, scale type and system-default flag. initAttributes reads these settings from
 * the Emojicon styleable, or uses the text size when there are no attributes. It then sets the
 * current text again so that the text is reprocessed with them.
 */
package com.yuntongxun.ecdemo.ui.chatting.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixtetro.lessthanlover.R;

/**
 * TextView that renders emojicons in its text.
 */
public class EmojiconTextView extends TextView {
	private int emojiSize;
	private int defaultTextSize;

	private int alignment = 0;
	private int scaleType = -1;

	private boolean useSystemDefault = false;

	public EmojiconTextView(Context context) {
		super(context);
		initAttributes(null);
	}

	public EmojiconTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttributes(attrs);
	}

	public EmojiconTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initAttributes(attrs);
	}

	private void initAttributes(AttributeSet attrs) {
		defaultTextSize = (int) getTextSize();
		if (attrs == null) {
			emojiSize = (int) getTextSize();
		} else {
			TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.Emojicon);
			emojiSize = (int) a.getDimension(0, getTextSize());
			alignment = a.getInteger(1, 0);
			scaleType = a.getInteger(2, -1);
			useSystemDefault = a.getBoolean(3, false);
			a.recycle();
		}
		setText(getText());
	}

	public void setEmojiconSize(int pixels) {
		emojiSize = pixels;
		// TextView's setText(CharSequence) forwards to the overridden two-argument setText, so the
		// new size is applied.
		super.setText(getText());
	}

	@Override
	public void setText(CharSequence text, BufferType type) {
		// Empty or null text skips the helper and goes straight to TextView.
		if (!TextUtils.isEmpty(text)) {
			SpannableStringBuilder builder = new SpannableStringBuilder(text);
			EmojiconHelper.addEmojis(getContext(), builder, emojiSize, defaultTextSize, alignment, scaleType, useSystemDefault);
			text = builder;
		}
		super.setText(text, type);
	}

	/**
	 * This only stores the flag; existing text is not reprocessed until setText is called again.
	 */
	public void setUseSystemDefault(boolean useSystemDefault) {
		this.useSystemDefault = useSystemDefault;
	}
}
