/*
 * Holds List<City> as a runtime generic type, so ProvinceCityAndAreaCallback can decode the data
 * field of a combined city and area reply into that list.
 */
package com.ixtetro.lover.api.client;

import com.alibaba.fastjson.TypeReference;
import com.ixtetro.lover.model.City;

import java.util.List;

final class ProvinceCityAndAreaTypeReference extends TypeReference<List<City>> {

	final ProvinceCityAndAreaCallback callback;

	ProvinceCityAndAreaTypeReference(ProvinceCityAndAreaCallback callback) {
		this.callback = callback;
	}
}
