/*
 * Holds one site search result as five string fields (content, id, image, item id, title), each
 * read and written through a plain getter and setter that store values unchanged and apply no
 * checks.
 */
package com.dradatro.app.advancedA62189.bean;

public class SiteSearchBean extends BaseEntity{
	private String Content;
	private String Id;
	private String Img;
	private String ItemId;
	private String Title;
	public String getContent() {
		return Content;
	}
	public String getId() {
		return Id;
	}
	public String getImg() {
		return Img;
	}
	public String getItemId() {
		return ItemId;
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
	public void setImg(String img) {
		Img = img;
	}
	public void setItemId(String itemId) {
		ItemId = itemId;
	}
	public void setTitle(String title) {
		Title = title;
	}
	
}
