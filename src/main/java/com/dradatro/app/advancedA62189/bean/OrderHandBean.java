/*
 * Carries the same Field, IsList, Type and Value strings as OrderBean but not AppId, Id or
 * ModuleId. The two classes share no code, so a change to one does not reach the other.
 */
package com.dradatro.app.advancedA62189.bean;

public class OrderHandBean extends BaseEntity {

	private String Field;
	private String IsList;
	private String Type;
	private String Value;

	public String getField() {
		return Field;
	}

	public String getIsList() {
		return IsList;
	}

	public String getType() {
		return Type;
	}

	public String getValue() {
		return Value;
	}

	public void setField(String field) {
		Field = field;
	}

	public void setIsList(String isList) {
		IsList = isList;
	}

	public void setType(String type) {
		Type = type;
	}

	public void setValue(String value) {
		Value = value;
	}

}
