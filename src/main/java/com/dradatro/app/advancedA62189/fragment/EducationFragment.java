/*
 * Shows an education screen made of three parts. The header takes its title from the shared menu
 * list entry at the stored position. An image pager is filled from a network request. A two-page
 * bottom pager holds six image buttons, and each one opens a different activity. onCreate restores
 * the position from the arguments and the shared menu list from saved state. onCreateView then
 * colours the header, starts the request and builds the bottom pages. The request callback fills
 * the image list, and onSaveInstanceState writes the shared menu list back.
 */
package com.dradatro.app.advancedA62189.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.BaseEntity;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.net.NetTaskResultInterface;
import com.dradatro.app.advancedA62189.net.NetTool;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;
import com.dradatro.app.advancedA62189.view.MyProgressDialog;
import com.dradatro.education.EduAboutactivity;
import com.dradatro.education.EduArrActivity;
import com.dradatro.education.EduMenuActivity;
import com.dradatro.education.EduOrderActivity;
import com.dradatro.education.EduQueryActivity;
import com.dradatro.education.EduTListActivity;
import com.dradatro.education.bean.EduImagebean;
import com.dradatro.education.parser.Edu_Image_parser;
import com.dradatro.education.view.EduImagePager;

import java.util.ArrayList;
import java.util.List;

/**
 * 教育
 * 
 */
@SuppressLint("ValidFragment")
public class EducationFragment extends MiddleFragment {
	private View view;
	private ImageView imageView1, imageView2, imageView3;
	private ImageView imageView4, imageView5, imageView6;
	private List<View> list2 = new ArrayList<View>();
	private ViewPager viewPager;
	private EduImagePager imagViewPager;
	private FragmentActivity activity;
	private  Intent intent;
	private MyProgressDialog myProgressDialog;
	private List<String> list;
	private int piosition;
	public EducationFragment() {
	}

	/**
	 * Stores the position in the arguments as well as the field, so a recreated instance built
	 * through the no-argument constructor gets it back in onCreate.
	 */
	public EducationFragment(int piosition) {
		this.piosition = piosition;
		Bundle args = new Bundle();
		args.putInt("position", piosition);
		setArguments(args);
	}

	@Override
	protected void inintHeader(Button left_btn, Button right_btn,
			TextView title_tv) {
		super.inintHeader(left_btn, right_btn, title_tv);
		// Depends on Info.mLeftAppInfoList being set before the header is built, either by other
		// code or by the restore in onCreate.
		title_tv.setText(Info.mLeftAppInfoList.getList().get(piosition).getMenuName());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The click listener starts activities from this reference, so clicks handled before
		// attachment would have nothing to start from.
		this.activity = (FragmentActivity) activity;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state is present only after recreation, and it brings back the shared menu list
		// that onSaveInstanceState stored under the same key.
		if (savedInstanceState != null) {
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
		}
		if (getArguments() != null) {
			piosition = getArguments().getInt("position");
		}

	}
	
	/**
	 * Runs when the image request finishes. A null bean means there is no result, yet the progress
	 * dialog is closed in both cases. The list is created in onCreateView, before the request
	 * starts, so it exists when this runs.
	 */
	NetTaskResultInterface interface1 = new NetTaskResultInterface() {
		
		@Override
		public void netTaskResultInterface(BaseEntity bean) {
			if (bean != null) {
				//将imagePager数据保存至list
				EduImagebean bean2 = (EduImagebean) bean;
				// Appends the five picture values in order 1 to 5 and then hands the list to the
				// image pager.
				list.add(bean2.getPic1());
				list.add(bean2.getPic2());
				list.add(bean2.getPic3());
				list.add(bean2.getPic4());
				list.add(bean2.getPic5());
				
				imagViewPager.setDatas(list);
			}
			myProgressDialog.closeProgressDialog();
		}
	};
	
	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		// Because attachToRoot is true, LayoutInflater returns the root parent from the base class
		// rather than the inflated layout. So view is that root, with the layout already inside
		// it.
		view = inflater.inflate(R.layout.eductionfragment, (ViewGroup) root, true);

		if (view == null) {
			view = inflater.inflate(R.layout.main_layout, (ViewGroup) root, true);
		}
		// Detaches the returned view from any current parent so the fragment machinery can add it
		// to its own container.
		ViewGroup parent = (ViewGroup) view.getParent();
		if (parent != null) {
			parent.removeView(view);
		}
		// Header background and title colours come from the shared colour bean, converted by
		// UtilsTool.change2RGB.
		AppColorBean colorBean = Info.mLeftAppInfoList.getColorBean();
		liner.setBackgroundColor(UtilsTool.change2RGB(colorBean
				.getMod_top_bg()));
		tv_title.setTextColor(UtilsTool
				.change2RGB(colorBean.getMod_name()));
		
