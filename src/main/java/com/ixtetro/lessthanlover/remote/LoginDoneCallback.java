/*
 * Relays the login result from UserApi.Login. It dismisses the loading dialog shown while the
 * request ran, then passes the error code and user info to the caller's callback unchanged.
 */
package com.ixtetro.lessthanlover.remote;

import android.content.Context;

import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.api.LoginCallback;
import com.ixtetro.lover.model.UserInfo2;

class LoginDoneCallback implements LoginCallback {
    final Context context;
    final LoadingDialog dialog;
    final LoginCallback callback;

    LoginDoneCallback(Context context, LoadingDialog dialog, LoginCallback callback) {
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onLoginDone(int errcode, UserInfo2 userinfo) {
        // No dialog exists when Login was called with a null context.
        if (this.context != null && this.dialog != null && this.dialog.isShowing())
            this.dialog.dismiss();
        callback.onLoginDone(errcode, userinfo);
    }
}
