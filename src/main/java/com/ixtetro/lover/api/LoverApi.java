/*
 * Declares lookups of places and schools, from provinces down to city areas, area schools and
 * college departments, plus school adding, keyword searches, activity pushing, suggestions and
 * share data. Every method returns nothing and hands its outcome to the callback or listener
 * passed as its last argument.
 */
package com.ixtetro.lover.api;

import com.ixtetro.lover.model.Area2;
import com.ixtetro.lover.model.Message2;

public interface LoverApi {

	/**
	 * 请求省份信息
	 */
	public abstract void loadProvinces(ProvincesCallback provincesCallback);

	/**
	 * 请求省市信息
	 */
	public abstract void loadProvinceCities(
			int provinceId, ProvinceCitiesCallback provinceCitiesCallback);

	/**
	 * 请求省市区县一二三级信息
	 */
	public abstract void loadProvinceCityAndArea(
			int provinceId,
			ProvinceCitiesCallback provinceCitiesCallback);

	/**
	 * 请求省内高校信息
	 */
	public abstract void loadProvinceColleges(
			int provinceId,
			ProvinceCollegesCallback parseCollegeInfoCallback);

	public abstract void loadCollegeDepartments(
			int collegeId,
			CollegeDepartmentsCallback parseCollegeDeptCallback);

	public abstract void addSchool(Area2 school,
			SchoolAddCallback callback);

	public abstract void pushActivity(long userId,
			PushActivityCallback callback);

	public abstract void suggest(Message2 msg,
			SuggestListener listener);

	public abstract void loadCityAreas(int cityId,
			CityAreasCallback cityAreasCallback);

	/**
	 * Takes both the city id and the area id, whereas loadCityAreas needs only the city id.
	 */
	public abstract void loadAreaSchools(int cityId,
			int areaId, AreaSchoolsCallback callback);

	public abstract void search_college(String keyword,
			SearchListener callback);

	public abstract void search_school(String keyword,
			UserSearchListener listener);

	public abstract void getUserShareData(long userId,
			ShareDataListener callback);
}
