/*
 * Single-method callback that hands over the ContactItem to be followed.
 */
package com.ixtetro.lessthanlover.adapt;

public abstract interface FollowListener {
	public abstract void followUser(ContactItem item);
}
