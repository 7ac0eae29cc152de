/*
 * Stand-in for afinal's FinalBitmap (net.tsz.afinal), a library no registry serves.
 * Only the members the app calls; the loading is handed on to Universal Image Loader.
 */
package net.tsz.afinal;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class FinalBitmap {
	private int loadingImage;
	private int loadfailImage;

	private FinalBitmap() {
	}

	public static FinalBitmap create(Context context) {
		if (!ImageLoader.getInstance().isInited()) {
			ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(context.getApplicationContext()));
		}
		return new FinalBitmap();
	}

	public FinalBitmap configLoadingImage(int resId) {
		loadingImage = resId;
		return this;
	}

	public FinalBitmap configLoadfailImage(int resId) {
		loadfailImage = resId;
		return this;
	}

	public void display(ImageView imageView, String uri) {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showStubImage(loadingImage).showImageOnFail(loadfailImage)
				.cacheInMemory().build();
		ImageLoader.getInstance().displayImage(uri, imageView, options);
	}

	/**
	 * The width and height are ignored in this stub, whereas afinal's FinalBitmap uses them as the
	 * size to decode and show the image at.
	 */
	public void display(ImageView imageView, String uri, int width, int height) {
		display(imageView, uri);
	}
}
