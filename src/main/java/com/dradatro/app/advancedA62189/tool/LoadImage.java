/*
 * Loads bottom-menu icons through the shared Universal Image Loader instance. The first request
 * for a URL starts a load and returns null. The finished bitmap is cached and announced to the
 * listener, and later requests get the cached bitmap directly.
 */
package com.dradatro.app.advancedA62189.tool;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.SimpleImageLoadingListener;

import java.util.HashMap;
import java.util.Map;

/**
 * 底部菜单图标的加载：getBitmap返回已加载的图片，没有则开始加载，完成后通知ImageLoadListener
 */
public class LoadImage {
	/**
	 * Bitmaps by URL; entries are only ever added, so each stays referenced as long as this object
	 * does.
	 */
	private final Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
	private final ImageLoadListener listener;

	public LoadImage(Context context, ImageLoadListener listener) {
		this.listener = listener;
	}

	public Bitmap getBitmap(final String url) {
		// A cache hit returns at once without notifying the listener.
		if (cache.containsKey(url)) {
			return cache.get(url);
		}
		ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				cache.put(url, loadedImage);
				// The listener hears about the image only once, when its load completes.
				listener.imageLoadOk(loadedImage, url);
			}
		});
		return null;
	}

	public interface ImageLoadListener {
		public void imageLoadOk(Bitmap bitmap, String url);
	}
}
