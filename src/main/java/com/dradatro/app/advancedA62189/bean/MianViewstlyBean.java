/*
 * Describes one styled entry by identifiers, two style codes, a name, two image addresses and a
 * sort value, all kept as strings with plain accessors.
 */
package com.dradatro.app.advancedA62189.bean;

public class MianViewstlyBean extends BaseEntity {
	/**
	 * The identifier fields are not checked against each other; each holds whatever text was set.
	 */
	private String Id;
	private String IndexId;
	private String MenuId;
	/**
	 * LStyleNO and CStyleNO are separate codes stored as text, so comparing them is a string
	 * comparison.
	 */
	private String LStyleNO;
	private String ImageUrl;

	private String CStyleNO;

	private String Name;
	private String AppId;
	private String ImageUrlOn;
	private String OrderId;
	/**
	 * Sort is a string, so a string sort puts "10" before "9"; parse it with Integer.parseInt
	 * first when ordering numerically.
	 */
	private String Sort;
	private String ModuleId;

	public String getAppId() {
		return AppId;
	}

	public String getCStyleNO() {
		return CStyleNO;
	}

	public String getId() {
		return Id;
	}

	public String getImageUrl() {
		return ImageUrl;
	}

	public String getImageUrlOn() {
		return ImageUrlOn;
	}

	public String getIndexId() {
		return IndexId;
	}

	public String getLStyleNO() {
		return LStyleNO;
	}

	public String getMenuId() {
		return MenuId;
	}

	public String getModuleId() {
		return ModuleId;
	}

	public String getName() {
		return Name;
	}

	public String getOrderId() {
		return OrderId;
	}

	public String getSort() {
		return Sort;
	}

	public void setAppId(String appId) {
		AppId = appId;
	}

	public void setCStyleNO(String cStyleNO) {
		CStyleNO = cStyleNO;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setImageUrl(String imageUrl) {
		ImageUrl = imageUrl;
	}

	public void setImageUrlOn(String imageUrlOn) {
		ImageUrlOn = imageUrlOn;
	}

	public void setIndexId(String indexId) {
		IndexId = indexId;
	}

	public void setLStyleNO(String lStyleNO) {
		LStyleNO = lStyleNO;
	}

	public void setMenuId(String menuId) {
		MenuId = menuId;
	}

	public void setModuleId(String moduleId) {
		ModuleId = moduleId;
	}

	public void setName(String name) {
		Name = name;
	}

	public void setOrderId(String orderId) {
		OrderId = orderId;
	}

	public void setSort(String sort) {
		Sort = sort;
	}

}
