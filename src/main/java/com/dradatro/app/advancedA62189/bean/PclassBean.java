/*
 * Describes one class entry by id, name, icon, image and image size. It adds three display strings
 * that start with preset text.
 */
package com.dradatro.app.advancedA62189.bean;

public class PclassBean extends BaseEntity {
	private String ClassId;
	private String ClassName;
	private String Icon;
	private String Image;
	private String ImgWidth;
	private String ImgHeight;

	/**
	 * These three fields start with preset text, so their getters return it until a setter
	 * overwrites it; passing null to a setter replaces the preset with null.
	 */
	private String PersonTime="200";
	private String ShopLocation="西单等17店";
	private String RemainingTime="10天";

	public String getClassId() {
		return ClassId;
	}

	public String getClassName() {
		return ClassName;
	}

	public String getIcon() {
		return Icon;
	}

	public String getImage() {
		return Image;
	}

	public String getImgHeight() {
		return ImgHeight;
	}

	public String getImgWidth() {
		return ImgWidth;
	}

	
	public String getPersonTime() {
		return PersonTime;
	}

	public String getRemainingTime() {
		return RemainingTime;
	}

	public String getShopLocation() {
		return ShopLocation;
	}

	/**
	 * ImgWidth and ImgHeight, like every field here, are stored as text and are not checked on
	 * set.
	 */
	public void setClassId(String classId) {
		ClassId = classId;
	}

	public void setClassName(String className) {
		ClassName = className;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}

	public void setImage(String image) {
		Image = image;
	}

	public void setImgHeight(String imgHeight) {
		ImgHeight = imgHeight;
	}

	public void setImgWidth(String imgWidth) {
		ImgWidth = imgWidth;
	}

	public void setPersonTime(String personTime) {
		PersonTime = personTime;
	}

	public void setRemainingTime(String remainingTime) {
		RemainingTime = remainingTime;
	}

	public void setShopLocation(String shopLocation) {
		ShopLocation = shopLocation;
	}

	/**
	 * Only the first six fields are printed; PersonTime, ShopLocation and RemainingTime are not
	 * part of the output.
	 */
	@Override
	public String toString() {
		return "PclassBean [ClassId=" + ClassId + ", ClassName=" + ClassName
				+ ", Icon=" + Icon + ", Image=" + Image + ", ImgWidth="
				+ ImgWidth + ", ImgHeight=" + ImgHeight + "]";
	}

}
