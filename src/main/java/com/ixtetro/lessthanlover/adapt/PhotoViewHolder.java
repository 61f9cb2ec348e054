/*
 * Caches one UserPhotoAdapter cell's rounded photo view and the button that this adapter shows
 * only on the trailing add cell.
 */
package com.ixtetro.lessthanlover.adapt;

import android.widget.Button;

import com.makeramen.roundedimageview.RoundedImageView;

public final class PhotoViewHolder
{
  final UserPhotoAdapter adapter;
  public Button deleteButton;
  public RoundedImageView photoView;
  
  public PhotoViewHolder(UserPhotoAdapter adapter)
  {
    this.adapter = adapter;
  }
}
