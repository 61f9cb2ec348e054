/*
 * Receives FollowApi.getMyFollowerCount's status code and the count.
 */
package com.ixtetro.lover.api;

public interface FollowerCountCallback {

	void onGetFollowerCount(int errCode, int count);
}
