/*
 * Carries one image location string for a background through a single getter and setter pair.
 */
package com.dradatro.app.advancedA62189.bean;

public class BackgroundBean extends BaseEntity {
	/**
	 * 背景图
	 */
	private String ImageUrl;

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	
}
