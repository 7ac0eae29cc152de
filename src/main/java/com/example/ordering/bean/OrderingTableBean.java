/*
 * Entity for a dining table that holds only its number as a string; being Serializable, it can be
 * put into an Intent or Bundle.
 */
package com.example.ordering.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

/**
 * 餐桌
 */
public class OrderingTableBean extends BaseEntity implements Serializable {
	private String TableNumber;

	public String getTableNumber() {
		return TableNumber;
	}

	public void setTableNumber(String tableNumber) {
		TableNumber = tableNumber;
	}
}
