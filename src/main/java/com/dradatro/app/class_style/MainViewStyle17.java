/*
 * Home screen style 17. It shows a background image, the banner pager, and a vertical list of menu
 * rows built through addEntry with the row item layout. The constructor keeps the lists and
 * inflates the layout, and loadView fills each part in order before the base class's loadView.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BackgroundBean;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;

import java.util.List;

/**
 * banner + menu + title：背景图上，广告图下面菜单的图和标题一行一个 (样式17)
 */
public class MainViewStyle17 extends MainEntryStyle {
	public static String tag = "ClassStyle17";
	private List<BannerListBean> list_banner;
	private List<BackgroundBean> backgroundBeans;
	private ImageView background;
	private MyImagViewPager ad_viewpager;
	private LinearLayout list;

	public MainViewStyle17(Activity activity, List<MianViewstlyBean> list_MianViewstlyBean, List<BannerListBean> list_banner, List<BackgroundBean> backgroundBeans) {
		this.activity = activity;
		this.list_MianViewstlyBean = list_MianViewstlyBean;
		this.list_banner = list_banner;
		this.backgroundBeans = backgroundBeans;
		inflater = activity.getLayoutInflater();
		mainView = inflater.inflate(R.layout.main_view_style_17_layout, null);
	}

	@Override
	public BaseView loadView(BaseEntity baseEntity) {
		initview();
		return super.loadView(baseEntity);
	}

	private void initview() {
		background = (ImageView) mainView.findViewById(R.id.style17_background);
		// Only the first background entry is used. A null or empty list leaves the layout's own
		// image.
		if (backgroundBeans != null && backgroundBeans.size() > 0) {
			UtilsTool.imageload_loadingpic(activity, background, backgroundBeans.get(0).getImageUrl());
		}
		ad_viewpager = (MyImagViewPager) mainView.findViewById(R.id.main_ad_viewpager);
		// The banner list is passed to the pager exactly as the constructor received it.
		ad_viewpager.setDatas(list_banner);
		list = (LinearLayout) mainView.findViewById(R.id.style17_list);
		// One row per menu entry, in order; a null list adds none.
		for (int i = 0; list_MianViewstlyBean != null && i < list_MianViewstlyBean.size(); i++) {
			addEntry(list, R.layout.main_row_item_layout, i);
		}
	}
}
