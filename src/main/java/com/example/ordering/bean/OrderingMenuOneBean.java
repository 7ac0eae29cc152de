/*
 * Describes one menu item: id, shop id, app id, name, image, price, shop name and a count.
 * RightListviewAdapter reads image, name and price for display, and uses id with shop id to look
 * the item up through OrderingdbDao. Price is text, while Num is an int that stays 0 until set.
 */
package com.example.ordering.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

/**
 * 二级分组
 */
public class OrderingMenuOneBean extends BaseEntity implements Serializable {
	private String AppId;
	private String Id;
	private String Image;
	private String Name;
	private int Num;
	private String Price;
	private String ShopId;
	private String ShopName;
	
	public String getAppId() {
		return AppId;
	}
	public String getId() {
		return Id;
	}
	public String getImage() {
		return Image;
	}
	public String getName() {
		return Name;
	}
	public int getNum() {
		return Num;
	}
	public String getPrice() {
		return Price;
	}
	public String getShopId() {
		return ShopId;
	}
	public String getShopName() {
		return ShopName;
	}
	public void setAppId(String appId) {
		AppId = appId;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setImage(String image) {
		Image = image;
	}
	public void setName(String name) {
		Name = name;
	}
	public void setNum(int num) {
		Num = num;
	}
	public void setPrice(String price) {
		Price = price;
	}
	public void setShopId(String shopId) {
		ShopId = shopId;
	}
	public void setShopName(String shopName) {
		ShopName = shopName;
	}

}
