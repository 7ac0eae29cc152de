/*
 * Stand-in for gxj.zlin's ImageFetcher (gxj.zlin.imgLoad), a library no registry serves.
 * Called members only: it keeps the image size and the picture shown while loading.
 */
package gxj.zlin.imgLoad;

import android.content.Context;

public class ImageFetcher {
	private final Context context;
	private final int imageSize;
	private int loadingImage;

	public ImageFetcher(Context context, int imageSize) {
		this.context = context;
		this.imageSize = imageSize;
	}

	public void setLoadingImage(int resId) {
		loadingImage = resId;
	}
}
