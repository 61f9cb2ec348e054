// Stand-in for Baidu location's LocationClientOption: the options do not change what the stand-in device reports.
package com.baidu.location;

public class LocationClientOption {
	public enum LocationMode { Battery_Saving }

	public void setLocationMode(LocationMode mode) {
	}

	public void setCoorType(String type) {
	}

	public void setNeedDeviceDirect(boolean need) {
	}

	public void setIsNeedAddress(boolean need) {
	}

	public void setOpenGps(boolean open) {
	}
}
