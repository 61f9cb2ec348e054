package com.ixtetro.lover.api;

/**
 * 修改用户基本信息回调函数
 */
public interface ModifyUserBaseCallback {
	/**
	 * 修改用户基本信息回调函数
	 * @param errCode
	 */
	void onGotErrCode(int errCode);
}
