/*
 * Turns a PLA_AdapterView into a list with pull-down refresh and pull-up load-more. An
 * XListViewPull helper owns the header and footer views and the pull logic. This view feeds it
 * every touch event, together with two flags: scroll Y is zero (top), and no further downward
 * scroll is possible (bottom). Interception takes over a vertical drag past the touch slop at
 * either end, so later events reach onTouchEvent and the helper. The public setters only delegate
 * to the helper.
 */
package com.dradatro.app.advancedA62189.libs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;

import com.dradatro.app.advancedA62189.define.view.XListView;
import com.dradatro.app.advancedA62189.define.view.XListViewPull;

/**
 * 带下拉刷新和上拉加载更多的瀑布流（头部算作第0项）
 */
public class PbXListView extends PLA_AdapterView<ListAdapter> {
	private final XListViewPull mPull;
	private final int mTouchSlop;
	/**
	 * Y of the last ACTION_DOWN seen during interception; the move check measures drag distance
	 * from it.
	 */
	private float mDownY;

	public PbXListView(Context context) {
		this(context, null);
	}

	public PbXListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOverScrollMode(OVER_SCROLL_NEVER);
		// Minimum drag in pixels before a move counts as a pull rather than a tap.
		mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		mPull = new XListViewPull(context);
		// The header is added before any adapter data, so it is item 0; the footer sits after the
		// last item.
		addHeaderView(mPull.header);
		addFooterView(mPull.footer);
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

	/** 在顶部下拉、在底部上拉时从子项手中接过触摸 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			mDownY = ev.getY();
			// The helper sees the DOWN here, so it records where the gesture started even when a
			// child goes on to handle it.
			mPull.onTouchEvent(ev, getScrollY() == 0, !canScrollVertically(1));
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
			float dy = ev.getY() - mDownY;
			// Example with slop 16: a finger moving from y=100 to y=120 gives dy=20, which is
			// taken while scroll Y is 0. A dy of -20 is taken only when nothing more can scroll
			// down.
			if ((dy > mTouchSlop && getScrollY() == 0) || (-dy > mTouchSlop && !canScrollVertically(1))) {
				return true;
			}
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Every event that reaches this view goes to the helper with fresh top and bottom flags;
		// the base handling still runs and decides the return value.
		mPull.onTouchEvent(ev, getScrollY() == 0, !canScrollVertically(1));
		return super.onTouchEvent(ev);
	}

	public interface IXListViewListener extends XListView.IXListViewListener {
	}
}
