/*
 * Holds the full detail record of one good as strings: application and class ids, name and
 * content, creation date, description, prices and discount, stock, status, two spec names and
 * title image, each exposed through a plain getter and setter. Like GoodsBean it presets three
 * display fields to fixed text while the other instance fields start null, so a freshly built
 * instance already shows those three. It is Serializable with serialVersionUID 1, and
 * GoodsInfoBean keeps a list of these records.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

public class GoodsInfoDetailBean extends BaseEntity implements Serializable {
	/**
	 * Kept at 1; altering it or the field layout can break reading instances serialized before the
	 * change.
	 */
	private static final long serialVersionUID = 1L;
	private String AppId;
	private String ClassId;
	private String ClassName;
	private String Content;
	private String CreateDate;
	/**
	 * Desc, Stock, CreateDate and the price fields stay raw text; no parsing or validation happens
	 * here, so empty or malformed values pass straight through to callers.
	 */
	private String Desc;
	private String Discount;
	private String GoodsId;
	private String GoodsName;
	private String Id;
	private String IsReal;
	private String MarketPrice;
	private String Number;
	private String Oversea;
	private String Price;
	private String Spec_Name_1;
	private String Spec_Name_2;
	private String Status;
	private String Stock;
	private String TitleImg;
	private String UMarketPrice;

	private String ViewCount;



	/**
	 * Defaults that survive until setPersonTime, setShopLocation or setRemainingTime replaces
	 * them; passing null there clears the default rather than restoring it.
	 */
	private String PersonTime = "200";
	private String ShopLocation = "天安门  等17店";
	private String RemainingTime = "大于等于七天";

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getAppId() {
		return AppId;
	}

	public String getClassId() {
		return ClassId;
	}

	public String getClassName() {
		return ClassName;
	}

	public String getContent() {
		return Content;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public String getDesc() {
		return Desc;
	}

	public String getDiscount() {
		return Discount;
	}

	public String getGoodsId() {
		return GoodsId;
	}

	public String getGoodsName() {
		return GoodsName;
	}

	public String getId() {
		return Id;
	}

	public String getIsReal() {
		return IsReal;
	}

	public String getMarketPrice() {
		return MarketPrice;
	}

	public String getNumber() {
		return Number;
	}

	public String getOversea() {
		return Oversea;
	}

	public String getPersonTime() {
		return PersonTime;
	}

	public String getPrice() {
		return Price;
	}

	public String getRemainingTime() {
		return RemainingTime;
	}

	public String getShopLocation() {
		return ShopLocation;
	}

	public String getSpec_Name_1() {
		return Spec_Name_1;
	}

	public String getSpec_Name_2() {
		return Spec_Name_2;
	}

	public String getStatus() {
		return Status;
	}

	public String getStock() {
		return Stock;
	}

	public String getTitleImg() {
		return TitleImg;
	}

	public String getUMarketPrice() {
		return UMarketPrice;
	}

	public String getViewCount() {
		return ViewCount;
	}

	/**
	 * Capitalized fields let each setter assign without this, since the lower-case parameter
	 * differs in case and does not shadow the field.
	 */
	public void setAppId(String appId) {
		AppId = appId;
	}

	public void setClassId(String classId) {
		ClassId = classId;
	}

	public void setClassName(String className) {
		ClassName = className;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setDesc(String desc) {
		Desc = desc;
	}

	public void setDiscount(String discount) {
		Discount = discount;
	}

	public void setGoodsId(String goodsId) {
		GoodsId = goodsId;
	}

	public void setGoodsName(String goodsName) {
		GoodsName = goodsName;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setIsReal(String isReal) {
		IsReal = isReal;
	}

	public void setMarketPrice(String marketPrice) {
		MarketPrice = marketPrice;
	}

	public void setNumber(String number) {
		Number = number;
	}

	public void setOversea(String oversea) {
		Oversea = oversea;
	}

	public void setPersonTime(String personTime) {
		PersonTime = personTime;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setRemainingTime(String remainingTime) {
		RemainingTime = remainingTime;
	}

	public void setShopLocation(String shopLocation) {
		ShopLocation = shopLocation;
	}

	public void setSpec_Name_1(String spec_Name_1) {
		Spec_Name_1 = spec_Name_1;
	}

	public void setSpec_Name_2(String spec_Name_2) {
		Spec_Name_2 = spec_Name_2;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public void setStock(String stock) {
		Stock = stock;
	}

	public void setTitleImg(String titleImg) {
		TitleImg = titleImg;
	}

	/**
	 * Here the parameter has the same name as the field, so this is required; dropping it would
	 * assign the parameter to itself and leave the field unchanged.
	 */
	public void setUMarketPrice(String UMarketPrice) {
		this.UMarketPrice = UMarketPrice;
	}

	public void setViewCount(String viewCount) {
		ViewCount = viewCount;
	}
}
