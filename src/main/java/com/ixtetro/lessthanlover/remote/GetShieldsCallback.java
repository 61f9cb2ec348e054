/*
 * Receives the shielded-user list requested by UserApi.GetShieldUser. On a zero error code it
 * stores the list in ShieldUserCache, and it then forwards the code and list to the caller in
 * every case.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lessthanlover.storage2.ShieldUserCache;
import com.ixtetro.lover.api.ShieldsCallback;
import com.ixtetro.lover.model.ImUser;

import java.util.List;

class GetShieldsCallback implements ShieldsCallback {
    final ShieldsCallback callback;

    GetShieldsCallback(ShieldsCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onGetShields(int errcode, List<ImUser> users) {
        if (errcode == 0) {
            ShieldUserCache.SaveShieldUser(users);
        }

        this.callback.onGetShields(errcode, users);
    }
}
