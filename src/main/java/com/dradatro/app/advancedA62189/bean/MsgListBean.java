/*
 * Holds one message as four strings, Content, Id, MsgDate and Title, each with a plain getter and
 * setter.
 */
package com.dradatro.app.advancedA62189.bean;

public class MsgListBean extends BaseEntity {

	private String Content;
	private String Id;
	/**
	 * MsgDate is kept as text; no date parsing or format check happens here.
	 */
	private String MsgDate;
	private String Title;

	public String getContent() {
		return Content;
	}

	public String getId() {
		return Id;
	}

	public String getMsgDate() {
		return MsgDate;
	}

	public String getTitle() {
		return Title;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setMsgDate(String msgDate) {
		MsgDate = msgDate;
	}

	public void setTitle(String title) {
		Title = title;
	}

}
