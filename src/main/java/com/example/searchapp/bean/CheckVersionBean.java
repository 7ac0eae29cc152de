/*
 * Serializable holder for an app ID, a URL, a version string and a message, with plain accessors.
 */
package com.example.searchapp.bean;

import java.io.Serializable;

/**
 * 检查版本升级bean
 * 
 */
public class CheckVersionBean extends com.dradatro.app.advancedA62189.bean.BaseEntity implements Serializable {
	/**
	 * An explicit value stops the serialization ID being computed from the class shape; changing
	 * it breaks reading earlier serialized forms.
	 */
	private static final long serialVersionUID = 1L;

	private String appId;// ID

	private String url;// url

	private String verSion;
	
	private String msg;

	public String getAppId() {
		return appId;
	}

	public String getMsg() {
		return msg;
	}

	public String getUrl() {
		return url;
	}

	public String getVerSion() {
		return verSion;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setVerSion(String verSion) {
		this.verSion = verSion;
	}

	@Override
	public String toString() {
		// Null fields print as null instead of throwing.
		return "CheckVersionBean [appId=" + appId + ", url=" + url
				+ ", verSion=" + verSion + ", msg=" + msg + "]";
	}
}
