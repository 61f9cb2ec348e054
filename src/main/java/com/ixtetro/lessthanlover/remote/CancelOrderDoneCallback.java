/*
 * Wraps a caller's order-cancel callback. When the client reports the result, it first dismisses
 * the loading dialog opened by UserApi.cancelOrder and then passes the error code through
 * unchanged.
 */
package com.ixtetro.lessthanlover.remote;

import android.content.Context;

import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.api.CancelOrderCallback;

class CancelOrderDoneCallback implements CancelOrderCallback {
    final Context context;
    final LoadingDialog dialog;
    final CancelOrderCallback callback;

    CancelOrderDoneCallback(Context context, LoadingDialog dialog, CancelOrderCallback callback) {
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onCancelOrder(int errocode) {
        // No dialog exists when cancelOrder was given a null context, so the context check skips
        // the dismiss.
        if (this.context != null && this.dialog != null && this.dialog.isShowing())
            this.dialog.dismiss();
        callback.onCancelOrder(errocode);
    }
}
