/*
 * Handles the reply to the grabbed-tasks query, delivering a status and a list of Task2 to
 * GrabbedTasksCallback. A list is built only on errcode 10000; the other paths pass null:
 * onFailure (-1), an unparsed reply (-2) and other errcodes (2).
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.api.GrabbedTasksCallback;
import com.ixtetro.lover.model.Task2;
import com.ixtetro.lover.net.ApiResponse;

import java.util.List;

final class GrabbedTasksRequestCallback extends RequestCallBack<String> {
	final TaskClient taskClient;

	private final GrabbedTasksCallback callback;

	GrabbedTasksRequestCallback(TaskClient taskClient, GrabbedTasksCallback callback) {
		this.taskClient = taskClient;

		this.callback = callback;
	}

	@Override
	public void onFailure(HttpException exception, String message) {
		callback.onGetGrabbedTasks(-1, null);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (responseInfo.statusCode == 200 && responseInfo.result != null) {
			ApiResponse llResponse = TaskClient.parseObject(responseInfo.result, ApiResponse.class);
			if (llResponse != null) {
				if (llResponse.getErrcode() == 10000) {
					// getData receives a GrabbedTasksTypeReference whose superclass type argument,
					// List<Task2>, fixes the element type that is built from the data.
					List<Task2> tasks = llResponse.getData(new GrabbedTasksTypeReference(this));
					callback.onGetGrabbedTasks(0, tasks);
				} else {
					callback.onGetGrabbedTasks(2, null);
				}

				return;
			}
		}

		callback.onGetGrabbedTasks(-2, null);
	}

};
