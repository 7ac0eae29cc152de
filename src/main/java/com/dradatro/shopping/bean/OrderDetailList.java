/*
 * Order detail as parsed: order id, status, amount paid, consignee with mobile and address,
 * creation date and the list of goods. All scalar values are kept as strings, and the class only
 * stores and returns them.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.util.List;

public class OrderDetailList extends BaseEntity {
	private String OrderId;
	private String Status;
	private String Paymoney;
	private String Consignee;
	private String Mobile;
	private String Address;
	private String CreateDate;
	/**
	 * Null until set, since no default list is created.
	 */
	private List<Good> GoodsList;

	public String getOrderId() {
		return OrderId;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public String getStatus() {
		return Status;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public String getPaymoney() {
		return Paymoney;
	}

	public void setPaymoney(String paymoney) {
		Paymoney = paymoney;
	}

	public String getConsignee() {
		return Consignee;
	}

	public void setConsignee(String consignee) {
		Consignee = consignee;
	}

	public String getMobile() {
		return Mobile;
	}

	public void setMobile(String mobile) {
		Mobile = mobile;
	}

	public String getAddress() {
		return Address;
	}

	public void setAddress(String address) {
		Address = address;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public List<Good> getGoodsList() {
		return GoodsList;
	}

	public void setGoodsList(List<Good> goodsList) {
		GoodsList = goodsList;
	}
}
