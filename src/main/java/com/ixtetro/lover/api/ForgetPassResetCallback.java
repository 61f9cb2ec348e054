/*
 * Receives the status code from UserApi.forgetPassReset.
 */
package com.ixtetro.lover.api;

/**
 * 通过验证码重设密码回调函数
 */
public interface ForgetPassResetCallback {

	void onGotErrCode(int errCode);

}
