/*
 * An auto-scrolling image banner built as a LinearLayout around a ViewPager from a PagerContainer.
 * setDatas creates one ImageView page and one indicator dot per banner item and attaches the
 * adapter. It then starts a single-thread scheduler that advances the shared positon index every 3
 * seconds and posts a message, and the handler moves the pager on the thread that created it. The
 * scheduler is shut down when the view leaves the window and recreated when it is attached again.
 * Tapping a banner opens a screen chosen by its menu id, passing the banner's url field as an id
 * or link.
 */
package com.dradatro.app.advancedA62189.view;

import android.content.Context;
import android.content.Intent;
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
import android.widget.Toast;

import com.dradatro.app.advancedA62189.MemBerGroupActivity;
import com.dradatro.app.advancedA62189.NewsDetailActivity;
import com.dradatro.app.advancedA62189.ProductInfoActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.BannerListBean;
import com.dradatro.app.advancedA62189.bean.MemberListBean;
import com.dradatro.app.advancedA62189.bean.NewsContentBean;
import com.dradatro.app.advancedA62189.bean.ProducListBean;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.shopping.MainActivityGroupActivity;
import com.dradatro.shopping.ShoppingFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MyImagViewPager extends LinearLayout {
	private LinearLayout.LayoutParams params;
	private ViewPager pager;
	private Context mContext;
	private PagerContainer mContainer;
	private View view;
	private List<BannerListBean> item;
    private List<ImageView> contains;
    private LinearLayout gallery_out;
	private ImageView img;
	private ScheduledExecutorService scheduledExecutorService;
	/**
	 * Index of the next page for auto-scrolling; the scheduler thread writes it and the handler
	 * reads it.
	 */
	private int positon;
	  /**
	   * A no-argument Handler binds to the constructing thread's Looper, so pager changes run
	   * there rather than on the scheduler thread.
	   */
	  private Handler handler=new Handler(){
			@Override
			public void handleMessage(Message msg) {
				pager.setCurrentItem(positon,true);
			}
		};

	public MyImagViewPager(Context context) {
		super(context);
		mContext=context;
		init();
	}
	public MyImagViewPager(Context context, ViewPager view) {
		super(context);
		mContext=context;
		init();
	}

	public MyImagViewPager(Context context, AttributeSet attrs) {
		super(context,attrs);
		mContext=context;
		init();
	}

	/**
	 * @category 初始化控件
	 */
	private void init(){
		view=View.inflate(mContext, R.layout.view_pager, null);
		mContainer = (PagerContainer) this.view.findViewById(R.id.pager_container);
		// The container is full screen width with height width/1.6; for example, 1080 px wide
		// gives 675 px high.
		int widthPx=Info.widthPixels;
		FrameLayout.LayoutParams mFramparams=new FrameLayout.LayoutParams(widthPx, (int) (widthPx/1.6));
		mContainer.setLayoutParams(mFramparams);
		contains=new ArrayList<ImageView>();
		 params=new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
		 addView(view, params);
	}
	/**
	 * @category 图片轮播数据
	 */
	public void setDatas(List<BannerListBean> item){
		this.item=item;
		// For a null or empty list nothing is built and no scheduler starts.
		if (this.item != null && this.item.size() > 0) {
			gallery_out = (LinearLayout) this.view.findViewById(R.id.movie_sing_add_pic);
			// One page view per item, indexed by the same position the adapter uses.
			for (int i = 0; i < item.size(); i++) {
				ImageView img = new ImageView(mContext);
				contains.add(img);
			}
			gallery_out.removeAllViews();
			for (int i = 0; i < item.size(); i++) {
				ImageView img = new ImageView(mContext);
				img.setBackgroundResource(R.drawable.radiobtn_unselected);
				LinearLayout.LayoutParams paramsimage = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				paramsimage.setMargins(10, 20, 10, 20);
				img.setLayoutParams(paramsimage);
				gallery_out.addView(img);
			}

			pager = mContainer.getViewPager();
			PagerAdapter adapter = new MyPagerAdapter();
			pager.setAdapter(adapter);
			// Keeps every banner page attached, so pages are not destroyed and rebuilt while
			// scrolling.
			pager.setOffscreenPageLimit(adapter.getCount());
			gallery_out.getChildAt(0).setBackgroundResource(R.drawable.radiobtn_selected);

			pager.setClipChildren(false);
			pager.setOnPageChangeListener(new GuidePageChangeListener());
			// Any earlier scheduler is shut down before a new one is made, so repeated setDatas
			// calls do not leave two timers advancing the pager.
			if (scheduledExecutorService != null) {
				scheduledExecutorService.shutdown();
			}
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			// The first tick comes after 3 s, and each later one 3 s after the previous run
			// finishes.
			scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 3, 3, TimeUnit.SECONDS);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Restarts only when setDatas has created a scheduler and a detach has since shut it down.
		if (scheduledExecutorService != null && scheduledExecutorService.isShutdown()) {
			scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
			scheduledExecutorService.scheduleWithFixedDelay(new ViewPagerTask(), 3, 3, TimeUnit.SECONDS);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		// Stops the ticks while the view is off screen, so no messages are queued for a detached
		// pager.
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}
		super.onDetachedFromWindow();
	}

	private class ViewPagerTask implements Runnable {

		@Override
		public void run() {
			// Wraps around; with 4 items the order is 1, 2, 3, 0. Manual swipes do not update
			// positon, so the next tick follows the last automatic position.
			positon=(positon+1)%item.size();
			// The message carries no data; the handler reads positon directly.
			handler.obtainMessage().sendToTarget();
		}
	}

    public void setOnItemClick(AdapterView.OnItemClickListener itemLinstener){

    }



	private class MyPagerAdapter extends PagerAdapter {

		public MyPagerAdapter() {

		}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getCount() {
			return item.size();
		}

		@Override
        public Object instantiateItem(ViewGroup container, int position) {
			// Page views are reused from contains, and the click listener is set again each time a
			// page is instantiated.
			img = contains.get(position);
			img.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The menu id picks the target: MD002 passes url as a company id, MD001 as a
					// news link (or shows a toast when it is null), and MD004 as a product id; any
					// id not listed does nothing.
					if ("MD002".equals(item.get(position).getMenuId())) {
						MemberListBean memberbean = new MemberListBean();
						memberbean.setCompanyId(item.get(position).getUrl());
						Intent intent = new Intent(mContext, MemBerGroupActivity.class);
						intent.putExtra("memberbean", memberbean);
						mContext.startActivity(intent);
					} else if ("MD001".equals(item.get(position).getMenuId())) {
						if (item.get(position).getUrl() != null) {
							NewsContentBean mNewscontent = new NewsContentBean();
							mNewscontent.setUrl(item.get(position).getUrl());
							Intent intent = new Intent(mContext,
									NewsDetailActivity.class);
							intent.putExtra("ImgUrl", mNewscontent);
							mContext.startActivity(intent);
						} else {
							Toast.makeText(mContext, "暂无链接地址", Toast.LENGTH_SHORT)
									.show();
						}
					} else if ("MD004".equals(item.get(position)
							.getMenuId())) {
						ProducListBean producebean = new ProducListBean();
						producebean.setProductId(item.get(position).getUrl());
						Intent intent = new Intent(mContext,
								ProductInfoActivity.class);
						intent.putExtra("productDetail", producebean);
						mContext.startActivity(intent);
					}else if("MD007".equals(item.get(position).getMenuId())) {
						// The static groupon flag and Info.goodsid are set before the activity
						// starts, so the new screen can read them; MD010 sets the same values with
						// the flag true.
						ShoppingFragment.isGroupon=false;
						Info.goodsid=item.get(position).getUrl();
						Intent intent = new Intent(mContext, MainActivityGroupActivity.class);
						mContext.startActivity(intent);
					} else if("MD010".equals(item.get(position).getMenuId())) {
						ShoppingFragment.isGroupon=true;
						Info.goodsid=item.get(position).getUrl();
						Intent intent = new Intent(mContext, MainActivityGroupActivity.class);
						mContext.startActivity(intent);
					}
				}
			});
			// FIT_XY stretches the image to fill the whole page, ignoring its aspect ratio.
			img.setScaleType(ImageView.ScaleType.FIT_XY);
			FrameLayout.LayoutParams mFrameparams=new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
			img.setLayoutParams(mFrameparams);
			UtilsTool.imageload(mContext, img, item.get(position).getImage());
			UtilsTool.imageload(mContext, img, item.get(position).getImage());
            container.addView(contains.get(position));
			return contains.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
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
			// Clears every dot, then marks the one for the selected page.
			for (int i = 0; i < item.size(); i++) {
				gallery_out.getChildAt(i).setBackgroundResource(R.drawable.radiobtn_unselected);
			}
			gallery_out.getChildAt(arg0).setBackgroundResource(R.drawable.radiobtn_selected);
		}

	}
}
