/*
 * Holds a payment-order reply whose ret and info strings are read and written through accessors,
 * and whose toString reports just those two fields.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

public class UpdatePayOrderBean extends BaseEntity implements Serializable{

	private static final long serialVersionUID = 1L;
	private String account;
	private String notifyurl;
	private String parentId;
	private String paymoney;
	private String privatekey;
	private String publickey; 
	private String ret;
	private String info;
	public String getInfo() {
		return info;
	}
	public String getRet() {
		return ret;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setRet(String ret) {
		this.ret = ret;
	}
	@Override
	public String toString() {
		// With ret "0" and info "ok" this yields UpdatePayOrderBean [ret=0, info=ok].
		return "UpdatePayOrderBean [ret=" + ret + ", info=" + info + "]";
	}
	
	 
}
