/*
 * Receives UserApi.getUserDetailInfo's status code and a Profile object.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Profile;

public interface UserDetailCallback {

	void onUserDetailGot(int errCode, Profile detail);
}
