/*
 * A province name paired with its code; the code is the key used to look up that province's
 * cities.
 */
package com.dradatro.app.advancedA62189.bean;

/**
 * 省份：省名和编码（城市按编码查）
 */
public class ProvinceBean {
	private String code;
	private String province;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getProvince() {
		return province;
	}

	public void setProvince(String province) {
		this.province = province;
	}
}
