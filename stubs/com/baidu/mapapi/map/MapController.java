/*
 * Stand-in for the Baidu map SDK's map controller (com.baidu.mapapi.map), a renderer that cannot be
 * had here. Called members only: the centre and zoom of its map view, and whether taps are on.
 */
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
	private final MapView mapView;
	private GeoPoint center = new GeoPoint(0, 0);
	private float zoom = 12;
	private boolean clickEnabled;

	MapController(MapView mapView) {
		this.mapView = mapView;
	}

	public void setZoom(float zoom) {
		this.zoom = zoom;
		mapView.refresh();
	}

	float getZoom() {
		return zoom;
	}

	public void enableClick(boolean enabled) {
		clickEnabled = enabled;
	}

	boolean isClickEnabled() {
		return clickEnabled;
	}

	/** Moves the map to the place (a missing place leaves it where it is). */
	public void setCenter(GeoPoint point) {
		if (point != null) {
			center = point;
			mapView.refresh();
		}
	}

	/** Moves the map to the place, at once. */
	public void animateTo(GeoPoint point) {
		// Jumps at once; the Baidu SDK animates the move.
		setCenter(point);
	}

	GeoPoint getCenter() {
		return center;
	}
}
