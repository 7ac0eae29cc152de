/*
 * Holds one of the user's bookings as eight plain strings, from the booker's name and mobile to
 * status and remark.
 */
package com.dradatro.education.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 我的预约（EDUCATION_MYBESPEAK）
 */
public class EduMyOrderbean extends BaseEntity {
	private String name;
	private String mobile;
	private String tname;
	private String subjectName;
	private String address;
	/**
	 * starttime is a string, so it is not parsed or checked for format here.
	 */
	private String starttime;
	/**
	 * status is kept as the raw string from the response; nothing here maps it to a label, so any
	 * display text must be derived by the caller.
	 */
	private String status;
	private String remark;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public String getTname() {
		return tname;
	}

	public void setTname(String tname) {
		this.tname = tname;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
