/*
 * Receives a User from getUserInfoByPhone or getUserInfoByIMToken, with a status code.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.User;

public interface UserInfoCallback {

	void onUserInfoGot(int errCode, User myInfo);

}
