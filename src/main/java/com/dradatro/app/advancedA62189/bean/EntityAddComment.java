/*
 * Result of posting a comment or a booking; Ret keeps the server's status as text.
 */
package com.dradatro.app.advancedA62189.bean;

/**
 * 发表评论、提交预约的返回：Ret 为 1 成功，0 失败
 */
public class EntityAddComment extends BaseEntity {
	private String Ret;

	public String getRet() {
		return Ret;
	}

	public void setRet(String ret) {
		Ret = ret;
	}
}
