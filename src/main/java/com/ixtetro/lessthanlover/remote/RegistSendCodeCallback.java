/*
 * Relays the result of the registration code request from UserApi.RegistSendVeriCode. It dismisses
 * the loading dialog that method always shows, then passes the error number to the caller's
 * listener.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.api.RegisterSendCodeCallback;

class RegistSendCodeCallback implements RegisterSendCodeCallback {
    final LoadingDialog dialog;
    final RegisterSendCodeCallback listener;

    RegistSendCodeCallback(LoadingDialog dialog, RegisterSendCodeCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onGotErrCode(int errorno) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        listener.onGotErrCode(errorno);
    }
}
