package com.ixtetro.lessthanlover.emoji;

/**
 * One emoji: its drawable and the text that stands for it in a message.
 */
public final class EmojiInfo {

	private final int id;
	private final String emojiName;

	public EmojiInfo(int id, String emojiName) {
		this.id = id;
		this.emojiName = emojiName;
	}

	/** The drawable resource id. */
	public int getId() {
		return id;
	}

	public String getEmojiName() {
		return emojiName;
	}
}
