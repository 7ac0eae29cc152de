/*
 * Wraps a list of AdvisementItem entries as a BaseEntity.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class Advisement extends BaseEntity {
	/**
	 * Starts as an empty list, so the getter returns non-null until a setter call passes null.
	 */
	private List<AdvisementItem> advisementList = new ArrayList<AdvisementItem>();

	public List<AdvisementItem> getAdvisementList() {
		return advisementList;
	}

	public void setAdvisementList(List<AdvisementItem> advisementList) {
		this.advisementList = advisementList;
	}
}
