/*
 * Holds one record as sixteen strings, from CompanyId and ClassId through contact details to Lng
 * and Lat. Each field is read and written through a plain getter and setter, with no checks or
 * conversion, and toString gives a one-line view for logging.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;

public class MemberListBean extends BaseEntity implements Serializable {
	/**
	 * Fixed version id for Java serialization; changing it makes previously serialized copies of
	 * this class unreadable.
	 */
	private static final long serialVersionUID = 1L;
	private String CompanyId;
	private String ClassId;
	private String Title;
	private String Content;
	private String Provice;
	private String Ciity;
	/**
	 * Price and the other numeric-looking fields are text. A value such as "12.50" must go through
	 * Double.parseDouble or BigDecimal before arithmetic, and a malformed value only fails at that
	 * point, not when it is set here.
	 */
	private String Price;
	private String TitleImage;
	/**
	 * ImgWidth and ImgHeight are set separately from TitleImage and nothing here keeps them in
	 * step, so a caller replacing the image must set both sizes too.
	 */
	private String ImgWidth;
	private String ImgHeight;
	private String Address;
	private String ContactName;
	private String Phone;
	private String Email;
	/**
	 * Lng and Lat are separate strings and are left out of toString, so a log line built from it
	 * never shows them.
	 */
	private String Lng;
	private String Lat;

	public String getAddress() {
		return Address;
	}

	public String getCiity() {
		return Ciity;
	}

	public String getClassId() {
		return ClassId;
	}

	public String getCompanyId() {
		return CompanyId;
	}

	public String getContactName() {
		return ContactName;
	}

	public String getContent() {
		return Content;
	}

	public String getEmail() {
		return Email;
	}

	public String getImgHeight() {
		return ImgHeight;
	}

	public String getImgWidth() {
		return ImgWidth;
	}

	public String getLat() {
		return Lat;
	}

	public String getLng() {
		return Lng;
	}

	public String getPhone() {
		return Phone;
	}

	public String getPrice() {
		return Price;
	}

	public String getProvice() {
		return Provice;
	}

	public String getTitle() {
		return Title;
	}

	public String getTitleImage() {
		return TitleImage;
	}

	/**
	 * Each setter assigns the argument directly, so a null argument is stored and later returned
	 * by the getter unchanged.
	 */
	public void setAddress(String address) {
		Address = address;
	}

	public void setCiity(String ciity) {
		Ciity = ciity;
	}

	public void setClassId(String classId) {
		ClassId = classId;
	}

	public void setCompanyId(String companyId) {
		CompanyId = companyId;
	}

	public void setContactName(String contactName) {
		ContactName = contactName;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public void setImgHeight(String imgHeight) {
		ImgHeight = imgHeight;
	}

	public void setImgWidth(String imgWidth) {
		ImgWidth = imgWidth;
	}

	public void setLat(String lat) {
		Lat = lat;
	}

	public void setLng(String lng) {
		Lng = lng;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setProvice(String provice) {
		Provice = provice;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setTitleImage(String titleImage) {
		TitleImage = titleImage;
	}

	/**
	 * String concatenation prints unset fields as the text null, so this does not throw on a
	 * partly filled bean.
	 */
	@Override
	public String toString() {
		return "MemberListBean [ProductId=" + CompanyId + ", ClassId="
				+ ClassId + ", Title=" + Title + ", Content=" + Content
				+ ", Provice=" + Provice + ", Ciity=" + Ciity + ", Price="
				+ Price + ", TitleImage=" + TitleImage + ", ImgWidth="
				+ ImgWidth + ", ImgHeight=" + ImgHeight + ", Address="
				+ Address + ", ContactName=" + ContactName + ", Phone="
				+ Phone + ", Email=" + Email + "]";
	}

}
