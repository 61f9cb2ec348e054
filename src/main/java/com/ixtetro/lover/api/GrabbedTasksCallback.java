/*
 * Receives TaskApi.getMyGrabbedTasks results as a status code and Task2 list.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Task2;

import java.util.List;

public interface GrabbedTasksCallback {

	void onGetGrabbedTasks(int errCode, List<Task2> grabbedTasks);
}
