/*
 * Place found by search, Serializable so it can be put into an Intent or Bundle.
 */
package com.example.searchapp.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

/**
 * 搜索到的地点：名称、地址、电话、经纬度；Distance 是距离、价格、评分的 json（ResuiltItemBeanBean）
 */
public class ResoultMapBean extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Name;
	private String Address;
	private String Telephone;
	/**
	 * Latitude and longitude are strings and must be parsed, for example with Double.parseDouble,
	 * before use as coordinates.
	 */
	private String Lat;
	private String Lng;
	/**
	 * Not a number despite the name: reading a distance requires parsing this text first.
	 */
	private String Distance;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getTelephone() {
		return Telephone;
	}

	public void setTelephone(String telephone) {
		Telephone = telephone;
	}

	public String getLat() {
		return Lat;
	}

	public void setLat(String lat) {
		Lat = lat;
	}

	public String getLng() {
		return Lng;
	}

	public void setLng(String lng) {
		Lng = lng;
	}

	public String getDistance() {
		return Distance;
	}

	public void setDistance(String distance) {
		Distance = distance;
	}
}
