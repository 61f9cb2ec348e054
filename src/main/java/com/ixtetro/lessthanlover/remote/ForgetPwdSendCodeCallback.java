/*
 * Relays the result of the forgot-password code request from UserApi.FindPwdSendVeriCode. It
 * dismisses the loading dialog that method showed, then hands the error number to the caller's
 * listener.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.api.ForgetPassSendCodeCallback;

class ForgetPwdSendCodeCallback implements ForgetPassSendCodeCallback {
    final LoadingDialog dialog;
    final ForgetPassSendCodeCallback listener;

    ForgetPwdSendCodeCallback(LoadingDialog dialog, ForgetPassSendCodeCallback listener) {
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
