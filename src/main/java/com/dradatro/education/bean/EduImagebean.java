/*
 * Holds the school pictures in five separate string slots rather than a list. At most five
 * pictures fit, and callers must read pic1 to pic5 one by one, checking each for null.
 */
package com.dradatro.education.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 学校图片（EDUCATION_INDEX）
 */
public class EduImagebean extends BaseEntity {
	private String pic1;
	private String pic2;
	private String pic3;
	private String pic4;
	private String pic5;

	public String getPic1() {
		return pic1;
	}

	public void setPic1(String pic1) {
		this.pic1 = pic1;
	}

	public String getPic2() {
		return pic2;
	}

	public void setPic2(String pic2) {
		this.pic2 = pic2;
	}

	public String getPic3() {
		return pic3;
	}

	public void setPic3(String pic3) {
		this.pic3 = pic3;
	}

	public String getPic4() {
		return pic4;
	}

	public void setPic4(String pic4) {
		this.pic4 = pic4;
	}

	public String getPic5() {
		return pic5;
	}

	public void setPic5(String pic5) {
		this.pic5 = pic5;
	}
}
