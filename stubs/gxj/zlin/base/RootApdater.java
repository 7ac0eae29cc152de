/*
 * Stand-in for gxj.zlin's RootApdater (gxj.zlin.base), a library no registry serves.
 * A BaseAdapter that sets itself on its list, holds the context, an inflater and the data list;
 * subclasses build each row in getExView.
 */
package gxj.zlin.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class RootApdater<T> extends BaseAdapter {
	protected Context context;
	protected LayoutInflater inflater;
	private List<T> datas = new ArrayList<T>();

	public RootApdater(Context context, AbsListView listView) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		listView.setAdapter(this);
	}

	protected abstract View getExView(int position, View v, ViewGroup parent);

	public List<T> getDatas() {
		return datas;
	}

	public void setDatas(List<T> datas) {
		this.datas = datas;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return datas == null ? 0 : datas.size();
	}

	@Override
	public Object getItem(int position) {
		return datas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return getExView(position, convertView, parent);
	}
}
