/*
 * ListView that adds the XListViewPull header as an unselectable first row when built and its
 * footer on the first setAdapter call, then passes every touch to the pull helper along with
 * whether the list shows its first or last row. The refresh and load-more methods just forward to
 * that helper.
 */
package com.dradatro.app.advancedA62189.define.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 带下拉刷新头部和上拉加载更多底部的ListView（头部算作第0项）
 */
public class XListView extends ListView {
	private final XListViewPull mPull;
	private boolean mFooterAdded;

	public XListView(Context context) {
		this(context, null);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(OVER_SCROLL_NEVER);
		mPull = new XListViewPull(context);
		addHeaderView(mPull.header, null, false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added only once and before the adapter is set, so repeated setAdapter
		// calls do not stack footers.
		if (!mFooterAdded) {
			mFooterAdded = true;
			addFooterView(mPull.footer, null, false);
		}
		super.setAdapter(adapter);
	}

	public void setPullLoadEnable(boolean enable) {
		mPull.setPullLoadEnable(enable);
	}

	public void stopRefresh() {
		mPull.stopRefresh();
	}

	public void stopLoadMore() {
		mPull.stopLoadMore();
	}

	public void setRefreshTime(String time) {
		mPull.setRefreshTime(time);
	}

	public void setXListViewListener(IXListViewListener l) {
		mPull.setListener(l);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Position 0 is the header, so atTop means the header row is visible; atBottom compares
		// with getCount, which includes the header and footer rows.
		mPull.onTouchEvent(ev, getFirstVisiblePosition() == 0, getLastVisiblePosition() == getCount() - 1);
		return super.onTouchEvent(ev);
	}

	public interface IXListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}
}
