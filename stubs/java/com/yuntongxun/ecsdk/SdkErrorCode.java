// Stands in for the Yuntongxun IM SDK's result codes.
package com.yuntongxun.ecsdk;

public class SdkErrorCode {

	public static final int REQUEST_SUCCESS = 200;
}
