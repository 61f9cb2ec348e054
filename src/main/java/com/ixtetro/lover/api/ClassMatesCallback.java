/*
 * Receives UserApi.searchClassMates results as a status code and UserProfile list.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.UserProfile;

import java.util.List;

public interface ClassMatesCallback {

	void onClassMatesSearched(int errCode, List<UserProfile> display);

}
