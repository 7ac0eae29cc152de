/*
 * Wraps a list of SiteSearchBean results and returns exactly the list reference that was set.
 */
package com.dradatro.app.advancedA62189.bean;

import java.util.List;

public class SiteSearchList extends BaseEntity{
	
	private List<SiteSearchBean> list;

	public List<SiteSearchBean> getList() {
		return list;
	}

	public void setList(List<SiteSearchBean> list) {
		this.list = list;
	}
	

}
