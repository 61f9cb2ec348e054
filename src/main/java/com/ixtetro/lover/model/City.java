/*
 * One city in a province, city and area hierarchy: provinceID points to its parent province, and
 * areas holds child Area objects, each carrying a cityID of its own.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public final class City implements IJsonable {
	@JSONField(name = "provinceID")
	int provinceId;
	@JSONField(name = "cityID")
	int cityId;
	@JSONField(name = "city")
	String city;
	/**
	 * fastjson builds this list from the areas JSON array; it stays null when the key is absent.
	 */
	@JSONField(name = "areas")
	java.util.List<Area> areas;

	public final java.util.List<com.ixtetro.lover.model.Area> getAreas() {
		return areas;
	}

	public final String getCity() {
		return city;
	}

	public final int getCityID() {
		return cityId;
	}

	public final int getProvinceID() {
		return provinceId;
	}

	/**
	 * Keeps the caller's list reference, so later changes to that list show through getAreas.
	 */
	public final void setAreas(java.util.List<com.ixtetro.lover.model.Area> list) {
		areas = list;
	}

	public final void setCity(String string) {
		city = string;
	}

	public final void setCityID(int cityId) {
		this.cityId = cityId;
	}

	public final void setProvinceID(int provinceId) {
		this.provinceId = provinceId;
	}
}
