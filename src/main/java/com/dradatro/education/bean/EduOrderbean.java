/*
 * Holds one bookable course as plain strings: an id, subject, teacher, start and end time, number,
 * address and mobile. It implements Serializable, so it can travel as an Intent extra. No
 * serialVersionUID is declared, so changing its fields changes the derived id.
 */
package com.dradatro.education.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

/**
 * 可预约的课程（EDUCATION_BOOKING）
 */
public class EduOrderbean extends BaseEntity implements Serializable {
	private String id;
	private String subjectName;
	private String teacher;
	/**
	 * starttime and endtime are independent strings; nothing here ensures the end comes after the
	 * start.
	 */
	private String starttime;
	private String endtime;
	/**
	 * number is stored as a string, so comparing or adding it needs parsing first.
	 */
	private String number;
	private String address;
	private String mobile;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSubjectName() {
		return subjectName;
	}

	public void setSubjectName(String subjectName) {
		this.subjectName = subjectName;
	}

	public String getTeacher() {
		return teacher;
	}

	public void setTeacher(String teacher) {
		this.teacher = teacher;
	}

	public String getStarttime() {
		return starttime;
	}

	public void setStarttime(String starttime) {
		this.starttime = starttime;
	}

	public String getEndtime() {
		return endtime;
	}

	public void setEndtime(String endtime) {
		this.endtime = endtime;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getMobile() {
		return mobile;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
}
