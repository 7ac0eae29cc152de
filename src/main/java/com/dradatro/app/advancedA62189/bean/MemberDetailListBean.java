/*
 * Pairs one MemberDetailBean with a list of MemberDeailBannerBean images. Both start as null, and
 * the setters keep the references passed in.
 */
package com.dradatro.app.advancedA62189.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 商店详信息
 * 
 */
public class MemberDetailListBean extends BaseEntity implements Serializable {
	public MemberDetailBean getBean() {
		return bean;
	}

	public List<MemberDeailBannerBean> getList() {
		return list;
	}

	public void setBean(MemberDetailBean bean) {
		this.bean = bean;
	}

	public void setList(List<MemberDeailBannerBean> list) {
		this.list = list;
	}

	private MemberDetailBean bean;
	
	private List<MemberDeailBannerBean> list;

}
