/*
 * Receives UserApi.login's status code and a UserInfo2 object.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.UserInfo2;

public interface LoginCallback {

	void onLoginDone(int errCode, UserInfo2 userInfo);
}
