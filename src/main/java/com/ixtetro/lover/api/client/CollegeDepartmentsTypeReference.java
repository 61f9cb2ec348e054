/*
 * Keeps List<Object> as a runtime type for CollegeDepartmentsCallback, so getData receives the
 * exact generic type to decode into.
 */
package com.ixtetro.lover.api.client;

import com.alibaba.fastjson.TypeReference;

import java.util.List;

final class CollegeDepartmentsTypeReference extends TypeReference<List<Object>> {

	final CollegeDepartmentsCallback callback;

	CollegeDepartmentsTypeReference(CollegeDepartmentsCallback callback) {
		this.callback = callback;
	}
}
