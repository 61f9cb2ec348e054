/*
 * Preserves List<Area2> in the class signature, so SearchSchoolCallback can decode the data field
 * into typed Area2 elements.
 */
package com.ixtetro.lover.api.client;

import com.alibaba.fastjson.TypeReference;
import com.ixtetro.lover.model.Area2;

import java.util.List;

final class SearchSchoolTypeReference extends TypeReference<List<Area2>> {

	final SearchSchoolCallback callback;

	SearchSchoolTypeReference(SearchSchoolCallback callback) {
		this.callback = callback;
	}
}
