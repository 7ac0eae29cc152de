/*
 * Builds a first-run guide from drawables named img1, img2 and so on, one full-size ImageView page
 * each, in a ViewPager used as the whole content view. Tapping a page moves to the next one;
 * tapping the last page starts UpDateActivity and finishes this screen.
 */
package com.dradatro.app.advancedA62189;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 第一次运行的引导页: img1, img2 ... 翻完进入 UpDateActivity
 */
public class HelpActivity extends Activity {
	private ViewPager pager;
	private List<ImageView> pages = new ArrayList<ImageView>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		int id;
		// Numbers are tried upward until getIdentifier returns 0, so the first gap ends the guide:
		// with img1, img2 and img4 only two pages appear.
		for (int i = 1; (id = getResources().getIdentifier("img" + i, "drawable", getPackageName())) != 0; i++) {
			ImageView img = new ImageView(this);
			img.setImageResource(id);
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// pager is assigned after this loop, but clicks only arrive once onCreate has
					// returned, so it is set by then.
					if (pager.getCurrentItem() < pages.size() - 1) {
						pager.setCurrentItem(pager.getCurrentItem() + 1);
					} else {
						startActivity(new Intent(HelpActivity.this, UpDateActivity.class));
						finish();
					}
				}
			});
			pages.add(img);
		}
		pager = new ViewPager(this);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return pages.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Each page view is built once and reused, so the adapter adds and removes that
				// same instance and isViewFromObject can compare by identity.
				container.addView(pages.get(position));
				return pages.get(position);
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		setContentView(pager);
	}
}
