/*
 * Shows a list of Avatar photos as a RecyclerView grid of square, rounded images that Glide loads
 * from each photo's URL. onCreateViewHolder sizes each cell from the parent's measured width, and
 * onBindViewHolder loads the image and sets a tap handler. A tap opens PhotoWallPreviewActivity
 * with the whole list serialized to JSON, the tapped position, and deleting turned off.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.ixtetro.lessthanlover.PhotoWallPreviewActivity;
import com.ixtetro.lover.model.Avatar;

import java.util.List;

public final class PhotoWallAdapter
  extends RecyclerView.Adapter<RoundedImageHolder>
{
  Context context;
  private LayoutInflater inflater;
  List<Avatar> photos;
  
  public PhotoWallAdapter(Context context, List<Avatar> photos)
  {
    this.inflater = LayoutInflater.from(context);
    this.context = context;
    this.photos = photos;
  }
  
  @Override
  public final int getItemCount()
  {
    if (this.photos == null) {
      return 0;
    }
    return this.photos.size();
  }
  
  @Override
  public final void onBindViewHolder(RoundedImageHolder holder, final int position)
  {
    // The corner radius is ten times the one_dp dimension, so it scales with screen density.
    holder.avatar.setCornerRadius(this.context.getResources().getDimension(R.dimen.one_dp) * 10.0F);
    Glide.with(this.context).load(Uri.parse(this.photos.get(position).getUrl())).into(holder.avatar);
    holder.avatar.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        Intent intent = new Intent().setClass(PhotoWallAdapter.this.context, PhotoWallPreviewActivity.class);
        // The full list is sent rather than only the tapped photo, and the tapped position travels
        // as a separate extra.
        intent.putExtra("UserPhoto", JSON.toJSONString(PhotoWallAdapter.this.photos));
        intent.putExtra("Postion", position);
        intent.putExtra("ShowDelete", false);
        PhotoWallAdapter.this.context.startActivity(intent);
      }
    });
  }
  
  @Override
  public final RoundedImageHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    View view = this.inflater.inflate(R.layout.item_photo_wall, parent, false);
    RoundedImageHolder holder = new RoundedImageHolder(view);
    holder.avatar = ((RoundedImageView)view.findViewById(R.id.imgView));
    holder.placeholder = ((RelativeLayout)view.findViewById(R.id.itemRoot));
    // Square cells, four per row of the parent's width.
    holder.placeholder.getLayoutParams().width = (parent.getMeasuredWidth() / 4);
    // For a parent 1080 px wide, both sides become 270 px; if the parent has not been measured
    // yet, its measured width is 0 and so is the cell.
    holder.placeholder.getLayoutParams().height = (parent.getMeasuredWidth() / 4);
    return holder;
  }
}
