/*
 * Builds a menu screen with a background picture, the first menu entry shown as one large
 * clickable image, and each later entry added as an article row beneath it. The constructor
 * inflates the layout, and loadView fills it through initview before deferring to the parent's
 * loadView.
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
 * 一图多文章带文字背景：第一个菜单的大图，下面其余菜单是带文字背景的文章 (样式9)
 */
public class MainViewStyle9 extends MainEntryStyle {
	public static String tag = "ClassStyle9";
	private List<BackgroundBean> backgroundBeans;
	private ImageView background;
	private ImageView image;
	private LinearLayout articles;

	public MainViewStyle9(Activity activity, List<MianViewstlyBean> list_MianViewstlyBean, List<BackgroundBean> backgroundBeans) {
		this.activity = activity;
		this.list_MianViewstlyBean = list_MianViewstlyBean;
		this.backgroundBeans = backgroundBeans;
		inflater = activity.getLayoutInflater();
		mainView = inflater.inflate(R.layout.main_view_style_9_layout, null);
	}

	@Override
	public BaseView loadView(BaseEntity baseEntity) {
		initview();
		return super.loadView(baseEntity);
	}

	private void initview() {
		background = (ImageView) mainView.findViewById(R.id.style9_background);
		// Only the first background entry is used; with a null or empty list the background keeps
		// whatever the layout gives it.
		if (backgroundBeans != null && backgroundBeans.size() > 0) {
			UtilsTool.imageload_loadingpic(activity, background, backgroundBeans.get(0).getImageUrl());
		}
		image = (ImageView) mainView.findViewById(R.id.style9_image);
		if (list_MianViewstlyBean != null && list_MianViewstlyBean.size() > 0) {
			UtilsTool.imageload_loadingpic(activity, image, list_MianViewstlyBean.get(0).getImageUrl());
			// Tag 0 marks the image as entry 0 for this style's own click handler, the same index
			// numbering that addEntry receives.
			image.setTag(0);
			image.setOnClickListener(this);
		}
		articles = (LinearLayout) mainView.findViewById(R.id.style9_articles);
		// Starts at 1 because entry 0 is the large image: four entries give one image and three
		// articles, and a single entry gives no articles.
		for (int i = 1; list_MianViewstlyBean != null && i < list_MianViewstlyBean.size(); i++) {
			addEntry(articles, R.layout.main_style9_item_layout, i);
		}
	}
}
