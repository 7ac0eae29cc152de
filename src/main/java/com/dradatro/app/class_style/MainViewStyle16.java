/*
 * Home screen style 16 shows the banner pager above a list of news items, each with a title, date
 * and image. Unlike the other styles it extends BaseView directly and keeps its own activity and
 * inflater. Each item stores its list position as a tag. A click reads that position back, so the
 * news list must stay unchanged while the items are shown.
 */
package com.dradatro.app.class_style;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.NewsDetailActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.NewsContentBean;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyImagViewPager;

import java.util.List;

/**
 * favorite：广告图下面新闻列表，点击打开新闻详情 (样式16)
 */
public class MainViewStyle16 extends BaseView implements View.OnClickListener {
	public static String tag = "ClassStyle16";
	private Activity activity = null;
	private LayoutInflater inflater = null;
	private List<BannerListBean> list_banner;
	private List<NewsContentBean> newsContentBeans;
	private MyImagViewPager ad_viewpager;
	private LinearLayout news;

	public MainViewStyle16(Activity activity, List<BannerListBean> list_banner, List<NewsContentBean> newsContentBeans) {
		this.activity = activity;
		this.list_banner = list_banner;
		this.newsContentBeans = newsContentBeans;
		inflater = activity.getLayoutInflater();
		// Inflated without a parent; loadView fills it before the base class's loadView.
		mainView = inflater.inflate(R.layout.main_view_style_16_layout, null);
	}

	@Override
	public BaseView loadView(BaseEntity baseEntity) {
		initview();
		return super.loadView(baseEntity);
	}

	private void initview() {
		ad_viewpager = (MyImagViewPager) mainView.findViewById(R.id.main_ad_viewpager);
		ad_viewpager.setDatas(list_banner);
		news = (LinearLayout) mainView.findViewById(R.id.style16_news);
		// A null news list adds no items.
		for (int i = 0; newsContentBeans != null && i < newsContentBeans.size(); i++) {
			NewsContentBean bean = newsContentBeans.get(i);
			View item = inflater.inflate(R.layout.main_style16_item_layout, news, false);
			((TextView) item.findViewById(R.id.style16_item_title)).setText(bean.getTitle());
			((TextView) item.findViewById(R.id.style16_item_date)).setText(bean.getCreateDate());
			UtilsTool.imageload_loadingpic(activity, (ImageView) item.findViewById(R.id.style16_item_image), bean.getTitleImage());
			// The position stored here is the index that onClick uses to look up the bean.
			item.setTag(i);
			item.setOnClickListener(this);
			news.addView(item);
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(activity, NewsDetailActivity.class);
		// Sends the whole NewsContentBean at that position, not a URL string, under the key
		// "ImgUrl".
		intent.putExtra("ImgUrl", newsContentBeans.get((Integer) v.getTag()));
		activity.startActivity(intent);
	}
}
