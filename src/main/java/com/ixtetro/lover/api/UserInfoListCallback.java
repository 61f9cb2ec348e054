/*
 * Receives UserApi.getUsersByPhone results as a status code and User list.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.User;

import java.util.List;

public interface UserInfoListCallback {

	void onUserInfoGot(int errCode, List<User> dsplayInfoList);

}
