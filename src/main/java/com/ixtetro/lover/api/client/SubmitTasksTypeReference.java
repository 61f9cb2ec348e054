/*
 * A named TypeReference subclass records List<Task> as its superclass type argument, so fastjson
 * builds Task elements when reading data.
 */
package com.ixtetro.lover.api.client;

import com.alibaba.fastjson.TypeReference;
import com.ixtetro.lover.model.Task;

import java.util.List;

final class SubmitTasksTypeReference extends TypeReference<List<Task>> {
	SubmitTasksTypeReference(SubmitTasksRequestCallback requestCallback) {
		this.requestCallback = requestCallback;
	}

	final SubmitTasksRequestCallback requestCallback;
}
