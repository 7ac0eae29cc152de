/*
 * Holds one order line as strings: food name, image, quantity, order name, time, price and shop
 * name, with plain getters and setters. Quantity and price are text, so any arithmetic needs
 * parsing by the caller. Being Serializable, it can be put into an Intent or a Bundle.
 */
package com.example.ordering.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

public class OrderingBean extends BaseEntity implements Serializable {
	private String FoodName;//食品名
	private String Img;//图片
	/**
	 * Quantity is a String here, unlike the int Num of OrderingMenuOneBean.
	 */
	private String Num;//数量
	private String OrderName;
	private String OrderTime;//订单时间
	private String Price;//价格
	private String ShopName;

	public String getFoodName() {
		return FoodName;
	}

	public String getImg() {
		return Img;
	}

	public String getNum() {
		return Num;
	}

	public String getOrderName() {
		return OrderName;
	}

	public String getOrderTime() {
		return OrderTime;
	}

	public String getPrice() {
		return Price;
	}

	public String getShopName() {
		return ShopName;
	}

	public void setFoodName(String foodName) {
		FoodName = foodName;
	}

	public void setImg(String img) {
		Img = img;
	}

	public void setNum(String num) {
		Num = num;
	}

	public void setOrderName(String orderName) {
		OrderName = orderName;
	}

	public void setOrderTime(String orderTime) {
		OrderTime = orderTime;
	}

	public void setPrice(String price) {
		Price = price;
	}

	public void setShopName(String shopName) {
		ShopName = shopName;
	}
}
