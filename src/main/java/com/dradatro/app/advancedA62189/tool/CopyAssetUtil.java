/*
 * Copies a named asset into a given file, so files bundled in the APK become ordinary files on
 * disk.
 */
package com.dradatro.app.advancedA62189.tool;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 拷贝assets里的文件
 */
public class CopyAssetUtil {

	/** 把assets里的文件拷贝到file，失败返回null */
	public static File copyAssertFile(Context context, String name, File file) {
		try {
			InputStream is = context.getAssets().open(name);
			FileOutputStream fos = new FileOutputStream(file);
			// Copies in 1 KB chunks until read returns -1 at the end of the asset.
			byte[] buffer = new byte[1024];
			int len;
			while ((len = is.read(buffer)) != -1) {
				fos.write(buffer, 0, len);
			}
			fos.close();
			is.close();
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
