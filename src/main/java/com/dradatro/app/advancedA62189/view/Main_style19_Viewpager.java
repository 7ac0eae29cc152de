/*
 * A custom LinearLayout that shows up to eight menu images on a two-page ViewPager, with one
 * indicator dot per page in a row below it. setDatas stores the menu items, builds the two pages
 * and the dots, and attaches the adapter, so it must run before anything is shown. Both pages are
 * bound in one pass inside instantiateItem, and the shared listener maps each tapped image to an
 * index from 0 to 7. changeview turns that index into a screen change: it starts an activity for
 * known menu ids, or else switches a fragment by the item's order id.
 */
package com.dradatro.app.advancedA62189.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dradatro.app.advancedA62189.CollectActivity;
import com.dradatro.app.advancedA62189.MsgActivity;
import com.dradatro.app.advancedA62189.MyCommentActivity;
import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.SlidingActivity;
import com.dradatro.app.advancedA62189.bean.MianViewstlyBean;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.shopping.MyOrdersActivity;
import com.dradatro.shopping.Shopping_Buy_Car;

import java.util.ArrayList;
import java.util.List;

public class Main_style19_Viewpager extends LinearLayout {
	private ViewPager pager;
	private Context mContext;
	private PagerContainer mContainer;
	private View view;
	/**
	 * Menu entries set by setDatas; entry i feeds image slot i+1 across the two pages.
	 */
	private List<MianViewstlyBean> item;
    /**
     * Page views handed to the adapter by position; setDatas appends two inflated pages, each with
     * four image slots.
     */
    private List<View> contains;
    private LinearLayout gallery_out;
    /**
     * Slots 1 to 4 sit on the first page and 5 to 8 on the second; the click listener tells them
     * apart by object identity.
     */
    private ImageView img_1,img_2,img_3,img_4,img_5,img_6,img_7,img_8;

	public Main_style19_Viewpager(Context context) {
		super(context);
		mContext=context;
		init();
	}
	public Main_style19_Viewpager(Context context, AttributeSet attrs) {
		super(context,attrs);
		mContext=context;
		init();
	}
	/**
	 * @category 点击跳转
	 */
	@SuppressLint("ShowToast") private void changeview(int index) {//图片点击
		// Indices past the list are ignored, so an empty slot does nothing when tapped; with 3
		// items, tapping img_5 (index 4) simply returns.
		if(index>=item.size()) return;
		// Menu ids are trimmed before comparison, so a value like " Cart " still matches.
		if("Favorites".equals(item.get(index).getMenuId().trim())) {
			Intent intent=new Intent(mContext,CollectActivity.class);
			mContext.startActivity(intent);
		}else if("Comment".equals(item.get(index).getMenuId().trim())) {
			Intent intent=new Intent(mContext,MyCommentActivity.class);
			mContext.startActivity(intent);
		}else if("Order".equals(item.get(index).getMenuId().trim())) {
			Intent intent=new Intent(mContext,MyOrdersActivity.class);
			mContext.startActivity(intent);
		}else if("Cart".equals(item.get(index).getMenuId().trim())) {
			Intent intent=new Intent(mContext,Shopping_Buy_Car.class);
			mContext.startActivity(intent);
		}else if("Msg".equals(item.get(index).getMenuId().trim())) {
			Intent intent=new Intent(mContext,MsgActivity.class);
			mContext.startActivity(intent);
		}else {
			// Any other menu id falls back to the order id, which must be numeric text because
			// parseInt throws NumberFormatException otherwise; "0" means no module and shows a
			// toast instead.
			String orderId = item.get(index).getOrderId();
			if (!orderId.trim().equals("0")) {
				SlidingActivity.getInstance().changeFragment(Integer.parseInt(orderId.trim()));
			} else {
				Toast.makeText(mContext, "暂无此模块！", Toast.LENGTH_SHORT).show();
			}
		}
	}


