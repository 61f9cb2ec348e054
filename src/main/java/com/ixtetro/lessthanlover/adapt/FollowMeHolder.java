package com.ixtetro.lessthanlover.adapt;

import com.ixtetro.lover.model.MarkInfo;

final class FollowMeHolder
{
  final FollowMeAdapt adapter;
  public int count;
  public int position;
  public boolean selected;
  public MarkInfo user;
  
  private FollowMeHolder(FollowMeAdapt adapter)
  {
    this.adapter = adapter;
  }
  
  /**
   * The byte argument is ignored; it only lets package code reach the private constructor.
   */
  FollowMeHolder(FollowMeAdapt adapter, byte unused)
  {
    this(adapter);
  }
}
