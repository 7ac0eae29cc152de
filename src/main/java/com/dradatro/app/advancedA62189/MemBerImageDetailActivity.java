/*
 * Shows a swipeable gallery of a member's banner images with a page counter. The image list comes
 * from the picUrl extra, and the starting page comes from an index string taken from the Intent or
 * the saved state. init fills the counter and attaches the adapter. The page listener updates the
 * current number as pages change. Each page shows a looping loading animation until the image
 * loader reports completion.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.BeeFramework.BeeFrameworkApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.bean.MemberDeailBannerBean;
import com.dradatro.app.advancedA62189.tool.Info;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class MemBerImageDetailActivity extends Activity {
	private LayoutInflater inflater = null;
	private ViewPager viewPager;
	private Mypageradapter mypageradapter;
	private List<MemberDeailBannerBean> list;
	private int index = 0;
	private ImageView photo_loading;
	private AnimationDrawable animationDrawable = null;
	private TextView tv_firstnum,tv_lastnum;
	/**
	 * Starting page as a string, parsed in init. Paging never changes it, so the saved value is
	 * always the page the activity opened on.
	 */
	private String strIndex="0";
	
	private void init(){
		TextView title=(TextView)this.findViewById(R.id.conn_tv_title);
		title.setText("图片详情");
		if (this.getIntent().getSerializableExtra("picUrl") != null) {
			list = (List<MemberDeailBannerBean>) this.getIntent().getSerializableExtra("picUrl");
			tv_firstnum.setText("1");
			tv_lastnum.setText(list.size()+"");
		}
		// A null index leaves the pager at page 0. A non-numeric string throws
		// NumberFormatException.
		if (strIndex != null) {
			index = Integer.parseInt(strIndex);
		}
		
	viewPager = (ViewPager) this.findViewById(R.id.pager);

    mypageradapter = new Mypageradapter();
	viewPager.setAdapter(mypageradapter);
	viewPager.setCurrentItem(index);
	// Keeps one page on each side alive, so at most three pages are inflated at a time.
	viewPager.setOffscreenPageLimit(1);
		}
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.image_details_vipager);
		inflater = getLayoutInflater();
	
		if (savedInstanceState != null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
			strIndex=savedInstanceState.getString("index");
		} else {
			
			strIndex = this.getIntent().getStringExtra("index");
		}
		
	Button img_left=(Button)this.findViewById(R.id.img_left);
	Button img_right=(Button)this.findViewById(R.id.img_right);
	tv_firstnum=(TextView)this.findViewById(R.id.firstnum);
	tv_lastnum=(TextView)this.findViewById(R.id.lastnum);
	img_right.setVisibility(View.INVISIBLE);
	img_left.setBackgroundResource(R.drawable.icon_64_6);
	img_left.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			MemBerImageDetailActivity.this.finish();
			
		}
	});
	// init must run after the counter views are found, because it writes to them. It must also run
	// before the listener is attached, because it creates viewPager.
	init();
	viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
		/**
		 * 滑动时调用
		 */
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		/**
		 * 滑动状态改变时调用
		 */
		public void onPageScrollStateChanged(int state) {

		}

		/**
		 * 当前页面发生改变时调用
		 */
		public void onPageSelected(int position) {
			// Positions start at 0 and the counter starts at 1, so page 0 shows "1".
			int j=position+1;
			tv_firstnum.setText(j+"");

		}

	});

}
	public void onPause(){
		super.onPause();
		 MobclickAgent.onPause(this);	
	}
	public void onResume(){
		super.onResume();
		 MobclickAgent.onResume(this);	
	}
	private class Mypageradapter extends PagerAdapter {
		private ImageView imageView;

		public int getCount() {
			// With no list the pager has zero pages.
			return null == list ? 0 : list.size();
		}

		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		/**
		 * Inflates a new page layout for each position and starts its loading animation. The image
		 * URL comes from the list entry at the same position.
		 */
		public Object instantiateItem(ViewGroup container, int position) {
			View imageLayout = inflater
					.inflate(R.layout.image_details, null);
			imageView = (ImageView) imageLayout
					.findViewById(R.id.sale_img);
			photo_loading = (ImageView) imageLayout
					.findViewById(R.id.photo_detail_loading);
			photo_loading.setImageResource(R.anim.loading_animation);
			animationDrawable = (AnimationDrawable) photo_loading.getDrawable();
			// Not one-shot, so the frames loop until the load completes.
			animationDrawable.setOneShot(false);
			
			animationDrawable.start();

			// neighbouring pages are created before this one finishes loading,
			// so the listener keeps this page's own views
			final ImageView itemImage = imageView;
			final ImageView itemLoading = photo_loading;
			final AnimationDrawable itemAnimation = animationDrawable;
			ImageLoader.getInstance().displayImage(
					list.get(position).getImage(), imageView,
					BeeFrameworkApp.options, new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							itemLoading.setVisibility(View.VISIBLE);
							itemImage.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String imageUri,
								View view, Bitmap loadedImage) {
							// Only completion hides the spinner; the listener's other callbacks
							// are left empty.
							itemAnimation.stop();
							itemLoading.setVisibility(View.GONE);
							itemImage.setVisibility(View.VISIBLE);
						}
					});
			

			container.addView(imageLayout);
			return imageLayout;

		}

		/**
		 * 销毁
		 */
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes the page view when the pager drops a page beyond the offscreen limit.
			container.removeView((View) object);
		}

	}
	/**
	 * Saves the shared app info and the starting index so onCreate can restore them after
	 * recreation.
	 */
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
		outState.putString("index", strIndex);
		
	}
}
