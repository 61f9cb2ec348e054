/*
 * Forwards the error code and money amount returned for UserApi.exchangeMoney straight to the
 * caller's callback, with no dialog or cache handling.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lover.api.ExchangeMoneyCallback;

class MoneyExchangeCallback implements ExchangeMoneyCallback {
    final ExchangeMoneyCallback callback;

    MoneyExchangeCallback(ExchangeMoneyCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onMoneyExchange(int errcode, double money) {
        this.callback.onMoneyExchange(errcode, money);
    }
}
