/*
 * Receives LoverApi.loadCollegeDepartments results; the list is typed only as Object.
 */
package com.ixtetro.lover.api;

import java.util.List;

/**
 * 获取大学院系的回调接口
 * 
 */
public interface CollegeDepartmentsCallback {

	void onCollegeDepartmentLoaded(int errCode, List<Object> deptList);
}
