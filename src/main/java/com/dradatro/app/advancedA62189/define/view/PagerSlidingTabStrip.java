/*
 * Tab strip tied to a ViewPager. setViewPager installs its own page listener and builds one
 * TextView tab per adapter page from the page titles. While the pager scrolls, the listener
 * records the current page and its fractional offset, scrolls the strip to keep that tab centred
 * and redraws the underline, which onDraw slides toward the next tab. A page selection recolours
 * the tabs and is passed on to the optional delegate listener and to MyPageChangeListener.
 * setViewPager must come before notifyDataSetChanged, which reads the pager's adapter.
 */
package com.dradatro.app.advancedA62189.define.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager上方的标签条：每页一个标签（页标题），点击标签切换到该页，下划线跟随页面滑动；
 * 选中页通知OnPageChangeListener和MyPageChangeListener
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
	private static final int SELECTED_COLOR = Color.rgb(200, 30, 30);

	private final LinearLayout tabsContainer;
	private final Paint rectPaint = new Paint();
	private final int indicatorHeight;
	private final int tabPadding;
	private ViewPager pager;
	private ViewPager.OnPageChangeListener delegatePageListener;
	private MyPageChangeListener myPageChangeListener;
	private int currentPosition;
	private float currentPositionOffset;

	public PagerSlidingTabStrip(Context context) {
		this(context, null);
	}

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
		setFillViewport(true);
		// HorizontalScrollView skips onDraw by default; without this the underline is never
		// painted.
		setWillNotDraw(false);
		setHorizontalScrollBarEnabled(false);
		tabsContainer = new LinearLayout(context);
		addView(tabsContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
				getResources().getDisplayMetrics());
		// Tabs get side padding of four underline heights, i.e. 12dp.
		tabPadding = indicatorHeight * 4;
		rectPaint.setColor(SELECTED_COLOR);
	}

	public void setViewPager(ViewPager pager) {
		this.pager = pager;
		// This replaces any listener already on the pager; callers who want page events should
		// register with this strip's setOnPageChangeListener, which receives them forwarded.
		pager.setOnPageChangeListener(new PageListener());
		notifyDataSetChanged();
	}

	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		delegatePageListener = listener;
	}

	public void setMyPageChangeListener(MyPageChangeListener listener) {
		myPageChangeListener = listener;
	}

	/** 按适配器的页重建标签 */
	public void notifyDataSetChanged() {
		tabsContainer.removeAllViews();
		// Needs a pager that has an adapter; each tab keeps its own index so a click jumps
		// straight to that page.
		for (int i = 0; i < pager.getAdapter().getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(pager.getAdapter().getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(tabPadding, 0, tabPadding, 0);
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// Weight 1 together with fill viewport spreads narrow tabs across the width; wider
			// tabs make the strip scroll instead.
			tabsContainer.addView(tab, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
					LayoutParams.MATCH_PARENT, 1));
		}
		// Syncs the highlight with the page already showing, for which onPageSelected is not
		// fired.
		currentPosition = pager.getCurrentItem();
		selectTab(currentPosition);
	}

	private void selectTab(int position) {
		for (int i = 0; i < tabsContainer.getChildCount(); i++) {
			((TextView) tabsContainer.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : Color.DKGRAY);
		}
	}

	private void scrollToChild(int position, int offset) {
		View tab = tabsContainer.getChildAt(position);
		if (tab != null) {
			// Centres the tab shifted by offset: a tab at left 300 with width 100 in a 500-wide
			// strip and offset 0 gives scrollTo(100).
			scrollTo(tab.getLeft() + offset - (getWidth() - tab.getWidth()) / 2, 0);
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		View tab = tabsContainer.getChildAt(currentPosition);
		if (tab == null) {
			return;
		}
		float left = tab.getLeft();
		float right = tab.getRight();
		View next = tabsContainer.getChildAt(currentPosition + 1);
		// Both edges move toward the next tab: with offset 0.5, the current tab at 0..100 and the
		// next at 100..250, the bar spans 50..175.
		if (currentPositionOffset > 0 && next != null) {
			left += (next.getLeft() - left) * currentPositionOffset;
			right += (next.getRight() - right) * currentPositionOffset;
		}
		canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), rectPaint);
	}

	private class PageListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
			currentPosition = position;
			currentPositionOffset = positionOffset;
			View tab = tabsContainer.getChildAt(position);
			// The pixel offset is the swipe fraction times the current tab's width, so the strip
			// scrolls in step with the swipe.
			scrollToChild(position, tab == null ? 0 : (int) (positionOffset * tab.getWidth()));
			// Redraws so onDraw picks up the new position and offset.
			invalidate();
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			if (delegatePageListener != null) {
				delegatePageListener.onPageScrollStateChanged(state);
			}
		}

		@Override
		public void onPageSelected(int position) {
			selectTab(position);
			if (delegatePageListener != null) {
				delegatePageListener.onPageSelected(position);
			}
			if (myPageChangeListener != null) {
				myPageChangeListener.onPageSelected(position);
			}
		}
	}

	public interface MyPageChangeListener {
		public void onPageSelected(int position);
	}
}
