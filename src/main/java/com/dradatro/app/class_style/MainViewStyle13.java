/*
 * Home screen style 13. It shows the banner pager above a grid of menu entries. The entries are
 * grouped two to a vertical column, and the columns are added one after another into the grid
 * container. The layout is inflated in the constructor, and the banner and grid are filled in when
 * loadView runs, before the base class's loadView.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.widget.LinearLayout;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;

import java.util.List;

/**
 * 图文网格水平滚动：广告图下面菜单两个一列，可横向滚动 (样式13)
 */
public class MainViewStyle13 extends MainEntryStyle {
	public static String tag = "ClassStyle13";
	private List<BannerListBean> list_banner;
	private MyImagViewPager ad_viewpager;
	private LinearLayout grid;

	public MainViewStyle13(Activity activity, List<MianViewstlyBean> list_MianViewstlyBean, List<BannerListBean> list_banner) {
		this.activity = activity;
		this.list_MianViewstlyBean = list_MianViewstlyBean;
		this.list_banner = list_banner;
		inflater = activity.getLayoutInflater();
		mainView = inflater.inflate(R.layout.main_view_style_13_layout, null);
	}

	@Override
	public BaseView loadView(BaseEntity baseEntity) {
		initview();
		return super.loadView(baseEntity);
	}

	private void initview() {
		ad_viewpager = (MyImagViewPager) mainView.findViewById(R.id.main_ad_viewpager);
		ad_viewpager.setDatas(list_banner);
		grid = (LinearLayout) mainView.findViewById(R.id.style13_grid);
		// Stays null only until index 0, which is even and always creates the first column.
		LinearLayout column = null;
		for (int i = 0; list_MianViewstlyBean != null && i < list_MianViewstlyBean.size(); i++) {
			// A new column starts at each even index. For example, 5 entries give the columns
			// [0,1], [2,3] and [4].
			if (i % 2 == 0) {
				column = new LinearLayout(activity);
				column.setOrientation(LinearLayout.VERTICAL);
				grid.addView(column);
			}
			addEntry(column, R.layout.main_grid_item_layout, i);
		}
	}
}
