/*
 * Lists the menu entries from the shared Info.mLeftAppInfoList and forwards a tapped row's
 * position to a sliding activity's changeFragment. Info.bottom decides which activity's singleton
 * receives it. The shared list is saved and restored under "MainBean", and LeftAdapter reads the
 * list field that onCreateView fills.
 */
package com.dradatro.app.advancedA62189.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.SlidingBottomActivity;
import com.dradatro.app.advancedA62189.SlidingBottomActivity2;
import com.dradatro.app.advancedA62189.bean.AppColorBean;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoBean;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;

import java.util.List;

public class BottomleftFragment extends MiddleFragment {
	//层存放数据的集合
	private List<LeftAppInfoBean> list;
	//声明ListView对象
	public static ListView left_lv;
	//声明LeftAdapter对象
	private LeftAdapter adapter=null;
	@Override
	protected void inintHeader(Button left_btn, Button right_btn,
			TextView title_tv) {
		super.inintHeader(left_btn, right_btn, title_tv);
		title_tv.setText("更多");
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(savedInstanceState!=null){
			Info.mLeftAppInfoList=(LeftAppInfoList) savedInstanceState.getSerializable("MainBean");
		}
		
	}
	@SuppressWarnings("unchecked")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view=inflater.inflate(R.layout.left_bottom, (ViewGroup) root, true);
		AppColorBean colorBean=Info.mLeftAppInfoList.getColorBean();
		liner.setBackgroundColor(UtilsTool.change2RGB(colorBean.getMod_top_bg()));
		tv_title.setTextColor(UtilsTool.change2RGB(colorBean.getMod_name()));
		tabs.setVisibility(View.GONE);
		
		left_lv=(ListView) view.findViewById(R.id.left_bottom);
		// The adapter is attached only when a menu list exists. Otherwise the list view has no
		// adapter and shows no rows.
		if(Info.mLeftAppInfoList!=null){
			if(Info.mLeftAppInfoList.getList()!=null){
				list=Info.mLeftAppInfoList.getList();
				adapter=new LeftAdapter();
				left_lv.setAdapter(adapter);
			}
		}
		left_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Info.bottom equal to 13 routes to SlidingBottomActivity, and any other value
				// routes to SlidingBottomActivity2. The row position is passed unchanged, so
				// tapping the third row passes 2.
				if(Info.bottom==13){
					SlidingBottomActivity.getInstance().changeFragment(position);
				}else {
					SlidingBottomActivity2.getInstance().changeFragment(position);
				}
			}
		});
		return view;
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This saves the shared list for onCreate to restore after recreation.
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}

	/**
	 * The adapter reads the outer list. It is only created once that list is non-null, so getCount
	 * does not hit a null list.
	 */
	class LeftAdapter extends BaseAdapter{
		
		TextView title;
		
		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Row ids are simply the positions.
			return position;
		}

		@Override
		@SuppressLint("ViewHolder")
		public View getView(int position, View convertView, ViewGroup parent) {
			// Every call inflates a fresh row and ignores convertView, which is why the ViewHolder
			// lint check is suppressed. The title field is overwritten on each call.
			View view=View.inflate(getActivity(), R.layout.left_bottom_item, null);
			title=(TextView)view.findViewById(R.id.left_bottom_title);
			title.setText(list.get(position).getMenuName());
			return view;
		}
		
	}
}
