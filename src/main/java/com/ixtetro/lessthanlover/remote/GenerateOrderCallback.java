/*
 * Relays the order number produced for UserApi.generateOrderNum. It first dismisses the loading
 * dialog that method showed, then passes the error code and order number to the caller unchanged.
 */
package com.ixtetro.lessthanlover.remote;

import android.content.Context;

import com.ixtetro.lessthanlover.view.LoadingDialog;
import com.ixtetro.lover.api.OrderNumCallback;

class GenerateOrderCallback implements OrderNumCallback {
    final Context context;
    final LoadingDialog dialog;
    final OrderNumCallback callback;

    GenerateOrderCallback(Context context, LoadingDialog dialog, OrderNumCallback callback) {
        this.context = context;
        this.dialog = dialog;
        this.callback = callback;
    }

    @Override
    public final void onOrderNumGenerated(int errcode, String orderNumber) {
        // The context check matches UserApi, which builds a dialog only when it is given a
        // context.
        if (this.context != null && this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        callback.onOrderNumGenerated(errcode, orderNumber);
    }
}
