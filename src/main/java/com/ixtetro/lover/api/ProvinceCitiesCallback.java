/*
 * Receives a city list from both loadProvinceCities and loadProvinceCityAndArea.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.City;

import java.util.List;

public interface ProvinceCitiesCallback {

	void onProvinceCitiesLoaded(int errCode, List<City> list);

}
