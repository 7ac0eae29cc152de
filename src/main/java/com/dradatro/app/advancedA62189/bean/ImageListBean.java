/*
 * Holds one image entry as eight Strings: ids for a news item and a class, content, URL, title
 * image, a reply flag and image dimensions. Accessors store and return values unchanged, and
 * toString prints all eight.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;

public class ImageListBean extends BaseEntity implements Serializable {
	/**
	 * Fixed version id for Java serialization; ClassBeanList, also Serializable, holds lists of
	 * this type.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * 新闻Id
	 */
	private String NewsId;
	/**
	 * 分类Id
	 */
	private String ClassId;
	private String Content;
	private String Url;
	/**
	 * 标题图片
	 * 
	 */
	private String TitleImage;
	/**
	 * Stored as a String rather than a boolean; this class attaches no meaning to any value.
	 */
	private String Replyable;
	/**
	 * Width and height are Strings, so any numeric use needs parsing elsewhere; setters accept any
	 * text, including empty or null.
	 */
	private String ImgWidth;
	private String ImgHeight;

	public String getClassId() {
		return ClassId;
	}

	public String getContent() {
		return Content;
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

	public String getReplyable() {
		return Replyable;
	}

	public String getTitleImage() {
		return TitleImage;
	}

	public String getUrl() {
		return Url;
	}

	public void setClassId(String classId) {
		ClassId = classId;
	}

	public void setContent(String content) {
		Content = content;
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

	public void setReplyable(String replyable) {
		Replyable = replyable;
	}

	public void setTitleImage(String titleImage) {
		TitleImage = titleImage;
	}

	public void setUrl(String url) {
		Url = url;
	}

	@Override
	public String toString() {
		return "ImageListBean [NewsId=" + NewsId + ", ClassId=" + ClassId
				+ ", Content=" + Content + ", TitleImage=" + TitleImage
				+ ", Replyable=" + Replyable + ", ImgWidth=" + ImgWidth
				+ ", ImgHeight=" + ImgHeight + ", Url=" + Url + "]";
	}
	
	
}
