/*
 * Hosts a ViewPager narrower than itself. Children are not clipped, so neighbouring pages show
 * beside it. Touches on the side areas are forwarded into the pager.
 */
package com.dradatro.app.advancedA62189.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 装着一个ViewPager的容器，不裁剪子控件，所以比它窄的ViewPager两旁露出相邻的页；
 * 在两旁的滑动也交给ViewPager
 */
public class PagerContainer extends FrameLayout {
	private ViewPager mPager;

	public PagerContainer(Context context) {
		super(context);
		// Without this, pages outside the pager's bounds would be cut off.
		setClipChildren(false);
	}

	public PagerContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClipChildren(false);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// The first inflated child must be the ViewPager; any other type fails this cast.
		mPager = (ViewPager) getChildAt(0);
	}

	public ViewPager getViewPager() {
		return mPager;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Touches landing outside the pager reach this view. Shifting them into pager coordinates
		// lets a swipe on either side still turn pages.
		ev.offsetLocation(-mPager.getLeft(), -mPager.getTop());
		return mPager.dispatchTouchEvent(ev);
	}
}
