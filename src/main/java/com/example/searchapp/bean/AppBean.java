/*
 * App shown in search results with its name, icon, intro and telephone, all kept as strings. It is
 * Serializable with a fixed serialVersionUID, so it can travel in an Intent or Bundle.
 */
package com.example.searchapp.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

/**
 * 搜索结果里的应用（图标、名称、简介、电话）
 */
public class AppBean extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Name;
	private String Icon;
	private String Intro;
	private String Tel;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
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

	public String getTel() {
		return Tel;
	}

	public void setTel(String tel) {
		Tel = tel;
	}
}
