/*
 * Plain holder for one area entry, linked to its parent city by cityID; fastjson fills and reads
 * it through the names in the field annotations.
 */
package com.ixtetro.lover.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public final class Area implements IJsonable {
	/**
	 * The setters store values unchecked, so a JSON object without these keys leaves both ids at 0
	 * and area null.
	 */
	@JSONField(name = "cityID")
	int cityId;
	@JSONField(name = "areaID")
	int areaId;
	@JSONField(name = "area")
	String area;

	public final String getArea() {
		return area;
	}

	public final int getAreaID() {
		return areaId;
	}

	public final int getCityID() {
		return cityId;
	}

	public final void setArea(String string) {
		this.area = string;
	}

	public final void setAreaID(int areaId) {
		this.areaId = areaId;
	}

	public final void setCityID(int cityId) {
		this.cityId = cityId;
	}
}
