/*
 * Listener that PushUtils notifies with the decoded UserInfo of each type-1001 push.
 */
package com.ixtetro.lessthanlover.push;

import com.ixtetro.lover.model.UserInfo;

public abstract interface GetTaskCallBack
{
  public abstract void onTaskGet(UserInfo paramUserInfo);
}
