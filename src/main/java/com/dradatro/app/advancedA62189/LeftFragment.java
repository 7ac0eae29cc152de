/*
 * Shows a side menu list whose entries and colors come from the shared Info.mLeftAppInfoList, and
 * on a tap asks SlidingActivity to switch to the chosen fragment. onCreate restores that shared
 * object from saved state and onSaveInstanceState stores it, so the menu survives recreation.
 * onCreateView builds the list view, but an adapter is only created and attached by getAdapter,
 * which also supplies the rows. Rows are styled by comparing the stored positions field with each
 * row index.
 */
package com.dradatro.app.advancedA62189;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.bean.LeftAppInfoBean;
import com.dradatro.app.advancedA62189.bean.LeftAppInfoList;
import com.dradatro.app.advancedA62189.fragment.MiddleFragment;
import com.dradatro.app.advancedA62189.tool.Info;
import com.dradatro.app.advancedA62189.tool.UtilsTool;

import java.util.List;

public class LeftFragment extends MiddleFragment{
	public static TextView title;
	private View view;
	private  LeftAdapter adapter = null ;
	/**
	 * Replaces the row data and attaches a new LeftAdapter to the static left_lv, so onCreateView
	 * must have run first.
	 */
	public LeftAdapter getAdapter(LeftAppInfoList leftAppInfoList){
		list = leftAppInfoList.getList();
		adapter = new LeftAdapter();
		left_lv.setAdapter(adapter);
		return adapter;
	}
	/**
	 * Static, so it refers to the list view of the most recently created instance.
	 */
	public static ListView left_lv;
	private List<LeftAppInfoBean> list;
	/**
	 * Index of the highlighted row; it starts at 0, so the first row is highlighted until another
	 * is tapped.
	 */
	private int positions;
	private String	ColorString;
	private ImageView imageView1;
	
	public LeftFragment(){}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState!=null) {
			// The key "MainBean" must match the one written in onSaveInstanceState.
			Info.mLeftAppInfoList = (LeftAppInfoList) savedInstanceState
					.getSerializable("MainBean");
		}
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.left, null);
		left_lv = (ListView) view.findViewById(R.id.left_lv);
		imageView1=(ImageView) view.findViewById(R.id.imageView1);
		if(Info.mLeftAppInfoList != null){
			if (Info.mLeftAppInfoList.getList()!=null) {
		    list = Info.mLeftAppInfoList.getList();
			}
		}
		// The left_bg color string from the color bean is turned into a color int by
		// UtilsTool.change2RGB.
		LeftFragment.left_lv.setBackgroundColor(UtilsTool.change2RGB(Info.mLeftAppInfoList.getColorBean().getLeft_bg()));
		//左侧头像
		ColorString = Info.mLeftAppInfoList.getColorBean().getLeft_bg();
		// Only for the literal "[46,15,44]" does the header image get the same background color;
		// the same literal selects the alternate drawable set in getView.
		if(ColorString.equals("[46,15,44]")){
			imageView1.setBackgroundColor(UtilsTool.change2RGB(Info.mLeftAppInfoList.getColorBean().getLeft_bg()));
		}
		left_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View itemView, int position,
					long id) {
				SlidingActivity activity = SlidingActivity.getInstance();
				activity.changeFragment(position);
				// Both branches refresh the list; only a new index updates positions, which
				// getView reads to pick the highlighted drawable.
				if (positions == position) {
					adapter.notifyDataSetChanged();
				} else {
					positions = position;
					adapter.notifyDataSetChanged();
				}
			}
		});
		
		return view;
	}
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("MainBean", Info.mLeftAppInfoList);
	}
	
	

	

	class LeftAdapter extends BaseAdapter {
private TextView title;
		@Override
		public int getCount() {
			// With no list the menu shows zero rows.
			return list!=null?list.size():0;
		}

		@Override
		public Object getItem(int position) {
			// Returns the title view of the last row built, not an entry of list, whatever
			// position is given.
			return title;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("ViewHolder") @Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row is inflated on every call and convertView is not reused, hence the
			// ViewHolder lint suppression.
			convertView = View.inflate(getActivity(), R.layout.left_listview_item, null);
			title=(TextView) convertView.findViewById(R.id.title);
			title.setText(list.get(position).getMenuName());
			title.setTextColor(UtilsTool.change2RGB(Info.mLeftAppInfoList.getColorBean().getLeft_text()));
			// Example: after tapping row 2, positions is 2, so row 2 gets leftbackground2
			// (leftbackground22 for the "[46,15,44]" color) and every other row gets
			// leftbackground1 (or leftbackground21).
			if (position == positions) {
				if(ColorString.equals("[46,15,44]")){
					title.setBackgroundResource(R.drawable.leftbackground22);
				}else{
					title.setBackgroundResource(R.drawable.leftbackground2);
				}
			} else {
				if(ColorString.equals("[46,15,44]")){
					title.setBackgroundResource(R.drawable.leftbackground21);
				}else{
					title.setBackgroundResource(R.drawable.leftbackground1);
				}
			}
		
			return convertView;
		}
	}



}
