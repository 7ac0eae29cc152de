/*
 * Plain holder for the values decoded from a place's Distance text. Unlike the other beans it does
 * not extend BaseEntity, and all three values stay strings.
 */
package com.example.searchapp.bean;

/**
 * 地点的距离（米）、价格、评分
 */
public class ResuiltItemBeanBean {
	private String distance;
	private String price;
	private String overall_rating;

	public String getDistance() {
		return distance;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getOverall_rating() {
		return overall_rating;
	}

	public void setOverall_rating(String overall_rating) {
		this.overall_rating = overall_rating;
	}
}
