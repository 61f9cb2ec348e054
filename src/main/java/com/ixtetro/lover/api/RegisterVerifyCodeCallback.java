/*
 * Receives the status code from UserApi.registerVerifyCode.
 */
package com.ixtetro.lover.api;

/**
 * 校验注册验证码回调函数
 *
 */
public interface RegisterVerifyCodeCallback {
	void onGotErrCode(int errCode);
}
