/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi), a renderer and service that cannot be had here.
 * Called members only.
 */
package com.baidu.mapapi;

public interface MKGeneralListener {
	void onGetNetworkState(int error);

	void onGetPermissionState(int error);
}
