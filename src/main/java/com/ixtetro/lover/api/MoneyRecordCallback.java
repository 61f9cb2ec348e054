package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Order;

import java.util.List;

/**
 * 用户获取用户注值记录回调函数
 */
public interface MoneyRecordCallback {

	/**
	 * 用户获取用户注值记录回调函数
	 * @param errCode
	 * @param display
	 */
	void onGetMoneyRecord(int errCode, List<Order> display);

}
