/*
 * Passes the user looked up by IM token in UserApi.getUserInfoByIMToken straight to the caller's
 * callback, with no caching or dialog.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lover.api.UserInfoCallback;
import com.ixtetro.lover.model.User;

class UserInfoByIMTokenCallback implements UserInfoCallback {
    final UserInfoCallback callback;

    UserInfoByIMTokenCallback(UserInfoCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onUserInfoGot(int errcode, User userInfo) {
        callback.onUserInfoGot(errcode, userInfo);
    }
}
