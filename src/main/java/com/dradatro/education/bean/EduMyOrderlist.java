/*
 * Wraps the user's parsed bookings as one result object; the list stays null until setMyOrderbeans
 * is called.
 */
package com.dradatro.education.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.util.List;

/**
 * 我的预约列表
 */
public class EduMyOrderlist extends BaseEntity {
	private List<EduMyOrderbean> myOrderbeans;

	public List<EduMyOrderbean> getMyOrderbeans() {
		return myOrderbeans;
	}

	public void setMyOrderbeans(List<EduMyOrderbean> myOrderbeans) {
		this.myOrderbeans = myOrderbeans;
	}
}
