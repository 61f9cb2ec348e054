/*
 * Receives FollowApi.getMyFollowee results as a status code and UserDetail list.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.UserDetail;

import java.util.List;

public interface FolloweeCallback {

	void onGetMyFollowee(int errCode, List<UserDetail> followee);

}
