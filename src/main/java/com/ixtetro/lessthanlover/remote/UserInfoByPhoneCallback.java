/*
 * Passes the user looked up by phone number in UserApi.getUserInfoByPhone straight to the caller's
 * callback, adding no caching or dialog step.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lover.api.UserInfoCallback;
import com.ixtetro.lover.model.User;

class UserInfoByPhoneCallback implements UserInfoCallback {
    final UserInfoCallback callback;

    UserInfoByPhoneCallback(UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onUserInfoGot(int errcode, User userInfo) {
        callback.onUserInfoGot(errcode, userInfo);
    }
}
