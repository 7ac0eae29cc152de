/*
 * Starts a MyTask that POSTs the parser's request body to the host and path stored in the main_url
 * string resource; the parsed result arrives later through the callback.
 */
package com.dradatro.shopping.network;

import android.app.Activity;

import com.dradatro.app.advancedA62189.R;
import com.dradatro.app.advancedA62189.parser.AbstractBaseParser;
import com.dradatro.shopping.interface_back.HttpResponse;

public class Network {
	/**
	 * post方式
	 * 
	 * @param activity
	 * @param mBaseParse
	 * @param callback
	 */
	public static void httppost(Activity activity,
			AbstractBaseParser mBaseParse, HttpResponse callback) {
		MyTask post = new MyTask(callback, mBaseParse, activity);
		post.execute(activity.getString(R.string.main_url));
	}
}
