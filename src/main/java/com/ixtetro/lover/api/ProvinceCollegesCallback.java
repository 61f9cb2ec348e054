package com.ixtetro.lover.api;

import com.ixtetro.lover.model.County;

import java.util.List;

public interface ProvinceCollegesCallback {

	/**
	 * 某个省的学校信息加载完毕
	 * 
	 * @param errCode
	 * @param list
	 */
	void onProvinceCollegesLoaded(int errCode, List<County> list);

}
