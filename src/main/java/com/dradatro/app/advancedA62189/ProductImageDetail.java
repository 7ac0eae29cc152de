/*
 * Shows product pictures full screen, one per swipeable page. onCreate turns the left button into
 * a back button and calls init. init reads the picture list from the "picUrl" extra, sets a
 * "current / total" counter and attaches a ViewPager whose inner adapter inflates one page per
 * picture. Each page plays a looping loading animation until the image loader reports completion,
 * then shows the picture instead. A page-change listener keeps the counter's first number in step
 * with the selected page, and pause and resume are reported to the analytics agent.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.BeeFramework.BeeFrameworkApp;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;
import com.dradatro.app.advancedA62189.bean.ProductDeailBannerBean;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class ProductImageDetail extends Activity {

	/**
	 * One page per entry. It is set only when the "picUrl" extra is present, yet getCount and
	 * instantiateItem read it unconditionally, so callers must supply that extra.
	 */
	private List<ProductDeailBannerBean> imageList;
	private ViewPager viewPager;
	private Mypageradapter mypageradapter;
	private LayoutInflater inflater = null;
	private TextView tv_firstnum;
	private TextView tv_lastnum;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.image_details_vipager);
		inflater = getLayoutInflater();
		Button imgLeft = (Button) findViewById(R.id.img_left);
		Button imgRight = (Button) findViewById(R.id.img_right);

		tv_firstnum = (TextView) findViewById(R.id.firstnum);
		tv_lastnum = (TextView) findViewById(R.id.lastnum);
		// The right button is hidden and the left button acts as back, finishing the activity.
		imgRight.setVisibility(View.INVISIBLE);
		imgLeft.setBackgroundResource(R.drawable.icon_64_6);
		imgLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		init();
	}

	private void init() {

		TextView tv_title = (TextView) findViewById(R.id.conn_tv_title);
		tv_title.setText("图片详情");

		if (getIntent().getSerializableExtra("picUrl") != null) {
			imageList = (List<ProductDeailBannerBean>) getIntent()
					.getSerializableExtra("picUrl");
			// The counter starts on the first picture with the list size as total, e.g. "1" and
			// "5" for five pictures.
			tv_firstnum.setText(1 + "");
			tv_lastnum.setText(imageList.size() + "");
		}
		viewPager = (ViewPager) findViewById(R.id.pager);
		mypageradapter = new Mypageradapter();
		viewPager.setAdapter(mypageradapter);
		viewPager.setCurrentItem(0);

		viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// position is zero-based, so selecting page index 2 shows "3".
				tv_firstnum.setText("" + (position + 1));
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int arg0) {
			}
		});

	}

	private class Mypageradapter extends PagerAdapter {

		/**
		 * This field, like photo_loading and animationDrawable below, is overwritten on each
		 * instantiateItem call, so it only ever refers to the most recently built page.
		 */
		private ImageView imageView;

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			View v = inflater.inflate(R.layout.image_details, null);
			imageView = (ImageView) v.findViewById(R.id.sale_img);
			photo_loading = (ImageView) v
					.findViewById(R.id.photo_detail_loading);
			// The animation resource becomes the image drawable, which is cast to
			// AnimationDrawable. setOneShot(false) makes it loop until onLoadingComplete stops it.
			photo_loading.setImageResource(R.anim.loading_animation);
			animationDrawable = (AnimationDrawable) photo_loading
					.getDrawable();
			animationDrawable.setOneShot(false);
			animationDrawable.start();
			// Both dimensions are MATCH_PARENT and gravity is CENTER, so the picture fills its
			// FrameLayout page and sits centred in it.
			int childWidth = FrameLayout.LayoutParams.MATCH_PARENT;
			int childHeight = android.widget.LinearLayout.LayoutParams.MATCH_PARENT;

			android.widget.FrameLayout.LayoutParams lp = new android.widget.FrameLayout.LayoutParams(
					childWidth, childHeight);
			lp.gravity = Gravity.CENTER;
			imageView.setLayoutParams(lp);

			// neighbouring pages are created before this one finishes loading,
			// so the listener keeps this page's own views
			final ImageView itemImage = imageView;
			final ImageView itemLoading = photo_loading;
			final AnimationDrawable itemAnimation = animationDrawable;
			ImageLoader.getInstance().displayImage(
					imageList.get(position).getImage(), imageView,
					BeeFrameworkApp.options,
					new SimpleImageLoadingListener() {
						@Override
						public void onLoadingStarted(String url, View view) {
							itemLoading.setVisibility(View.VISIBLE);
							itemImage.setVisibility(View.GONE);
						}

						@Override
						public void onLoadingComplete(String url, View view,
								Bitmap bitmap) {
							itemAnimation.stop();
							itemLoading.setVisibility(View.GONE);
							itemImage.setVisibility(View.VISIBLE);
						}
					});
			// The inflated page is both added and returned as its key, so isViewFromObject can
			// compare by identity and destroyItem removes exactly this view.
			container.addView(v);
			return v;
		}

		@Override
		public int getCount() {
			return imageList.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

	}

	/**
	 * These fields are shared scratch state written by the adapter while it builds each page.
	 */
	private ImageView photo_loading;
	private AnimationDrawable animationDrawable = null;

	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

}
