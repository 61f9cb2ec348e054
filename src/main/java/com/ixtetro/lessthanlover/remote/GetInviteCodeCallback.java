/*
 * Passes the invite-code result from UserApi.getInviteCode straight to the caller's callback, with
 * no caching or dialog handling.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lover.api.InviteCodeCallback;

class GetInviteCodeCallback implements InviteCodeCallback {
    final InviteCodeCallback callback;

    GetInviteCodeCallback(InviteCodeCallback callback) {
        this.callback = callback;
    }


    @Override
    public final void onGetInviteCode(int errocode, String inviteCode) {
        callback.onGetInviteCode(errocode, inviteCode);

    }
}
