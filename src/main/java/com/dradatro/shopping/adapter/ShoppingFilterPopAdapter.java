/*
 * Supplies four fixed distance labels, in metres, as rows of a popup list. Each row's inflated
 * pop_item view is itself the TextView, and it is reused through a Holder tag.
 */
package com.dradatro.shopping.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;

public class ShoppingFilterPopAdapter extends BaseAdapter {
	private String[] distances = { "500米", "1000米", "2000米","5000米" };
	private Activity context1;
	public ShoppingFilterPopAdapter(Activity context) {
		context1 = context;
	}
	@Override
	public int getCount() {
		return distances.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns the row index, boxed as an Integer, not the label string.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder;
		if (convertView == null) {
			holder = new Holder();
			convertView = context1.getLayoutInflater().inflate(R.layout.pop_item, null);
			// The root view of the layout must be a TextView, or this cast throws
			// ClassCastException.
			holder.tv = (TextView) convertView;
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.tv.setText(distances[position]);
		return convertView;
	}

	class Holder {
		TextView tv;
	}
}
