package com.ixtetro.lover.api.client;

import com.alibaba.fastjson.TypeReference;
import com.ixtetro.lover.model.GrabbedTask;

import java.util.List;

/**
 * Subclassing keeps the List<GrabbedTask> type so fastjson builds GrabbedTask elements.
 */
final class GrabbedTasksTypeReference extends TypeReference<List<GrabbedTask>> {
	GrabbedTasksTypeReference(GrabbedTasksRequestCallback requestCallback) {
		this.requestCallback = requestCallback;
	}

	final GrabbedTasksRequestCallback requestCallback;
}
