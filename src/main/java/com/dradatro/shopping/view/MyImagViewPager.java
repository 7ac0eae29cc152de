/*
 * Shows a swipeable image carousel with a row of dot indicators that advances by itself every
 * three seconds. setDatas creates one ImageView per bean, builds the dot row, and gives an adapter
 * and a page-change listener to the ViewPager held by the inflated PagerContainer. A single-thread
 * scheduler then steps a shared index and posts to a handler, which moves the pager on the UI
 * thread, and page selection repaints the dots. Window attach and detach stop and restart that
 * scheduler.
 */
package com.dradatro.shopping.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.PagerContainer;
import com.dradatro.shopping.bean.GoodsInfoImagBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MyImagViewPager extends LinearLayout {
	private Context mContext;
	private List<ImageView> contains;
	private ImageView img;
	private List<GoodsInfoImagBean> item;
	private LinearLayout gallery_out;
	private View view;
	private PagerContainer mContainer;
	private ViewPager pager;
	private ScheduledExecutorService scheduledExecutorService;
	/**
	 * Bound to the looper of the thread that builds the view, so the pager is moved there rather
	 * than on the scheduler thread; it reads positon, which ViewPagerTask writes just before
	 * posting.
	 */
	@SuppressLint("HandlerLeak")
	private Handler handler = new Handler() {

		public void handleMessage(Message msg) {
			pager.setCurrentItem(positon, true);
		};
	};
	private int positon;
	private LinearLayout.LayoutParams params;


	public MyImagViewPager(Context context, AttributeSet attrs) {

		super(context, attrs);
		this.mContext = context;
		init();
	}

	public MyImagViewPager(Context context) {

		super(context);
		this.mContext = context;
		init();

	}


	/**
	 * Inflates the layout and adds it filling this view; setDatas later looks up its children
	 * through view, so this must run first.
	 */
	private void init() {
		view = View.inflate(mContext, R.layout.view_pager, null);
		mContainer = (PagerContainer) view.findViewById(R.id.pager_container);
		contains = new ArrayList<ImageView>();
		params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.FILL_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		addView(view, params);
	}

	public void setDatas(final List<GoodsInfoImagBean> item) {
		this.item = item;
		gallery_out = (LinearLayout) view
				.findViewById(R.id.movie_sing_add_pic);
		// Pre-creates the page views so the adapter can hand out the one matching each position.
		for (int i = 0; i < item.size(); i++) {
			ImageView imgs = new ImageView(mContext);
			contains.add(imgs);
		}
		gallery_out.removeAllViews();

		// One dot per item, in item order, so a page position is also a child index of
		// gallery_out.
		for (int i = 0; i < item.size(); i++) {
			ImageView img = new ImageView(mContext);
			img.setBackgroundResource(R.drawable.radiobtn_unselected);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params.setMargins(10, 20, 10, 20);
			img.setLayoutParams(params);
			gallery_out.addView(img);
		}
		pager = mContainer.getViewPager();
		MyPagerAdapter adapter = new MyPagerAdapter();
		pager.setAdapter(adapter);
		// An offscreen limit equal to the page count keeps every page around the current one
		// instantiated.
		pager.setOffscreenPageLimit(adapter.getCount());
		pager.setPageMargin(15);
		// The pager starts on page 0 without calling onPageSelected, so the first dot is lit here
		// by hand.
		gallery_out.getChildAt(0).setBackgroundResource(
				R.drawable.radiobtn_selected);
		pager.setClipChildren(false);
		pager.setOnPageChangeListener(new GuidePageChangeListener());
		// Shuts down any earlier scheduler so that calling setDatas again leaves only one
		// auto-advance task running.
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}
		scheduledExecutorService = Executors
				.newSingleThreadScheduledExecutor();
		// First switch after three seconds, then three seconds after each run ends.
		scheduledExecutorService.scheduleWithFixedDelay(
				new ViewPagerTask(), 3, 3, TimeUnit.SECONDS);
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only when setDatas already created a scheduler and a detach shut it down;
		// before setDatas nothing is scheduled.
		if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 3, 3, TimeUnit.SECONDS);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the auto-advance task while the view is off screen.
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}
	}
	// 对外提供的item的监听
	public void setOnItemClick(AdapterView.OnItemClickListener l) {

	}

	/**
	 * Pages are the pre-built ImageViews in contains; instantiateItem returns the view itself as
	 * the key, which is why isViewFromObject compares them directly.
	 */
	private class MyPagerAdapter extends PagerAdapter {

		// 销毁item的方法
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {

			return item.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			img = contains.get(position);
			img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
				}
			});
			int imgwidth = Info.widthPixels;
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			// Height is width divided by 1.6; a 1080-pixel width gives 675.
			img.setLayoutParams(new FrameLayout.LayoutParams(imgwidth, (int) (imgwidth / 1.6)));
			UtilsTool.imageload(mContext, img, item.get(position).getImage());
			container.addView(contains.get(position));
			return contains.get(position);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {

			return arg0 == arg1;
		}
	}

	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		@Override
		public void onPageSelected(int position) {
			// Resets every dot before lighting the selected one, which relies on gallery_out
			// holding one child per item.
			for (int i = 0; i < item.size(); i++) {
				gallery_out.getChildAt(i).setBackgroundResource(
						R.drawable.radiobtn_unselected);
			}
			gallery_out.getChildAt(position).setBackgroundResource(
					R.drawable.radiobtn_selected);

		}
	}

	/**
	 * 执行轮播图切换任务
	 * 
	 */
	private class ViewPagerTask implements Runnable {
		@Override
		public void run() {
			// Wraps around the item count: with three items the index goes 1, 2, 0, 1.
			positon = (positon + 1) % item.size();
			// The message carries no data; handleMessage reads positon instead.
			handler.obtainMessage().sendToTarget();
		}

	}

}
