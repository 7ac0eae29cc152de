/*
 * Holds a list of MessageItemBean entries with a last value, Serializable with a fixed
 * serialVersionUID.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class MessageInfoBean extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	private List<MessageItemBean> msglist;
	private String last;

	public String getLast() {
		return last;
	}

	public List<MessageItemBean> getMsglist() {
		return msglist;
	}

	public void setLast(String last) {
		this.last = last;
	}

	public void setMsglist(List<MessageItemBean> msglist) {
		this.msglist = msglist;
	}

	@Override
	public String toString() {
		// Prints the list through its own toString, giving null when msglist was never set.
		return "MessageInfoBean [msglist=" + msglist + ", last=" + last + "]";
	}
}
