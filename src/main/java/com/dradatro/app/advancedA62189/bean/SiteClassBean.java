/*
 * Holds one MenuId and Name pair as strings, with plain getters and setters and no checks.
 */
package com.dradatro.app.advancedA62189.bean;

public class SiteClassBean extends BaseEntity {
	private String MenuId;
	private String Name;

	public String getMenuId() {
		return MenuId;
	}

	public String getName() {
		return Name;
	}

	public void setMenuId(String menuId) {
		MenuId = menuId;
	}

	public void setName(String name) {
		Name = name;
	}

}
