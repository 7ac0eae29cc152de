/*
 * List adapter for the distance choice in the search results popup: four fixed labels, each shown
 * as plain single-line text. A row's position doubles as its item id, so position 0 is the nearest
 * range.
 */
package com.example.searchapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * 搜索结果页弹出的距离选择（与 ResoultActivity 的 urls 同序）
 */
public class MainPopAdapter extends BaseAdapter {
	private Context context;
	/**
	 * The labels read nearby 500, 1000, 2000 and 5000 metres, in rising order.
	 */
	private String[] names = {"附近500米", "附近1000米", "附近2000米", "附近5000米"};

	public MainPopAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the label itself; a position outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException.
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// The root of android.R.layout.simple_list_item_1 is a TextView, so the cast below
			// holds for new and recycled rows alike.
			convertView = View.inflate(context, android.R.layout.simple_list_item_1, null);
		}
		((TextView) convertView).setText(names[position]);
		return convertView;
	}
}
