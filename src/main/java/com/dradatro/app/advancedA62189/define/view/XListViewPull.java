/*
 * Drag handling for a list's refresh header and load-more footer. Dragging down at the top grows
 * the header row, and dragging up at the bottom adds bottom margin to the footer hint, both at
 * 1/1.8 of the finger movement. On release, a header taller than its normal height starts a
 * refresh and stays at that height until stopRefresh, and a footer margin over 50px starts
 * load-more until stopLoadMore. The hint texts switch at the same thresholds while dragging.
 */
package com.dradatro.app.advancedA62189.define.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dradatro.app.advancedA62189.R;

/**
 * XListView和PbXListView共用的下拉刷新头部和上拉加载底部：
 * 在顶部下拉超过头部高度松手即刷新；在底部上拉超过PULL_LOAD_MORE_DELTA松手或点击底部即加载更多
 */
public class XListViewPull {
	/**
	 * Finger movement is divided by 1.8, so 90px of drag adds 50px of header height.
	 */
	private static final float OFFSET_RADIO = 1.8f;
	private static final int PULL_LOAD_MORE_DELTA = 50;

	public final View header;
	public final View footer;
	private final TextView headerHint;
	private final TextView headerTime;
	private final TextView footerHint;
	private final int headerHeight;
	private XListView.IXListViewListener listener;
	private boolean pullRefreshing;
	private boolean enablePullLoad;
	private boolean pullLoading;
	/**
	 * -1 marks no gesture in progress; it is reset on release so the next gesture starts from its
	 * own first event.
	 */
	private float lastY = -1;

	public XListViewPull(Context context) {
		header = View.inflate(context, R.layout.xlistview_header, null);
		// The header starts at zero height, hidden until pulled.
		header.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 0));
		headerHint = (TextView) header.findViewById(R.id.xlistview_header_hint);
		headerTime = (TextView) header.findViewById(R.id.xlistview_header_time);
		headerHeight = context.getResources().getDimensionPixelSize(R.dimen.xlistview_header_height);
		footer = View.inflate(context, R.layout.xlistview_footer, null);
		footerHint = (TextView) footer.findViewById(R.id.xlistview_footer_hint);
		footerHint.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startLoadMore();
			}
		});
		// Load-more starts switched off, with the footer hint gone.
		setPullLoadEnable(false);
	}

	public void setListener(XListView.IXListViewListener listener) {
		this.listener = listener;
	}

	public void setPullLoadEnable(boolean enable) {
		enablePullLoad = enable;
		// Changing the setting also clears a load in progress without calling the listener.
		pullLoading = false;
		footerHint.setText(R.string.xlistview_footer_hint_normal);
		footerHint.setVisibility(enable ? View.VISIBLE : View.GONE);
	}

	public void stopRefresh() {
		if (pullRefreshing) {
			pullRefreshing = false;
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (pullLoading) {
			pullLoading = false;
			footerHint.setText(R.string.xlistview_footer_hint_normal);
		}
	}

	public void setRefreshTime(String time) {
		headerTime.setText(header.getContext().getString(R.string.xlistview_header_last_time) + time);
	}

	/** 列表收到的触摸事件；atTop、atBottom：列表已在顶部、底部 */
	public void onTouchEvent(MotionEvent ev, boolean atTop, boolean atBottom) {
		// Covers a move that arrives with no down seen first, so its first delta is zero.
		if (lastY == -1) {
			lastY = ev.getRawY();
		}
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			break;
		case MotionEvent.ACTION_MOVE:
			float deltaY = ev.getRawY() - lastY;
			lastY = ev.getRawY();
			int visible = header.getLayoutParams().height;
			// The header takes priority: once it is partly shown, upward drags shrink it again
			// before the footer is touched.
			if (atTop && (visible > 0 || deltaY > 0)) {
				setHeaderHeight((int) (visible + deltaY / OFFSET_RADIO));
			} else if (atBottom && enablePullLoad && !pullLoading
					&& (getBottomMargin() > 0 || deltaY < 0)) {
				setBottomMargin((int) (getBottomMargin() - deltaY / OFFSET_RADIO));
			}
			break;
		default:
			lastY = -1;
			// A refresh fires once; a release during a refresh only snaps the header back to its
			// normal height.
			if (header.getLayoutParams().height > headerHeight && !pullRefreshing) {
				pullRefreshing = true;
				headerHint.setText(R.string.loading);
				if (listener != null) {
					listener.onRefresh();
				}
			}
			// The header stays at its normal height during a refresh and otherwise collapses.
			setHeaderHeight(pullRefreshing ? headerHeight : 0);
			if (getBottomMargin() > PULL_LOAD_MORE_DELTA) {
				startLoadMore();
			}
			// The margin always snaps back; a load in progress shows only in the hint text.
			setBottomMargin(0);
			break;
		}
	}

	private void startLoadMore() {
		// Blocks a second load from a click or pull before stopLoadMore is called.
		if (pullLoading) {
			return;
		}
		pullLoading = true;
		footerHint.setText(R.string.loading);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	private void setHeaderHeight(int height) {
		ViewGroup.LayoutParams lp = header.getLayoutParams();
		lp.height = Math.max(height, 0);
		header.setLayoutParams(lp);
		// During a refresh the loading text stays; otherwise the hint reads ready once the header
		// is taller than its normal height.
		if (!pullRefreshing) {
			headerHint.setText(lp.height > headerHeight ? R.string.xlistview_header_hint_ready
					: R.string.xlistview_header_hint_normal);
		}
	}

	private int getBottomMargin() {
		// The cast needs the hint's parent in the footer layout to be a LinearLayout.
		return ((LinearLayout.LayoutParams) footerHint.getLayoutParams()).bottomMargin;
	}

	private void setBottomMargin(int margin) {
		LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) footerHint.getLayoutParams();
		lp.bottomMargin = Math.max(margin, 0);
		footerHint.setLayoutParams(lp);
		if (!pullLoading) {
			footerHint.setText(lp.bottomMargin > PULL_LOAD_MORE_DELTA ? R.string.xlistview_footer_hint_ready
					: R.string.xlistview_footer_hint_normal);
		}
	}
}
