/*
 * Receives LoverApi.loadCityAreas results as a status code and Area list.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Area;

import java.util.List;

public interface CityAreasCallback {

	void onCityAreasLoaded(int errCode, List<Area> areas);
}
