/*
 * Carries a message and a return value as two strings, set and read only through plain accessors
 * and passed around as a BaseEntity.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;

public class OrderMsgBean extends BaseEntity implements Serializable{
	private static final long serialVersionUID = 1L;
	private String Msg;
	private String Ret;
	public String getMsg() {
		return Msg;
	}
	public String getRet() {
		return Ret;
	}
	public void setMsg(String msg) {
		Msg = msg;
	}
	public void setRet(String ret) {
		Ret = ret;
	}
	 
	
}
