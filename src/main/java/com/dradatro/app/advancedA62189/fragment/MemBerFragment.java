/*
 * Member directory module screen built on ListModuleFragment. It supplies a MemberListParser for
 * the first page of a class, reads the parent class, sub class and banner lists from the
 * ClassBeanList result, and builds a member list view for the chosen style. Each hook casts the
 * entity to ClassBeanList, so the parser must produce that type.
 */
package com.dradatro.app.advancedA62189.fragment;

import android.annotation.SuppressLint;

import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.app.advancedA62189.parser.MemberListParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.class_style.BaseView;
import com.dradatro.app.class_style.MemberContentStyle1;
import com.dradatro.app.class_style.MemberContentStyle2;
import com.dradatro.app.class_style.MemberContentStyle3;

import java.util.List;

/** 会员（企业名录）模块 MD002 */
@SuppressLint("ValidFragment")
public class MemBerFragment extends ListModuleFragment {

	/**
	 * Empty constructor for the system to recreate the fragment; the class id and positions of the
	 * other constructor are not supplied then.
	 */
	public MemBerFragment() {
	}

	public MemBerFragment(String classId, int crentposition, int MouIdposition) {
		super(classId, crentposition, MouIdposition);
	}

	@Override
	protected AbstractBaseParser parser(String classId) {
		return new MemberListParser(moduleid, classId, "1", Info.pageCount);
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
		// Type code 1 is handed to the member list views below.
		return 1;
	}

	@Override
	protected BaseView listView(int style, String classId, BaseEntity entity) {
		ClassBeanList bean = (ClassBeanList) entity;
		// Styles 2 and 3 have their own layouts and anything else uses style 1; styles 1 and 2
		// also receive MouIdposition, style 3 does not.
		switch (style) {
		case 2:
			return new MemberContentStyle2(moduleid, mActivity, classId, MODETYPE,
					bean.getMember_list(), bean.getBanner_list(), fragmentType(), MouIdposition);
		case 3:
			return new MemberContentStyle3(moduleid, mActivity, classId, MODETYPE,
					bean.getMember_list(), bean.getBanner_list(), fragmentType());
		default:
			return new MemberContentStyle1(moduleid, mActivity, classId, MODETYPE,
					bean.getMember_list(), bean.getBanner_list(), fragmentType(), MouIdposition);
		}
	}
}
