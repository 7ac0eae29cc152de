/*
 * Wraps the single text returned after submitting an order or a reservation, so it can be handled
 * as a BaseEntity.
 */
package com.example.ordering.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

/**
 * 提交订单、预约的返回文本
 */
public class OrderingString extends BaseEntity {
	private String string;

	public String getString() {
		return string;
	}

	public void setString(String string) {
		this.string = string;
	}
}
