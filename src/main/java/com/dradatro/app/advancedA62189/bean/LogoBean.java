/*
 * Carries one image location string for a logo through a single getter and setter pair.
 */
package com.dradatro.app.advancedA62189.bean;

public class LogoBean extends BaseEntity {
	/**
	 * logo
	 */
	private String ImageUrl;

	public String getImageUrl() {
		return ImageUrl;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}
	
}
