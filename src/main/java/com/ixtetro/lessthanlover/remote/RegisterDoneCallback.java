/*
 * Final stage of registration. When the register request answers, it dismisses the dialog
 * PhotoSavedRunnable showed and hands the error code to the callback first given to
 * UserApi.Register.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.api.RegisterCallback;

class RegisterDoneCallback implements RegisterCallback {
    final PhotoSavedRunnable parent;
    final LoadingDialog dialog;

    RegisterDoneCallback(PhotoSavedRunnable parent, LoadingDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public final void onGotErrCode(int errcode) {
        if (this.dialog != null && this.dialog.isShowing())
            this.dialog.dismiss();

        this.parent.outer.callback.onGotErrCode(errcode);
    }
}
