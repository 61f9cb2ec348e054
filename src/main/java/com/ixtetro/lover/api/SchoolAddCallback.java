/*
 * Receives the status code from LoverApi.addSchool.
 */
package com.ixtetro.lover.api;

public interface SchoolAddCallback {

	void onSchoolAdd(int errCode);

}
