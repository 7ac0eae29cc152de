/*
 * Holds one entry for an app as twelve String fields: ids, a name, two icon values, a sort key, a
 * status and three style numbers. Accessors store and return each value unchanged. toString prints
 * nine of them, leaving out AndroidIcon, LStyleNO and StyleNO.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;

/**
 * 左侧APP信息
 * 
 */
public class LeftAppInfoBean extends BaseEntity implements Serializable {
	/**
	 * Fixed version id for Java serialization; LeftAppInfoList, also Serializable, holds a list of
	 * this type.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * id
	 */
	private String id;
	/**
	 * AppId
	 */
	private String AppId;
	/**
	 * MenuId
	 */
	private String MenuId;
	/**
	 * MenuName
	 */
	private String MenuName;
	/**
	 * ModuleId
	 */
	private String ModuleId;
	/**
	 * Icon
	 */
	private String Icon;
	/**
	 * CStyleNO
	 */
	private String CStyleNO;
	/**
	 * Sort
	 */
	private String Sort;
	/**
	 * Status
	 */
	private String Status;

	/**
	 * AndroidIcon
	 */
	private String AndroidIcon;
	
	/**
	 * AndroidIcon and Icon are separate fields; setting one never changes the other, so both must
	 * be filled if both are read.
	 */
	public String getAndroidIcon() {
		return AndroidIcon;
	}

	public void setAndroidIcon(String androidIcon) {
		AndroidIcon = androidIcon;
	}
	/**
	 * LStyleNO, StyleNO 
	 */
	private String LStyleNO, StyleNO;
	
	public String getAppId() {
		return AppId;
	}

	public String getCStyleNO() {
		return CStyleNO;
	}

	public String getIcon() {
		return Icon;
	}

	public String getId() {
		return id;
	}

	public String getMenuId() {
		return MenuId;
	}

	public String getMenuName() {
		return MenuName;
	}

	public String getModuleId() {
		return ModuleId;
	}

	/**
	 * Sort is a String, so ordering entries by it compares text unless it is parsed first: under
	 * String.compareTo "10" comes before "9".
	 */
	public String getSort() {
		return Sort;
	}

	/**
	 * Status is kept as raw text; nothing here checks its value.
	 */
	public String getStatus() {
		return Status;
	}

	public void setAppId(String appId) {
		AppId = appId;
	}

	/**
	 * The parameter is named cStyleNO, so the assignment reaches the field CStyleNO without this.
	 */
	public void setCStyleNO(String cStyleNO) {
		CStyleNO = cStyleNO;
	}

	public void setIcon(String icon) {
		Icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setMenuId(String menuId) {
		MenuId = menuId;
	}

	public void setMenuName(String menuName) {
		MenuName = menuName;
	}

	public void setModuleId(String moduleId) {
		ModuleId = moduleId;
	}

	public void setSort(String sort) {
		Sort = sort;
	}

	public void setStatus(String status) {
		Status = status;
	}

	/**
	 * LStyleNO and StyleNO share one declaration but are independent fields, each with its own
	 * getter and setter.
	 */
	public String getLStyleNO() {
		return LStyleNO;
	}

	public void setLStyleNO(String lStyleNO) {
		LStyleNO = lStyleNO;
	}

	public String getStyleNO() {
		return StyleNO;
	}

	public void setStyleNO(String styleNO) {
		StyleNO = styleNO;
	}

	@Override
	public String toString() {
		return "LeftAppInfoBean [id=" + id + ", AppId=" + AppId + ", MenuId="
				+ MenuId + ", MenuName=" + MenuName + ", ModuleId=" + ModuleId
				+ ", Icon=" + Icon + ", CStyleNO=" + CStyleNO + ", Sort="
				+ Sort + ", Status=" + Status + "]";
	}

}
