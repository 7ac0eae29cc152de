/*
 * Wraps a list of OrderingTableBean entries. The setter stores the list reference, and the getter
 * returns it, or null until set.
 */
package com.example.ordering.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class OrderingTableList extends BaseEntity implements Serializable {
	

	
	private List<OrderingTableBean> tableBeans;
	
	
	public List<OrderingTableBean> getTableBeans() {
		return tableBeans;
	}
	
	
	public void setTableBeans(List<OrderingTableBean> tableBeans) {
		this.tableBeans = tableBeans;
	}
	
}
