/*
 * Stand-in for the Baidu map SDK's search (com.baidu.mapapi.search), a route service that cannot
 * be had here. Called members only. The route and bus line services cannot be reached from here: each
 * search is answered on the main thread through the listener with no result and the error
 * ERROR_RESULT_NOT_FOUND, which the callers handle ("not found").
 */
package com.baidu.mapapi.search;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.BMapManager;

public class MKSearch {
	public static final int ERROR_RESULT_NOT_FOUND = 100;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private MKSearchListener listener;

	public boolean init(BMapManager manager, MKSearchListener listener) {
		this.listener = listener;
		return true;
	}

	public int drivingSearch(String startCity, MKPlanNode start, String endCity, MKPlanNode end) {
		handler.post(new Runnable() {
			public void run() {
				listener.onGetDrivingRouteResult(null, ERROR_RESULT_NOT_FOUND);
			}
		});
		return 0;
	}

	public int busLineSearch(String city, String uid) {
		handler.post(new Runnable() {
			public void run() {
				listener.onGetBusDetailResult(null, ERROR_RESULT_NOT_FOUND);
			}
		});
		return 0;
	}
}
