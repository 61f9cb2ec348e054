/*
 * Receives the status code from UserApi.register.
 */
package com.ixtetro.lover.api;

/**
 * 注册完成回调函数
 */
public interface RegisterCallback {
	void onGotErrCode(int errCode);
}
