/*
 * Vertical picker that draws the adapter's items in rows twice the text size tall, with the
 * current item on a shaded centre band. Dragging shifts the text by mOffset; each time the drag
 * passes a whole row, currentItem steps and mOffset drops by that many rows, and release rounds
 * what is left to the nearest row. Every index change goes through setCurrentItem, which clamps to
 * the item range and notifies listeners only when the index really changes.
 */
package com.dradatro.app.advancedA62189.define.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：显示visibleItems行，中间一行是当前项；上下拖动逐项滚动，
 * 松手停在最近的一项，当前项改变时通知OnWheelChangedListener
 */
public class WheelView extends View {
	private final TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
	private final Paint mCenterPaint = new Paint();
	private final int mItemHeight;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private WheelAdapter adapter;
	private int currentItem;
	private int visibleItems = 5;
	private float mLastY;
	/** 拖离当前项的距离（向下为正） */
	private float mOffset;

	public WheelView(Context context) {
		this(context, null);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
				getResources().getDisplayMetrics()));
		mPaint.setTextAlign(Paint.Align.CENTER);
		mCenterPaint.setColor(Color.argb(40, 0, 0, 0));
		// Rows are two text sizes tall, so 18sp text gives 36sp rows and five visible rows measure
		// 180sp.
		mItemHeight = (int) (mPaint.getTextSize() * 2);
	}

	public WheelAdapter getAdapter() {
		return adapter;
	}

	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;
		// Drops any partial drag; currentItem itself is kept and is not checked against the new
		// adapter.
		mOffset = 0;
		requestLayout();
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getItemsCount() == 0) {
			return;
		}
		// Clamps to the valid range, e.g. 12 with 10 items becomes 9 and -3 becomes 0.
		index = Math.max(0, Math.min(index, adapter.getItemsCount() - 1));
		if (index != currentItem) {
			int old = currentItem;
			currentItem = index;
			for (OnWheelChangedListener listener : changingListeners) {
				listener.onChanged(this, old, currentItem);
			}
			invalidate();
		}
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width counts each character of the adapter's longest item as one text size wide, plus
		// padding.
		int width = (adapter == null ? 0 : (int) (adapter.getMaximumLength() * mPaint.getTextSize()))
				+ getPaddingLeft() + getPaddingRight();
		setMeasuredDimension(resolveSize(width, widthMeasureSpec),
				resolveSize(mItemHeight * visibleItems, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float center = getHeight() / 2f;
		canvas.drawRect(0, center - mItemHeight / 2f, getWidth(), center + mItemHeight / 2f, mCenterPaint);
		if (adapter == null) {
			return;
		}
		// Subtracting half of ascent plus descent puts the glyphs' middle on the centre line;
		// mOffset then shifts every row with the finger.
		float baseline = center + mOffset - (mPaint.descent() + mPaint.ascent()) / 2;
		// One extra row beyond each visible edge is drawn so text sliding in during a drag is
		// already there.
		int half = visibleItems / 2 + 1;
		for (int i = Math.max(0, currentItem - half); i <= currentItem + half && i < adapter.getItemsCount(); i++) {
			canvas.drawText(adapter.getItem(i), getWidth() / 2f, baseline + (i - currentItem) * mItemHeight, mPaint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null) {
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mLastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			mOffset += event.getY() - mLastY;
			mLastY = event.getY();
			// A downward drag, with positive offset, moves to earlier items: with 36px rows and
			// mOffset 80, 80/36 truncates to 2, so target is currentItem-2, clamped to the list.
			int target = Math.max(0, Math.min(currentItem - (int) (mOffset / mItemHeight),
					adapter.getItemsCount() - 1));
			// Takes off only the rows actually stepped, leaving 80-72=8px in the example so the
			// text stays under the finger.
			mOffset -= (currentItem - target) * mItemHeight;
			setCurrentItem(target);
			break;
		default:
			// Any other action, such as up or cancel, rounds the remainder: 20px of a 36px row
			// moves one more item back, while 8px moves none.
			target = currentItem - Math.round(mOffset / mItemHeight);
			mOffset = 0;
			setCurrentItem(target);
			break;
		}
		invalidate();
		return true;
	}
}
