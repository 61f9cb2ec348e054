/*
 * Relays the result of the password reset sent by UserApi.ResetPwd. It dismisses the loading
 * dialog shown when a context was given, then passes the error number to the caller's listener.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.api.ForgetPassResetCallback;

class ResetPwdCallback implements ForgetPassResetCallback {
    final LoadingDialog dialog;
    final ForgetPassResetCallback listener;

    ResetPwdCallback(LoadingDialog dialog, ForgetPassResetCallback listener) {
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
