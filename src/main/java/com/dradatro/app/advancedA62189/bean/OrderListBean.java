/*
 * Wraps a list of OrderBean entries under the field name order_list; the list is null until
 * setOrder_list is called.
 */
package com.dradatro.app.advancedA62189.bean;

import java.util.List;

public class OrderListBean extends BaseEntity {
	private List<OrderBean> order_list;

	public List<OrderBean> getOrder_list() {
		return order_list;
	}

	public void setOrder_list(List<OrderBean> order_list) {
		this.order_list = order_list;
	}
}
