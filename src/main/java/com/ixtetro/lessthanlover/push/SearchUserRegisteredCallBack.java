package com.ixtetro.lessthanlover.push;

import com.ixtetro.lover.model.UserProfile;

/**
 * Receives the profile when a searched-for user registers, after notifying.
 */
public abstract interface SearchUserRegisteredCallBack
{
  public abstract void onSearchUserRegistered(UserProfile paramUserProfile);
}
