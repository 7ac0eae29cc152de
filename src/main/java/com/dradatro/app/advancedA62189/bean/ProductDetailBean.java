/*
 * Carries the full record for one product as twenty-one text fields with plain getters and
 * setters, plus a toString for logging. ProductDetailListBean pairs it with a list of
 * ProductDeailBannerBean images.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;

public class ProductDetailBean extends BaseEntity implements Serializable {
	/**
	 * Changing this fixed version id makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String ProductId;
	private String ClassId;
	private String MemberId;
	private String ProductName;
	/**
	 * Price, ProPrice and UPrice are three separate price strings; none is derived from another
	 * here, so each must be set on its own.
	 */
	private String Price;
	private String ProPrice;
	private String Detail;
	private String Status;
	/**
	 * CreateDate stays text. Parse it before comparing dates, since string order matches time
	 * order only for fixed-width formats such as yyyy-MM-dd.
	 */
	private String CreateDate;
	private String Operator;
	private String Top;
	private String Source;
	private String TitleImage;
	private String StyleNo;
	private String Replyable;
	/**
	 * BuyUrl is kept exactly as given; no URL format check happens here.
	 */
	private String BuyUrl;
	private String Company;
	private String ClassName;
	private String UPrice;
	private String Oversea;
	/**
	 * tel is the only lower-case field name. Its accessors are still getTel and setTel, and the
	 * setter needs this. to tell the field from the parameter.
	 */
	private String tel;

	public String getBuyUrl() {
		return BuyUrl;
	}

	public String getClassId() {
		return ClassId;
	}

	public String getClassName() {
		return ClassName;
	}

	public String getCompany() {
		return Company;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public String getDetail() {
		return Detail;
	}

	public String getMemberId() {
		return MemberId;
	}

	public String getOperator() {
		return Operator;
	}

	public String getOversea() {
		return Oversea;
	}

	public String getPrice() {
		return Price;
	}

	public String getProPrice() {
		return ProPrice;
	}

	public String getProductId() {
		return ProductId;
	}

	public String getProductName() {
		return ProductName;
	}

	public String getReplyable() {
		return Replyable;
	}

	public String getSource() {
		return Source;
	}

	public String getStatus() {
		return Status;
	}

	public String getStyleNo() {
		return StyleNo;
	}

	public String getTel() {
		return tel;
	}

	public String getTitleImage() {
		return TitleImage;
	}

	public String getTop() {
		return Top;
	}

	public String getUPrice() {
		return UPrice;
	}

	public void setBuyUrl(String buyUrl) {
		BuyUrl = buyUrl;
	}

	public void setClassId(String classId) {
		ClassId = classId;
	}

	public void setClassName(String className) {
		ClassName = className;
	}

	public void setCompany(String company) {
		Company = company;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setDetail(String detail) {
		Detail = detail;
	}

	public void setMemberId(String memberId) {
		MemberId = memberId;
	}

	public void setOperator(String operator) {
		Operator = operator;
	}

	public void setOversea(String oversea) {
		Oversea = oversea;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setProPrice(String proPrice) {
		ProPrice = proPrice;
	}

	public void setProductId(String productId) {
		ProductId = productId;
	}

	public void setProductName(String productName) {
		ProductName = productName;
	}

	public void setReplyable(String replyable) {
		Replyable = replyable;
	}

	public void setSource(String source) {
		Source = source;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public void setStyleNo(String styleNo) {
		StyleNo = styleNo;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setTitleImage(String titleImage) {
		TitleImage = titleImage;
	}

	public void setTop(String top) {
		Top = top;
	}

	public void setUPrice(String uPrice) {
		UPrice = uPrice;
	}

	/**
	 * The output stops at ClassName; ProPrice, UPrice, Oversea and tel are left out, so log lines
	 * will not show them.
	 */
	@Override
	public String toString() {
		return "ProductDetailBean [ProductId=" + ProductId + ", ClassId="
				+ ClassId + ", MemberId=" + MemberId + ", ProductName="
				+ ProductName + ", Price=" + Price + ", Detail=" + Detail
				+ ", Status=" + Status + ", CreateDate=" + CreateDate
				+ ", Operator=" + Operator + ", Top=" + Top + ", Source="
				+ Source + ", TitleImage=" + TitleImage + ", StyleNo="
				+ StyleNo + ", Replyable=" + Replyable + ", BuyUrl=" + BuyUrl
				+ ", Company=" + Company + ", ClassName=" + ClassName + "]";
	}

}
