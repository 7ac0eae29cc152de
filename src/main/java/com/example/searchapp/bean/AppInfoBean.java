/*
 * App detail as parsed: plain string fields with getters and setters, with no checks or
 * conversion.
 */
package com.example.searchapp.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 应用详情：名称、图标、简介、大小、下载次数、截图（Content，图片地址的数组）、安卓下载地址
 */
public class AppInfoBean extends BaseEntity {
	private String Name;
	private String Icon;
	private String Intro;
	private String Size;
	private String Download;
	/**
	 * The screenshot addresses stay as one unparsed string here; the reader must split or decode
	 * them into an array. Size and Download are text as well, not numbers.
	 */
	private String Content;
	private String Android;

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

	public String getSize() {
		return Size;
	}

	public void setSize(String size) {
		Size = size;
	}

	public String getDownload() {
		return Download;
	}

	public void setDownload(String download) {
		Download = download;
	}

	public String getContent() {
		return Content;
	}

	public void setContent(String content) {
		Content = content;
	}

	public String getAndroid() {
		return Android;
	}

	public void setAndroid(String android) {
		Android = android;
	}
}
