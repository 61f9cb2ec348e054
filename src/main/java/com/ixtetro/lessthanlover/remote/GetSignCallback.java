/*
 * Relays the sign string fetched for an order number by UserApi.getSign. It dismisses the loading
 * dialog shown there, then gives the error code and sign to the caller's callback.
 */
package com.ixtetro.lessthanlover.remote;

import android.content.Context;

import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.api.SignCallback;

class GetSignCallback implements SignCallback {
    final Context context;
    final LoadingDialog dialog;
    final SignCallback callback;

    GetSignCallback(Context context, LoadingDialog dialog, SignCallback callback) {
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
    }


    @Override
    public final void onSignGot(int errocode, String sign) {
        // Skipped when getSign had no context, since no dialog was created then.
        if (this.context != null && this.dialog != null && this.dialog.isShowing())
            this.dialog.dismiss();

        callback.onSignGot(errocode, sign);
    }
}
