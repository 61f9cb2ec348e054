/*
 * Task operations against the task backend: posting, deleting, completing and grabbing tasks, and
 * listing a user's grabbed or submitted tasks. Each method appends an endpoint to taskUrl, posts a
 * body through this class's own NetClient and hands the reply to a matching RequestCallBack.
 * Results therefore come back asynchronously through the caller's callback rather than as return
 * values.
 */
package com.ixtetro.lover.api.client;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.ixtetro.lover.api.CompleteTaskCallback;
import com.ixtetro.lover.api.DeleteTaskCallback;
import com.ixtetro.lover.api.GrabTaskCallback;
import com.ixtetro.lover.api.GrabbedTasksCallback;
import com.ixtetro.lover.api.PostTaskCallback;
import com.ixtetro.lover.api.SubmitTasksCallback;
import com.ixtetro.lover.api.TaskApi;
import com.ixtetro.lover.model.Recruitment;
import com.ixtetro.lover.net.NetClient;

public final class TaskClient extends BaseClient implements TaskApi {
	/**
	 * Resolved once at class load from the inherited enabled flag, choosing the test server root
	 * over the production one.
	 */
	private static final String taskUrl = enabled ? testServerUrl + "/lessthanlover/tjtt/task" : serverUrl + "/lessthanlover/tjtt/task";							// 任务后台根URL

	/**
	 * A NetClient held by this class, separate from the inherited apiClient that PhotoClient posts
	 * through.
	 */
	private NetClient httpClient;

	public TaskClient(Context context) {
		this.httpClient = new NetClient(context);

		this.context = context;
	}

	@Override
	public void completeTask(long taskId, CompleteTaskCallback callback) {
		String url = taskUrl + "/complete_task";
		JSONObject json = new JSONObject();
		// The body carries only task_id; completeTask and deleteTask post this same shape to
		// different endpoints.
		json.put("task_id", taskId);
		httpClient.doPost(url, json, new CompleteTaskRequestCallback(this, callback));
	}

	@Override
	public void deleteTask(long taskId, DeleteTaskCallback callback) {
		String url = taskUrl + "/delete_task";
		JSONObject json = new JSONObject();
		json.put("task_id", taskId);
		httpClient.doPost(url, json, new DeleteTaskRequestCallback(this, callback));
	}

	@Override
	public void getMyGrabbedTasks(long userId, GrabbedTasksCallback callback) {
		String url = taskUrl + "/get_my_grab_tasks";
		JSONObject json = new JSONObject();
		json.put("user_id", userId);
		httpClient.doPost(url, json, new GrabbedTasksRequestCallback(this, callback));
	}

	@Override
	public void getMySubmitTasks(long userId, SubmitTasksCallback callback) {
		String url = taskUrl + "/get_my_submit_tasks";
		JSONObject json = new JSONObject();
		json.put("user_id", userId);
		httpClient.doPost(url, json, new SubmitTasksRequestCallback(this, callback));
	}

	@Override
	public void grabTask(long userId, long tasK_id, GrabTaskCallback callback) {
		String url = taskUrl + "/grab_task";
		JSONObject json = new JSONObject();
		json.put("user_id", userId);
		json.put("task_id", tasK_id);
		httpClient.doPost(url, json, new GrabTaskRequestCallback(this, callback));
	}

	@Override
	public void postTask(Recruitment recruitment, PostTaskCallback callback) {
		String url = taskUrl + "/post_task";
		// The Recruitment is passed to doPost as is, rather than wrapped in a JSONObject like the
		// other requests.
		httpClient.doPost(url, recruitment, new PostTaskRequestCallback(this, callback));
	}

}
