/*
 * Image-gallery module screen built on ListModuleFragment. It supplies an ImageListParser for the
 * first page of a class, reads the parent class, sub class and banner lists from the resulting
 * ClassBeanList, and picks the list view by style. Every hook casts the entity to ClassBeanList,
 * so the parser's result must be that type.
 */
package com.dradatro.app.advancedA62189.fragment;

import android.annotation.SuppressLint;

import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.ClassBeanList;
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.app.advancedA62189.parser.ImageListParser;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.class_style.BaseView;
import com.dradatro.app.class_style.ImageListContentStyle1;
import com.dradatro.app.class_style.ImageListContentStyle3;

import java.util.List;

/** 图集模块 MD006 */
@SuppressLint("ValidFragment")
public class ImageFragment extends ListModuleFragment {

	/**
	 * Empty constructor for the system to recreate the fragment; the class id and positions of the
	 * other constructor are not supplied then.
	 */
	public ImageFragment() {
	}

	public ImageFragment(String classId, int crentposition, int MouIdposition) {
		super(classId, crentposition, MouIdposition);
	}

	@Override
	protected AbstractBaseParser parser(String classId) {
		return new ImageListParser(moduleid, classId, "1", Info.pageCount);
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
		// Type code 5 is handed to the list views built below.
		return 5;
	}

	@Override
	protected BaseView listView(int style, String classId, BaseEntity entity) {
		ClassBeanList bean = (ClassBeanList) entity;
		// Style 3 gets its own layout; any other value, unknown ones included, falls back to style
		// 1.
		if (style == 3)
			return new ImageListContentStyle3(moduleid, mActivity, classId, MODETYPE,
					bean.getImage_list(), bean.getBanner_list(), fragmentType());
		return new ImageListContentStyle1(moduleid, mActivity, classId, MODETYPE,
				bean.getImage_list(), bean.getBanner_list(), fragmentType());
	}
}
