/*
 * Holds a single Ret string with a plain getter and setter.
 */
package com.dradatro.app.advancedA62189.bean;

public class SendOpportunityBean extends BaseEntity {
	private String Ret;

	public String getRet() {
		return Ret;
	}

	public void setRet(String ret) {
		Ret = ret;
	}

}
