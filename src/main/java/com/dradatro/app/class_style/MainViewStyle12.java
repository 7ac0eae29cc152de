/*
 * Home screen style 12. It shows the banner pager followed by a vertical list of menu rows built
 * through addEntry. The constructor inflates the layout, and loadView fills in the banner and rows
 * before the base class's loadView.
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
 * 图文列表垂直滚动：广告图下面菜单的图文一行一个 (样式12)
 */
public class MainViewStyle12 extends MainEntryStyle {
	public static String tag = "ClassStyle12";
	private List<BannerListBean> list_banner;
	private MyImagViewPager ad_viewpager;
	private LinearLayout list;

	public MainViewStyle12(Activity activity, List<MianViewstlyBean> list_MianViewstlyBean, List<BannerListBean> list_banner) {
		this.activity = activity;
		this.list_MianViewstlyBean = list_MianViewstlyBean;
		this.list_banner = list_banner;
		inflater = activity.getLayoutInflater();
		mainView = inflater.inflate(R.layout.main_view_style_12_layout, null);
	}

	@Override
	public BaseView loadView(BaseEntity baseEntity) {
		initview();
		return super.loadView(baseEntity);
	}

	private void initview() {
		ad_viewpager = (MyImagViewPager) mainView.findViewById(R.id.main_ad_viewpager);
		// The banner list goes to the pager exactly as it was passed to the constructor.
		ad_viewpager.setDatas(list_banner);
		list = (LinearLayout) mainView.findViewById(R.id.style12_list);
		// Rows use the row item layout, one per menu entry, in order; a null list adds none.
		for (int i = 0; list_MianViewstlyBean != null && i < list_MianViewstlyBean.size(); i++) {
			addEntry(list, R.layout.main_row_item_layout, i);
		}
	}
}
