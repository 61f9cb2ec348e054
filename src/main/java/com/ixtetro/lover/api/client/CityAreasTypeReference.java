/*
 * Carries the List<Area> generic type at runtime, so CityAreasCallback can decode the data field
 * as that list rather than as a raw List.
 */
package com.ixtetro.lover.api.client;

import com.alibaba.fastjson.TypeReference;
import com.ixtetro.lover.model.Area;

import java.util.List;

final class CityAreasTypeReference extends TypeReference<List<Area>> {

	final CityAreasCallback callback;

	CityAreasTypeReference(CityAreasCallback callback) {
		this.callback = callback;
	}
}
