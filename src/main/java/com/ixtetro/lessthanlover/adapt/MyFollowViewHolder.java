/*
 * Caches the views of one MyFollowAdapt row so they are looked up once per inflated view: avatar,
 * name, age, star, title, time, emoji-capable content text, an action button, a container layout
 * and the row's root view.
 */
package com.ixtetro.lessthanlover.adapt;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetro.lessthanlover.view.LayoutAge;
import com.ixtetro.lessthanlover.view.LoveStarView;
import com.yuntongxun.ecdemo.ui.chatting.base.EmojiconTextView;

import de.hdodenhof.circleimageview.CircleImageView;

public final class MyFollowViewHolder
{
  final MyFollowAdapt adapter;
  public LayoutAge ageView;
  public Button actionButton;
  public CircleImageView avatarView;
  public EmojiconTextView contentView;
  public LinearLayout container;
  public TextView nameView;
  public View rootView;
  public LoveStarView starView;
  public TextView timeView;
  public TextView titleView;
  
  public MyFollowViewHolder(MyFollowAdapt adapter)
  {
    this.adapter = adapter;
  }
}
