/*
 * Receives the status code from TaskApi.grabTask.
 */
package com.ixtetro.lover.api;

public interface GrabTaskCallback {

	void onGrabTask(int errCode);

}
