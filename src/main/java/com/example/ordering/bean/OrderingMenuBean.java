/*
 * Describes one menu category of a shop: its id, shop id, app id and the class name that
 * LeftListviewAdapter shows as row text. All fields are strings with plain accessors and are null
 * until set.
 */
package com.example.ordering.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

/**
 * 分组Bean
 */
public class OrderingMenuBean extends BaseEntity implements Serializable {
	private String AppId;

	private String ClassName;
	private String Id;
	private String ShopId;
	
	public String getAppId() {
		return AppId;
	}
	public String getClassName() {
		return ClassName;
	}
	public String getId() {
		return Id;
	}
	public String getShopId() {
		return ShopId;
	}
	public void setAppId(String appId) {
		AppId = appId;
	}
	public void setClassName(String className) {
		ClassName = className;
	}
	public void setId(String id) {
		Id = id;
	}
	public void setShopId(String shopId) {
		ShopId = shopId;
	}

}
