/*
 * Caches the views of one FileGridAdapter cell: the label shown only at position 0, and the
 * container holding the image and selection checkbox for file cells.
 */
package com.ixtetro.lessthanlover.adapt;

import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.lessthanlover.view.GlideImgView;

public final class FileViewHolder
{
  final FileGridAdapter adapter;
  public CheckBox checkBox;
  public RelativeLayout container;
  public GlideImgView imageView;
  public TextView labelView;
  
  public FileViewHolder(FileGridAdapter adapter)
  {
    this.adapter = adapter;
  }
}
