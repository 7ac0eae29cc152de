/*
 * Runnable that shows one of two view groups in a container, then starts a 500 ms decelerating
 * Rotate3dAnimation on the container about its centre. run() reads the container size, so it
 * should run after layout to get a non-zero centre.
 */
package com.dradatro.app.advancedA62189.view;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import com.dradatro.app.advancedA62189.tool.Rotate3dAnimation;

/**
 * 3D旋转动画
 * 
 */
public class SwapViews implements Runnable {
	private final int mPosition;
	private ViewGroup firstView;
	private ViewGroup secondView;
	private View mContaiter;

	public SwapViews(int position, ViewGroup first, ViewGroup second, View container) {
		mPosition = position;
		firstView = first;
		secondView = second;
		mContaiter = container;
	}

	@Override
	public void run() {
		// Float division keeps odd sizes exact: a width of 721 gives centerX 360.5.
		final float centerX = mContaiter.getWidth() / 2.0f;
		final float centerY = mContaiter.getHeight() / 2.0f;
		Rotate3dAnimation rotation;

		// A position of zero or above shows the second group, and a negative position shows the
		// first.
		if (mPosition > -1) {
			firstView.setVisibility(View.GONE);
			secondView.setVisibility(View.VISIBLE);
			secondView.requestFocus();

			rotation = new Rotate3dAnimation(270, 360, centerX, centerY, 310.0f, false);
		} else {
			secondView.setVisibility(View.GONE);
			firstView.setVisibility(View.VISIBLE);
			firstView.requestFocus();

			rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
		}

		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new DecelerateInterpolator());

		mContaiter.startAnimation(rotation);
	}
}
