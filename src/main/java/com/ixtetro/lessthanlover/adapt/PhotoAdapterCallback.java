/*
 * UserPhotoAdapter calls AddCallBack from the add cell's button and ChoseCallBack with the tapped
 * photo.
 */
package com.ixtetro.lessthanlover.adapt;

import com.ixtetro.lover.model.Avatar;

public abstract interface PhotoAdapterCallback
{
  public abstract void AddCallBack();
  
  public abstract void ChoseCallBack(Avatar photo);
}
