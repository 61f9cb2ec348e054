/*
 * Declares follow operations: marking a user, plus follower count, follower list and followee list
 * for a user id, each answered through its own callback.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.MarkUser;

public interface FollowApi {

	public abstract void mark(MarkUser markUser, MarkCallback callback);

	public abstract void getMyFollowerCount(long userId,
			FollowerCountCallback callback);

	public abstract void getMyFollowers(long userId,
			FollowersCallback callback);

	public abstract void getMyFollowee(long userId,
			FolloweeCallback callback);
}
