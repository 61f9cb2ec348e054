// Stand-in for Baidu location's BDLocation: a fix (loc type 61 GPS, 161 network, 65 cached; 62 = no fix) with its address.
package com.baidu.location;

public class BDLocation {
	private int locType;
	private float radius;
	private String province;
	private String city;
	private String district;

	public int getLocType() {
		return locType;
	}

	public void setLocType(int locType) {
		this.locType = locType;
	}

	public float getRadius() {
		return radius;
	}

	public void setRadius(float radius) {
		this.radius = radius;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getDistrict() {
		return district;
	}

	public void setDistrict(String district) {
		this.district = district;
	}

	public String getAddrStr() {
		return (province == null ? "" : province) + (city == null ? "" : city) + (district == null ? "" : district);
	}
}
