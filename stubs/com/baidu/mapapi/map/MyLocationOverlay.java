/*
 * Stand-in for the Baidu map SDK's location layer (com.baidu.mapapi.map), a renderer that cannot be
 * had here. Called members only: it draws the device's place as a dot and reports a tap on the dot
 * through dispatchTap().
 */
package com.baidu.mapapi.map;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MyLocationOverlay extends Overlay {
	private final MapView mapView;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private LocationData data;
	private boolean compass;

	public MyLocationOverlay(MapView mapView) {
		this.mapView = mapView;
		paint.setColor(Color.BLUE);
	}

	public void setData(LocationData data) {
		this.data = data;
	}

	public void enableCompass() {
		compass = true;
	}

	protected boolean dispatchTap() {
		return false;
	}

	private float radius() {
		return 8 * mapView.getResources().getDisplayMetrics().density;
	}

	private PointF place() {
		return mapView.toPixels(new GeoPoint((int) (data.latitude * 1E6), (int) (data.longitude * 1E6)));
	}

	@Override
	void draw(Canvas canvas, MapView mapView) {
		if (data != null) {
			PointF p = place();
			canvas.drawCircle(p.x, p.y, radius(), paint);
		}
	}

	@Override
	boolean tap(float x, float y, MapView mapView) {
		if (data == null) {
			return false;
		}
		PointF p = place();
		return Math.hypot(x - p.x, y - p.y) <= radius() && dispatchTap();
	}
}
