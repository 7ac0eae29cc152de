/*
 * A panel that slides horizontally by changing its translationX. It sits at 0 when open and at its
 * own width when closed. The mOpened flag is updated before each slide and decides where a resize
 * puts the panel.
 */
package com.dradatro.app.advancedA62189.tool;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 从右边滑入滑出的面板：关闭时移到自身宽度之外，openLayer滑入，closeLayer滑出
 */
public class SlidingLayer extends FrameLayout {
	private boolean mOpened;

	public SlidingLayer(Context context) {
		super(context);
	}

	public SlidingLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isOpened() {
		return mOpened;
	}

	public void openLayer(boolean smoothAnim) {
		mOpened = true;
		slideTo(0, smoothAnim);
	}

	public void closeLayer(boolean smoothAnim) {
		mOpened = false;
		// Translating by its own width moves the panel fully past its right edge.
		slideTo(getWidth(), smoothAnim);
	}

	private void slideTo(float x, boolean smoothAnim) {
		if (smoothAnim) {
			// animate() starts from the current translation, so a call made mid-slide continues
			// from where the panel is.
			animate().translationX(x);
		} else {
			setTranslationX(x);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// A closed panel that is resized is moved again so it stays fully hidden at the new width;
		// an open one stays at 0.
		if (!mOpened) {
			setTranslationX(w);
		}
	}
}
