package com.yuntongxun.ecdemo.ui.chatting.base;

import android.content.Context;
import android.text.Spannable;
import android.text.Spanned;

import com.ixtetro.lessthanlover.emoji.EmojiData;
import com.ixtetro.lessthanlover.emoji.EmojiInfo;

/**
 * Puts an EmojiconSpan over every emoji name of EmojiData found in a text.
 */
public final class EmojiconHelper {

	/**
	 * Old emojicon spans are removed first, so the text can be processed again after an edit. With
	 * useSystemDefault the text is left to the system font. alignment and scaleType are not used.
	 */
	public static void addEmojis(Context context, Spannable text, int emojiSize, int textSize, int alignment, int scaleType, boolean useSystemDefault) {
		for (EmojiconSpan span : text.getSpans(0, text.length(), EmojiconSpan.class)) {
			text.removeSpan(span);
		}
		if (useSystemDefault) {
			return;
		}
		String s = text.toString();
		for (EmojiInfo emoji : EmojiData.getAllEmojis()) {
			String name = emoji.getEmojiName();
			for (int i = s.indexOf(name); i >= 0; i = s.indexOf(name, i + name.length())) {
				text.setSpan(new EmojiconSpan(context, emoji.getId(), emojiSize, textSize), i, i + name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			}
		}
	}
}
