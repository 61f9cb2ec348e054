/*
 * Holds per-row state for FollowMeAdapt: a MarkInfo user, its position, a count and a selected
 * flag.
 */
package com.ixtetro.lessthanlover.adapt;

import com.ixtetro.lover.model.MarkInfo;

final class FollowMeHolder
{
  final FollowMeAdapt adapter;
  public int count;
  public int position;
  public boolean selected;
  public MarkInfo user;
  
  FollowMeHolder(FollowMeAdapt adapter)
  {
    this.adapter = adapter;
  }
}
