/*
 * Wraps the parsed teachers; EduTListActivity casts its request result to this type and reads
 * getTbeans.
 */
package com.dradatro.education.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.util.List;

/**
 * 老师列表
 */
public class EduTbeanList extends BaseEntity {
	private List<EduTbean> tbeans;

	public List<EduTbean> getTbeans() {
		return tbeans;
	}

	public void setTbeans(List<EduTbean> tbeans) {
		this.tbeans = tbeans;
	}
}
