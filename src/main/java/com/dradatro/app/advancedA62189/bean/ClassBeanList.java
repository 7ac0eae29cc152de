/*
 * Groups several result lists for one view: parent and child lists of PclassBean, plus lists of
 * news, banner, product, member and image entries, each read and written whole.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;
import java.util.List;

public class ClassBeanList extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * Every list field starts as null, so each getter returns null rather than an empty list until
	 * its setter runs, and callers must check before iterating. pclass and sclass share the
	 * element type PclassBean, so only the setter used tells the two apart.
	 */
	private List<PclassBean> pclass = null;// 父分类

	public List<BannerListBean> getBanner_list() {
		return banner_list;
	}

	public List<ImageListBean> getImage_list() {
		return image_list;
	}

	public List<NewsContentBean> getList() {
		return list;
	}

	public List<MemberListBean> getMember_list() {
		return member_list;
	}

	public List<PclassBean> getPclass() {
		return pclass;
	}

	public List<ProducListBean> getProduct_list() {
		return product_list;
	}

	public List<PclassBean> getSclass() {
		return sclass;
	}

	/**
	 * Setters keep the passed list reference itself, so later changes to that list show through
	 * the matching getter.
	 */
	public void setBanner_list(List<BannerListBean> banner_list) {
		this.banner_list = banner_list;
	}

	public void setImage_list(List<ImageListBean> image_list) {
		this.image_list = image_list;
	}

	public void setList(List<NewsContentBean> list) {
		this.list = list;
	}

	public void setMember_list(List<MemberListBean> member_list) {
		this.member_list = member_list;
	}

	public void setPclass(List<PclassBean> pclass) {
		this.pclass = pclass;
	}

	public void setProduct_list(List<ProducListBean> product_list) {
		this.product_list = product_list;
	}

	public void setSclass(List<PclassBean> sclass) {
		this.sclass = sclass;
	}

	private List<PclassBean> sclass = null;// 子分类

	private List<NewsContentBean> list = null;// 新闻信息
	private List<BannerListBean> banner_list = null;
	private List<ProducListBean> product_list = null;
	private List<MemberListBean> member_list = null;
	private List<ImageListBean> image_list = null;

}
