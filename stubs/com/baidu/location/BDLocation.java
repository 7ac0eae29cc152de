/*
 * Stand-in for the Baidu location SDK's location (com.baidu.location), a device service that cannot
 * be had here. Called members only: the place the stand-in device reports.
 */
package com.baidu.location;

public class BDLocation {
	private final double latitude;
	private final double longitude;
	private final String addrStr;

	BDLocation(double latitude, double longitude, String addrStr) {
		this.latitude = latitude;
		this.longitude = longitude;
		this.addrStr = addrStr;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	/** Accuracy in metres: the stand-in device is exact. */
	public float getRadius() {
		return 0;
	}

	/** Heading in degrees: the stand-in device does not move. */
	public float getDerect() {
		return 0;
	}

	/** The address, when the option's address type is "all". */
	public String getAddrStr() {
		return addrStr;
	}
}
