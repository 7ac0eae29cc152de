/*
 * Home screen style 14. It stacks a background image, the banner pager, a row of menu entries
 * built through addEntry, and a row of title images loaded from URLs. The constructor inflates the
 * layout and keeps all the lists. loadView fills each part in that order before the base class's
 * loadView.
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
 * 菜单图文网格水平滚动 (像QQ)：背景图上，广告图、可横向滚动的菜单、标题图 (样式14)
 */
public class MainViewStyle14 extends MainEntryStyle {
	public static String tag = "ClassStyle14";
	private List<BannerListBean> list_banner;
	private List<BackgroundBean> backgroundBeans;
	private List<String> titlesStrings;
	private ImageView background;
	private MyImagViewPager ad_viewpager;
	private LinearLayout menu;
	private LinearLayout titles;

	public MainViewStyle14(Activity activity, List<MianViewstlyBean> list_MianViewstlyBean, List<BannerListBean> list_banner, List<BackgroundBean> backgroundBeans, List<String> titlesStrings) {
		this.activity = activity;
		this.list_MianViewstlyBean = list_MianViewstlyBean;
		this.list_banner = list_banner;
		this.backgroundBeans = backgroundBeans;
		this.titlesStrings = titlesStrings;
		inflater = activity.getLayoutInflater();
		mainView = inflater.inflate(R.layout.main_view_style_14_layout, null);
	}

	@Override
	public BaseView loadView(BaseEntity baseEntity) {
		initview();
		return super.loadView(baseEntity);
	}

	private void initview() {
		background = (ImageView) mainView.findViewById(R.id.style14_background);
		// Only the first background entry is used; a null or empty list leaves the layout's own
		// image.
		if (backgroundBeans != null && backgroundBeans.size() > 0) {
			UtilsTool.imageload_loadingpic(activity, background, backgroundBeans.get(0).getImageUrl());
		}
		ad_viewpager = (MyImagViewPager) mainView.findViewById(R.id.main_ad_viewpager);
		ad_viewpager.setDatas(list_banner);
		menu = (LinearLayout) mainView.findViewById(R.id.style14_menu);
		// Menu entries use the grid item layout and are added in list order; a null list adds
		// none.
		for (int i = 0; list_MianViewstlyBean != null && i < list_MianViewstlyBean.size(); i++) {
			addEntry(menu, R.layout.main_grid_item_layout, i);
		}
		titles = (LinearLayout) mainView.findViewById(R.id.style14_titles);
		// One title image per URL, in list order; a null list adds none.
		for (int i = 0; titlesStrings != null && i < titlesStrings.size(); i++) {
			// Inflating against titles without attaching gives the image layout params suited to
			// that container; addView then attaches it.
			ImageView title = (ImageView) inflater.inflate(R.layout.main_style14_title_layout, titles, false);
			UtilsTool.imageload_loadingpic(activity, title, titlesStrings.get(i));
			titles.addView(title);
		}
	}
}
