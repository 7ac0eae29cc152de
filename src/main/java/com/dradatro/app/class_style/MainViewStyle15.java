/*
 * Home screen style 15 builds one item per menu entry through addEntry with the style-15 item
 * layout, in a single menu container. The layout is inflated in the constructor, and the items are
 * filled in when loadView runs.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.widget.LinearLayout;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;

import java.util.List;

/**
 * 菜单背景图居中横向排列：菜单的图作背景，名字居中，横向排列 (样式15)
 */
public class MainViewStyle15 extends MainEntryStyle {
	public static String tag = "ClassStyle15";
	private LinearLayout menu;

	public MainViewStyle15(Activity activity, List<MianViewstlyBean> list_MianViewstlyBean) {
		this.activity = activity;
		this.list_MianViewstlyBean = list_MianViewstlyBean;
		inflater = activity.getLayoutInflater();
		mainView = inflater.inflate(R.layout.main_view_style_15_layout, null);
	}

	@Override
	public BaseView loadView(BaseEntity baseEntity) {
		initview();
		return super.loadView(baseEntity);
	}

	private void initview() {
		menu = (LinearLayout) mainView.findViewById(R.id.style15_menu);
		// Entries are added in list order; a null list adds none.
		for (int i = 0; list_MianViewstlyBean != null && i < list_MianViewstlyBean.size(); i++) {
			addEntry(menu, R.layout.main_style15_item_layout, i);
		}
	}
}
