/*
 * Lists one member's products. It uses the same ListModuleFragment hooks, but the parser also
 * takes the member id, the class view is a member-specific one rooted at class "0", and every
 * style uses MemberListContentStyle1 with the product list from the ClassBeanList result.
 */
package com.dradatro.app.advancedA62189.fragment;

import android.annotation.SuppressLint;

import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.app.advancedA62189.parser.MemberProductListParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.class_style.BaseView;
import com.dradatro.app.class_style.MemberListClassStyle1;
import com.dradatro.app.class_style.MemberListContentStyle1;

import java.util.List;

/** 一个会员（企业）的产品 */
@SuppressLint("ValidFragment")
public class MemBerListFragment extends ListModuleFragment {
	/**
	 * Set only by the four-argument constructor; after recreation through the empty constructor it
	 * is null and is passed on as null.
	 */
	private String MemberId;

	public MemBerListFragment() {
	}

	public MemBerListFragment(String classId, int crentposition, int MouIdposition, String MemberId) {
		super(classId, crentposition, MouIdposition);
		this.MemberId = MemberId;
	}

	@Override
	protected AbstractBaseParser parser(String classId) {
		return new MemberProductListParser(moduleid, classId, "1", Info.pageCount, MemberId);
	}

	@Override
	protected List<PclassBean> pclass(BaseEntity entity) {
		return ((ClassBeanList) entity).getPclass();
	}

	@Override
	protected List<PclassBean> sclass(BaseEntity entity) {
		return ((ClassBeanList) entity).getSclass();
	}

	@Override
	protected List<BannerListBean> banners(BaseEntity entity) {
		return ((ClassBeanList) entity).getBanner_list();
	}

	@Override
	protected int fragmentType() {
		// Type code 6 is handed to the class and list views below.
		return 6;
	}

	@Override
	protected BaseView classView(List<PclassBean> slist, List<BannerListBean> banners) {
		// Overrides the class view to pass the member id along; the sub class list is used and the
		// banners are not.
		return new MemberListClassStyle1(moduleid, mActivity, "0", slist, null, PARENT,
				MODETYPE, this, fragmentType(), 1, MouIdposition, MemberId);
	}

	/**
	 * style is ignored here: products always use the first layout.
	 */
	@Override
	protected BaseView listView(int style, String classId, BaseEntity entity) {
		ClassBeanList bean = (ClassBeanList) entity;
		return new MemberListContentStyle1(moduleid, mActivity, classId, MODETYPE,
				bean.getProduct_list(), bean.getBanner_list(), fragmentType(), MouIdposition);
	}
}
