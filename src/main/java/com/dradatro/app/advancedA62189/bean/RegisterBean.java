/*
 * Holds two strings, Ret and Msg, set and read through plain accessors with no check on their
 * values.
 */
package com.dradatro.app.advancedA62189.bean;

public class RegisterBean extends BaseEntity {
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
