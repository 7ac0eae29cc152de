/*
 * Wraps one map from integer keys to strings; the setter stores and the getter returns that same
 * map reference.
 */
package com.dradatro.shopping.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.util.Map;

public class SpecBean extends BaseEntity 
{

	private Map<Integer, String> spec_1;

	public Map<Integer, String> getSpec_1() {
		return spec_1;
	}

	public void setSpec_1(Map<Integer, String> spec_1) {
		this.spec_1 = spec_1;
	}
	
}
