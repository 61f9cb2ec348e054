/*
 * Listener that PushUtils notifies with the decoded MarkInfo of each type-1020 push.
 */
package com.ixtetro.lessthanlover.push;

import com.ixtetro.lover.model.MarkInfo;

public abstract interface MarkUserRegisteredCallBack
{
  public abstract void onMarkedUserRegistered(MarkInfo paramMarkInfo);
}
