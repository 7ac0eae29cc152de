/*
 * Draws the image as a circle that fills the shorter side of the view. The bitmap is scaled so its
 * shorter side matches that size, then centered and painted through a shader. Anything other than
 * a BitmapDrawable is drawn normally.
 */
package com.dradatro.app.advancedA62189.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆形图片：把图片按中心裁剪画进一个圆
 */
public class CircleImageView extends ImageView {
	private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Matrix mMatrix = new Matrix();

	public CircleImageView(Context context) {
		super(context);
	}

	public CircleImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawables without a bitmap, and a view not yet sized, fall back to normal ImageView
		// drawing.
		if (!(getDrawable() instanceof BitmapDrawable) || getWidth() == 0 || getHeight() == 0) {
			super.onDraw(canvas);
			return;
		}
		Bitmap bitmap = ((BitmapDrawable) getDrawable()).getBitmap();
		float size = Math.min(getWidth(), getHeight());
		// Scaling by the shorter bitmap side makes the bitmap cover the circle. Example: a 200x100
		// view gives size 100, and a 400x300 bitmap gives scale 100/300.
		float scale = size / Math.min(bitmap.getWidth(), bitmap.getHeight());
		mMatrix.setScale(scale, scale);
		// Centers the scaled bitmap. In the example it becomes about 133x100, offset by
		// (200-133)/2 ≈ 33 horizontally and 0 vertically.
		mMatrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2,
				(getHeight() - bitmap.getHeight() * scale) / 2);
		BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
		shader.setLocalMatrix(mMatrix);
		mPaint.setShader(shader);
		// The circle's diameter equals size, so the part of the bitmap outside it is never
		// painted.
		canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, size / 2, mPaint);
	}
}
