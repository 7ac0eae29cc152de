/*
 * Holds one comment record as String fields. It carries ids for a menu, a module, a content item
 * and a member, and adds title, body, reply time, mobile and a profile image URL. Accessors pass
 * values through unchanged. toString prints all of them except mobile and profile_image_url.
 */
package com.dradatro.app.advancedA62189.bean;

public class EntityComment extends BaseEntity {
	/**
	 * id is lower-case, unlike the other fields, so its setter needs this. to tell field from
	 * parameter, while setters for capitalised fields assign directly.
	 */
	private String id;
	/**
	 * 父结点id
	 */
	private String MenuId;
	/**
	 * 根节点id
	 */
	private String ModuleId;
	private String ContentId;
	private String MemberId;
	private String Title;
	private String Content;
	/**
	 * ReplyTime is kept as text; no date parsing or format check happens here.
	 */
	private String ReplyTime;
	
	private String mobile;
	/**
	 * Stored as given; toString does not print it.
	 */
	private String profile_image_url;

	public String getContent() {
		return Content;
	}

	public String getContentId() {
		return ContentId;
	}

	public String getId() {
		return id;
	}

	public String getMemberId() {
		return MemberId;
	}

	public String getMenuId() {
		return MenuId;
	}

	public String getMobile() {
		return mobile;
	}

	public String getModuleId() {
		return ModuleId;
	}

	public String getProfile_image_url() {
		return profile_image_url;
	}

	public String getReplyTime() {
		return ReplyTime;
	}

	public String getTitle() {
		return Title;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setContentId(String contentId) {
		ContentId = contentId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMemberId(String memberId) {
		MemberId = memberId;
	}

	public void setMenuId(String menuId) {
		MenuId = menuId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setModuleId(String moduleId) {
		ModuleId = moduleId;
	}

	public void setProfile_image_url(String profile_image_url) {
		this.profile_image_url = profile_image_url;
	}

	public void setReplyTime(String replyTime) {
		ReplyTime = replyTime;
	}

	public void setTitle(String title) {
		Title = title;
	}

	@Override
	public String toString() {
		return "EntityComment [id=" + id + ", MenuId=" + MenuId + ", ModuleId="
				+ ModuleId + ", ContentId=" + ContentId + ", MemberId="
				+ MemberId + ", Title=" + Title + ", Content=" + Content
				+ ", ReplyTime=" + ReplyTime + "]";
	}
}
