/*
 * Carries the score results to EduQueryDialog as the serializable "score" extra, so the list set
 * here must itself be a serializable List such as ArrayList.
 */
package com.dradatro.education.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 查到的成绩
 */
public class EduStudentlist extends BaseEntity implements Serializable {
	private List<EduStudentbean> studentbeans;

	public List<EduStudentbean> getStudentbeans() {
		return studentbeans;
	}

	public void setStudentbeans(List<EduStudentbean> studentbeans) {
		this.studentbeans = studentbeans;
	}
}
