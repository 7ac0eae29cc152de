/*
 * Wraps a list of RightItemBean entries; the list stays null until setList stores the given
 * reference.
 */
package com.dradatro.app.advancedA62189.bean;

import java.util.List;

public class RightListBean extends BaseEntity {
	private List<RightItemBean> list;

	public List<RightItemBean> getList() {
		return list;
	}

	public void setList(List<RightItemBean> list) {
		this.list = list;
	}

}
