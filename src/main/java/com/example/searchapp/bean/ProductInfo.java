/*
 * Result of a keyword search, pairing one app with a list of places.
 */
package com.example.searchapp.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.util.List;

/**
 * 关键字搜索的结果：相关的应用和附近的地点
 */
public class ProductInfo extends BaseEntity {
	private AppBean App;
	/**
	 * The field is named List; Java keeps field and type names apart, so java.util.List still
	 * works as a type in this class.
	 */
	private List<ResoultMapBean> List;

	public AppBean getApp() {
		return App;
	}

	public void setApp(AppBean app) {
		App = app;
	}

	public List<ResoultMapBean> getList() {
		return List;
	}

	public void setList(List<ResoultMapBean> list) {
		List = list;
	}
}
