/*
 * Receives FollowApi.getMyFollowers results as a status code and MarkInfo list.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.MarkInfo;

import java.util.List;

public interface FollowersCallback {

	void onGetMyFollowers(int errCode, List<MarkInfo> display);

}
