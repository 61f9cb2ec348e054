/*
 * Keeps List<County> as a runtime generic type, so SearchCollegeCallback can have getData decode
 * search results into typed elements.
 */
package com.ixtetro.lover.api.client;

import com.alibaba.fastjson.TypeReference;
import com.ixtetro.lover.model.County;

import java.util.List;

final class SearchCollegeTypeReference extends TypeReference<List<County>> {

	final SearchCollegeCallback callback;

	SearchCollegeTypeReference(SearchCollegeCallback callback) {
		this.callback = callback;
	}
}
