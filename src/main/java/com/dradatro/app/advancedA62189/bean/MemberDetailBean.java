/*
 * Holds the full record for one entry as twenty-three String fields: ids, a creation date, type,
 * status, contact details, address parts, coordinates, banner and website. Each field has a getter
 * and a setter, which pass the value through unchanged with no validation. toString prints
 * twenty-two of them, all except profile_image_url, which is declared at the end of the class.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;

/**
 * 商店详情
 * 
 */
public class MemberDetailBean extends BaseEntity implements Serializable {
	/**
	 * Id is capitalised, so getId and setId map to Id, and the setter assigns without this.
	 * because the parameter id differs in case.
	 */
	private String Id;
	private String AppId;
	private String ClassId;
	private String MemberId;
	/**
	 * CreateDate is plain text; no date parsing or format check happens in this class.
	 */
	private String CreateDate;
	private String Type;
	private String Province;
	private String Status;
	private String TitleImage;
	private String Name;
	private String ContactName;
	private String Mobile;
	private String City;
	private String Phone;
	private String Email;
	private String Address;
	private String Description;
	/**
	 * Lat and Lng are Strings, so any map or distance use must parse them first: "31.23" becomes a
	 * double only through a parse such as Double.parseDouble, which throws on null or non-numeric
	 * text.
	 */
	private String Lat;
	private String Lng;
	/**
	 * Vip and Status are raw strings; this class attaches no meaning to any value.
	 */
	private String Vip;
	/**
	 * Banner is one String, separate from the list of MemberDeailBannerBean that
	 * MemberDetailListBean carries next to this bean.
	 */
	private String Banner;
	private String WebSite;
	public String getAddress() {
		return Address;
	}
	
	public String getAppId() {
		return AppId;
	}
	public String getBanner() {
		return Banner;
	}
	public String getCity() {
		return City;
	}
	public String getClassId() {
		return ClassId;
	}
	public String getContactName() {
		return ContactName;
	}
	public String getCreateDate() {
		return CreateDate;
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
	public String getMemberId() {
		return MemberId;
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
	/**
	 * profile_image_url is the only snake_case field and is declared after toString; field order
	 * does not affect access in Java, so these accessors work as the others do.
	 */
	public String getProfile_image_url() {
		return profile_image_url;
	}
	public String getProvince() {
		return Province;
	}
	public String getStatus() {
		return Status;
	}
	public String getTitleImage() {
		return TitleImage;
	}
	public String getType() {
		return Type;
	}
	public String getVip() {
		return Vip;
	}
	public String getWebSite() {
		return WebSite;
	}
	public void setAddress(String address) {
		Address = address;
	}
	public void setAppId(String appId) {
		AppId = appId;
	}
	public void setBanner(String banner) {
		Banner = banner;
	}
	public void setCity(String city) {
		City = city;
	}
	public void setClassId(String classId) {
		ClassId = classId;
	}
	public void setContactName(String contactName) {
		ContactName = contactName;
	}
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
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
	public void setMemberId(String memberId) {
		MemberId = memberId;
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
	public void setProfile_image_url(String profile_image_url) {
		this.profile_image_url = profile_image_url;
	}
	public void setProvince(String province) {
		Province = province;
	}
	public void setStatus(String status) {
		Status = status;
	}
	public void setTitleImage(String titleImage) {
		TitleImage = titleImage;
	}
	public void setType(String type) {
		Type = type;
	}
	public void setVip(String vip) {
		Vip = vip;
	}
	public void setWebSite(String webSite) {
		WebSite = webSite;
	}
	@Override
	public String toString() {
		// Built by plain concatenation, so a null field appears as the text null.
		return "MemberDetailBean [Id=" + Id + ", AppId=" + AppId
				+ ", ClassId=" + ClassId + ", MemberId=" + MemberId
				+ ", CreateDate=" + CreateDate + ", Type=" + Type
				+ ", Province=" + Province + ", Status=" + Status
				+ ", TitleImage=" + TitleImage + ", Name=" + Name
				+ ", ContactName=" + ContactName + ", Mobile=" + Mobile
				+ ", City=" + City + ", Phone=" + Phone + ", Email=" + Email
				+ ", Address=" + Address + ", Description=" + Description
				+ ", Lat=" + Lat + ", Lng=" + Lng + ", Vip=" + Vip
				+ ", Banner=" + Banner + ", WebSite=" + WebSite + "]";
	}
	private String profile_image_url;
}
