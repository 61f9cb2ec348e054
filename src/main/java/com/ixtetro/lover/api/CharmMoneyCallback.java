/*
 * Receives UserApi.getCharmMoney's status code and an amount as a double.
 */
package com.ixtetro.lover.api;

public interface CharmMoneyCallback {

	void onCharmMoneyGot(int errCode, double charmMoney);
}
