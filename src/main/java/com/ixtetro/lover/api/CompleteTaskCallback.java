/*
 * Receives the status code from TaskApi.completeTask.
 */
package com.ixtetro.lover.api;

public interface CompleteTaskCallback {

	void onCompleteTask(int errCode);
}
