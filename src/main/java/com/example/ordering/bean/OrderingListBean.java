/*
 * Wraps a list of OrderingBean order lines. The setter stores the list reference as given, and the
 * getter returns it, or null until set.
 */
package com.example.ordering.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

/**
 * 订单列表
 */
public class OrderingListBean extends BaseEntity implements Serializable {
    private List<OrderingBean> orderingBeans;

	public List<OrderingBean> getOrderingBeans() {
		return orderingBeans;
	}

	public void setOrderingBeans(List<OrderingBean> orderingBeans) {
		this.orderingBeans = orderingBeans;
	}
}
