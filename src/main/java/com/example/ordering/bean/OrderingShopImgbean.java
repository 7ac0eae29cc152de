/*
 * Holds an app id and a background image string, with plain accessors. OrderingShoplist carries a
 * list of these beside its shop list.
 */
package com.example.ordering.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

public class OrderingShopImgbean extends BaseEntity implements Serializable {
	
	private String AppId;
	private String BakImage;
	
	public String getAppId() {
		return AppId;
	}
	public String getBakImage() {
		return BakImage;
	}
	public void setAppId(String appId) {
		AppId = appId;
	}
	public void setBakImage(String bakImage) {
		BakImage = bakImage;
	}
	
	

}
