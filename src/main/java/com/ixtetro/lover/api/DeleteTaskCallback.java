/*
 * Receives the status code from TaskApi.deleteTask.
 */
package com.ixtetro.lover.api;

public interface DeleteTaskCallback {

	void onDeleteTask(int errCode);

}
