package com.ixtetro.lover.api;

/**
 * 定单取消回调函数
 */
public interface CancelOrderCallback {

	/**
	 * 订单取消回调函数
	 */
	void onCancelOrder(int errCode);

}
