/*
 * Holds one subject result for a student. It is Serializable because EduQueryDialog receives these
 * inside an EduStudentlist extra. score is a string and is shown as is.
 */
package com.dradatro.education.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

/**
 * 学生的一门成绩（SCORE_SEARCH）
 */
public class EduStudentbean extends BaseEntity implements Serializable {
	private String name;
	private String subject;
	private String score;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}
}
