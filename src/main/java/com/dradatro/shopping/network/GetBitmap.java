/*
 * Decodes an image file from a local path into a Bitmap.
 */
package com.dradatro.shopping.network;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * 读取本地缓存的图片
 */
public class GetBitmap {
	public static Bitmap getLoacalBitmap(String url) {
		// The argument is a file path; BitmapFactory.decodeFile returns null when the file is
		// missing or cannot be decoded.
		return BitmapFactory.decodeFile(url);
	}
}
