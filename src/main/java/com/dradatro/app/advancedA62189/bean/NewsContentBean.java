/*
 * Carries one news item as sixteen text fields with plain accessors, plus a toString for logging.
 * The class is marked Serializable with a fixed version id.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;

public class NewsContentBean extends BaseEntity implements Serializable {
	/**
	 * Changing this fixed version id makes previously serialized instances fail to deserialize.
	 */
	private static final long serialVersionUID = 1L;
	private String Id;
	private String NewsId;
	private String AppId;
	private String ClassId;
	private String Title;
	private String Content;
	/**
	 * Status, Top and Replyable are text. Writing the constant first, as in
	 * CONSTANT.equals(getTop()), avoids a NullPointerException when the field was never set.
	 */
	private String Status;
	/**
	 * CreateDate is not parsed, so sorting by it follows the string form. That matches time order
	 * only for fixed-width formats such as yyyy-MM-dd.
	 */
	private String CreateDate;
	private String Operator;
	private String Top;
	private String Source;
	private String TitleImage;
	private String Replyable;
	/**
	 * ImgWidth and ImgHeight are strings and must be parsed with Integer.parseInt or similar
	 * before any size arithmetic.
	 */
	private String ImgWidth;
	private String ImgHeight;
	private String Url;
	
	public String getAppId() {
		return AppId;
	}

	public String getClassId() {
		return ClassId;
	}

	public String getContent() {
		return Content;
	}

	public String getCreateDate() {
		return CreateDate;
	}

	public String getId() {
		return Id;
	}

	public String getImgHeight() {
		return ImgHeight;
	}
	public String getImgWidth() {
		return ImgWidth;
	}

	public String getNewsId() {
		return NewsId;
	}

	public String getOperator() {
		return Operator;
	}

	public String getReplyable() {
		return Replyable;
	}

	public String getSource() {
		return Source;
	}

	public String getStatus() {
		return Status;
	}

	public String getTitle() {
		return Title;
	}

	public String getTitleImage() {
		return TitleImage;
	}

	public String getTop() {
		return Top;
	}
	public String getUrl() {
		return Url;
	}
	public void setAppId(String appId) {
		AppId = appId;
	}

	public void setClassId(String classId) {
		ClassId = classId;
	}

	public void setContent(String content) {
		Content = content;
	}

	public void setCreateDate(String createDate) {
		CreateDate = createDate;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setImgHeight(String imgHeight) {
		ImgHeight = imgHeight;
	}
	public void setImgWidth(String imgWidth) {
		ImgWidth = imgWidth;
	}
	public void setNewsId(String newsId) {
		NewsId = newsId;
	}

	public void setOperator(String operator) {
		Operator = operator;
	}

	public void setReplyable(String replyable) {
		Replyable = replyable;
	}

	public void setSource(String source) {
		Source = source;
	}

	public void setStatus(String status) {
		Status = status;
	}

	public void setTitle(String title) {
		Title = title;
	}

	public void setTitleImage(String titleImage) {
		TitleImage = titleImage;
	}

	public void setTop(String top) {
		Top = top;
	}
	public void setUrl(String url) {
		Url = url;
	}
	/**
	 * The output runs through Replyable; ImgWidth, ImgHeight and Url do not appear in it, so log
	 * lines will not show them.
	 */
	@Override
	public String toString() {
		return "NewsContentBean [Id=" + Id + ", NewsId=" + NewsId + ", AppId="
				+ AppId + ", ClassId=" + ClassId + ", Title=" + Title
				+ ", Content=" + Content + ", Status=" + Status
				+ ", CreateDate=" + CreateDate + ", Operator=" + Operator
				+ ", Top=" + Top + ", Source=" + Source + ", TitleImage="
				+ TitleImage + ", Replyable=" + Replyable + "]";
	}

}
