/*
 * Listener that PushUtils notifies with the decoded MarkInfo of each type-1030 push.
 */
package com.ixtetro.lessthanlover.push;

import com.ixtetro.lover.model.MarkInfo;

public abstract interface BeMarkedCallBack
{
  public abstract void onMarked(MarkInfo paramMarkInfo);
}
