/*
 * Holds one product listing entry as text fields with plain accessors. Besides the usual fields it
 * has UPrice and Oversea, and it defines no toString.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;

public class ProducListBean extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String ProductId;
	private String ClassId;
	private String Title;
	private String Content;
	private String Provice;
	private String Ciity;
	/**
	 * Price and UPrice are separate text values; nothing here relates one to the other or checks
	 * that either parses as a number.
	 */
	private String Price;
	private String TitleImage;
	/**
	 * ImgWidth and ImgHeight are strings, for example "640" and "320". A caller computing an
	 * aspect ratio must parse both first and then gets 640 / 320 = 2.0.
	 */
	private String ImgWidth;
	private String ImgHeight;
	
	private String UPrice;
	/**
	 * Oversea is stored as text for callers to interpret; it stays null until setOversea is
	 * called.
	 */
	private String Oversea;

	public String getCiity() {
		return Ciity;
	}

	public String getClassId() {
		return ClassId;
	}

	public String getContent() {
		return Content;
	}

	public String getImgHeight() {
		return ImgHeight;
	}

	public String getImgWidth() {
		return ImgWidth;
	}

	public String getOversea() {
		return Oversea;
	}

	public String getPrice() {
		return Price;
	}

	public String getProductId() {
		return ProductId;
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

	public String getUPrice() {
		return UPrice;
	}

	public void setCiity(String ciity) {
		Ciity = ciity;
	}

	public void setClassId(String classId) {
		ClassId = classId;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setImgHeight(String imgHeight) {
		ImgHeight = imgHeight;
	}

	public void setImgWidth(String imgWidth) {
		ImgWidth = imgWidth;
	}

	public void setOversea(String oversea) {
		Oversea = oversea;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setProductId(String productId) {
		ProductId = productId;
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

	public void setUPrice(String uPrice) {
		UPrice = uPrice;
	}
	
}
