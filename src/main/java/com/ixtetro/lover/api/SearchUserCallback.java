/*
 * Receives UserApi.searchUser results as a status code and UserProfile list.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.UserProfile;

import java.util.List;

public interface SearchUserCallback {

	void onSearchUserDone(int errCode, List<UserProfile> users);

}
