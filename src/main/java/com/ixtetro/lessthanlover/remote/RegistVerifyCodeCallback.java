/*
 * Relays the result of UserApi.RegisterVerifyCode. It dismisses the loading dialog shown while the
 * code was checked, then gives the error number to the caller's listener unchanged.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.api.RegisterVerifyCodeCallback;

class RegistVerifyCodeCallback implements RegisterVerifyCodeCallback {
    final LoadingDialog dialog;
    final RegisterVerifyCodeCallback listener;

    RegistVerifyCodeCallback(LoadingDialog dialog, RegisterVerifyCodeCallback listener) {
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onGotErrCode(int errorno) {
        if (this.dialog != null && this.dialog.isShowing())
            this.dialog.dismiss();
        this.listener.onGotErrCode(errorno);
    }
}
