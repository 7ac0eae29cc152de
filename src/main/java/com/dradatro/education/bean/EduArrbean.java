/*
 * Holds one timetable entry in five string fields: tname, theclass, week, sname and timeframe.
 * Nothing here parses or checks week or timeframe, so callers get values exactly as set, and null
 * for any field left unset.
 */
package com.dradatro.education.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 课程安排的一节课（EDUCATION_CURR）
 */
public class EduArrbean extends BaseEntity {
	private String tname;
	private String theclass;
	private String week;
	private String sname;
	private String timeframe;

	public String getTname() {
		return tname;
	}

	public void setTname(String tname) {
		this.tname = tname;
	}

	public String getTheclass() {
		return theclass;
	}

	public void setTheclass(String theclass) {
		this.theclass = theclass;
	}

	public String getWeek() {
		return week;
	}

	public void setWeek(String week) {
		this.week = week;
	}

	public String getSname() {
		return sname;
	}

	public void setSname(String sname) {
		this.sname = sname;
	}

	public String getTimeframe() {
		return timeframe;
	}

	public void setTimeframe(String timeframe) {
		this.timeframe = timeframe;
	}
}
