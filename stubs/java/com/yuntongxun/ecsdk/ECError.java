// Stands in for the Yuntongxun IM SDK's error result (code 200 is success).
package com.yuntongxun.ecsdk;

public class ECError {

	public int errorCode;
	public String errorMsg;

	public ECError(int errorCode, String errorMsg) {
		this.errorCode = errorCode;
		this.errorMsg = errorMsg;
	}

	static ECError ok() {
		return new ECError(SdkErrorCode.REQUEST_SUCCESS, "");
	}
}
