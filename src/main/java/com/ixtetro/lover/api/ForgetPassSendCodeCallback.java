/*
 * Receives the status code from UserApi.forgetPassSendCode.
 */
package com.ixtetro.lover.api;

/**
 * 获取验证码回调函数
 */
public interface ForgetPassSendCodeCallback {

	void onGotErrCode(int errCode);

}
