/*
 * Caches the ImageView of one EmojiAdapter cell and is kept as that cell's tag so a recycled view
 * skips findViewById.
 */
package com.ixtetro.lessthanlover.adapt;

import android.widget.ImageView;

public final class EmojiViewHolder
{
  final EmojiAdapter adapter;
  public ImageView imageView;
  
  public EmojiViewHolder(EmojiAdapter adapter)
  {
    this.adapter = adapter;
  }
}
