/*
 * Delivers the result of the submitted-tasks query to SubmitTasksCallback as a status with an
 * optional list of Task. onFailure gives -1, a reply without a 200 status, a body or a parseable
 * ApiResponse gives -2, and another errcode gives 2, each with a null list.
 */
package com.ixtetro.lover.api.client;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.ixtetro.lover.api.SubmitTasksCallback;
import com.ixtetro.lover.model.Task;
import com.ixtetro.lover.net.ApiResponse;

import java.util.List;

final class SubmitTasksRequestCallback extends RequestCallBack<String> {
	final TaskClient taskClient;

	private final SubmitTasksCallback callback;

	SubmitTasksRequestCallback(TaskClient taskClient, SubmitTasksCallback callback) {
		this.taskClient = taskClient;

		this.callback = callback;
	}

	@Override
	public void onFailure(HttpException exception, String message) {
		callback.onGetSubmitTasks(-1, null);
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		if (responseInfo.statusCode == 200 && responseInfo.result != null) {
			ApiResponse llResponse = TaskClient.parseObject(responseInfo.result, ApiResponse.class);
			if (llResponse != null) {

				if (llResponse.getErrcode() == 10000) {
					// Only errcode 10000 reads the data field, and it uses
					// SubmitTasksTypeReference so that the elements are built as Task objects.
					List<Task> tasks = llResponse.getData(new SubmitTasksTypeReference(this));
					callback.onGetSubmitTasks(0, tasks);
				} else {
					callback.onGetSubmitTasks(2, null);
				}

				return;
			}
		}

		callback.onGetSubmitTasks(-2, null);
	}

};
