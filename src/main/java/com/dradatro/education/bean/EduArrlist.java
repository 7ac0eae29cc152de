/*
 * Wraps the parsed timetable entries as one result object; the list stays null until setArrbeans
 * is called.
 */
package com.dradatro.education.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.util.List;

/**
 * 课程安排
 */
public class EduArrlist extends BaseEntity {
	private List<EduArrbean> arrbeans;

	public List<EduArrbean> getArrbeans() {
		return arrbeans;
	}

	public void setArrbeans(List<EduArrbean> arrbeans) {
		this.arrbeans = arrbeans;
	}
}
