/*
 * Stand-in for the Baidu map SDK's overlay (com.baidu.mapapi.map), a renderer that cannot be had
 * here: a layer its map view draws and hands taps to.
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;

public abstract class Overlay {
	void draw(Canvas canvas, MapView mapView) {
	}

	/** Whether the layer took the tap at the point of the map view. */
	boolean tap(float x, float y, MapView mapView) {
		return false;
	}
}
