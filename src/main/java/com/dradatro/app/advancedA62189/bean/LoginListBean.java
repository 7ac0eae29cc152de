/*
 * Wraps a login reply as two Strings, Ret and Msg, plus one LoginBean, each with a plain getter
 * and setter.
 */
package com.dradatro.app.advancedA62189.bean;

public class LoginListBean extends BaseEntity {
	private String Ret;
	private String Msg;
	private LoginBean bean;
	public LoginBean getBean() {
		return bean;
	}
	public String getMsg() {
		return Msg;
	}
	public String getRet() {
		return Ret;
	}
	public void setBean(LoginBean bean) {
		this.bean = bean;
	}
	public void setMsg(String msg) {
		Msg = msg;
	}
	public void setRet(String ret) {
		Ret = ret;
	}
	@Override
	public String toString() {
		// Prints Ret and the nested bean through LoginBean.toString; Msg is left out.
		return "LoginListBean [ret=" + Ret + ", bean=" + bean + "]";
	}
}
