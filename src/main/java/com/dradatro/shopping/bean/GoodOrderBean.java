/*
 * Holds an Id, Num and Spec_id as strings, with accessors and a toString listing all three.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

public class GoodOrderBean extends BaseEntity {
	private String Id;
	private String Num;
	private String Spec_id;

	public String getId() {
		return Id;
	}

	public String getNum() {
		return Num;
	}

	public String getSpec_id() {
		return Spec_id;
	}

	/**
	 * Field names start with capitals, so the lower-case parameters do not shadow them and no this
	 * is needed.
	 */
	public void setId(String id) {
		Id = id;
	}

	public void setNum(String num) {
		Num = num;
	}

	public void setSpec_id(String spec_id) {
		Spec_id = spec_id;
	}

	@Override
	public String toString() {
		return "GoodOrderBean{" +
				"Id='" + Id + '\'' +
				", Num='" + Num + '\'' +
				", Spec_id='" + Spec_id + '\'' +
				'}';
	}
}
