/*
 * Receives UserApi.getSign's status code and a sign string.
 */
package com.ixtetro.lover.api;

public interface SignCallback {

	void onSignGot(int errCode, String sign);
}
