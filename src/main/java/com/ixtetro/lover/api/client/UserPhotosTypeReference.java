/*
 * Subclassing TypeReference fixes List<Avatar> as a readable superclass type argument, so fastjson
 * builds Avatar elements from the response data.
 */
package com.ixtetro.lover.api.client;

import com.alibaba.fastjson.TypeReference;
import com.ixtetro.lover.model.Avatar;

import java.util.List;

final class UserPhotosTypeReference extends TypeReference<List<Avatar>> {
	UserPhotosTypeReference(UserPhotosRequestCallback requestCallback) {
		this.requestCallback = requestCallback;
	}

	final UserPhotosRequestCallback requestCallback;
}
