/*
 * Plain mutable holder for contact and location details, kept as seventeen String fields with one
 * getter and one setter each and no other logic. Setters store their argument as given, so null or
 * empty text passes through unchanged, and a field never set reads back as null.
 */
package com.example.searchapp.bean;

public class AboutUsBean extends com.dradatro.app.advancedA62189.bean.BaseEntity {
private String Address;
private String AppId;
private String City;
private String Description;
private String Email;
/**
 * Unlike the other fields, id starts in lower case, while its accessors are still named getId and
 * setId.
 */
private String id;
private String Image;
/**
 * Lat and Lng are held as String, so any caller needing numbers must parse them and cope with null
 * or non-numeric text.
 */
private String Lat;
private String Lng;
private String Map;
private String Mobile;
private String Name;
private String Phone;
private String Province;
private String QQ;
private String Type;
private String Web;


public String getAddress() {
return this.Address;
}
public String getAppId() {
return this.AppId;
}
public String getCity() {
return this.City;
}
public String getDescription() {
return this.Description;
}
public String getEmail() {
return this.Email;
}
public String getId() {
	return this.id;
}
public String getImage() {
return this.Image;
}
public String getLat() {
return this.Lat;
}
public String getLng() {
return this.Lng;
}
public String getMap() {
return this.Map;
}
public String getMobile() {
return this.Mobile;
}
public String getName() {
	return this.Name;
}
public String getPhone() {
return this.Phone;
}
public String getProvince() {
return this.Province;
}
public String getQQ() {
return this.QQ;
}
public String getType() {
return this.Type;
}
public String getWeb() {
return this.Web;
}
public void setAddress(String value) {
this.Address = value;
}
public void setAppId(String value) {
this.AppId = value;
}
public void setCity(String value) {
this.City = value;
}
public void setDescription(String value) {
this.Description = value;
}
public void setEmail(String value) {
this.Email = value;
}
/**
 * The parameter shadows the field, so the this. prefix is what makes the assignment reach the
 * field.
 */
public void setId(String id) {
	this.id = id;
}
public void setImage(String value) {
this.Image = value;
}
public void setLat(String value) {
this.Lat = value;
}
public void setLng(String value) {
this.Lng = value;
}
public void setMap(String value) {
this.Map = value;
}
public void setMobile(String value) {
this.Mobile = value;
}
public void setName(String value) {
	this.Name = value;
}
public void setPhone(String value) {
this.Phone = value;
}
public void setProvince(String value) {
this.Province = value;
}
public void setQQ(String value) {
this.QQ = value;
}
public void setType(String value) {
this.Type = value;
}
public void setWeb(String value) {
this.Web = value;
}
}
