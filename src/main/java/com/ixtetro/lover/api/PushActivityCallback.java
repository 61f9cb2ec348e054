/*
 * Receives the status code from LoverApi.pushActivity.
 */
package com.ixtetro.lover.api;

public interface PushActivityCallback {

	void onPushActivity(int errCode);
}
