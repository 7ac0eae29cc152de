/*
 * Feeds a ListView with one text row per OrderingMenuBean, showing its class name and highlighting
 * one selected row. The selected position lives in a static field, so every instance of this
 * adapter shares it. changeSelected updates that position and triggers a redraw, and getView reads
 * it to pick each row's background and text colour.
 */
package com.example.ordering.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.ordering.bean.OrderingMenuBean;
import com.dradatro.app.advancedA62189.R;

import java.util.List;

public class LeftListviewAdapter extends BaseAdapter {
	

	protected List<OrderingMenuBean> info;
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Starts at -1, which matches no row, so nothing is highlighted until changeSelected runs.
	 * Being static, the value outlives any single adapter instance.
	 */
	public static int selectedId = -1; // 选中的位置

	public LeftListviewAdapter(Context context, List<OrderingMenuBean> info) {
		this.info = info;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}

	// 改变背景选中项
	public void changeSelected(int positon) {
		// Selecting the already selected position again skips the redraw.
		if (positon != selectedId) {
			selectedId = positon;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return info.size();
	}

	@Override
	public OrderingMenuBean getItem(int position) {
		return info.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		HolderView holdView = null;
		// Inflates only when no recycled view is passed in, and caches the TextView in a
		// HolderView tag so reused rows skip findViewById.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.cater_item_menu_leftlist,
					null);
			holdView = new HolderView();
			holdView.shopName = (TextView) convertView
					.findViewById(R.id.textView_leftlist_shopname);
			convertView.setTag(holdView);
		} else {
			holdView = (HolderView) convertView.getTag();
		}
		// Both branches set the background and the colour, because a recycled row may still carry
		// the other style.
		if (selectedId == position) {
			holdView.shopName
					.setBackgroundResource(R.drawable.cater_buttonbackground1);
			holdView.shopName.setTextColor(Color.BLACK);
		} else {
			holdView.shopName
					.setBackgroundResource(R.drawable.cater_buttonbackground);
			holdView.shopName.setTextColor(Color.WHITE);
		}
		OrderingMenuBean bean = info.get(position);
		holdView.shopName.setText(bean.getClassName());

		return convertView;
	}

	class HolderView {
		TextView shopName;
	}

	public List<OrderingMenuBean> getinfo() {
		return info;
	}

	/**
	 * Stores the given list itself and redraws, so getCount and getView read it directly from then
	 * on.
	 */
	public void setList(List<OrderingMenuBean> list) {
		info = list;
		notifyDataSetChanged();
	}

}
