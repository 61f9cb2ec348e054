// Stand-in for Umeng push's IUmengRegisterCallback: gets the device token after enable.
package com.umeng.message;

public interface IUmengRegisterCallback {
	void onRegistered(String deviceToken);
}
