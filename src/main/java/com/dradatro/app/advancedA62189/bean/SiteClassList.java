/*
 * Carries two independent lists, one of SiteClassBean entries and one of SiteSearchBean entries.
 * Each stays null until its setter stores the given reference.
 */
package com.dradatro.app.advancedA62189.bean;

import java.util.List;

public class SiteClassList extends BaseEntity {
	private List<SiteClassBean> list;
	public List<SiteClassBean> getList() { return list; }
	public void setList(List<SiteClassBean> list) {this.list = list;}

    private List<SiteSearchBean> list_search;
	public List<SiteSearchBean> getList_search() { return list_search; }
	public void setList_search(List<SiteSearchBean> list_search) { this.list_search = list_search; }

}
