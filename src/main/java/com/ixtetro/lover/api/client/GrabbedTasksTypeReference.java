package com.ixtetro.lover.api.client;

import com.alibaba.fastjson.TypeReference;
import com.ixtetro.lover.model.Task2;

import java.util.List;

/**
 * Subclassing keeps the List<Task2> type so fastjson builds Task2 elements.
 */
final class GrabbedTasksTypeReference extends TypeReference<List<Task2>> {
	GrabbedTasksTypeReference(GrabbedTasksRequestCallback requestCallback) {
		this.requestCallback = requestCallback;
	}

	final GrabbedTasksRequestCallback requestCallback;
}
