/*
 * Renders a view into a new bitmap at the view's natural size, for use as a map bubble image.
 */
package com.dradatro.app.advancedA62189.tool;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 地图工具：把view画成图片（弹出泡泡用）
 */
public class BMapUtil {

	public static Bitmap getBitmapFromView(View view) {
		// UNSPECIFIED specs let the view choose its own size; layout must follow before draw can
		// place the children.
		view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		// Math.max keeps each side at least 1 pixel, because createBitmap rejects a zero size.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()),
				Math.max(1, view.getMeasuredHeight()), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bitmap));
		return bitmap;
	}
}
