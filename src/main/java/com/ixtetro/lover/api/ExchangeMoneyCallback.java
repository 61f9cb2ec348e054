/*
 * Receives UserApi.exchangeMoney's status code and a money amount as a double.
 */
package com.ixtetro.lover.api;

public interface ExchangeMoneyCallback {

	/**
	 * 请求购买完成回调
	 * @param errCode
	 */
	void onMoneyExchange(int errCode,double money);
}
