/*
 * Groups the strings a payment step works with: account, notifUrl, orderid, partenerid, paymoney,
 * title, privatekey, publickey and ret. Each field has a matching getter and setter that store and
 * return the value unchanged. The class is Serializable with a fixed serialVersionUID, so a
 * serialized form is still read as this class after compatible edits.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

public class UpdatePayBean extends BaseEntity implements Serializable{

	private static final long serialVersionUID = 1L;
	private String account;
	private String notifUrl;
	private String orderid;
	private String partenerid;
	/**
	 * paymoney is text, so the amount is formatted and parsed by callers; nothing here validates
	 * it.
	 */
	private String paymoney;
	private String privatekey;
	private String publickey;
	private String ret;
	private String title;
	public String getAccount() {
		return account;
	}
	public String getNotifUrl() {
		return notifUrl;
	}
	public String getOrderid() {
		return orderid;
	}
	public String getPartenerid() {
		return partenerid;
	}
	public String getPaymoney() {
		return paymoney;
	}
	public String getPrivatekey() {
		return privatekey;
	}
	public String getPublickey() {
		return publickey;
	}
	public String getRet() {
		return ret;
	}
	public String getTitle() {
		return title;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public void setNotifUrl(String notifUrl) {
		this.notifUrl = notifUrl;
	}
	public void setOrderid(String orderid) {
		this.orderid = orderid;
	}
	public void setPartenerid(String partenerid) {
		this.partenerid = partenerid;
	}
	public void setPaymoney(String paymoney) {
		this.paymoney = paymoney;
	}
	public void setPrivatekey(String privatekey) {
		this.privatekey = privatekey;
	}
	public void setPublickey(String publickey) {
		this.publickey = publickey;
	}
	public void setRet(String ret) {
		this.ret = ret;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
	 
}
