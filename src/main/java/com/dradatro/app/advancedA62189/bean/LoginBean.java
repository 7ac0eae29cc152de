/*
 * Holds one member's login data as seven String fields: member id, user name, group, group id,
 * scores, mobile and profile image URL. The accessors pass each value through unchanged.
 */
package com.dradatro.app.advancedA62189.bean;

public class LoginBean extends BaseEntity {
	private String memberId;
	private String UserName;
	private String Group;
	public String getGroup() {
		return Group;
	}
	public String getGroupId() {
		return groupId;
	}
	public String getMemberId() {
		return memberId;
	}
	public String getMobile() {
		return mobile;
	}
	public String getProfile_image_url() {
		return profile_image_url;
	}
	public String getScores() {
		return scores;
	}
	public String getUserName() {
		return UserName;
	}
	public void setGroup(String group) {
		Group = group;
	}
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}
	public void setMemberId(String memberId) {
		this.memberId = memberId;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public void setProfile_image_url(String profile_image_url) {
		this.profile_image_url = profile_image_url;
	}
	public void setScores(String scores) {
		this.scores = scores;
	}
	public void setUserName(String userName) {
		UserName = userName;
	}
	/**
	 * scores is a String, so any arithmetic on it needs parsing outside this class.
	 */
	private String scores;
	private String mobile;
	private String groupId;
	private String profile_image_url;
	
	@Override
	public String toString() {
		// The output labels memberId as meberId and UserName as userName, and leaves out groupId.
		return "LoginBean [meberId=" + memberId + ", userName=" + UserName
				+ ", Group=" + Group + ", scores=" + scores + ", mobile="
				+ mobile + ", profile_image_url=" + profile_image_url + "]";
	}
}
