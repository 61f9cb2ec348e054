package com.ixtetro.lessthanlover.emoji;

import com.ixtetro.lessthanlover.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The emojis the picker offers. Each stands for a Unicode emoji in the text, so a peer without
 * the drawables still sees it.
 */
public final class EmojiData {

	private static List<EmojiInfo> emojis;

	public static List<EmojiInfo> getAllEmojis() {
		if (emojis == null) {
			emojis = new ArrayList<>();
			emojis.add(new EmojiInfo(R.drawable.emoji_1, "\uD83D\uDE00"));
			emojis.add(new EmojiInfo(R.drawable.emoji_2, "\uD83D\uDE02"));
			emojis.add(new EmojiInfo(R.drawable.emoji_3, "\uD83D\uDE0D"));
			emojis.add(new EmojiInfo(R.drawable.emoji_4, "\uD83D\uDE18"));
			emojis.add(new EmojiInfo(R.drawable.emoji_5, "\uD83D\uDE2D"));
			emojis.add(new EmojiInfo(R.drawable.emoji_6, "\uD83D\uDE21"));
			emojis.add(new EmojiInfo(R.drawable.emoji_7, "\uD83D\uDC4D"));
			emojis.add(new EmojiInfo(R.drawable.emoji_8, "\u2764"));
		}
		return emojis;
	}
}
