/*
 * Forwards the balance result of UserApi.getMyMoney unchanged to the caller's callback, adding no
 * other handling.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lover.api.MoneyGotCallback;

class MyMoneyCallback implements MoneyGotCallback {
    final MoneyGotCallback callback;

    MyMoneyCallback(MoneyGotCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onMoneyGot(int errcode, double money) {
        this.callback.onMoneyGot(errcode, money);
    }
}
