/*
 * Holds seventeen String values for one app: ID, AppId and AppName, plus three left_ fields, eight
 * mod_ fields and three right_ fields. Each value has its own getter and setter, which pass it
 * through unchanged with no checks or conversion. A field stays null until its setter runs.
 * toString joins the values into one line for logging.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;

public class AppColorBean extends BaseEntity implements Serializable {
	/**
	 * Fixed at 1 so serialized instances keep matching this class while the field set stays
	 * compatible; change it only when the serialized form is meant to break.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * The getter getID maps to ID and getAppId maps to AppId; setters assign these without this.
	 * because their parameters, id and appId, differ in case from the fields.
	 */
	private String ID;
	private String AppId;
	/**
	 * The left_, mod_ and right_ prefixes only group the fields by name; no method reads or writes
	 * a group as a unit, so each value must be set on its own.
	 */
	private String left_bg;
	private String left_text;
	private String left_line;

	private String mod_top_bg;
	private String mod_name;

	private String mod_class_bg;
	private String mod_class_text;
	private String mod_bg;
	
	private String mod_title;
	private String mod_content;
	private String mod_line;
	
	private String right_bg;
	private String right_text;
	private String right_line;

	/**
	 * AppName is the only field that toString leaves out.
	 */
	private String AppName;

	public String getAppId() {
		return AppId;
	}

	public String getAppName() {
		return AppName;
	}

	public String getID() {
		return ID;
	}

	public String getLeft_bg() {
		return left_bg;
	}

	public String getLeft_line() {
		return left_line;
	}

	public String getLeft_text() {
		return left_text;
	}

	public String getMod_bg() {
		return mod_bg;
	}

	public String getMod_class_bg() {
		return mod_class_bg;
	}

	public String getMod_class_text() {
		return mod_class_text;
	}

	public String getMod_content() {
		return mod_content;
	}

	public String getMod_line() {
		return mod_line;
	}

	public String getMod_name() {
		return mod_name;
	}

	public String getMod_title() {
		return mod_title;
	}

	public String getMod_top_bg() {
		return mod_top_bg;
	}
	
	public String getRight_bg() {
		return right_bg;
	}

	public String getRight_line() {
		return right_line;
	}

	public String getRight_text() {
		return right_text;
	}

	/**
	 * Setters store the argument as given, including null or empty text; nothing is trimmed or
	 * validated.
	 */
	public void setAppId(String appId) {
		AppId = appId;
	}

	public void setAppName(String appName) {
		AppName = appName;
	}

	public void setID(String id) {
		ID = id;
	}

	public void setLeft_bg(String left_bg) {
		this.left_bg = left_bg;
	}

	public void setLeft_line(String left_line) {
		this.left_line = left_line;
	}

	public void setLeft_text(String left_text) {
		this.left_text = left_text;
	}

	public void setMod_bg(String mod_bg) {
		this.mod_bg = mod_bg;
	}

	public void setMod_class_bg(String mod_class_bg) {
		this.mod_class_bg = mod_class_bg;
	}

	public void setMod_class_text(String mod_class_text) {
		this.mod_class_text = mod_class_text;
	}

	public void setMod_content(String mod_content) {
		this.mod_content = mod_content;
	}

	public void setMod_line(String mod_line) {
		this.mod_line = mod_line;
	}

	public void setMod_name(String mod_name) {
		this.mod_name = mod_name;
	}
	
	public void setMod_title(String mod_title) {
		this.mod_title = mod_title;
	}

	public void setMod_top_bg(String mod_top_bg) {
		this.mod_top_bg = mod_top_bg;
	}
	
	public void setRight_bg(String right_bg) {
		this.right_bg = right_bg;
	}

	public void setRight_line(String right_line) {
		this.right_line = right_line;
	}

	public void setRight_text(String right_text) {
		this.right_text = right_text;
	}

	@Override
	public String toString() {
		// Built by plain concatenation, so a null field appears as the text null.
		return "AppColorBean [ID=" + ID + ", AppId=" + AppId + ", left_bg=" + left_bg + ", left_text=" + left_text + ", left_line=" + left_line
				+ ", mod_top_bg=" + mod_top_bg + ", mod_name=" + mod_name + ", mod_class_bg=" + mod_class_bg + ", mod_class_text=" + mod_class_text + ", mod_bg=" + mod_bg
				+ ", mod_title=" + mod_title + ", mod_content=" + mod_content + ", mod_line=" + mod_line + ", right_bg=" + right_bg + ", right_text=" + right_text + ", right_line=" + right_line + "]";
	}

}