	/**
	 * @category 初始化控件
	 */
	private void init(){
		// Inflated without a parent and then added as this layout's only child.
		view=View.inflate(mContext, R.layout.main_viewpager_style19, null);
		mContainer = (PagerContainer) this.view.findViewById(R.id.pager_container);
		contains=new ArrayList<View>();
		 addView(view);
	}
	/**
	 * @category 图片轮播数据
	 */
	public void setDatas(List<MianViewstlyBean> item){
		this.item=item;
		gallery_out = (LinearLayout) view.findViewById(R.id.movie_sing_add_pic);
		contains.add(View.inflate(mContext, R.layout.main_viewpager_layout_style19, null));
		
		contains.add(View.inflate(mContext, R.layout.main_viewpager_layout_style19, null));
		// The dot row is cleared first, then gets one dot per page, so with two pages it always
		// ends up with two dots.
		gallery_out.removeAllViews();
		for (int i = 0; i < contains.size(); i++) {
			ImageView img = new ImageView(mContext);
			img.setBackgroundResource(R.drawable.radiobtn_unselected);
			LinearLayout.LayoutParams paramsimage = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			paramsimage.setMargins(10, 3, 10, 3);
			img.setLayoutParams(paramsimage);
			gallery_out.addView(img);
		}
		pager = mContainer.getViewPager();
		PagerAdapter adapter = new MyPagerAdapter();
		pager.setAdapter(adapter);
		// The offscreen limit equals the page count, so both pages stay attached while the user
		// swipes.
		pager.setOffscreenPageLimit(adapter.getCount());
		// Dot 0 is highlighted because the pager starts on page 0.
		gallery_out.getChildAt(0).setBackgroundResource(R.drawable.radiobtn_selected);
	
		// With clipping off, child page content can draw outside the pager's own bounds.
		pager.setClipChildren(false);
		pager.setOnPageChangeListener(new GuidePageChangeListener());
	}
    public void setOnItemClick(AdapterView.OnItemClickListener itemLinstener){

    }
	private class MyPagerAdapter extends PagerAdapter {

		public MyPagerAdapter() {}
		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
		@Override
		public int getCount() {
			// 返回数据总个数
			return contains.size();
		}
		@Override
		public Object instantiateItem(ViewGroup container, int position) {
            // Both pages are prebuilt, so every call binds all eight slots whatever the position
            // is; only the view at position is then added to the container.
            View main_1=contains.get(0);
            View main_2=contains.get(1);
			img_1=(ImageView) main_1.findViewById(R.id.style19_pager_image01);
            img_2=(ImageView) main_1.findViewById(R.id.style19_pager_image02);
            img_3=(ImageView) main_1.findViewById(R.id.style19_pager_image03);
            img_4=(ImageView) main_1.findViewById(R.id.style19_pager_image04);
            img_5=(ImageView) main_2.findViewById(R.id.style19_pager_image01);
            img_6=(ImageView) main_2.findViewById(R.id.style19_pager_image02);
            img_7=(ImageView) main_2.findViewById(R.id.style19_pager_image03);
            img_8=(ImageView) main_2.findViewById(R.id.style19_pager_image04);

			img_1.setOnClickListener(listener);
			img_2.setOnClickListener(listener);
			img_3.setOnClickListener(listener);
			img_4.setOnClickListener(listener);
			img_5.setOnClickListener(listener);
			img_6.setOnClickListener(listener);
			img_7.setOnClickListener(listener);
			img_8.setOnClickListener(listener);

			UtilsTool.imageload(mContext, img_1, item.get(0).getImageUrl());
			UtilsTool.imageload(mContext, img_1, item.get(0).getImageUrl());
			// Each later slot is loaded only when a matching item exists; slots past the list keep
			// whatever their layout sets.
			if(item.size()>1) UtilsTool.imageload(mContext, img_2, item.get(1).getImageUrl());
			if(item.size()>2) UtilsTool.imageload(mContext, img_3, item.get(2).getImageUrl());
			if(item.size()>3) UtilsTool.imageload(mContext, img_4, item.get(3).getImageUrl());
			if(item.size()>4) UtilsTool.imageload(mContext, img_5, item.get(4).getImageUrl());
			if(item.size()>5) UtilsTool.imageload(mContext, img_6, item.get(5).getImageUrl());
			if(item.size()>6) UtilsTool.imageload(mContext, img_7, item.get(6).getImageUrl());
			if(item.size()>7) UtilsTool.imageload(mContext, img_8, item.get(7).getImageUrl());
            container.addView(contains.get(position));
			return contains.get(position);
		}
		@Override
		public boolean isViewFromObject(View view, Object object) {
			// The page object returned by instantiateItem is the view itself, so identity is
			// enough.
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
			// All dots are reset before the one for the selected page (0 or 1) is marked.
			for (int i = 0; i < contains.size(); i++) {
				gallery_out.getChildAt(i).setBackgroundResource(R.drawable.radiobtn_unselected);
			}
			gallery_out.getChildAt(arg0).setBackgroundResource(R.drawable.radiobtn_selected);
		}
	 }
	 //点击事件
	 public OnClickListener listener=new OnClickListener() {
		@Override
		public void onClick(View v) {
			// Maps the tapped view to its item index, from img_1 as 0 up to img_8 as 7.
			if (v==img_1) {
				changeview(0);
			}else if (v==img_2) {
				changeview(1);
			}else if (v==img_3) {
				changeview(2);
			}else if (v==img_4) {
				changeview(3);
			}else if (v==img_5) {
				changeview(4);
			}else if (v==img_6) {
				changeview(5);
			}else if (v==img_7) {
				changeview(6);
			}else if (v==img_8) {
				changeview(7);
			}
		}
	};
}