		list = new ArrayList<String>();
		//创建进度条
		myProgressDialog=new MyProgressDialog(getActivity(),getActivity().getString(R.string.loading));
		//添加parser对象
		Edu_Image_parser image_parser = new Edu_Image_parser(getString(R.string.app_id));
		NetTool.netWork(interface1, image_parser, myProgressDialog, getActivity());
		// Two copies of the same bottom layout: page 0 carries buttons 1 to 3 and page 1 carries
		// buttons 4 to 6, with labels set in the adapter.
		list2.add(inflater.inflate(R.layout.eductionfragment_buttom, null));
		list2.add(inflater.inflate(R.layout.eductionfragment_buttom, null));

		imagViewPager = (EduImagePager) view.findViewById(R.id.edu_imagepager);
		viewPager = (ViewPager) view.findViewById(R.id.edu_buttompager);

		myViewpageradapter viewpageradapter = new myViewpageradapter(list2);
		viewPager.setAdapter(viewpageradapter);
		viewPager.setCurrentItem(0);
		// Hides the tab strip from the base fragment, which this screen does not use.
		tabs.setVisibility(View.GONE);
		return view;
	}

	/**
	 * Wraps a fixed list of page views, and each view serves as its own page key object.
	 */
	public class myViewpageradapter extends PagerAdapter {
		private List<View> list = new ArrayList<View>();

		public myViewpageradapter(List<View> list) {
			this.list = list;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// Removes only the page at the given position, leaving the other page's wiring in
			// place.
			container.removeView(list.get(position));
		}

		@Override
		public int getCount() {
			return list == null ? 0 : list.size();
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Wires both pages whatever the position, so all six image fields and listeners are
			// set once the first page is built. It requires at least two pages. Only the requested
			// page is added to the container afterwards.
			View view = list.get(0);
			View view1 = list.get(1);

			imageView1 = (ImageView) view.findViewById(R.id.edu_imageView1);
			imageView2 = (ImageView) view.findViewById(R.id.edu_imageView2);
			imageView3 = (ImageView) view.findViewById(R.id.edu_imageView3);

			imageView4 = (ImageView) view1.findViewById(R.id.edu_imageView1);
			imageView5 = (ImageView) view1.findViewById(R.id.edu_imageView2);
			imageView6 = (ImageView) view1.findViewById(R.id.edu_imageView3);

			imageView1.setOnClickListener(listener);
			imageView2.setOnClickListener(listener);
			imageView3.setOnClickListener(listener);
			imageView4.setOnClickListener(listener);
			imageView5.setOnClickListener(listener);
			imageView6.setOnClickListener(listener);
			imageView1.setImageResource(R.drawable.edu_buttom01);
			imageView2.setImageResource(R.drawable.edu_buttom02);
			imageView3.setImageResource(R.drawable.edu_buttom03);
			imageView4.setImageResource(R.drawable.edu_buttom04);
			imageView5.setImageResource(R.drawable.edu_buttom05);
			imageView6.setImageResource(R.drawable.edu_buttom06);
			((TextView) view.findViewById(R.id.edu_textView1)).setText("简介");
			((TextView) view.findViewById(R.id.edu_textView2)).setText("食谱");
			((TextView) view.findViewById(R.id.edu_textView3)).setText("师资力量");
			((TextView) view1.findViewById(R.id.edu_textView1)).setText("成绩查询");
			((TextView) view1.findViewById(R.id.edu_textView2)).setText("课程预约");
			((TextView) view1.findViewById(R.id.edu_textView3)).setText("课程安排");
			container.addView(list.get(position));
			return list.get(position);
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Matches because instantiateItem returns the page view itself.
			return view == object;
		}

	}

	/**
	 * Matches the clicked view by identity against the six fields set in instantiateItem. A view
	 * that matches none of them does nothing.
	 */
	private View.OnClickListener listener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			if (v == imageView1) {
				 intent = new Intent(activity,
						EduAboutactivity.class);
				 activity.startActivity(intent);

			} else if (v == imageView2) {
				 intent = new Intent(activity,
						EduMenuActivity.class);
				 activity.startActivity(intent);
			} else if (v == imageView3) {
				 intent = new Intent(activity,
						EduTListActivity.class);
				 activity.startActivity(intent);
			} else if (v == imageView4) {
				 intent = new Intent(activity,
						EduQueryActivity.class);
				 activity.startActivity(intent);
			} else if (v == imageView5) {
				 intent = new Intent(activity,
						EduOrderActivity.class);
				 activity.startActivity(intent);
			} else if (v == imageView6) {
				 intent = new Intent(activity,
						EduArrActivity.class);
				 activity.startActivity(intent);
			}
		}
	};

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the shared menu list so onCreate can restore it when the fragment is recreated.
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}
}
