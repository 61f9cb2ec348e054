/*
 * Receives UserApi.generateOrderNum's status code and the order number string.
 */
package com.ixtetro.lover.api;

public interface OrderNumCallback {

	void onOrderNumGenerated(int errCode,
			String orderNum);
}
