/*
 * Receives TaskApi.getMySubmitTasks results as a status code and Task list.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Task;

import java.util.List;

public interface SubmitTasksCallback {

	void onGetSubmitTasks(int errCode, List<Task> submitsTasks);

}
