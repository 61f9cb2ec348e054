/*
 * Wraps a cancel-shield callback for UserApi.DelShieldUser. When the result arrives, a zero error
 * code removes the user from ShieldUserCache, and the code is then forwarded to the caller's
 * callback in every case.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lessthanlover.storage2.ShieldUserCache;
import com.ixtetro.lover.api.CancelShieldCallback;
import com.ixtetro.lover.model.ImUser;

class CancelShieldUserCallback implements CancelShieldCallback {
    final ImUser user;
    final CancelShieldCallback callback;

    CancelShieldUserCallback(ImUser user, CancelShieldCallback callback) {
        this.user = user;
        this.callback = callback;

    }

    @Override
    public final void onCancelShieldDone(int errcode) {
        if (errcode == 0) {
            ShieldUserCache.DelShieldUser(this.user);
        }

        this.callback.onCancelShieldDone(errcode);
    }
}
