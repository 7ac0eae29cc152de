/*
 * Pairs a list of MainAppContentBean with a list of MainAppTitleBean in a serializable object with
 * plain accessors.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;
import java.util.List;

public class MainAppBean extends BaseEntity implements Serializable {
	/**
	 * MainApp对象
	 */
	private static final long serialVersionUID = 1L;
	private List<MainAppContentBean> AppList; //表格里面内容
	private List<MainAppTitleBean> ClassList; //表格类名（标题）
	/**
	 * Both lists start as null and the setters store the given reference, so getters return null
	 * until set.
	 */
	public List<MainAppContentBean> getAppList() {
		return AppList;
	}
	public List<MainAppTitleBean> getClassList() {
		return ClassList;
	}
	public void setAppList(List<MainAppContentBean> appList) {
		AppList = appList;
	}
	public void setClassList(List<MainAppTitleBean> classList) {
		ClassList = classList;
	}

	
}
