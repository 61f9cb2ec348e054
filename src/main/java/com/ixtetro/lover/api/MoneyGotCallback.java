/*
 * Receives UserApi.getMyMoney's status code and an amount as a double.
 */
package com.ixtetro.lover.api;

public interface MoneyGotCallback {

	void onMoneyGot(int errCode, double money);
}
