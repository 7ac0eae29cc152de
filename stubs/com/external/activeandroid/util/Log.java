/*
 * Stand-in for ActiveAndroid's Log (com.external.activeandroid.util, shipped inside BeeFramework),
 * a library no registry serves. Only the members the app calls; it writes to android.util.Log.
 */
package com.external.activeandroid.util;

public final class Log {
	private Log() {
	}

	public static int i(String tag, String msg) {
		return android.util.Log.i(tag, String.valueOf(msg));
	}
}
