/*
 * Receives UserApi.searchFellows results as a status code and UserProfile list.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.UserProfile;

import java.util.List;

public interface FellowsCallback {

	void onFellowsSearched(int errCode, List<UserProfile> display);

}
