// Stands in for the Yuntongxun IM SDK's login parameters.
package com.yuntongxun.ecsdk;

public class ECInitParams {

	public enum LoginMode { AUTO, FORCE_LOGIN }

	public enum LoginAuthType { NORMAL_AUTH }

	String userid;
	String appKey;
	String token;
	ECDevice.OnECDeviceConnectListener connectListener;
	OnChatReceiveListener chatListener;

	public static ECInitParams createParams() {
		return new ECInitParams();
	}

	public void setUserid(String userid) { this.userid = userid; }

	public void setAppKey(String appKey) { this.appKey = appKey; }

	public void setToken(String token) { this.token = token; }

	/** The stand-in has one way to log in, so auth type and mode are only accepted. */
	public void setAuthType(LoginAuthType type) { }

	public void setMode(LoginMode mode) { }

	public void setOnDeviceConnectListener(ECDevice.OnECDeviceConnectListener l) { connectListener = l; }

	public void setOnChatReceiveListener(OnChatReceiveListener l) { chatListener = l; }

	public boolean validate() {
		return filled(userid) && filled(appKey) && filled(token);
	}

	private static boolean filled(String s) {
		return s != null && s.length() > 0;
	}
}
