/*
 * Serializable holder for the name of one category heading in the search home grid.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;

/**
 * 搜索首页表格的类名
 */
public class MainAppTitleBean extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	private String Name;

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}
}
