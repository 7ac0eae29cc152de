/*
 * Shows a singleton fragment whose ViewPager pages are built from the shared list
 * Const.list_appcontent_2, one MainItemView per group of four entries. onCreateView inflates the
 * layout and finds the pager, and onActivityCreated then stores the activity and calls onlaod,
 * which needs both to be set already. The breadcrumb position is saved and restored through the
 * "curBreadPos" key.
 */
package com.example.searchapp.widet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dradatro.app.advancedA62189.bean.MainAppContentBean;
import com.example.searchapp.consts.Const;
import com.dradatro.app.advancedA62189.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 软件推荐
 */
public final class MianRecommd2Fragment extends Fragment {

	private FragmentActivity mActivity = null; // 当前Fragment的上级Activity
	private View mRootView = null;
	/** 单例对象 */
	private static MianRecommd2Fragment sInstance = null;
	/** 面包屑位置标记 */
	private int currentSelectedBreadPos = 0;
	private ViewPager view_pager;
	private int pagesize = 1;
	private MyPagerAdapter adapter;
	private List<MainItemView > contains;
	/**
	 * 获取当前Fragment单例对象
	 * 
	 * @return
	 */
	public static MianRecommd2Fragment getInstance() {
		// The check is repeated inside the class lock so two threads that both see null create
		// only one instance.
		if (null == sInstance) {
			synchronized (MianRecommd2Fragment.class) {
				if (null == sInstance) {
					sInstance = new MianRecommd2Fragment();
				}
			}
		}
		return sInstance;
	}
	
	private void onlaod(){
		adapter = new  MyPagerAdapter ();
		 contains = new ArrayList<MainItemView>();
		 final List<MainAppContentBean> list_appcontent_2 =Const.list_appcontent_2;
		 // With a null or empty list, contains stays empty, so the pager shows zero pages while
		 // pagesize keeps its default of 1.
		 if(list_appcontent_2 != null &&  list_appcontent_2.size() > 0){
		 	// Page count is the entry count divided by four, rounded up: 8 entries give 2 pages,
		 	// and 10 give 10/4 + 1 = 3 pages. Each MainItemView gets its page index and the whole
		 	// list.
		 	if(list_appcontent_2.size() % 4 ==   0){
		 		pagesize = list_appcontent_2.size()/4;
		 		for(int i = 0; i < list_appcontent_2.size()/4;i++){
					  MainItemView  item = new MainItemView(mActivity, i, list_appcontent_2);
					  contains.add(item);
			    	}
		 	}else{
		 		  pagesize = list_appcontent_2.size()/4 + 1;
		 		  for(int i = 0; i < list_appcontent_2.size()/4 + 1;i++){
						  MainItemView  item = new MainItemView(mActivity, i, list_appcontent_2);
						  contains.add(item);	
		    	   } 
		 	 }
		 }
		view_pager.setAdapter(adapter);
		// The limit equals the page count, so the pager keeps every prebuilt page attached instead
		// of destroying and re-adding it.
		view_pager.setOffscreenPageLimit(contains.size());
		view_pager.setPageMargin(15);
		view_pager.setClipChildren(false);
		view_pager.setOnPageChangeListener(new GuidePageChangeListener());
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mActivity = getActivity();
		onlaod();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			// 恢复面包屑的位置
			currentSelectedBreadPos = savedInstanceState
					.getInt("curBreadPos", 0);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		mRootView = inflater.inflate(R.layout.activity_main_recomd_layout,
				container, false);
			
		view_pager = (ViewPager) mRootView.findViewById(R.id.main_viewpager);
		return mRootView;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// 保存面包屑的位置，以便重建时恢复之
		super.onSaveInstanceState(outState);
		// Stored under the same key that onCreate reads back.
		outState.putInt("curBreadPos", currentSelectedBreadPos);
	}
	/**
	 * Serves the prebuilt views in contains, with each view also acting as its own page key.
	 */
	private class MyPagerAdapter extends PagerAdapter{

		@Override
		public int getCount() {
			return contains.size();
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// The page key is the view itself, so identity comparison is enough.
			return arg0==arg1;
		}
		
	   @Override  
       public void destroyItem(ViewGroup container, int position, Object object) {  
           container.removeView((View)object);  
       } 
       @Override  
       public Object instantiateItem(ViewGroup container, int position) {  
           container.addView(contains.get(position));  
           return contains.get(position);  
       } 
		
	}
	
	/**
	 * Every callback is empty, so page changes currently have no effect.
	 */
	class GuidePageChangeListener implements ViewPager.OnPageChangeListener {

		
		public void onPageScrollStateChanged(int arg0) {
			
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageSelected(int arg0) {
		}
	}
}
