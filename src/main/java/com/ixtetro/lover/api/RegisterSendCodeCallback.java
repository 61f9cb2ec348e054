/*
 * Receives the status code from UserApi.registerSendCode.
 */
package com.ixtetro.lover.api;

/**
 * 获取注册验证码回调函数
 *
 */
public interface RegisterSendCodeCallback {
	void onGotErrCode(int errCode);
}
