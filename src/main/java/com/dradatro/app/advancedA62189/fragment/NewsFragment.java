/*
 * News module screen built on ListModuleFragment. Building the parser also records this module's
 * menu and module ids in Info, then requests the first page of the class; the parent class, sub
 * class and banner lists come from the ClassBeanList result, and the list view is chosen by style.
 * Each hook casts to ClassBeanList, so the parser must produce that type.
 */
package com.dradatro.app.advancedA62189.fragment;

import android.annotation.SuppressLint;

import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.app.advancedA62189.parser.ClassParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.class_style.BaseView;
import com.dradatro.app.class_style.ContentStyle1;
import com.dradatro.app.class_style.ContentStyle2;
import com.dradatro.app.class_style.ContentStyle3;

import java.util.List;

/** 信息模块 MD001 */
@SuppressLint("ValidFragment")
public class NewsFragment extends ListModuleFragment {

	public NewsFragment() {
	}

	public NewsFragment(String classId, int crentposition, int MouIdposition) {
		super(classId, crentposition, MouIdposition);
	}

	@Override
	protected AbstractBaseParser parser(String classId) {
		// the module that a news item's comment names
		Info.newMenuId = module().getMenuId();
		// Both statics are overwritten each time a news fragment builds a parser, so the last one
		// to load sets them.
		Info.newModuleId = moduleid;
		// Asks for page "1" with the shared page size from Info.
		return new ClassParser(moduleid, classId, "1", Info.pageCount);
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
		// Type code 2 is handed to the content views below.
		return 2;
	}

	@Override
	protected BaseView listView(int style, String classId, BaseEntity entity) {
		ClassBeanList bean = (ClassBeanList) entity;
		// Styles 2 and 3 have their own layouts; any other value falls back to style 1, and all
		// three show the same list and banners.
		switch (style) {
		case 2:
			return new ContentStyle2(moduleid, mActivity, classId, MODETYPE,
					bean.getList(), bean.getBanner_list(), fragmentType());
		case 3:
			return new ContentStyle3(moduleid, mActivity, classId, MODETYPE,
					bean.getList(), bean.getBanner_list(), fragmentType());
		default:
			return new ContentStyle1(moduleid, mActivity, classId, MODETYPE,
					bean.getList(), bean.getBanner_list(), fragmentType());
		}
	}
}
