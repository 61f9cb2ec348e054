/*
 * Holds a location as id, country, province, city and district, read and written by fastjson under
 * the names in its annotations.
 */
package com.ixtetro.lessthanlover.location;

import com.alibaba.fastjson.annotation.JSONField;
import com.ixtetro.lover.common.IJsonable;

public class LocationInfo implements IJsonable{
	
	@JSONField(name = "id")
	int id;
	@JSONField(name = "city")
	String city;
	@JSONField(name = "country")
	String country;
	@JSONField(name = "district")
	String district;
	@JSONField(name = "province")
	String province;

	public LocationInfo() {
	}
	
	/**
	 * The city, district and province getters store and return an empty string in place of null,
	 * so they never return null; getCountry can return null.
	 */
	public String getCity() {
		if(city == null)
		{
			city = "";
		}
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getDistrict() {
		if(district == null)
		{
			district = "";
		}
		return district;
	}

	public int getId() {
		return id;
	}

	public String getProvince() {
		if(province == null)
		{
			province = "";
		}
		return province;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setProvince(String province) {
		this.province = province;
	}

}
