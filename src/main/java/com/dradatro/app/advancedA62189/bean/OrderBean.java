/*
 * Holds seven string values (AppId, Field, Id, IsList, ModuleId, Type, Value) with plain getters
 * and setters and no validation.
 */
package com.dradatro.app.advancedA62189.bean;

public class OrderBean extends BaseEntity {

	private String AppId;
	private String Field;
	private String Id;
	/**
	 * IsList is a string, not a boolean, so callers decide which text counts as true; it stays
	 * null until set.
	 */
	private String IsList;
	private String ModuleId;
	private String Type;
	private String Value;

	public String getAppId() {
		return AppId;
	}

	public String getField() {
		return Field;
	}

	public String getId() {
		return Id;
	}

	public String getIsList() {
		return IsList;
	}

	public String getModuleId() {
		return ModuleId;
	}

	public String getType() {
		return Type;
	}

	public String getValue() {
		return Value;
	}

	public void setAppId(String appId) {
		AppId = appId;
	}

	public void setField(String field) {
		Field = field;
	}

	public void setId(String id) {
		Id = id;
	}

	public void setIsList(String isList) {
		IsList = isList;
	}

	public void setModuleId(String moduleId) {
		ModuleId = moduleId;
	}

	public void setType(String type) {
		Type = type;
	}

	public void setValue(String value) {
		Value = value;
	}

}
