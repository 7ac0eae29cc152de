/*
 * Stand-in for BeeFramework's WebImageView (com.BeeFramework.view), a library no registry serves.
 * The app only uses it as an ImageView (its URL is shown through Universal Image Loader).
 */
package com.BeeFramework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class WebImageView extends ImageView {
	public WebImageView(Context context) {
		super(context);
	}

	public WebImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
