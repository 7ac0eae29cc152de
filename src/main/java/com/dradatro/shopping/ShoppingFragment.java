/*
 * Module fragment that plugs shop data into the list screen of ListModuleFragment. It supplies the
 * parser for the request, takes the top and secondary classes, banners and goods out of the parsed
 * MainShoppingBean, and picks the goods view by style. The same fragment serves the shop module
 * and the group-buy module; which one applies is decided from the menu id each time a view is
 * created, and it is published in a static flag.
 */
package com.dradatro.shopping;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.PclassBean;
import com.dradatro.app.advancedA62189.fragment.ListModuleFragment;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.app.class_style.BaseView;
import com.dradatro.app.class_style.ShoppingContentStyle1;
import com.dradatro.app.class_style.ShoppingContentStyle3;
import com.dradatro.shopping.bean.MainShoppingBean;
import com.dradatro.shopping.parser.MainShopListParse;

import java.util.List;

/** 商城模块 MD007，团购模块 MD010 */
@SuppressLint("ValidFragment")
public class ShoppingFragment extends ListModuleFragment {
	/**
	 * Static, so it is shared by all instances and holds the mode of the fragment whose view was
	 * created last.
	 */
	public static boolean isGroupon;

	public ShoppingFragment() {
	}

	public ShoppingFragment(String classId, int crentposition, int MouIdposition) {
		super(classId, crentposition, MouIdposition);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Set before super.onCreateView, so anything the superclass runs while creating the view
		// already sees the right mode; the comparison ignores case, so "md010" also counts as
		// group buy.
		isGroupon = "MD010".equalsIgnoreCase(module().getMenuId());
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected AbstractBaseParser parser(String classId) {
		// The request carries the module id, the class id asked for and the app id from resources;
		// the other fixed strings are passed as they stand.
		return new MainShopListParse(moduleid, "0", classId, "1", "1",
				mActivity.getString(R.string.app_id));
	}

	@Override
	protected List<PclassBean> pclass(BaseEntity entity) {
		// These casts assume the entity came from the parser built in parser(); any other entity
		// type raises ClassCastException.
		return ((MainShoppingBean) entity).getPclass();
	}

	@Override
	protected List<PclassBean> sclass(BaseEntity entity) {
		return ((MainShoppingBean) entity).getSclass();
	}

	@Override
	protected List<BannerListBean> banners(BaseEntity entity) {
		return ((MainShoppingBean) entity).getBanner_list();
	}

	@Override
	protected int fragmentType() {
		return 6;
	}

	@Override
	protected BaseView listView(int style, String classId, BaseEntity entity) {
		List<com.dradatro.shopping.bean.GoodsBean> goods = ((MainShoppingBean) entity).getmGoodslistBean();
		// Style 3 gets ShoppingContentStyle3; every other style value, unknown ones included,
		// falls back to ShoppingContentStyle1.
		if (style == 3)
			return new ShoppingContentStyle3(moduleid, mActivity, classId, goods);
		return new ShoppingContentStyle1(moduleid, mActivity, classId, goods);
	}
}
