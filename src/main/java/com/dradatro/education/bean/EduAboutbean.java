/*
 * Holds the school introduction for EDUCATION_INDEX: a title and three text sections. Each is a
 * plain string kept exactly as the parser sets it, with no defaults, so any field never set reads
 * back as null.
 */
package com.dradatro.education.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 学校简介：标题、办学理念、运营、配套（EDUCATION_INDEX）
 */
public class EduAboutbean extends BaseEntity {
	private String title;
	private String serviceidea;
	private String operation;
	private String supporting;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getServiceidea() {
		return serviceidea;
	}

	public void setServiceidea(String serviceidea) {
		this.serviceidea = serviceidea;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getSupporting() {
		return supporting;
	}

	public void setSupporting(String supporting) {
		this.supporting = supporting;
	}
}
