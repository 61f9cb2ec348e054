package com.ixtetro.lover.api;

/**
 * 修改用户详细信息回调函数
 */
public interface ModifyUserDetailCallback {

	/**
	 * 修改用户详细信息回调函数
	 * @param errCode
	 */
	void onGotErrCode(int errCode);
}
