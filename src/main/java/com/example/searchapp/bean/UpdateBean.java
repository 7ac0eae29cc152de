/*
 * Version record of the search portal: a version string and the apk address, both plain text, so
 * any comparison is left to the caller.
 */
package com.example.searchapp.bean;

/**
 * 搜索门户的版本信息
 */
public class UpdateBean extends com.dradatro.app.advancedA62189.bean.BaseEntity {
	private String Version;
	private String Apk;

	public String getVersion() {
		return Version;
	}

	public void setVersion(String version) {
		Version = version;
	}

	public String getApk() {
		return Apk;
	}

	public void setApk(String apk) {
		Apk = apk;
	}
}
