/*
 * Logs under one tag: out at debug level, showlog at info level; a null message prints as "null".
 */
package com.dradatro.app.advancedA62189.tool;

import android.util.Log;

public class Debug {
	public static final String TAG = "advancedA62189";

	public static void out(String msg) {
		Log.d(TAG, String.valueOf(msg));
	}

	public static void showlog(String msg) {
		Log.i(TAG, String.valueOf(msg));
	}
}
