/*
 * Holds a single Name string with a plain getter and setter.
 */
package com.example.searchapp.bean;

public class RssBean extends com.dradatro.app.advancedA62189.bean.BaseEntity {
	private String Name;

	public String getName() {
		return this.Name;
	}

	public void setName(String value) {
		this.Name = value;
	}
}
