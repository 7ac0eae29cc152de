/*
 * Carries a shop's profile as strings: address, region, contact details, coordinates, status and
 * logo link. OrderingMenuAdapter reads name, city, county, logo, status and phone, and passes the
 * whole bean through a Bundle as a Serializable extra. With no declared serialVersionUID, Java
 * derives one from the class shape, so changing the fields changes the serialized version.
 */
package com.example.ordering.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

public class OrderingShopBean extends BaseEntity implements Serializable {
	
	private String Address;

	private String AppId;
	private String City;
	private String County;
	private String Description;
	private String Email;
	private String Id;
	/**
	 * Coordinates are kept as strings and need parsing before any numeric use.
	 */
	private String Lat;
	private String Lng;
	/**
	 * This is separate from Phone; the shop list's call action reads Phone only.
	 */
	private String Mobile;  //电话
	private String Name;  //店铺名称
	private String Phone; 
	private String Province;
	private String QQ;
	/**
	 * OrderingMenuAdapter compares this with the string "1" to decide the open label and whether
	 * clicks respond; any other value counts as not open.
	 */
	private String Status;
	private String Web;
	
	/**
	 * Loaded into the row icon through UtilsTool.imageload_loadingpic.
	 */
	private String logourl;
	
	public String getAddress() {
		return Address;
	}
	public String getAppId() {
		return AppId;
	}
	
	public String getCity() {
		return City;
	}
	public String getCounty() {
		return County;
	}
	public String getDescription() {
		return Description;
	}
	public String getEmail() {
		return Email;
	}
	public String getId() {
		return Id;
	}
	public String getLat() {
		return Lat;
	}
	public String getLng() {
		return Lng;
	}
	public String getLogourl() {
		return logourl;
	}
	public String getMobile() {
		return Mobile;
	}
	public String getName() {
		return Name;
	}
	public String getPhone() {
		return Phone;
	}
	public String getProvince() {
		return Province;
	}
	public String getQQ() {
		return QQ;
	}
	public String getStatus() {
		return Status;
	}
	public String getWeb() {
		return Web;
	}
	
	public void setAddress(String address) {
		Address = address;
	}
	public void setAppId(String appId) {
		AppId = appId;
	}
	
	public void setCity(String city) {
		City = city;
	}
	public void setCounty(String county) {
		County = county;
	}
	public void setDescription(String description) {
		Description = description;
	}
	public void setEmail(String email) {
		Email = email;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setLat(String lat) {
		Lat = lat;
	}
	public void setLng(String lng) {
		Lng = lng;
	}
	public void setLogourl(String logourl) {
		this.logourl = logourl;
	}
	public void setMobile(String mobile) {
		Mobile = mobile;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setPhone(String phone) {
		Phone = phone;
	}
	public void setProvince(String province) {
		Province = province;
	}
	public void setQQ(String qQ) {
		QQ = qQ;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public void setWeb(String web) {
		Web = web;
	}
	
	
}
