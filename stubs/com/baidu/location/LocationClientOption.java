/*
 * Stand-in for the Baidu location SDK's client options (com.baidu.location), a device service that
 * cannot be had here. Called members only: what the stand-in client reads (address type, scan span).
 */
package com.baidu.location;

public class LocationClientOption {
	private String addrType;
	private String coorType;
	private boolean openGps;
	private int scanSpan;

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public String getAddrType() {
		return addrType;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public int getScanSpan() {
		return scanSpan;
	}
}
