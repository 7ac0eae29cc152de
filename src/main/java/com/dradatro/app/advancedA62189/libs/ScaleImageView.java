/*
 * An ImageView whose height follows the image aspect ratio set through the two setters, so grid
 * items can reserve space before the picture arrives.
 */
package com.dradatro.app.advancedA62189.libs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 按给定的图片宽高比例决定自己高度的ImageView（瀑布流用）
 */
public class ScaleImageView extends ImageView {
	private int imageWidth;
	private int imageHeight;

	public ScaleImageView(Context context) {
		super(context);
	}

	public ScaleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageWidth(int w) {
		imageWidth = w;
		// requestLayout makes onMeasure run again with the new ratio.
		requestLayout();
	}

	public void setImageHeight(int h) {
		imageHeight = h;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Until both sizes are positive, normal ImageView measuring applies, which also avoids
		// dividing by zero.
		if (imageWidth <= 0 || imageHeight <= 0) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		int width = MeasureSpec.getSize(widthMeasureSpec);
		// Example: width 300 with a 400x600 image gives 300*600/400 = 450; integer division drops
		// any fraction.
		setMeasuredDimension(width, width * imageHeight / imageWidth);
	}
}
