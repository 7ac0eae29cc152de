/*
 * Wraps the parsed week menus as one result object; the list is null until setEduFoodbeans is
 * called.
 */
package com.dradatro.education.bean;

import com.dradatro.app.advancedA62189.bean.BaseEntity;

import java.util.List;

/**
 * 食谱
 */
public class EduFoodlist extends BaseEntity {
	private List<EduFoodbean> eduFoodbeans;

	public List<EduFoodbean> getEduFoodbeans() {
		return eduFoodbeans;
	}

	public void setEduFoodbeans(List<EduFoodbean> eduFoodbeans) {
		this.eduFoodbeans = eduFoodbeans;
	}
}
