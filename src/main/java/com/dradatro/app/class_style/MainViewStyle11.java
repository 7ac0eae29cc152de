/*
 * Home screen style 11. It shows a background image, a logo, and a row of menu entries built
 * through addEntry with the grid item layout. The constructor keeps the lists and inflates the
 * layout, and loadView fills in the views before the base class's loadView.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BackgroundBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LogoBean;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.tool.UtilsTool;

import java.util.List;

/**
 * 菜单横向滚动带logo：背景图上，logo下面一行可横向滚动的菜单 (样式11)
 */
public class MainViewStyle11 extends MainEntryStyle {
	public static String tag = "ClassStyle11";
	private List<BackgroundBean> backgroundBeans;
	private List<LogoBean> logoBeans;
	private ImageView background;
	private ImageView logo;
	private LinearLayout menu;

	public MainViewStyle11(Activity activity, List<MianViewstlyBean> list_MianViewstlyBean, List<BackgroundBean> backgroundBeans, List<LogoBean> logoBeans) {
		this.activity = activity;
		this.list_MianViewstlyBean = list_MianViewstlyBean;
		this.backgroundBeans = backgroundBeans;
		this.logoBeans = logoBeans;
		inflater = activity.getLayoutInflater();
		mainView = inflater.inflate(R.layout.main_view_style_11_layout, null);
	}

	@Override
	public BaseView loadView(BaseEntity baseEntity) {
		initview();
		return super.loadView(baseEntity);
	}

	private void initview() {
		background = (ImageView) mainView.findViewById(R.id.style11_background);
		// Only the first background entry is used. A null or empty list leaves whatever the layout
		// shows.
		if (backgroundBeans != null && backgroundBeans.size() > 0) {
			UtilsTool.imageload_loadingpic(activity, background, backgroundBeans.get(0).getImageUrl());
		}
		logo = (ImageView) mainView.findViewById(R.id.style11_logo);
		// The logo follows the same rule: first entry only, skipped when the list is null or
		// empty.
		if (logoBeans != null && logoBeans.size() > 0) {
			UtilsTool.imageload_loadingpic(activity, logo, logoBeans.get(0).getImageUrl());
		}
		menu = (LinearLayout) mainView.findViewById(R.id.style11_menu);
		// Each menu entry, in list order, goes into the menu container through addEntry; a null
		// list adds none.
		for (int i = 0; list_MianViewstlyBean != null && i < list_MianViewstlyBean.size(); i++) {
			addEntry(menu, R.layout.main_grid_item_layout, i);
		}
	}
}
