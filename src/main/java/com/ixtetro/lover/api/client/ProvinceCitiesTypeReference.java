/*
 * Records List<City> as a runtime generic type, so ProvinceCitiesCallback can pass it to getData
 * instead of a raw List class.
 */
package com.ixtetro.lover.api.client;

import com.alibaba.fastjson.TypeReference;
import com.ixtetro.lover.model.City;

import java.util.List;

final class ProvinceCitiesTypeReference extends TypeReference<List<City>> {

	final ProvinceCitiesCallback callback;

	ProvinceCitiesTypeReference(ProvinceCitiesCallback callback) {
		this.callback = callback;
	}
}
