/*
 * Receives LoverApi.loadAreaSchools results as a status code and Area2 list.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Area2;

import java.util.List;

public interface AreaSchoolsCallback {

	void onAreaSchoolLoaded(int errCode, List<Area2> models);
}
