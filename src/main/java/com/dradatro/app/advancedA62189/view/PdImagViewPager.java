/*
 * Shows a paged banner of images loaded from URLs, with a row of indicator dots and an automatic
 * advance every three seconds. setDatas must be called after construction to create the pages, the
 * dots and the timer. The timer thread only moves the shared positon counter forward. The handler,
 * bound to the creating thread's looper, then scrolls the ViewPager. The timer is shut down on
 * detach and recreated on reattach if it had been started.
 */
package com.dradatro.app.advancedA62189.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

//继承控件基类,解析xml文件
public class PdImagViewPager extends LinearLayout {

	private View view;// 用于解析xml文件
	private ViewPager pager;// Viewpager
	private ImageView img;// viewpager中的图片
	private ScheduledExecutorService scheduledExecutorService;
	private LinearLayout gallery_out;
	/**
	 * Page index the timer shows next. Only ViewPagerTask changes it, so manual swipes do not move
	 * it.
	 */
	private int positon;
	private LinearLayout.LayoutParams params;
	private List<String> item;// 数据
	private ImageItemListener mImageItemListener;
	private PagerContainer mContainer;
	//声明viewPager里面的控件
	private List<ImageView> contains;

    //创建handler对象
	private Handler handler = new Handler() {
		// Runs on the looper of the thread that created the view, which keeps the ViewPager change
		// off the executor thread. The scroll is animated.
		public void handleMessage(Message msg) {

			pager.setCurrentItem(positon,true);
		};
	};
	private Context mContext;

	//实现构造函数
	public PdImagViewPager(Context context) {
		super(context);
		this.mContext = context;
		init();
	}
	//如果构造函数带有attrs属性,也可以同样用
	public PdImagViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.mContext = context;
		init();
	}

	/**
	 * The container is as wide as the screen, with its height set to width / 1.6. For example,
	 * 1080 px gives 675 px.
	 */
	private void init() {
	    //添加布局文件
        //实例化view,添加view_pager布局文件
		view = View.inflate(mContext, R.layout.view_pager, null);
        //获取pager_container控件
        mContainer = (PagerContainer) view.findViewById(R.id.pager_container);
        //图片显示的尺寸
		int width = Info.widthPixels;
		int height = (int) (width / 1.6);
		FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(width,
				height);
		mContainer.setLayoutParams(params1);

		contains = new ArrayList<ImageView>();

		 params = new LinearLayout.LayoutParams(
			LinearLayout.LayoutParams.MATCH_PARENT,
			LinearLayout.LayoutParams.MATCH_PARENT);
		 //添加布局文件
		addView(view, params);

	}
	
	/**
	 * Expects a non-empty list. The first dot is looked up at index 0, and the timer takes the
	 * page index modulo the list size. Each URL gets one ImageView in contains, and the adapter
	 * hands these out by position.
	 */
	public void setDatas(List<String> item)
	{
		this.item=item;
		       //引用对象
				gallery_out = (LinearLayout) this.view
				.findViewById(R.id.movie_sing_add_pic);

		       //通过对象元素,创建imageView对象
			for (int i = 0; i < item.size(); i++) {
				
				ImageView img = new ImageView(mContext);
				contains.add(img);
				
				}

				// 移除控件中的图片
				gallery_out.removeAllViews();

				// One dot per image, each starting as unselected. onPageSelected finds them by
				// child index.
				for (int i = 0; i < item.size(); i++) {
					ImageView view_out = new ImageView(mContext);
					view_out.setBackgroundResource(R.drawable.radiobtn_unselected);
					LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
					params.setMargins(10, 20, 10, 20);
					view_out.setLayoutParams(params);
					gallery_out.addView(view_out);

				}
				//获取viewpager控件
				pager = mContainer.getViewPager();
				PagerAdapter pagerAdapter = new MyPagerAdapter();
				pager.setAdapter(pagerAdapter);
				// Setting the limit to the page count keeps every page instantiated while the
				// banner cycles.
				pager.setOffscreenPageLimit(pagerAdapter.getCount());
				//添加盒子,设定相应背景图片
				gallery_out.getChildAt(0).setBackgroundResource(
					R.drawable.radiobtn_selected);

				pager.setClipChildren(false);
				
				pager.setOnPageChangeListener(new GuidePageChangeListener());
				// Stops any earlier timer so that repeated setDatas calls do not leave two timers
				// advancing the pager.
				if (scheduledExecutorService != null) {
					scheduledExecutorService.shutdown();
				}
				//创建定时周期任务,每隔三秒钟切换图片
				scheduledExecutorService = Executors
					.newSingleThreadScheduledExecutor();
				//执行间隔任务,三秒切换
				scheduledExecutorService.scheduleWithFixedDelay(
					new ViewPagerTask(), 3, 3, TimeUnit.SECONDS);

			

	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts the timer only if setDatas had created one and detaching had shut it down.
		if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 3, 3, TimeUnit.SECONDS);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Shuts down the timer thread so it stops posting page changes while the view is off
		// screen.
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}
		super.onDetachedFromWindow();
	}

	/**
	 * 图片适配器
	 */
	private class MyPagerAdapter extends PagerAdapter {
		//销毁Item,移除view_pager控件
		@Override
		public void destroyItem(ViewGroup container, int position, Object object)
		{
			container.removeView((View) object);

		}
        //判断当前view控件和object控件是否相等
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public int getCount() {

			return item.size();
		}

		//在指定位置创建viewPager,
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			//寻找对应position的控件
			img = contains.get(position);
			// Reports the page's own position to the listener, if one is registered. With no
			// listener, taps are ignored.
			img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (mImageItemListener != null) {
						mImageItemListener.itemclik(v, position);

					}

				}
			});
			
			// Each page matches the container size: screen width by width / 1.6.
			int width =Info.widthPixels;
		
			int higth=(int)(width/1.6);
			
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			
			LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(
					
					width, higth);
			
			img.setLayoutParams(params);
			//加载网络图片
			UtilsTool.imageload(mContext, img, item.get(position));

			UtilsTool.imageload(mContext, img, item.get(position));
			container.addView(contains.get(position));

			return contains.get(position);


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
		public void onPageSelected(int arg0) {
			// Resets every dot, then highlights the selected page's dot. This covers both manual
			// swipes and timer moves.
			for (int i = 0; i < item.size(); i++) {

				gallery_out.getChildAt(i).setBackgroundResource(
						R.drawable.radiobtn_unselected);
			}
			gallery_out.getChildAt(arg0).setBackgroundResource(
					R.drawable.radiobtn_selected);

		}
	}

	private class ViewPagerTask implements Runnable {
		public void run() {
			// Runs on the executor thread. It wraps around: with 4 images, index 3 becomes 0. The
			// message then makes the handler scroll the pager.
			positon=(positon+1)%item.size();
			handler.obtainMessage().sendToTarget();


		};

	}

	public void setonImageItemOnClickListener(
			ImageItemListener mImageItemListener) {
		this.mImageItemListener = mImageItemListener;

	}

	/**
	 * Callback for taps on a banner image. It receives the tapped view and its page index.
	 */
	public interface ImageItemListener {
		public void itemclik(View v, int position);
	}

}
