/*
 * Wraps the parsed bookable courses as one result object; the list stays null until setOrderbeans
 * is called.
 */
package com.dradatro.education.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.util.List;

/**
 * 可预约的课程列表
 */
public class EduOrderlist extends BaseEntity {
	private List<EduOrderbean> orderbeans;

	public List<EduOrderbean> getOrderbeans() {
		return orderbeans;
	}

	public void setOrderbeans(List<EduOrderbean> orderbeans) {
		this.orderbeans = orderbeans;
	}
}
