/*
 * Describes one menu item by menu, icon and flag strings, with plain accessors and a toString that
 * prints all three.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;

public class RightItemBean extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String menu;
	private String icon;
	/**
	 * flag is a string, so callers compare its text; it stays null until setFlag is called.
	 */
	private String flag;

	public String getFlag() {
		return flag;
	}

	public String getIcon() {
		return icon;
	}

	public String getMenu() {
		return menu;
	}

	public void setFlag(String flag) {
		this.flag = flag;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setMenu(String menu) {
		this.menu = menu;
	}

	@Override
	public String toString() {
		return "RightItemBean [menu=" + menu + ", icon=" + icon + ", flag="
				+ flag + "]";
	}

}
