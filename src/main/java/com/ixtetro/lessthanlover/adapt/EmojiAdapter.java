/*
 * Feeds a grid of emoji images from a list of EmojiInfo and adds one extra trailing cell that
 * shows a delete image. getView inflates a cell once, keeps its ImageView in an EmojiViewHolder
 * stored as the view's tag, and sets the image and click listener again on every call. Taps go to
 * the EmojiClickCallback: the trailing cell calls onEmojiDelClick, and any other cell passes that
 * emoji's id and name to onEmojiItemClick.
 */
package com.ixtetro.lessthanlover.adapt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.emoji.EmojiInfo;

import java.util.List;

public final class EmojiAdapter
  extends BaseAdapter
{
  EmojiClickCallback callback;
  List<EmojiInfo> emojis;
  private Context context;
  private LayoutInflater inflater;
  
  public EmojiAdapter(Context context, List<EmojiInfo> emojis, EmojiClickCallback callback)
  {
    this.context = context;
    this.inflater = LayoutInflater.from(context);
    this.emojis = emojis;
    this.callback = callback;
  }
  
  // The last cell is the delete key, so it comes on top of the emojis.
  @Override
  public final int getCount()
  {
    if (this.emojis == null) {
      return 0;
    }
    // With 20 emojis the count is 21 and position 20 is the delete key; a null list gives 0, so
    // there is no delete key either.
    return this.emojis.size() + 1;
  }
  
  @Override
  public final Object getItem(int position)
  {
    return this.emojis.get(position);
  }
  
  @Override
  public final long getItemId(int position)
  {
    return 0L;
  }
  
  @Override
  public final View getView(final int position, View convertView, ViewGroup parent)
  {
    EmojiViewHolder holder;
    if (convertView == null)
    {
      holder = new EmojiViewHolder(this);
      convertView = this.inflater.inflate(R.layout.item_emoji, null);
      holder.imageView = ((ImageView)convertView.findViewById(R.id.imgIcon));
      convertView.setTag(holder);
    }
    else
    {
      holder = (EmojiViewHolder)convertView.getTag();
    }
    if (getCount() - 1 == position) {
      holder.imageView.setImageResource(R.drawable.emoji_del_selector);
    } else {
      // The emoji's id is used directly as a drawable resource id, and the same value is what the
      // click callback receives.
      holder.imageView.setImageResource(this.emojis.get(position).getId());
    }
    holder.imageView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View view)
      {
        if (EmojiAdapter.this.getCount() - 1 == position)
        {
          EmojiAdapter.this.callback.onEmojiDelClick();
          return;
        }
        EmojiInfo emoji = EmojiAdapter.this.emojis.get(position);
        EmojiAdapter.this.callback.onEmojiItemClick(emoji.getId(), emoji.getEmojiName());
      }
    });
    return convertView;
  }
}
