/*
 * Forwards the order records fetched by UserApi.getMoneyRecord to the caller's callback as they
 * are, with the error code untouched and no dialog or cache step.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lover.api.MoneyRecordCallback;
import com.ixtetro.lover.model.Order;

import java.util.List;

class GetMoneyRecordCallback implements MoneyRecordCallback {
    final MoneyRecordCallback callback;

    GetMoneyRecordCallback(MoneyRecordCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onGetMoneyRecord(int errcode, List<Order> records) {
        callback.onGetMoneyRecord(errcode, records);
    }
}
