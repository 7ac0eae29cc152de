/*
 * Contact data of the company behind an app: phone, email and web address, each kept as an
 * unchecked string.
 */
package com.example.searchapp.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 应用所属的公司：电话、邮箱、网址
 */
public class CompanyBean extends BaseEntity {
	private String Phone;
	private String Email;
	private String Web;

	public String getPhone() {
		return Phone;
	}

	public void setPhone(String phone) {
		Phone = phone;
	}

	public String getEmail() {
		return Email;
	}

	public void setEmail(String email) {
		Email = email;
	}

	public String getWeb() {
		return Web;
	}

	public void setWeb(String web) {
		Web = web;
	}
}
