/*
 * One app entry in the search home grid, holding title, icon and short intro as plain strings; it
 * is Serializable so it can be put in an intent or bundle.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;

/**
 * 搜索首页表格里的一项应用
 */
public class MainAppContentBean extends BaseEntity implements Serializable {
	/**
	 * A fixed serial version keeps stored copies readable as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private String Title;
	private String Icon;
	private String Intro;

	public String getTitle() {
		return Title;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public String getIcon() {
		return Icon;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}

	public String getIntro() {
		return Intro;
	}

	public void setIntro(String intro) {
		Intro = intro;
	}
}
