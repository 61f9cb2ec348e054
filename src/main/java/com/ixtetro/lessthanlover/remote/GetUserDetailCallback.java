/*
 * Completes a server lookup from UserApi.getUserDetailInfo. It sets the user's ignoreCache flag
 * back to false so later lookups read DataCache again, saves the returned profile whatever the
 * error code, and then forwards the result.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lessthanlover.storage2.DataCache;
import com.ixtetro.lover.api.UserDetailCallback;
import com.ixtetro.lover.model.Profile;

class GetUserDetailCallback implements UserDetailCallback {
    final long userId;
    final UserDetailCallback callback;

    GetUserDetailCallback(long userId, UserDetailCallback callback) {
        this.userId = userId;
        this.callback = callback;
    }

    @Override
    public final void onUserDetailGot(int errcode, Profile profile) {
        UserApi.ignoreCache.put(this.userId, false);
        DataCache.SaveUserDetailInfo(profile);
        this.callback.onUserDetailGot(errcode, profile);
    }
}
