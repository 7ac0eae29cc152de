/*
 * Stand-in for Umeng's analytics SDK (com.umeng.analytics.MobclickAgent), a service that cannot be
 * had here. Only the members the app calls; it reports nothing and only logs the page visits.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	private static final String TAG = "MobclickAgent";

	public static void onResume(Context context) {
		Log.d(TAG, "resume " + context.getClass().getSimpleName());
	}

	public static void onPause(Context context) {
		Log.d(TAG, "pause " + context.getClass().getSimpleName());
	}

	public static void updateOnlineConfig(Context context) {
	}
}
