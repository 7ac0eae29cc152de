/*
 * Base fragment that inflates a shared header-and-content layout, exposes its views as public
 * fields for subclasses, and wires the header's two buttons to open navigation drawers.
 * onCreateView inflates activity_main without attaching it, looks up the views, then calls
 * inintHeader, which subclasses override to set the title. The global Info.mLeftAppInfoList is
 * saved to the state bundle under MainBean and restored in onCreate.
 */
package com.dradatro.app.advancedA62189.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.SlidingActivity;
import com.dradatro.app.advancedA62189.SlidingBottomActivity;
import com.dradatro.app.advancedA62189.SlidingBottomActivity2;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.define.view.PagerSlidingTabStrip;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.view.ParentViewPager;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ResourceType")
public class MiddleFragment extends Fragment {
	public ParentViewPager mPager;
	public FragmentActivity mmActivity;
	public LinearLayout liner;
	public PagerSlidingTabStrip tabs;
	public LinearLayout liner_contains;
	/**
	 * Returned directly by getList_fragment, so callers share the same list and can change it.
	 */
	private List<Fragment> list_fragment = new ArrayList<Fragment>();

	public List<Fragment> getList_fragment() {
		return list_fragment;
	}

	// 返回按钮
	protected Button img_left;
	protected Button img_right;
	public TextView tv_title;
	public View root;

	/**
	 * 用于初始化标题 也就是头部
	 * 
	 * @param img_left
	 * @param img_right
	 * @param tv_title
	 */
	protected void inintHeader(Button img_left, Button img_right,
			final TextView tv_title) {

		img_left.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				
				// Relies on SlidingActivity's static drawer fields having been set.
				SlidingActivity.mDrawerLayout.openDrawer(SlidingActivity.fl_left_frame);
				
			}
		});

		img_right.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				System.out.println(Info.bottom);
				// Info.bottom picks which activity's right drawer opens: 13 and 16 select the two
				// bottom-navigation activities, and any other value selects SlidingActivity.
				if(Info.bottom==13){
					SlidingBottomActivity.mDrawerLayout.openDrawer(SlidingBottomActivity.fl_right_frame);
					
				}else if (Info.bottom==16) {
					SlidingBottomActivity2.mDrawerLayout.openDrawer(SlidingBottomActivity2.fl_right_frame);
				}else {
					SlidingActivity.mDrawerLayout.openDrawer(SlidingActivity.fl_right_frame);
				}
				
			}
		});
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// 获取当前的 Activity
		mmActivity = getActivity();

		// Not attached to container. Subclasses inflate their content into root, and the fragment
		// returns it.
		root = inflater.inflate(R.layout.activity_main, container, false);
		img_left = (Button) root.findViewById(R.id.img_left);
		img_right = (Button) root.findViewById(R.id.img_right);
		tv_title = (TextView) root.findViewById(R.id.conn_tv_title);
		mPager =  (ParentViewPager) root.findViewById(R.id.pager);
		liner_contains = (LinearLayout) root.findViewById(R.id.liner_contail_2);
		liner = (LinearLayout) root.findViewById(R.id.liner);
		tabs = (PagerSlidingTabStrip) root.findViewById(R.id.tabs);
		// Subclass overrides run here, so any state they read must already be set in onCreate.
		inintHeader(img_left, img_right, tv_title);
		// In the two bottom layouts the left button is hidden but keeps its space, because
		// INVISIBLE views still take part in layout.
		if(Info.bottom==16||Info.bottom==13){
			img_left.setVisibility(View.INVISIBLE);
		}
		return root;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}
}
