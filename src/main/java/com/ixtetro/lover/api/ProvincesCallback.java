/*
 * Receives LoverApi.loadProvinces results as a status code and Province list.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Province;

import java.util.List;

public interface ProvincesCallback {

	void onProvincesLoaded(int errCode, List<Province> provinces);

}
