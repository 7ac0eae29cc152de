/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a renderer and service that cannot be had here.
 * Called members only: the map engine's manager, which holds its key and listener.
 */
package com.baidu.mapapi;

import android.content.Context;

public class BMapManager {
	private final Context context;
	private MKGeneralListener listener;

	public BMapManager(Context context) {
		this.context = context;
	}

	public boolean init(String key, MKGeneralListener listener) {
		this.listener = listener;
		return true;
	}
}
