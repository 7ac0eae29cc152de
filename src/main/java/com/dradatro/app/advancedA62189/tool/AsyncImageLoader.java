/*
 * Fetches images through the shared Universal Image Loader instance. Each finished image is kept
 * as a Drawable in a per-instance map, and later requests for the same URL are answered from that
 * map.
 */
package com.dradatro.app.advancedA62189.tool;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 异步加载网络图片：已加载过的直接返回，否则加载完成后在主线程回调
 */
public class AsyncImageLoader {
	/**
	 * Keyed by URL. Entries are only ever added, so every loaded drawable stays referenced as long
	 * as this loader does.
	 */
	private final Map<String, Drawable> imageCache = new HashMap<String, Drawable>();

	public Drawable loadDrawable(final String imageUrl, final ImageCallback imageCallback) {
		// A hit returns the drawable at once, and no callback fires. A miss returns null, and the
		// callback fires when loading completes.
		if (imageCache.containsKey(imageUrl)) {
			return imageCache.get(imageUrl);
		}
		ImageLoader.getInstance().loadImage(imageUrl, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				Drawable drawable = new BitmapDrawable(loadedImage);
				imageCache.put(imageUrl, drawable);
				imageCallback.imageLoaded(drawable, imageUrl);
			}
		});
		return null;
	}

	public interface ImageCallback {
		public void imageLoaded(Drawable imageDrawable, String imageUrl);
	}
}
