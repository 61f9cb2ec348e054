/*
 * Backs a grid of up to eight user photos, with a trailing add cell after the photos while there
 * are fewer than eight. getView loads each photo with Glide into a rounded view and reports taps
 * through PhotoAdapterCallback.ChoseCallBack. The add cell shows a fixed background and reports
 * taps on its button through AddCallBack. getUserPhotos returns the same list object the adapter
 * reads.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixtetro.lover.model.Avatar;

import java.util.List;

public final class UserPhotoAdapter
  extends BaseAdapter
{
  PhotoAdapterCallback callback;
  private Context context;
  private LayoutInflater inflater;
  List<Avatar> photos;
  
  public UserPhotoAdapter(Context context, List<Avatar> photos, PhotoAdapterCallback callback)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.photos = photos;
    this.callback = callback;
  }
  
  // At most 8 cells; while there is room, the last cell is the add button.
  @Override
  public final int getCount()
  {
    if (this.photos == null) {
      return 1;
    }
    // 3 photos give 4 cells with the add cell at position 3; a null list gives only the add cell;
    // 8 or more photos give exactly 8 cells, so a ninth photo is not shown and no add cell
    // appears.
    if (this.photos.size() < 8) {
      return 1 + this.photos.size();
    }
    return 8;
  }
  
  @Override
  public final Object getItem(int position)
  {
    // Always null; the list itself is exposed through getUserPhotos instead.
    return null;
  }
  
  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }
  
  public final List<Avatar> getUserPhotos()
  {
    return this.photos;
  }
  
  @Override
  public final View getView(final int position, View convertView, ViewGroup parent)
  {
    PhotoViewHolder holder;
    if (convertView == null)
    {
      convertView = this.inflater.inflate(R.layout.item_grid_photo_wall, null);
      holder = new PhotoViewHolder(this);
      holder.photoView = ((RoundedImageView)convertView.findViewById(R.id.imgView));
      holder.deleteButton = ((Button)convertView.findViewById(R.id.butAdd));
      convertView.setTag(holder);
    }
    else
    {
      holder = (PhotoViewHolder)convertView.getTag();
    }
    if (this.photos != null && position < this.photos.size())
    {
      holder.photoView.setCornerRadius(this.context.getResources().getDimension(R.dimen.one_dp) * 10.0F);
      Glide.with(this.context).load(Uri.parse(this.photos.get(position).getUrl())).into(holder.photoView);
      // INVISIBLE hides the button while keeping the space it takes in the layout.
      holder.deleteButton.setVisibility(View.INVISIBLE);
      holder.photoView.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          if (UserPhotoAdapter.this.callback != null) {
            UserPhotoAdapter.this.callback.ChoseCallBack(UserPhotoAdapter.this.photos.get(position));
          }
        }
      });
    }
    else
    {
      holder.deleteButton.setVisibility(View.VISIBLE);
      holder.photoView.setCornerRadius(this.context.getResources().getDimension(R.dimen.one_dp) * 10.0F);
      holder.photoView.setImageResource(R.drawable.photo_add_bg);
      // Clearing the photo listener stops a recycled photo cell from still sending ChoseCallBack
      // once it becomes the add cell.
      holder.photoView.setOnClickListener(null);
      holder.deleteButton.setOnClickListener(new View.OnClickListener()
      {
        @Override
        public final void onClick(View view)
        {
          if (UserPhotoAdapter.this.callback != null) {
            UserPhotoAdapter.this.callback.AddCallBack();
          }
        }
      });
    }
    return convertView;
  }
}
