/*
 * Wraps a shield callback for UserApi.ShieldUser. A zero error code adds the user to
 * ShieldUserCache, and the code is forwarded to the caller's callback in every case.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lessthanlover.storage2.ShieldUserCache;
import com.ixtetro.lover.api.ShieldCallback;
import com.ixtetro.lover.model.ImUser;

class ShieldUserCallback implements ShieldCallback {
    final ImUser user;
    final ShieldCallback callback;

    ShieldUserCallback(ImUser user, ShieldCallback callback) {
        this.user = user;
        this.callback = callback;
    }

    @Override
    public final void onShieldDone(int errcode) {
        if (errcode == 0) {
            ShieldUserCache.AddShieldUser(this.user);
        }
        this.callback.onShieldDone(errcode);
    }
}
