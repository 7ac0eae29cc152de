/*
 * Carries a list of AllChioceClassBean entries as a BaseEntity.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class AllChoiceBean extends BaseEntity {

	/**
	 * Empty by default; the setter stores the given list reference itself, so later changes made
	 * through that reference show here.
	 */
	private List<AllChioceClassBean> classname_List = new ArrayList<AllChioceClassBean>();

	public List<AllChioceClassBean> getClassname_List() {
		return classname_List;
	}

	public void setClassname_List(List<AllChioceClassBean> classname_List) {
		this.classname_List = classname_List;
	}
}
