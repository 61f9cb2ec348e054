/*
 * Receives taps from EmojiAdapter: either the delete cell, or an emoji's id and name.
 */
package com.ixtetro.lessthanlover.adapt;

public abstract interface EmojiClickCallback
{
  public abstract void onEmojiDelClick();
  
  public abstract void onEmojiItemClick(int emojiId, String emojiName);
}
