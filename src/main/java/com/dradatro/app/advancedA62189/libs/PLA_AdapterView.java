/*
 * Two-column staggered layout inside a ScrollView, with a vertical stack of header views, a row of
 * two equal-weight columns and footer views. layoutItems empties both columns and puts each
 * adapter item, in order, into whichever column is shorter by measured height, reusing the view
 * built at the same index last time. It reruns when the adapter is set, when the adapter reports a
 * change and when the measured width changes. Click positions count the headers first.
 */
package com.dradatro.app.advancedA62189.libs;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * 瀑布流：表头之下把适配器的各项依次放进当前最矮的一列，表尾在最下；
 * 点击某项时报告它的位置（表头计入位置）
 */
public class PLA_AdapterView<T extends ListAdapter> extends ScrollView {
	private static final int COLUMN_COUNT = 2;

	private final LinearLayout mHeaders;
	private final LinearLayout mColumns;
	private final LinearLayout mFooters;
	private final List<View> mItems = new ArrayList<View>();
	private T mAdapter;
	private OnItemClickListener mOnItemClickListener;
	/**
	 * Width used for the last layout; it is 0 until the first measure, so items laid out earlier
	 * are measured at column width 0.
	 */
	private int mLaidWidth;

	/**
	 * Any change or invalidation rebuilds every item, not just the changed ones.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			layoutItems();
		}

		@Override
		public void onInvalidated() {
			layoutItems();
		}
	};

	public PLA_AdapterView(Context context) {
		this(context, null);
	}

	public PLA_AdapterView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LinearLayout inner = new LinearLayout(context);
		inner.setOrientation(LinearLayout.VERTICAL);
		mHeaders = new LinearLayout(context);
		mHeaders.setOrientation(LinearLayout.VERTICAL);
		mColumns = new LinearLayout(context);
		for (int i = 0; i < COLUMN_COUNT; i++) {
			LinearLayout column = new LinearLayout(context);
			column.setOrientation(LinearLayout.VERTICAL);
			mColumns.addView(column, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		mFooters = new LinearLayout(context);
		mFooters.setOrientation(LinearLayout.VERTICAL);
		inner.addView(mHeaders);
		inner.addView(mColumns);
		inner.addView(mFooters);
		addView(inner);
	}

	public void addHeaderView(View v) {
		mHeaders.addView(v);
	}

	public void addFooterView(View v) {
		mFooters.addView(v);
	}

	public T getAdapter() {
		return mAdapter;
	}

	public void setAdapter(T adapter) {
		// Unregisters from the old adapter so its changes no longer rebuild this view.
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mObserver);
		}
		layoutItems();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
	}

	/**
	 * Returns false when no listener is set, and true after calling it.
	 */
	public boolean performItemClick(View view, int position, long id) {
		if (mOnItemClickListener == null) {
			return false;
		}
		mOnItemClickListener.onItemClick(this, view, position, id);
		return true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Item heights depend on column width, so items are redone only when the width changes and
		// a remeasure at the same width skips it.
		if (width != mLaidWidth) {
			mLaidWidth = width;
			layoutItems();
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	/** 把各项重新分进各列：每项放进当前最矮的一列 */
	private void layoutItems() {
		int[] heights = new int[COLUMN_COUNT];
		for (int c = 0; c < COLUMN_COUNT; c++) {
			((LinearLayout) mColumns.getChildAt(c)).removeAllViews();
		}
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		// Each column gets an equal share after padding, e.g. 720 wide with 10 padding each side
		// gives 350 per column.
		int columnWidth = (mLaidWidth - getPaddingLeft() - getPaddingRight()) / COLUMN_COUNT;
		for (int i = 0; i < count; i++) {
			// A tie goes to the lower column index, so the first item goes left; with heights 200
			// and 150 the next one goes right.
			int shortest = 0;
			for (int c = 1; c < COLUMN_COUNT; c++) {
				if (heights[c] < heights[shortest]) {
					shortest = c;
				}
			}
			LinearLayout column = (LinearLayout) mColumns.getChildAt(shortest);
			// The view from the previous layout at this index is offered for reuse; the columns
			// were emptied above, so it has no parent when it is added again.
			View item = mAdapter.getView(i, i < mItems.size() ? mItems.get(i) : null, column);
			if (i < mItems.size()) {
				mItems.set(i, item);
			} else {
				mItems.add(item);
			}
			// Measured before it is attached, with the exact column width and unbounded height, so
			// its height can decide the next column.
			item.measure(MeasureSpec.makeMeasureSpec(Math.max(columnWidth, 0), MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			heights[shortest] += item.getMeasuredHeight();
			column.addView(item);
			// The position includes the header count, so with one header the first item reports
			// position 1; the id comes from the adapter.
			final int position = getHeaderViewsCount() + i;
			final long id = mAdapter.getItemId(i);
			item.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					performItemClick(v, position, id);
				}
			});
		}
	}

	public int getHeaderViewsCount() {
		return mHeaders.getChildCount();
	}

	public interface OnItemClickListener {
		void onItemClick(PLA_AdapterView<?> parent, View view, int position, long id);
	}
}
