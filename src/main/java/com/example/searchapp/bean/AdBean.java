/*
 * Ad on the search home page, holding only its image address as a string.
 */
package com.example.searchapp.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 搜索首页的广告
 */
public class AdBean extends BaseEntity {
	private String Img;

	public String getImg() {
		return Img;
	}

	public void setImg(String img) {
		Img = img;
	}
}
