/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device service that cannot be had here.
 * Called members only.
 */
package com.baidu.location;

import android.content.Context;

public class LocationClient {
	private final Context context;

	public LocationClient(Context context) {
		this.context = context;
	}
}
