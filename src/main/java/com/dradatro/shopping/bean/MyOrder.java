/*
 * Holds one order's record as strings: count, creation date, order id, pay time, amount paid,
 * price, Spec, status and title, each with a plain getter and setter, and is Serializable with a
 * fixed serialVersionUID.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

public class MyOrder  extends BaseEntity implements Serializable{
	private static final long serialVersionUID = 1L;

	/**
	 * All values start null and are never parsed here, so paymoney and price stay text that
	 * callers must convert, and status is kept as received.
	 */
	private String count;
	private String CreateDate;
	private String orderid;
	private String payTime;
	private String paymoney;
	private String price;
	private String Spec;
	private String status;
	private String title;

	public static long getSerialVersionUID() {
		return serialVersionUID;
	}

	public String getCount() {
		return count;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public String getOrderid() {
		return orderid;
	}

	public String getPayTime() {
		return payTime;
	}

	public String getPaymoney() {
		return paymoney;
	}

	public String getPrice() {
		return price;
	}

	public String getSpec() {
		return Spec;
	}

	public String getStatus() {
		return status;
	}

	public String getTitle() {
		return title;
	}

	public void setCount(String count) {
		this.count = count;
	}

	/**
	 * CreateDate and Spec are capitalized, so their setters assign without this.
	 */
	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}

	public void setPayTime(String payTime) {
		this.payTime = payTime;
	}

	public void setPaymoney(String paymoney) {
		this.paymoney = paymoney;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public void setSpec(String spec) {
		Spec = spec;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setTitle(String title) {
		this.title = title;
	}
}
