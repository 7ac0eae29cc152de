/*
 * Holds one banner entry as six String fields, with accessors that store and return values
 * unchanged and a toString that lists all six.
 */
package com.dradatro.app.advancedA62189.bean;

public class BannerListBean extends BaseEntity {
	/**
	 * 图片跳转参数
	 */
	private String AppId;
	/**
	 * Image, MenuId, Type, Url and ModuleId are kept as raw text; no parsing happens here, and no
	 * field is checked against another.
	 */
	private String Image;
	private String MenuId;
	private String Type;
	private String Url;
	private String ModuleId;
	public String getAppId() {
		return AppId;
	}
	public String getImage() {
		return Image;
	}
	public String getMenuId() {
		return MenuId;
	}
	public String getModuleId() {
		return ModuleId;
	}
	public String getType() {
		return Type;
	}
	public String getUrl() {
		return Url;
	}
	public void setAppId(String appId) {
		AppId = appId;
	}
	public void setImage(String image) {
		Image = image;
	}
	public void setMenuId(String menuId) {
		MenuId = menuId;
	}
	public void setModuleId(String moduleId) {
		ModuleId = moduleId;
	}
	public void setType(String type) {
		Type = type;
	}
	public void setUrl(String url) {
		Url = url;
	}
	@Override
	public String toString() {
		// A null field prints as the text null.
		return "BannerListBean [AppId=" + AppId + ", Image=" + Image
				+ ", MenuId=" + MenuId + ", Type=" + Type + ", Url=" + Url
				+ ", ModuleId=" + ModuleId + "]";
	}
}
