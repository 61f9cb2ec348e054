/*
 * Declares task operations: posting a Recruitment, grabbing, completing and deleting tasks, and
 * listing a user's grabbed or submitted tasks. Each method reports through its own callback.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Recruitment;

public interface TaskApi {

	public abstract void postTask(Recruitment recruitInfo,
			PostTaskCallback callback);

	public abstract void grabTask(long userId, long taskId,
			GrabTaskCallback callback);

	public abstract void completeTask(
			long taskId, CompleteTaskCallback callback);

	public abstract void deleteTask(long taskId,
			DeleteTaskCallback callback);

	public abstract void getMyGrabbedTasks(long userId,
			GrabbedTasksCallback callback);

	public abstract void getMySubmitTasks(long userId,
			SubmitTasksCallback callback);
}
