/*
 * Builds a menu screen with one background picture behind the menu entries, placed two to a row.
 * The constructor inflates the layout, and loadView fills it through initview before handing off
 * to the parent's loadView.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BackgroundBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.tool.UtilsTool;

import java.util.List;

/**
 * 瓷砖格子 并列排列：背景图上，菜单的格子两个一行并排 (样式8)
 */
public class MainViewStyle8 extends MainEntryStyle {
	public static String tag = "ClassStyle8";
	private List<BackgroundBean> backgroundBeans;
	private ImageView background;
	private LinearLayout tiles;

	public MainViewStyle8(Activity activity, List<MianViewstlyBean> list_MianViewstlyBean, List<BackgroundBean> backgroundBeans) {
		this.activity = activity;
		this.list_MianViewstlyBean = list_MianViewstlyBean;
		this.backgroundBeans = backgroundBeans;
		inflater = activity.getLayoutInflater();
		mainView = inflater.inflate(R.layout.main_view_style_8_layout, null);
	}

	@Override
	public BaseView loadView(BaseEntity baseEntity) {
		// Runs before super.loadView so the background and rows already exist. The tiles container
		// is not cleared here, so each call appends another full set of rows.
		initview();
		return super.loadView(baseEntity);
	}

	private void initview() {
		background = (ImageView) mainView.findViewById(R.id.style8_background);
		if (backgroundBeans != null && backgroundBeans.size() > 0) {
			UtilsTool.imageload_loadingpic(activity, background, backgroundBeans.get(0).getImageUrl());
		}
		tiles = (LinearLayout) mainView.findViewById(R.id.style8_tiles);
		LinearLayout row = null;
		for (int i = 0; list_MianViewstlyBean != null && i < list_MianViewstlyBean.size(); i++) {
			// Each even index opens a new horizontal row, so five entries give rows {0,1}, {2,3}
			// and {4}. Index 0 always opens a row, so row is never null when addEntry receives it.
			if (i % 2 == 0) {
				row = new LinearLayout(activity);
				tiles.addView(row);
			}
			// Zero width with weight 1 splits a row's width equally between its tiles, and a lone
			// tile in the last row takes all of it.
			addEntry(row, R.layout.main_grid_item_layout, i).setLayoutParams(
					new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
	}
}
