/*
 * Detail result that joins an app's info with its company; either part is null until set.
 */
package com.example.searchapp.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 结果详情：应用和它的公司
 */
public class ResultDetailBean extends BaseEntity {
	private AppInfoBean AppInfo;
	private CompanyBean Company;

	public AppInfoBean getAppInfo() {
		return AppInfo;
	}

	public void setAppInfo(AppInfoBean appInfo) {
		AppInfo = appInfo;
	}

	public CompanyBean getCompany() {
		return Company;
	}

	public void setCompany(CompanyBean company) {
		Company = company;
	}
}
