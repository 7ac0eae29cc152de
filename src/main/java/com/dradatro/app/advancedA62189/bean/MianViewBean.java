/*
 * Groups six lists: style entries, banners, title strings, news items, backgrounds and logos. Each
 * has a getter and setter pair, and the setter keeps the list reference it is given rather than
 * copying it.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MianViewBean extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
    /**
     * Starts as an empty ArrayList, so the getter returns a list that can be iterated until a
     * setter replaces it; passing null to the setter makes the getter return null.
     */
    private List<MianViewstlyBean> list_MianViewstlyBean = new ArrayList<MianViewstlyBean>();
    public List<MianViewstlyBean> getList_MianViewstlyBean() { return list_MianViewstlyBean; }
    public void setList_MianViewstlyBean(List<MianViewstlyBean> list_MianViewstlyBean) {this.list_MianViewstlyBean = list_MianViewstlyBean;}

    /**
     * Also starts as an empty list, unlike the four lists below it.
     */
    private List<BannerListBean> list_banner = new ArrayList<BannerListBean>();
    public List<BannerListBean> getList_banner() { return list_banner; }
    public void setList_banner(List<BannerListBean> list_banner) {this.list_banner = list_banner;}

    
    /**
     * Stays null until setTitleStrings is called, as do the three lists after it, so callers must
     * check for null before iterating any of them.
     */
    private List<String> titleStrings; 
	public List<String> getTitleStrings() {return titleStrings;}
	public void setTitleStrings(List<String> titleStrings) { this.titleStrings = titleStrings;}

	private List<NewsContentBean> newsContentBeans; 
	public List<NewsContentBean> getNewsContentBeans() {return newsContentBeans;}
	public void setNewsContentBeans(List<NewsContentBean> newsContentBeans) { this.newsContentBeans = newsContentBeans; }

	private List<BackgroundBean> backgrBean;
	public List<BackgroundBean> getBackgrBean() {return backgrBean;}
	public void setBackgrBean(List<BackgroundBean> backgrBean) { this.backgrBean = backgrBean; }

	private List<LogoBean> logoBeans;
	public List<LogoBean> getLogoBeans() { return logoBeans; }
	public void setLogoBeans(List<LogoBean> logoBeans) { this.logoBeans = logoBeans; }	
}
