/*
 * Stand-in for the Baidu location SDK's listener (com.baidu.location), a device service that cannot
 * be had here. Called members only.
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);
}
