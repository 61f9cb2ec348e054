/*
 * Receives UserApi.resetVerifyToken's status code and a token string.
 */
package com.ixtetro.lover.api;

/**
 * 重置验证码
 *
 */
public interface ResetTokenCallback {
	void onResetToken(int errCode,String verifyToken);
}
